/*
 * Holds the downloaded articles read from AppClient together with a separate list of selected
 * entries. Deleting or clearing updates the in-memory list, rewrites the given BaseAdapter's mData
 * to match and stores the result in shared preferences under downloadData. getDownLoadArticle has
 * to run first, or the other calls work on an empty list.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.downLoad

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.utils.ToastUtils
import com.beidou.project.baselib.utils.json.gson
import javax.inject.Inject

class MyDownLoadArticleVm @Inject constructor() : ViewModel() {
    var downLoadLists = mutableListOf<ArticleListItemInfo>()
    var deleteLists = mutableListOf<ArticleListItemInfo>()

    fun getDownLoadArticle() {
        // orEmpty turns a null result into an empty list, and toMutableList gives a new list that
        // removals can change.
        downLoadLists = AppClient.getDownloadFile().orEmpty().toMutableList()
        Log.e("aaa", "downLoadLists=${gson.toJson(downLoadLists)}")
    }

    fun deleteArticle(mAdapter: BaseAdapter){
        ToastUtils.showToast("删除成功")
        // remove relies on equals and drops only the first matching entry for each selected item.
        deleteLists.forEach {
            downLoadLists.remove(it)
        }
        deleteLists.clear()
        mAdapter.mData.clear()
        mAdapter.mData.addAll(downLoadLists)
        mAdapter.notifyDataSetChanged()
        // Storage happens after the adapter refresh, so the screen updates even if saving is slow;
        // an empty result is saved as the JSON "[]".
        SharedPreferencesDataTypeUtils.saveString(AppClient.context,"downloadData", gson.toJson(downLoadLists))
    }

    fun emptyArticle(mAdapter: BaseAdapter){
        ToastUtils.showToast("已清空")
        downLoadLists.clear()
        mAdapter.mData.clear()
        mAdapter.notifyDataSetChanged()
        // Unlike deleteArticle, clearing stores an empty string rather than JSON.
        SharedPreferencesDataTypeUtils.saveString(AppClient.context,"downloadData", "")
    }
}
