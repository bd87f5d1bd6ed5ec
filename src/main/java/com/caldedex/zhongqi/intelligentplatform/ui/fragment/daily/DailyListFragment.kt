/*
 * Shows one daily-report channel as a paged list in which each date row is followed by that day's
 * articles. refresh and loadMore set page and loadingState, then fetch through ApiClient on an IO
 * thread, with results delivered on the main thread. loadingState tells the shared success and
 * error paths whether to replace or append, and which indicator to close. Pending requests sit in
 * disposables, which are cleared with the view so no answer reaches destroyed views.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.adapter.DailyArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.adapter.DailyTimeBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.base.OnItemClickListener
import com.beidou.project.baselib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_daily_list.*

/*
 * Des: 日报某一频道的列表，按日期分组
 */
class DailyListFragment : MainBaseFragment() {
    private var cateId: Long = 0
    lateinit var mAdapter: BaseAdapter

    private var page = 0
    private var loadingState: Int = 0 //加载类型 0刷新  1加载更多
    private var lastTime: String? = null //列表中最后一个日期行
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the channel id is 0.
        cateId = arguments?.getLong("channelCode") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { loadMore() }
        mAdapter = BaseAdapter()
        // The adapter chooses a binder by item class, so mData mixes String date rows with
        // ArticleListItemInfo articles.
        mAdapter.register(String::class.java, DailyTimeBinder())
        mAdapter.register(ArticleListItemInfo::class.java, DailyArticleViewBinder(object : OnItemClickListener<ArticleListItemInfo> {
            override fun onItemClick(data: ArticleListItemInfo) {
                super.onItemClick(data)
                ArticleInfoActivity.startAction(this@DailyListFragment, data.id)
            }
        }))
        rvList.layoutManager = LinearLayoutManagerWrapper(requireContext())
        rvList.adapter = mAdapter
        getDailyArticleLists()
    }

    private fun refresh() {
        page = 0
        loadingState = 0
        getDailyArticleLists()
    }

    private fun loadMore() {
        page++
        loadingState = 1
        getDailyArticleLists()
    }

    private fun getDailyArticleLists() {
        disposables.add(ApiClient.getDailyArticleLists(page, cateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showDailyLists(it) }, {
                if (loadingState == 0) {
                    refreshLayout.finishRefresh(false)
                } else {
                    // A failed load-more steps page back, so the next pull asks for the same page
                    // again.
                    page--
                    refreshLayout.finishLoadMore(false)
                }
                ToastUtils.showToast(it.message)
            }))
    }

    private fun showDailyLists(groups: List<Api.DailyArticleListResp>) {
        if (loadingState == 0) {
            mAdapter.mData.clear()
            // Forgetting the last date makes the first group of the new list always get its date
            // row.
            lastTime = null
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
        // 每天一个日期行，后面跟当天的文章；跨页续上的同一天不再重复日期行
        groups.forEach { group ->
            // 续上的同一天：上一页的最后一篇不再是当天最后一篇，序号接着排
            val before = (mAdapter.mData.lastOrNull() as? ArticleListItemInfo)?.takeIf { group.time == lastTime }
            before?.isLast = false
            if (group.time != lastTime) mAdapter.mData.add(group.time)
            lastTime = group.time
            group.list.forEachIndexed { i, article ->
                article.dailyTime = group.time
                // Example: page 0 ends with day D at index 9, and page 1 opens with three more
                // articles of D. Article 9 loses isLast, no date row is added, and the new
                // articles get indexes 10, 11 and 12, the last one with isLast.
                article.index = i + (before?.index?.plus(1) ?: 0)
                article.isLast = i == group.list.size - 1
                mAdapter.mData.add(article)
            }
        }
        // Fewer than 10 articles across all of a page's groups is taken as the last page and stops
        // further load-more.
        if (groups.sumOf { it.list.size } < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // A full notify is used because a refresh clears the list and a continued day changes an
        // earlier row.
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
