/*
 * An article list entry that doubles as a download record: AppClient saves it as JSON with its
 * download URL, local path and size.
 */
package com.caldedex.zhongqi.intelligentplatform.bean

data class ArticleListItemInfo(
    val cate_id: Int,
    var article_id:Long,
    val cate_name: String,
    val create_time: String,
    val desc: String,
    val id: Long,
    val image: String,
    val title: String,
    val content:String,
    var dailyTime:String? = "",
    var like:Int,
    var comment:Int,
    var download: String,// 下载地址
    var localPath:String?="",//本地地址
    var size:Long = 0L,//文件大小
    var index:Int? = 0,
    var isLast:Boolean? = false
)
