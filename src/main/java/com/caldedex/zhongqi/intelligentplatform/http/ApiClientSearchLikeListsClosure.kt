/*
 * Unwraps a search-suggestion response for an RxJava map step: a failure becomes a
 * RuntimeException with errMsg, a success returns its list.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

import java.util.ArrayList

object ApiClientSearchLikeListsClosure : Function<Api.RestResp<List<Api.SearchLikeItem>>, List<Api.SearchLikeItem>> {
    override fun apply(t: Api.RestResp<List<Api.SearchLikeItem>>): List<Api.SearchLikeItem> {
        if (!t.isSuccess()) {
            throw RuntimeException(t.errMsg)
        }
        // A null body on success turns into an empty list.
        return t.body ?: ArrayList()
    }
}
