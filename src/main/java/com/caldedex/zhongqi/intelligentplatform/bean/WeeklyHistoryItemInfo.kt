/*
 * Immutable value record of an id, title, alias and creation-time string.
 */
package com.caldedex.zhongqi.intelligentplatform.bean

data class WeeklyHistoryItemInfo(
    val alias: String,
    val create_time: String,
    val id: Long,
    val title: String
)
