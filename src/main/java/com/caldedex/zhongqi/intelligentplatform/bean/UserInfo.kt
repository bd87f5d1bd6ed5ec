/*
 * Plain mutable holder for a user's id, name, mobile, avatar and token.
 */
package com.caldedex.zhongqi.intelligentplatform.bean

class UserInfo(
    var id: Long,
    var name: String,
    var mobile: String,
    var avatar: String,
    var token: String
)
