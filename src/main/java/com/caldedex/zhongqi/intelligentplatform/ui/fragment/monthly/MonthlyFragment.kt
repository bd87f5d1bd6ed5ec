/*
 * Shows a paged article list with pull-to-refresh, load-more, a search entry, article detail
 * navigation and per-item file open or download. Refresh and load-more set page and loadingState,
 * then ask MonthlyFragmentVm for that page. Results come back through onceArticleLists, where
 * loadingState decides between replacing and appending. Download results come back through
 * downloadData and replace the matching row. viewModel must be assigned before init() runs,
 * because init's listeners and observers use it.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.adapter.MonthlyArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.ext.onNext
import com.beidou.project.baselib.utils.OpenFileUtil
import com.beidou.project.baselib.utils.json.getGson
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File

/*
 * Des: ${专业技术月报}
 */
class MonthlyFragment : MainBaseFragment() {
    lateinit var mAdapter: BaseAdapter
    lateinit var viewModel: MonthlyFragmentVm
    /**
     * Zero-based page index: refresh resets it to 0 and each load-more increments it before
     * requesting.
     */
    private var page: Int = 0
    private var loadingState: Int = 0 //加载类型 0刷新  1加载更多
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_monthly, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbar(requireView().findViewById<ConstraintLayout>(R.id.llToolbar), false, R.color.main_red)
        requireView().findViewById<TextView>(R.id.tvTitle).text = "专业技术月报"
        // Assigned before init() because the click handlers, observers and first request inside
        // init all use viewModel.
        viewModel = getViewModel(MonthlyFragmentVm::class.java)
        init()
    }

    private fun init() {
        requireView().findViewById<QMUILinearLayout>(R.id.llSearch).setOnClickListener {
            SearchActivity.startAction(this, 0)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            loadMore()
        }

        mAdapter = BaseAdapter()
        mAdapter.register(ArticleListItemInfo::class.java, MonthlyArticleViewBinder(object :
            MonthlyArticleViewBinder.OnMonthlyItemClickListener<ArticleListItemInfo> {
            override fun onItemClick(data: ArticleListItemInfo) {
                super.onItemClick(data)
                ArticleInfoActivity.startAction(this@MonthlyFragment, data.id)
            }

            override fun onDownloadClick(data: ArticleListItemInfo, position: Int) {
                super.onDownloadClick(data, position)
                Log.e("aaa", "position=${position}   data=${getGson().toJson(data)}")
                // Opens the file directly only when a stored path exists and the file is still on
                // disk. Otherwise the view model fetches it, and the result comes back through
                // downloadData.
                if (!data.localPath.isNullOrEmpty() && File(data.localPath!!).exists()) {
                    OpenFileUtil.openFile(requireContext(), File(data.localPath!!))
                } else {
                    viewModel.getFileInfo(requireContext(), data, position)
                }
            }
        }))

        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManagerWrapper(activity)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter

        // The branch reads loadingState when the result arrives, so each page is handled by the
        // type of the most recent request. A refresh clears the list first; a load-more appends.
        viewModel.onceArticleLists.onNext(this) { list ->
            if (loadingState == 0) {
                mAdapter.mData.clear()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
            // A page with fewer than 10 items is taken as the last one. For example, 7 items stops
            // further load-more; exactly 10 leaves it enabled.
            if (list.size < 10)
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            mAdapter.mData.addAll(list)
            mAdapter.notifyDataSetChanged()
        }

        // Initial load uses page 0 with loadingState 0, so the first result clears the list and
        // finishes the refresh state.
        viewModel.getMonthlyArticleLists(page)

        viewModel.downloadData.onNext(this){ data ->
            // 下载期间列表可能已刷新或加载更多：按文章 id 找当前的行
            val position = mAdapter.mData.indexOfFirst { it is ArticleListItemInfo && it.id == data.first.id }
            if (position < 0) return@onNext
            // Only the pair's first element is used: it replaces the found row, and only that row
            // is redrawn.
            mAdapter.mData[position] = data.first
            mAdapter.notifyItemChanged(position)
        }
    }

    private fun refresh() {
        page = 0
        loadingState = 0
        viewModel.getMonthlyArticleLists(page)
    }

    private fun loadMore() {
        // Increment happens before the request. After a refresh (page 0), the first load-more asks
        // for page 1.
        page++
        loadingState = 1
        viewModel.getMonthlyArticleLists(page)
    }

    companion object {
        /**
         * The fragment gets an empty arguments bundle; nothing is read from it in this class.
         */
        fun newInstance(): MonthlyFragment {
            val args = Bundle()
            val fragment = MonthlyFragment()
            fragment.arguments = args
            return fragment;
        }
    }
}
