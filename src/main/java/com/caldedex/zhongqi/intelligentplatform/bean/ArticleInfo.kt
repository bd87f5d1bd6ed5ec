/*
 * Interaction counts and flags; only comment cannot change after construction.
 */
package com.caldedex.zhongqi.intelligentplatform.bean

data class ArticleInfo(
    var like:Int,
    val comment: Int,
    var collect: Int,
    var is_like: Int,
    var is_collect: Int)
