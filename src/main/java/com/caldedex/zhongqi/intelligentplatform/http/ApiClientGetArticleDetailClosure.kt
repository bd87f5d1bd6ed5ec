/*
 * Turns an article-detail response into its body, which may be null, and throws a RuntimeException
 * with errMsg when isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

internal object ApiClientGetArticleDetailClosure : Function<Api.RestResp<Api.ArticleData>, Api.ArticleData?> {
    override fun apply(it: Api.RestResp<Api.ArticleData>): Api.ArticleData? {
        return if (it.isSuccess())
            it.body
        else
            throw RuntimeException(it.errMsg)
    }
}
