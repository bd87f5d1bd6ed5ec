/*
 * Hosts the daily tab: it inflates the layout, styles the toolbar, then gives the view model a
 * back-reference to itself before building the channel list, one list fragment per channel, and
 * the pager adapter. The pager is bound to the tab strip, the search box opens the search screen,
 * and the add button opens the channel dialog. refreshData repeats the rebuild against the
 * existing adapter, so it only works after init has created that adapter.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.adapter.ArticleListFragmentAdapter
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.beidou.project.baselib.base.MainBaseFragment
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class DailyFragment: MainBaseFragment() {

    companion object {
        fun newInstance(): DailyFragment{
            return DailyFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_daily, container, false)
    }

    lateinit var viewModel: DailyFragmentVm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbar(requireView().findViewById<ConstraintLayout>(R.id.llToolbar), false, R.color.main_red)
        requireView().findViewById<TextView>(R.id.tvTitle).text = "最新技术信息日报"
        viewModel = getViewModel(DailyFragmentVm::class.java)
        // Must happen before init: initChannelData reads the context through this reference, and
        // the view model's dialog callbacks reach the pager through it.
        viewModel.dailyFragment = this
        init()
    }

    private fun init() {
        requireView().findViewById<QMUILinearLayout>(R.id.llSearch).setOnClickListener { SearchActivity.startAction(this,0) }
        viewModel.initChannelData()
        viewModel.initChannelFragments()
        // The adapter is kept in the view model so that dialog results and refreshData can push
        // new channel and fragment lists into the same instance.
        viewModel.adapter = ArticleListFragmentAdapter(childFragmentManager,childFragmentManager.beginTransaction(),1)
        //重要！
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = viewModel.adapter
        //绑定ViewPager和TabLayout
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        //给Adapter赋频道和Fragment数据
        viewModel.adapter.setDailyList(viewModel.mSelectedChannels,viewModel.mDailyFragments)
        //设置增加按钮的点击事件
        requireView().findViewById<RelativeLayout>(R.id.rlOperation).setOnClickListener { viewModel.showChannelDialog() }
    }

    /**
     * Reloads the saved channels and rebuilds the fragments; if it is called before init has set
     * the adapter, the lateinit access throws.
     */
    fun refreshData(){
        viewModel.initChannelData()
        viewModel.initChannelFragments()
        viewModel.adapter.setDailyList(viewModel.mSelectedChannels,viewModel.mDailyFragments)
    }

}
