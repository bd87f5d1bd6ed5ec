/*
 * Lists past weekly issues with pull-to-refresh and load-more; tapping an issue hands it to the
 * listener that shows that issue's contents. refresh and loadMore set page and loadingState, then
 * ask WeeklyFragmentVm to load. Its history and error LiveData, observed for the view's lifetime,
 * either fill the list or roll the page back, and close the indicator that loadingState names.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.WeeklyHistoryItemInfo
import com.caldedex.zhongqi.intelligentplatform.listener.OnSwitchCatalogViewListener
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter.WeeklyPreviousContentViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.base.OnItemClickListener
import com.beidou.project.baselib.ext.onNext
import kotlinx.android.synthetic.main.fragment_weekly_previous.*

class WeeklyPreviousFragment(listener: OnSwitchCatalogViewListener? = null) : MainBaseFragment() {
    // 系统重建时用无参构造，监听取宿主 WeeklyFragment
    private val mListener by lazy { listener ?: parentFragment as OnSwitchCatalogViewListener }
    lateinit var viewModel: WeeklyFragmentVm
    lateinit var mAdapter: BaseAdapter

    private var page = 0
    private var loadingState: Int = 0 //加载类型 0刷新  1加载更多

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_weekly_previous, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fetched before init, whose observers and first load use it.
        viewModel = getViewModel(WeeklyFragmentVm::class.java)
        init()
    }

    private fun init() {
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { loadMore() }
        mAdapter = BaseAdapter()
        mAdapter.register(
            WeeklyHistoryItemInfo::class.java,
            WeeklyPreviousContentViewBinder(object : OnItemClickListener<WeeklyHistoryItemInfo> {
                override fun onItemClick(data: WeeklyHistoryItemInfo) {
                    super.onItemClick(data)
                    // 查看该期目录
                    mListener.onSwitchView(data)
                }
            })
        )
        rvList.layoutManager = LinearLayoutManagerWrapper(activity)
        rvList.adapter = mAdapter

        // On refresh the new page replaces the list; on load-more it is appended.
        viewModel.weeklyHistoryLists.onNext(viewLifecycleOwner) { list ->
            if (loadingState == 0) {
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
            // Fewer than 10 items means there is no later page, which turns off load-more.
            if (list.size < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mAdapter.mData.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
        viewModel.weeklyHistoryError.onNext(viewLifecycleOwner) {
            viewModel.weeklyHistoryError.value = null //只处理一次，重建的页面不再收到
            if (loadingState == 0) {
                refreshLayout.finishRefresh(false)
            } else {
                // A failed load-more steps page back, so the next pull asks for the same page.
                page--
                refreshLayout.finishLoadMore(false)
            }
        }
        // The first load takes the refresh path: page 0 and loadingState 0.
        viewModel.getWeeklyHistoryLists(page)
    }

    private fun refresh() {
        page = 0
        loadingState = 0
        viewModel.getWeeklyHistoryLists(page)
    }

    private fun loadMore() {
        page++
        loadingState = 1
        viewModel.getWeeklyHistoryLists(page)
    }

    companion object {
        fun newInstance(listener: OnSwitchCatalogViewListener) = WeeklyPreviousFragment(listener)
    }
}
