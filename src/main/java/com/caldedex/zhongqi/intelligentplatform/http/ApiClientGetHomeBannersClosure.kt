/*
 * Turns a home-banner response into its list of HomeBannerDataItem, using a new empty list when
 * the body is null, so subscribers never get null, and throws a RuntimeException with errMsg when
 * isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import com.caldedex.zhongqi.intelligentplatform.bean.HomeBannerDataItem

import io.reactivex.functions.Function

internal object ApiClientGetHomeBannersClosure : Function<Api.RestResp<List<HomeBannerDataItem>>, List<HomeBannerDataItem>> {
    override fun apply(it: Api.RestResp<List<HomeBannerDataItem>>): List<HomeBannerDataItem> {
        return if (it.isSuccess())
            it.body ?: arrayListOf()
        else
            throw RuntimeException(it.errMsg)
    }
}
