/*
 * Holds the paging state and the delete selection for the browsing history screen, and runs its
 * three requests on the io scheduler with results delivered on the main thread. getHistoryList
 * publishes each page to onceLists, or the error to loadFailed; callers set page and loadingState
 * first. A successful delete or clear resets to page 0 in refresh mode and reloads, so the
 * observer replaces the whole list.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.browsing_list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.beidou.project.baselib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BrowsingListVm @Inject constructor() : ViewModel() {

    /**
     * Zero-based; the first page requested is 0.
     */
    var page = 0
    // 0: refresh, 1: load more
    var loadingState = 0
    /**
     * Holds only the latest page received, not the accumulated list.
     */
    var onceLists: MutableLiveData<List<ArticleListItemInfo>> =
        MutableLiveData()
    // 请求失败时通知页面结束刷新/加载更多
    var loadFailed = MutableLiveData<Throwable>()

    /**
     * Shared with the list binder as its checked set; emptied only after a successful delete or
     * when edit mode is left.
     */
    var deleteLists: MutableList<ArticleListItemInfo> =
        mutableListOf()


    fun getHistoryList(page: Int) {
        ApiClient.getHistoryList(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onceLists.value = it.toMutableList()


            }, {
                Log.e("aaa", it.message.toString())
                // 加载更多失败时页码退回，下次仍请求这一页
                if (loadingState == 1) this.page--
                loadFailed.value = it
            })
    }

    fun deleteHistory() {

        // With nothing selected, no request is sent.
        if (deleteLists.size == 0) {
            return
        }
        // Selected article ids are joined with commas, e.g. ids 3 and 8 give "3,8".
        val ids = deleteLists.map {
            it.article_id
        }.joinToString(",")
        ApiClient.deleteHistory(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Resetting before the reload makes the observer take the refresh branch and drop
                // the old rows.
                page = 0
                loadingState = 0
                deleteLists.clear()
                getHistoryList(page)
                ToastUtils.showToast("删除成功")
            }, {
                Log.e("aaa", it.message.toString())
                ToastUtils.showToast(it.message)
            })
    }

    fun cleanHistory() {

        // 只有第一页且为空时才是没有记录
        if (page == 0 && onceLists.value?.size == 0) {
            return
        }
        // Also reached when no page has loaded yet, since a null size never equals 0, or when a
        // later page came back empty.
        ApiClient.cleanHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Same reset as after a delete, so the reloaded first page replaces the cleared
                // list.
                page = 0
                loadingState = 0
                getHistoryList(page)
                ToastUtils.showToast("阅读记录清楚成功")
            }, {
                Log.e("aaa", it.message.toString())
                ToastUtils.showToast(it.message)
            })
    }
}
