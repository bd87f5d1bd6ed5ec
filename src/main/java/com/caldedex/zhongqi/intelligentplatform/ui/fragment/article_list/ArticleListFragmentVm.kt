/*
 * Loads banner entries and article list pages from ApiClient with RxJava, running each request on
 * the IO scheduler and handling results on the main thread. Banner data goes straight into the
 * Banner passed in, while article pages are published through LiveData. Failures are only logged.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.bean.HomeBannerDataItem
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.adapter.ImageAdapter
import com.youth.banner.Banner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ArticleListFragmentVm @Inject constructor() : ViewModel() {
    var imageUrls: MutableList<HomeBannerDataItem> = ArrayList()
    var onceArticleLists: MutableLiveData<List<ArticleListItemInfo>> = MutableLiveData()
    fun getHomeBanners(banner: Banner<HomeBannerDataItem, ImageAdapter>) {
        ApiClient.getHomeBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This empties the list the banner was given last time before the field points to
                // a fresh copy of the response.
                imageUrls.clear()
                imageUrls = it.toMutableList()
                banner.setDatas(imageUrls)
            }, {
                // On failure nothing is set, so the banner keeps its earlier entries.
                Log.e("aaa", it.message.toString())
            })
    }

    fun getArticleLists(page: Int, is_recommend: Int, cate_id: Long) {
        ApiClient.getArticleLists(page, is_recommend, cate_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each response replaces the value, so observers get only the latest page, not all
                // pages loaded so far.
                onceArticleLists.value = it.toMutableList()
            }, {
                Log.e("aaa", it.message.toString())
            })
    }
}
