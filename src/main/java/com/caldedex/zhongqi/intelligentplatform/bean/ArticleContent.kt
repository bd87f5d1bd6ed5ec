/*
 * An immutable record of one article's category, title, image, creation time and body.
 */
package com.caldedex.zhongqi.intelligentplatform.bean

data class ArticleContent(
    val cate_id: Int,
    val cate_name: String,
    val content: String,
    val create_time: String,
    val id: Int,
    val image: String,
    val title: String
)
