/*
 * Shows a paged list of liked articles with pull-to-refresh and load-more. The view model holds
 * the page number and a loadingState flag, which refresh and loadMore set before calling
 * getLikeList. Results arrive through onceLists and failures through loadFailed, and both
 * observers read loadingState to decide whether to replace or append rows and which animation to
 * finish. Setup runs in onActivityCreated, so the view model exists before init wires listeners
 * and observers.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeArticleListVm
import com.caldedex.zhongqi.intelligentplatform.ui.like.adapter.LikeListViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.ext.onNext
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_like_list.*

class LikeListFragment : MainBaseFragment() {

    // Assigned in onActivityCreated before init runs; reading it any earlier throws because it is
    // lateinit.
    lateinit var viewModel:LikeArticleListVm


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        var view = inflater.inflate(R.layout.fragment_like_list,container,false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = getViewModel(LikeArticleListVm::class.java)
        init()
    }

    // Created in init; the onceLists observer clears and appends to its mData list directly.
    lateinit var mAdapter: BaseAdapter
    fun init(){

        refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refresh: RefreshLayout) {
                refresh()
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(layout: RefreshLayout) {
                loadMore()
            }
        })

        mAdapter = BaseAdapter()
        // Each ArticleListItemInfo row is drawn by LikeListViewBinder; a tap opens
        // ArticleInfoActivity with the item's article_id, while the checked-change callback only
        // defers to the interface default.
        mAdapter.register(
            ArticleListItemInfo::class.java,
            LikeListViewBinder(object :
                LikeListViewBinder.OnCollectItemClickListener<ArticleListItemInfo> {
                override fun onItemClick(data: ArticleListItemInfo) {
                    super.onItemClick(data)
                    ArticleInfoActivity.startAction(this@LikeListFragment,data.article_id)
                }

                override fun onCheckedChangeListener(t: ArticleListItemInfo, isChecked: Boolean) {
                    super.onCheckedChangeListener(t, isChecked)
                }
            })
        )

        rvList.layoutManager = LinearLayoutManagerWrapper(activity)
        rvList.adapter = mAdapter

        // 页面（在 ViewPager 中）重建时不再重放上次的那一页
        viewModel.onceLists.value = null
        viewModel.onceLists.onNext(viewLifecycleOwner) {
            // loading state 0 is a refresh, 1 is loading the next page
            if (viewModel.loadingState == 0) {
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
            // A result with fewer than 10 items, including an empty one, stops further load-more.
            // Example: a refresh returns 10 rows, then a load-more returns 4, so 14 rows show and
            // the footer reports no more data.
            if (it.size < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mAdapter.mData.addAll(it)
            mAdapter.notifyDataSetChanged()
        }

        viewModel.loadFailed.onNext(viewLifecycleOwner) {
            // Passing false marks the pending refresh or load-more as failed; loadingState picks
            // which of the two to finish.
            if (viewModel.loadingState == 0) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        }
        // 页面（重建时也）从第一页加载
        refresh()
    }

    // Page 0 with loadingState 0 makes the next result replace the list instead of appending to
    // it.
    private fun refresh() {
        viewModel.page = 0
        viewModel.loadingState = 0
        viewModel.getLikeList(viewModel.page)
    }

    // The page is raised before the request, so loadingState 1 makes the observer append that
    // page's items.
    private fun loadMore() {
        viewModel.page += 1
        viewModel.loadingState = 1
        viewModel.getLikeList(viewModel.page)

    }

    companion object{
        /**
         * Both overloads open MessageActivity with the value 2, from an activity or from a
         * fragment.
         */
        fun startAction(activity: AppCompatActivity){
            MessageActivity.startAction(activity,2)
        }

        fun startAction(fragment: Fragment){
            MessageActivity.startAction(fragment,2)
        }
    }
}
