/*
 * Linear layout manager that logs IndexOutOfBoundsException from a layout pass instead of letting
 * it reach the caller.
 */
package com.beidou.project.baselib.base

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 吞掉 RecyclerView 数据与布局不同步时的 "Inconsistency detected" 越界异常
 */
class LinearLayoutManagerWrapper(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException is caught here; any other exception from the layout
            // pass still propagates.
            Log.e("LinearLayoutManager", "onLayoutChildren", e)
        }
    }
}
