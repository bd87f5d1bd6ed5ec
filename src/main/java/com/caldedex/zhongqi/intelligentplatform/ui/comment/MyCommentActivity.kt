/*
 * Shows the user's comment list in a pull-to-refresh, load-more RecyclerView and opens an article
 * when a row is tapped. refresh and loadMore set page and loadingState on MyCommentVm before
 * asking for a page. The onceLists and loadFailed observers read loadingState to decide whether to
 * replace or append rows and which refresh-layout animation to finish. The first page is requested
 * at the end of init, after the observers are registered.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.comment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.comment.adapter.MyCommentListViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.ext.onNext
import kotlinx.android.synthetic.main.activity_my_comment.*

class MyCommentActivity : MainBaseActivity() {
    lateinit var viewModel: MyCommentVm
    lateinit var mAdapter: BaseAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_comment)
        setToolbar(toolbar, R.color.toolbar_main_color, true)
        viewModel = getViewModel(MyCommentVm::class.java)
        init()
    }


    fun init() {
        refreshLayout.setOnRefreshListener {
            refresh()
        }
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        toolbar.setTitle("我的评论")
        toolbar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }

        //****************** 对数据显示处理 ********************
        mAdapter = BaseAdapter().apply {
            register(ArticleListItemInfo::class.java, MyCommentListViewBinder(object :MyCommentListViewBinder.OnCollectItemClickListener<ArticleListItemInfo> {
                override fun onItemClick(data: ArticleListItemInfo) {
                    super.onItemClick(data)
                    // Opens the tapped row's article by its article_id.
                    ArticleInfoActivity.startAction(this@MyCommentActivity, data.article_id)
                }

                override fun onCheckedChangeListener(t: ArticleListItemInfo, isChecked: Boolean) {
                    super.onCheckedChangeListener(t, isChecked)
                }
            }))
        }
        rvList.layoutManager = LinearLayoutManagerWrapper(getActivity())
        rvList.adapter = mAdapter

        //**************** 获取评论的文章 **********************************
        // 数据监听处理
        onNext(data = viewModel.onceLists, owner = this@MyCommentActivity) { lists ->
            if (viewModel.loadingState == 0) {
                // A refresh replaces the whole list, so the old rows are dropped before the new
                // page is appended.
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
            // A short page ends paging. For example, 7 items turns off further load-more, while
            // exactly 10 leaves it on, so the next request may return an empty page.
            if (lists.size < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mAdapter.mData.addAll(lists)
            mAdapter.notifyDataSetChanged()
        }

        onNext(data = viewModel.loadFailed, owner = this@MyCommentActivity) {
            // Passing false finishes the animation as failed, and loadingState picks which of the
            // two indicators is stopped.
            if (viewModel.loadingState == 0) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        }
        viewModel.getMyCommentList(viewModel.page)


    }

    private fun refresh() {
        viewModel.page = 0
        viewModel.loadingState = 0
        viewModel.getMyCommentList(viewModel.page)
    }

    private fun loadMore() {
        // Example: after page 0 is shown, the first pull-up asks for page 1 with loadingState 1,
        // so the result is appended.
        viewModel.page += 1
        viewModel.loadingState = 1
        viewModel.getMyCommentList(viewModel.page)
    }

    companion object {
        /**
         * These are the two entry points, one for starting from an activity and one from a
         * fragment. The fragment version needs the fragment attached, since requireActivity throws
         * otherwise.
         */
        fun startAction(activity: AppCompatActivity) {
            val intent = Intent(activity, MyCommentActivity::class.java)
            activity.startActivity(intent)
        }

        fun startAction(fragment: Fragment) {
            val intent = Intent(fragment.context, MyCommentActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }
    }


}
