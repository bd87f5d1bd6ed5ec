/*
 * Turns a weekly-article-lists response into its body, which may be null even on success, and
 * throws a RuntimeException with errMsg when isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

internal object ApiClientGetWeeklyArticleListsClosure : Function<Api.RestResp<Api.WeeklyArticleListResp>, Api.WeeklyArticleListResp?> {
    override fun apply(it: Api.RestResp<Api.WeeklyArticleListResp>): Api.WeeklyArticleListResp? {
        return if (it.isSuccess())
            it.body
        else
            throw RuntimeException(it.errMsg)
    }
}
