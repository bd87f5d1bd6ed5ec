/*
 * Callback that receives the data of a tapped list item; its empty default body lets implementers
 * ignore it.
 */
package com.beidou.project.baselib.base

interface OnItemClickListener<T> {
    fun onItemClick(data: T) {}
}
