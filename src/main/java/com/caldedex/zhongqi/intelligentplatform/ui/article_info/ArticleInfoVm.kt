/*
 * Loads an article's detail and its comments through ApiClient on the IO scheduler and delivers
 * results on the main thread, publishing them through LiveData. articleId must be assigned before
 * any request, since every call sends it. A successful detail load also stores articleInfo, which
 * the collect and like toggles read to choose their request and then edit locally, updating the
 * ImageView and TextView they are handed.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.article_info

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleInfo
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.beidou.project.baselib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ArticleInfoVm @Inject constructor() : ViewModel() {

    var articleContent: MutableLiveData<Api.ArticleData> = MutableLiveData()

    var articleComment: MutableLiveData<List<Api.ArticleCommentInfo>> = MutableLiveData()

    /**
     * Starts at 0 and is sent unchanged by every request, so callers set it first.
     */
    var articleId: Long = 0L

    /**
     * Assigned only when getArticleDetail succeeds; until then it is null and both toggles take
     * their status-0 branch.
     */
    var articleInfo: ArticleInfo? = null

    fun getArticleDetail() {
        ApiClient.getArticleDetail(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // LiveData is updated before articleInfo is cached, so observers run while
                // articleInfo still holds the previous value.
                articleContent.value = it
                articleInfo = it.info
            }, {
                // Failures are only logged, so articleContent keeps whatever value it had.
                Log.e("aaa", it.message.toString())
            })
    }

    fun getArticleComment(page: Int) {
        ApiClient.getArticleComment(articleId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each page replaces the whole LiveData value rather than being appended to
                // earlier pages.
                articleComment.value = it.toMutableList()
            }, {
                Log.e("aaa", it.message.toString())
            })
    }

    fun addComment(content: String) {
        ApiClient.addComment(articleId, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.showToast("已评论")
                //将评论局部刷新到评论列表
                AppClient.getUserInfo()?.let {
                    // Observers receive a one-element list holding just the new comment, built
                    // from the current user's id, name and avatar with an empty third field; if
                    // getUserInfo returns null the list is left unchanged.
                    articleComment.value = mutableListOf(Api.ArticleCommentInfo(
                        it.id,
                        content,
                        "",
                        it.name,
                        it.avatar

                    ))
                }

            }, {
                Log.e("aaa", it.message.toString())
            })
    }

    /**
     * 收藏
     */
    fun addCollect(imgCollect: ImageView, tvCollectNum: TextView) {
        var status = 1
        // Status 1 is sent only when articleInfo is loaded and is_collect is 0; e.g. is_collect 1
        // or articleInfo null gives status 0.
        if (articleInfo != null && articleInfo!!.is_collect == 0) {
            status = 1
        } else status = 0
        ApiClient.collectManage(articleId.toString(), status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The status chosen before the request picks the branch, so the UI reflects what
                // was asked rather than anything the response carries.
                if (status == 0) {
                    articleInfo?.apply {
                        is_collect = 0
                        // The count is adjusted locally, e.g. 5 becomes 4, without reloading the
                        // detail.
                        collect -= 1
                        tvCollectNum.text = collect.toString()
                    }
                    imgCollect.setImageResource(R.mipmap.ic_collect2)
                    ToastUtils.showToast("取消收藏")
                } else {
                    articleInfo?.apply {
                        is_collect = 1
                        collect += 1
                        tvCollectNum.text = collect.toString()
                    }
                    imgCollect.setImageResource(R.mipmap.ic_collect3)
                    ToastUtils.showToast("收藏成功")
                }
            }, {
                Log.e("aaa", it.message.toString())
            })
    }

    /**
     * thumb up
     * @param imgLike
     * @param tvLikeNum
     */
    fun addLike(imgLike: ImageView, tvLikeNum: TextView) {
        var status = 1
        // Same choice as addCollect, using is_like: status 1 only when the info is loaded and not
        // yet liked.
        if (articleInfo != null && articleInfo!!.is_like == 0) {
            status = 1
        } else status = 0
        ApiClient.likeManage(articleId.toString(), status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (status == 0) {
                    articleInfo?.apply {
                        is_like = 0
                        // Like the collect count, this is a local edit shown immediately in
                        // tvLikeNum.
                        like -= 1
                        tvLikeNum.text = like.toString()
                    }
                    imgLike.setImageResource(R.mipmap.ic_like2)
                } else {
                    articleInfo?.apply {
                        is_like = 1
                        like += 1
                        tvLikeNum.text = like.toString()
                    }
                    imgLike.setImageResource(R.mipmap.ic_like3)
                }
            }, {
                Log.e("aaa", it.message.toString())
            })
    }

}
