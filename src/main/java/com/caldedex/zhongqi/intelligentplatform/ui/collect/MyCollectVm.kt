/*
 * Loads the user's collected articles page by page and deletes collected articles by id, reporting
 * results to the page through LiveData. getCollectList runs the request on an IO thread and
 * delivers on the main thread. loadedLists keeps the running total, while onceLists carries only
 * the latest page. The caller sets page and loadingState before each request, because the failure
 * path reads loadingState to undo a load-more page step. A successful delete resets those two
 * fields and reloads from page 0.
 */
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
    // 请求失败时通知页面结束刷新/加载更多
    var loadFailed = MutableLiveData<Throwable>()
    // 已加载的全部收藏（清空时用）
    var loadedLists: MutableList<ArticleListItemInfo> = arrayListOf()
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
                // Here page is the parameter, not the field, so a page-0 response replaces the
                // accumulated list instead of being appended to it.
                if (page == 0) loadedLists.clear()
                loadedLists.addAll(it)
                onceLists.value = it.toMutableList()
            }, {
                Log.e("aaa", it.message.toString())
                // 加载更多失败时页码退回，下次仍请求这一页
                if (loadingState == 1) this.page--
                loadFailed.value = it
            })
    }
    /**
     * 删除
     */
    fun deleteCollect(isDeleteAll: Boolean) {
        var ids = ""

        if (isDeleteAll) {
            if (loadedLists.size == 0) return
            // Example: items with article_id 3 and 7 give "3,7". An empty source list returns
            // before any server call is made.
            ids = loadedLists.map { it.article_id }.joinToString(",")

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
                deleteLists.clear()
                getCollectList(page)
                ToastUtils.showToast("删除成功")
            }, {
                Log.e("aaa", it.message.toString())
                ToastUtils.showToast(it.message)
            })
    }



}
