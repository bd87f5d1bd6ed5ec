/*
 * Shows one weekly issue's catalog as a flat list of section label rows and article rows.
 * onActivityCreated gets the view model and then runs init, which sets up the adapter, observes
 * the article-list response and makes the first request with id 0. Each response replaces the list
 * and stores the issue info before telling the listener, which then reads weeklyInfo. refreshData
 * lets the host load another issue through the same observer.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.listener.OnSwitchCatalogViewListener
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter.WeeklyCatalogArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter.WeeklyCatalogTitleBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.base.OnItemClickListener
import com.beidou.project.baselib.ext.onNext
import kotlinx.android.synthetic.main.fragment_weekly_catalog.*

class WeeklyCatalogFragment(listener: OnSwitchCatalogViewListener? = null) : MainBaseFragment() {
    // 系统重建时用无参构造，监听取宿主 WeeklyFragment
    private val mListener by lazy { listener ?: parentFragment as OnSwitchCatalogViewListener }
    lateinit var viewModel: WeeklyFragmentVm
    lateinit var mAdapter: BaseAdapter
    // Assigned on every response before onSetWeeklyInfo is called, so the listener can read it
    // from that callback.
    lateinit var weeklyInfo: Api.WeeklyInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_weekly_catalog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before init, because init observes and calls this view model.
        viewModel = getViewModel(WeeklyFragmentVm::class.java)
        init()
    }

    private fun init() {
        mAdapter = BaseAdapter()
        // Rows are told apart by item class: String items use the title binder and
        // ArticleListItemInfo items use the article binder, which matches the mixed list built
        // below.
        mAdapter.register(String::class.java, WeeklyCatalogTitleBinder())
        mAdapter.register(
            ArticleListItemInfo::class.java,
            WeeklyCatalogArticleViewBinder(object : OnItemClickListener<ArticleListItemInfo> {
                override fun onItemClick(data: ArticleListItemInfo) {
                    super.onItemClick(data)
                    // Opens the detail screen for the clicked article's id.
                    ArticleInfoActivity.startAction(this@WeeklyCatalogFragment, data.id)
                }
            })
        )
        rvList.layoutManager = LinearLayoutManagerWrapper(activity)
        rvList.adapter = mAdapter

        // Observing with viewLifecycleOwner ties updates to this fragment's view.
        viewModel.weeklyArticleListResp.onNext(viewLifecycleOwner) {
            weeklyInfo = it.info
            mListener.onSetWeeklyInfo()
            // Clearing first makes each response replace the list instead of adding to it.
            mAdapter.mData.clear()
            // Flatten each section: its label row followed by its articles
            it.list.forEach {
                // Example: sections A with articles a1 and a2, and B with b1, give five rows: A,
                // a1, a2, B, b1.
                mAdapter.mData.add(it.label)
                it.article.forEach {
                    mAdapter.mData.add(it)
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        // Initial load with id 0; later loads go through refreshData.
        viewModel.getWeeklyArticleLists(0L)
    }


    // Only sends the request. The list changes when the observer registered in init gets the
    // response, so init must already have run.
    fun refreshData(id: Long) {
        viewModel.getWeeklyArticleLists(id)
    }

    companion object {
        /**
         * The arguments bundle is empty and the listener is passed only through the constructor.
         * After recreation the listener comes from parentFragment, so the host must implement
         * OnSwitchCatalogViewListener.
         */
        fun newInstance(listener: OnSwitchCatalogViewListener): WeeklyCatalogFragment {
            val args = Bundle()
            val fragment = WeeklyCatalogFragment(listener)
            fragment.arguments = args
            return fragment
        }
    }
}
