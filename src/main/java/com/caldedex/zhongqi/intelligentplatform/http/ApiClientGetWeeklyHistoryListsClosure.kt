/*
 * Turns a weekly-history response into its body, which may be null even on success, and throws a
 * RuntimeException with errMsg when isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

internal object ApiClientGetWeeklyHistoryListsClosure : Function<Api.RestResp<Api.WeeklyHistoryListResp>, Api.WeeklyHistoryListResp?> {
    override fun apply(it: Api.RestResp<Api.WeeklyHistoryListResp>): Api.WeeklyHistoryListResp? {
        return if (it.isSuccess())
            it.body
        else
            throw RuntimeException(it.errMsg)
    }
}
