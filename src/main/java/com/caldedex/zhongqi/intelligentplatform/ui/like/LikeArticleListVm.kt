/*
 * Loads one page of liked articles on an IO thread and posts the result on the main thread through
 * LiveData. The activity sets page and loadingState before each call. When a load-more request
 * fails, the page number is rolled back.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.like

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LikeArticleListVm @Inject constructor(): ViewModel() {
    var page = 0

    /**
     * 0 means refresh and 1 means load more. The failure handler here and the activity's observers
     * read it.
     */
    var loadingState = 0

    /**
     * Each value holds a single page, not the whole list; the observer decides whether to append
     * it or replace the rows.
     */
    var onceLists = MutableLiveData<List<ArticleListItemInfo>>()

    // 请求失败时通知页面结束刷新/加载更多
    var loadFailed = MutableLiveData<Throwable>()

    fun getLikeList(page: Int) {
        ApiClient.getLikeList(page).subscribeOn(Schedulers.io()). observeOn(AndroidSchedulers.mainThread()). subscribe({
            onceLists.value = it.toMutableList()
        }, {
            Log.e("aaa", it.message.toString())
            // 加载更多失败时页码退回，下次仍请求这一页
            if (loadingState == 1) this.page--
            loadFailed.value = it
        })
    }
}
