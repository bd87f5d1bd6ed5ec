/*
 * Keeps the application context and stores the login token, user info and downloaded articles in
 * shared preferences under fixed keys. init must run first, because every accessor reads the
 * lateinit context. The downloads are one JSON array string: saving reads, decodes, appends and
 * rewrites the whole array, and reading decodes it back.
 */
package com.caldedex.zhongqi.intelligentplatform

import android.content.Context
import android.util.Log
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.bean.UserInfo
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.utils.json.fromJson
import com.beidou.project.baselib.utils.json.gson
import com.google.gson.reflect.TypeToken

object AppClient {

    var path = "http://api.example/"

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    /**
     * 保存用户登录token
     */
    fun saveUserToken(token: String) {
        SharedPreferencesDataTypeUtils.saveString(context, "UserToken", token)
    }

    /**
     * 获取用户登录token
     */
    fun getUserToken(): String {
        return SharedPreferencesDataTypeUtils.getString(
            context,
            "UserToken",
            ""
        )
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo? {
        val userInfo = SharedPreferencesDataTypeUtils.getString(context, "UserInfo", "")
        // A missing or empty stored value yields null instead of a parse attempt.
        if (userInfo.isNullOrEmpty()) return null
        return userInfo.fromJson<UserInfo>()
    }


    /**
     * 保存已下载文件
     */
    fun saveDownloadFile(data: ArticleListItemInfo) {
        val downloadFile = SharedPreferencesDataTypeUtils.getString(context, "downloadData", "")
        val downloadList: MutableList<ArticleListItemInfo> = if (downloadFile.isNullOrEmpty()) {
            mutableListOf()
        } else {
            // The TypeToken keeps the generic element type, so entries decode as
            // ArticleListItemInfo rather than untyped maps.
            gson.fromJson<MutableList<ArticleListItemInfo>>(
                downloadFile, object : TypeToken<MutableList<ArticleListItemInfo>>() {}.type
            ).toMutableList()
        }
        // Nothing checks for duplicates, so the same item saved twice is stored twice; two stored
        // items become three, then the array is rewritten.
        downloadList.add(data)
        Log.e("aaa", "downloadList=${downloadList.size}")
        SharedPreferencesDataTypeUtils.saveString(
            context, "downloadData", gson.toJson(downloadList)
        )
    }

    /**
     * 获取已下载文件
     */
    fun getDownloadFile(): List<ArticleListItemInfo>? {
        val downloadFile = SharedPreferencesDataTypeUtils.getString(context, "downloadData", "")
        if (downloadFile.isNullOrEmpty()) {
            // Nothing stored gives an empty list, not null.
            return mutableListOf()
        }
        return downloadFile.fromJson<List<ArticleListItemInfo>>()
    }

}
