/*
 * Turns a logout response into its string body, or throws with its error message so the RxJava
 * stream fails.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

internal object ApiClientLogoutClosure : Function<Api.RestResp<String>, String?> {
    override fun apply(it: Api.RestResp<String>): String? {
        return if (it.isSuccess())
            // A null body becomes an empty string, so success never emits null.
            it.body ?: ""
        else
            throw RuntimeException(it.errMsg)
    }
}
