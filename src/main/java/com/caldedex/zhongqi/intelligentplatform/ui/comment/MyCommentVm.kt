/*
 * Loads one page of the comment list from ApiClient on an IO thread and delivers it on the main
 * thread, either as items through onceLists or as the error through loadFailed. The page field and
 * loadingState are read only in the error path.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.comment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MyCommentVm @Inject constructor() : ViewModel() {
    var onceLists: MutableLiveData<List<ArticleListItemInfo>> = MutableLiveData()
    // 请求失败时通知页面结束刷新/加载更多
    var loadFailed = MutableLiveData<Throwable>()
    /**
     * Only the value 1 is checked, in the error handler; any other value leaves the page field
     * untouched when a request fails.
     */
    var loadingState = 0
    var page: Int = 0

    /**
     * The page argument shadows the page field, so the request uses the argument while the error
     * path decrements the field through this.page; the caller must keep both in step.
     */
    fun getMyCommentList(page: Int) {
        ApiClient.getMyCommentList(page = page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each success posts a freshly built list, so observers receive a new instance
                // every time.
                onceLists.value = ArrayList<ArticleListItemInfo>().apply {
                    addAll(it)
                }
            }) {
                Log.e("aaa", "${it.message}")
                // 加载更多失败时页码退回，下次仍请求这一页
                if (loadingState == 1) this.page--
                loadFailed.value = it
            }
    }

}
