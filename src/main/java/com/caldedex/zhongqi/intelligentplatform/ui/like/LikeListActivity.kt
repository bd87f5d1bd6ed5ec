/*
 * Shows the user's liked articles in a paged list with pull-to-refresh and load-more. init
 * registers the row binder, attaches the adapter, and observes the view model's page and failure
 * LiveData. It then requests page 0. refresh and loadMore set page and loadingState on the view
 * model before each request. The observers read loadingState to decide whether to replace or
 * append rows, and which refresh-layout animation to end.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.like

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.like.adapter.LikeListViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.ext.onNext
import kotlinx.android.synthetic.main.activity_like_list.*

class LikeListActivity : MainBaseActivity() {

    lateinit var mAdapter : BaseAdapter

    lateinit var viewModel: LikeArticleListVm

    // There are two entry points so both activities and fragments can open this screen; the
    // fragment version starts it from its host activity.
    companion object {
        fun startAction(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, LikeListActivity::class.java))
        }
        fun startAction(fragment: Fragment) {
            val intent = Intent(fragment.context, LikeListActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_list)

        setToolbar(toolbar, R.color.toolbar_main_color, true)

        viewModel = getViewModel(LikeArticleListVm::class.java)

        init()
    }

    fun init() {

        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { loadMore() }

        toolbar.setTitle("我点赞的")
        toolbar.addLeftBackImageButton().setOnClickListener { onBackPressed() }

        mAdapter = BaseAdapter()
        mAdapter.register(ArticleListItemInfo::class.java, LikeListViewBinder(
        object : LikeListViewBinder.OnCollectItemClickListener<ArticleListItemInfo> {
            override fun onItemClick(data: ArticleListItemInfo) {
                super.onItemClick(data)
                // Tapping a row opens the article detail screen for that item's article_id.
                ArticleInfoActivity.startAction(this@LikeListActivity, data.article_id)
            }

            override fun onCheckedChangeListener(t: ArticleListItemInfo, isChecked: Boolean) {
                super.onCheckedChangeListener(t, isChecked)
            }
        }))

        rvList.layoutManager = LinearLayoutManagerWrapper(activity)
        rvList.adapter = mAdapter

        // On a refresh (state 0) the old rows are cleared before the new page is added, so the
        // page replaces the list; on load more the old rows stay.
        viewModel.onceLists.onNext(this) { list ->
            if (viewModel.loadingState == 0) {
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }

            // A page with fewer than 10 items counts as the last one. For example, 7 items turns
            // off further load-more, while a full page of 10 leaves it on.
            if (list.size < 10)
                refreshLayout.finishLoadMoreWithNoMoreData()

            mAdapter.mData.addAll(list)

            mAdapter.notifyDataSetChanged()
        }

        viewModel.loadFailed.onNext(this) {
            // Passing false ends the animation as failed. Because the view model has already
            // stepped back a failed load-more page, the next pull asks for that page again.
            if (viewModel.loadingState == 0) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        }
        // This first load uses page 0 with loadingState still at 0, so its result is handled like
        // a refresh.
        viewModel.getLikeList(viewModel.page)
    }

    private fun refresh() {
        viewModel.page = 0
        viewModel.loadingState = 0
        viewModel.getLikeList(viewModel.page)
    }

    private fun loadMore() {
        // The page is incremented before the request; the view model decrements it again if the
        // request fails.
        viewModel.page++
        viewModel.loadingState = 1
        viewModel.getLikeList(viewModel.page)
    }
}
