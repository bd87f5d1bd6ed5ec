package com.caldedex.zhongqi.intelligentplatform.bean

data class HomeBannerDataItem(
    val id: Long,//文章id
    val image: String,//图片
    val title: String,//文章标题
    val cateId: Long,//文章分类
    val tagsId: Long,//文章型号id
)
