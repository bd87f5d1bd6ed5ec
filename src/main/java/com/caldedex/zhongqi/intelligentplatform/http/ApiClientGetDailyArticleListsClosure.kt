/*
 * Turns a daily-article-lists response into its body list, using a new empty list when the body is
 * null, and throws a RuntimeException with errMsg when isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

internal object ApiClientGetDailyArticleListsClosure : Function<Api.RestResp<List<Api.DailyArticleListResp>>, List<Api.DailyArticleListResp>> {
    override fun apply(it: Api.RestResp<List<Api.DailyArticleListResp>>): List<Api.DailyArticleListResp> {
        return if (it.isSuccess())
            it.body ?: arrayListOf()
        else
            throw RuntimeException(it.errMsg)
    }
}
