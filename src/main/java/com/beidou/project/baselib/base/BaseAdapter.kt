/*
 * Multi-type list adapter that shows mData directly, because the init block makes mData its items
 * list.
 */
package com.beidou.project.baselib.base

import me.drakeet.multitype.MultiTypeAdapter

/**
 * MultiType 列表适配器，[mData] 就是它显示的条目：改动后调用 notifyXxx 刷新
 */
open class BaseAdapter : MultiTypeAdapter() {

    val mData: MutableList<Any?> = ArrayList()

    init {
        items = mData
    }
}
