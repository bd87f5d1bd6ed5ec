/*
 * Unwraps an article-list REST response for RxJava mapping, throwing a RuntimeException with
 * errMsg when the response reports failure.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo

import io.reactivex.functions.Function

import java.util.ArrayList

object ApiClientSearchCateArticleListsClosure : Function<Api.RestResp<Api.ArticleListResp>, List<ArticleListItemInfo>> {
    override fun apply(t: Api.RestResp<Api.ArticleListResp>): List<ArticleListItemInfo> {
        if(!t.isSuccess()){
            throw RuntimeException(t.errMsg)
        }
        // A null body or list becomes an empty list rather than null.
        return t.body?.list ?: ArrayList()
    }
}
