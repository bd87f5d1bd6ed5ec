package com.caldedex.zhongqi.intelligentplatform.ui.collect

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.beidou.project.baselib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MyCollectVm @Inject constructor() : ViewModel() {
    var onceLists = MutableLiveData<List<ArticleListItemInfo>>()
    var page = 0
    var loadingState = 0 // 状态

    var deleteLists: MutableList<ArticleListItemInfo> = arrayListOf()

    /**
     * 获取收藏的文章
     */
    fun getCollectList(page: Int) {
        ApiClient.getCollectList(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onceLists.value = it.toMutableList()
            }, {
                Log.e("aaa", it.message.toString())
            })
    }
    /**
     * 删除
     */
    fun deleteCollect(isDeleteAll: Boolean) {
        var ids = ""

        if (isDeleteAll) {
            if (onceLists.value?.size == 0) return
            ids = onceLists.value?.map { it.article_id }?.joinToString(",").toString()

        } else {
            if (deleteLists.size == 0) return
            ids = deleteLists.map { it.article_id }.joinToString(",")
        }

        ApiClient.collectManage(ids, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                page = 0
                loadingState = 0
                getCollectList(page)
                ToastUtils.showToast("删除成功")
            }, {
                Log.e("aaa", it.message.toString())
            })
    }



}
