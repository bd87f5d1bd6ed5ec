/*
 * Shows the user's own comments as a paged list with pull-to-refresh and load-more, and opens the
 * article behind an item when it is tapped. The fragment only drives MyCommentVm: refresh and
 * loadMore set its page and loadingState and then request a page. Results come back through the
 * onceLists and loadFailed observers, which read loadingState to decide whether to clear the list
 * and which indicator to finish. The view model must be obtained in onActivityCreated before init
 * wires these observers and sends the first request.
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
import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentVm
import com.caldedex.zhongqi.intelligentplatform.ui.comment.adapter.MyCommentListViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.ext.onNext
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_my_comment.*

class MyCommentFragment : MainBaseFragment() {


    lateinit var viewModel: MyCommentVm

    lateinit var mAdapter: BaseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_comment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned before init, because init touches viewModel right away when it registers
        // observers and loads the first page.
        viewModel = getViewModel(MyCommentVm::class.java)
        init()
    }

    fun init() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        mAdapter = BaseAdapter()
        mAdapter.register(
            ArticleListItemInfo::class.java,
            MyCommentListViewBinder(object :
                MyCommentListViewBinder.OnCollectItemClickListener<ArticleListItemInfo> {
                override fun onItemClick(data: ArticleListItemInfo) {
                    super.onItemClick(data)
                    // Opens the article screen for this item's article_id, started from this
                    // fragment.
                    ArticleInfoActivity.startAction(this@MyCommentFragment, data.article_id)
                }

            })
        )
        // The list starts empty, and items are only filled in by the onceLists observer below.
        rvList.layoutManager = LinearLayoutManagerWrapper(activity)
        rvList.adapter = mAdapter
        viewModel.onceLists.onNext(this) {
            // loadingState 0 means the page came from a pull-to-refresh, so the old items go
            // before the new page is appended. Any other value appends the page after the current
            // items.
            if (viewModel.loadingState == 0) {
                //下拉刷新
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
            // A page shorter than 10 items counts as the last one, so a page of 7 items switches
            // the footer to its no-more-data state.
            if (it.size < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mAdapter.mData.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
        viewModel.loadFailed.onNext(this) {
            // Passing false ends whichever indicator is active and marks that load as failed.
            if (viewModel.loadingState == 0) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        }
        viewModel.getMyCommentList(viewModel.page)
    }

    private fun refresh() {
        // Starts again from page 0, and the observer clears the old items when this page arrives.
        viewModel.page = 0
        viewModel.loadingState = 0
        viewModel.getMyCommentList(viewModel.page)
    }

    private fun loadMore() {
        // The page number goes up before the request, so it names the page that was just asked
        // for.
        viewModel.page = viewModel.page + 1
        viewModel.loadingState = 1
        viewModel.getMyCommentList(viewModel.page)
    }



    // Neither entry point hosts this fragment directly. Both pass 1 to
    // MessageActivity.startAction, which decides what that value selects.
    companion object {
        fun startAction(fragment: Fragment) {
            MessageActivity.startAction(fragment, 1)
        }

        fun startAction(activity: AppCompatActivity) {
            MessageActivity.startAction(activity, 1)
        }
    }
}
