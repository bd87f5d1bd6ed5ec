/*
 * RxJava mapping step that throws a RuntimeException carrying errMsg when the response failed, and
 * otherwise returns its list body.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.functions.Function

import java.util.ArrayList

object ApiClientSearchEightHuaListsClosure : Function<Api.RestResp<List<Api.EightHuaSearchItemData>>, List<Api.EightHuaSearchItemData>> {
    override fun apply(t: Api.RestResp<List<Api.EightHuaSearchItemData>>): List<Api.EightHuaSearchItemData> {
        if(!t.isSuccess()){
           throw RuntimeException(t.errMsg)
        }
        // A successful response with a null body yields an empty list, so callers never receive
        // null.
        return t.body ?: ArrayList()
    }
}
