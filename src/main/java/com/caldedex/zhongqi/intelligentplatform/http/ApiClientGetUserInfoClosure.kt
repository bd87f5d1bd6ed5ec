/*
 * Turns a user-info response into its UserInfo body, which may be null even on success, and throws
 * a RuntimeException with errMsg when isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import com.caldedex.zhongqi.intelligentplatform.bean.UserInfo

import io.reactivex.functions.Function

internal object ApiClientGetUserInfoClosure : Function<Api.RestResp<UserInfo>, UserInfo?> {
    override fun apply(it: Api.RestResp<UserInfo>): UserInfo? {
        return if (it.isSuccess())
            it.body
        else
            throw RuntimeException(it.errMsg)
    }
}
