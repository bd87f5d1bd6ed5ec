/*
 * Turns a like-list response into the ArticleListItemInfo entries inside its body, returning an
 * empty list when either the body or its list is null, and throws a RuntimeException with errMsg
 * when isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo

import io.reactivex.functions.Function

internal object ApiClientGetLikeListClosure : Function<Api.RestResp<Api.ArticleListResp>, List<ArticleListItemInfo>> {
    override fun apply(it: Api.RestResp<Api.ArticleListResp>): List<ArticleListItemInfo> {
        return if (it.isSuccess())
            it.body?.list ?: arrayListOf()
        else
            throw RuntimeException(it.errMsg)
    }
}
