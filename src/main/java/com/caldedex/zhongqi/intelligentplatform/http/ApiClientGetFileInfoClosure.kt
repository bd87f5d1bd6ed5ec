/*
 * Turns a file-info response into its body, which may be null, and throws a RuntimeException with
 * errMsg when isSuccess() is false.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

internal object ApiClientGetFileInfoClosure : Function<Api.RestResp<Api.FileInfo>, Api.FileInfo?> {
    override fun apply(it: Api.RestResp<Api.FileInfo>): Api.FileInfo? {
        return if (it.isSuccess())
            it.body
        else
            throw RuntimeException(it.errMsg)
    }
}
