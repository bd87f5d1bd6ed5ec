package com.caldedex.zhongqi.intelligentplatform.bean

/**
 * 路由传参
 */
data class RouterData(val articleId: Long, val cateId: Long, val tagsId: Long)
