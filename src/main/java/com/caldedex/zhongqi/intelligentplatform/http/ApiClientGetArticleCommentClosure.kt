/*
 * Turns an article-comment response into the list of comment entries it carries, returning an
 * empty list when the body or its list is null and throwing a RuntimeException with errMsg when
 * isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

internal object ApiClientGetArticleCommentClosure : Function<Api.RestResp<Api.ArticleComment>, List<Api.ArticleCommentInfo>> {
    override fun apply(it: Api.RestResp<Api.ArticleComment>): List<Api.ArticleCommentInfo> {
        return if (it.isSuccess())
            it.body?.list ?: arrayListOf()
        else
            throw RuntimeException(it.errMsg)
    }
}
