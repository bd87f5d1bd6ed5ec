/*
 * Loads weekly-report data for its fragments. Each loader runs an ApiClient call on an IO thread
 * and sets the result on a LiveData on the main thread, where the observing screens read it.
 * Failures become a toast; the history loader also posts its error so the list screen can close
 * its indicator.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.bean.WeeklyHistoryItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.beidou.project.baselib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WeeklyFragmentVm @Inject constructor() : ViewModel() {

    var weeklyArticleListResp = MutableLiveData<Api.WeeklyArticleListResp>()
    var weeklyHistoryLists = MutableLiveData<List<WeeklyHistoryItemInfo>>()
    var weeklyHistoryError = MutableLiveData<Throwable>()

    /**
     * 某一期周报的目录，id 为 0 时是最新一期
     */
    fun getWeeklyArticleLists(id: Long) {
        ApiClient.getWeeklyArticleLists(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                weeklyArticleListResp.value = it
            }, {
                ToastUtils.showToast(it.message)
            })
    }

    /**
     * 往期周报列表
     */
    fun getWeeklyHistoryLists(page: Int) {
        ApiClient.getWeeklyHistoryLists(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the list inside the history response is posted.
                weeklyHistoryLists.value = it.list
            }, {
                ToastUtils.showToast(it.message)
                // Posted after the toast; WeeklyPreviousFragment sets it back to null once it has
                // handled it.
                weeklyHistoryError.value = it
            })
    }
}
