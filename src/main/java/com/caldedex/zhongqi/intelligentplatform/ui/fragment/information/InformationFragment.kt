/*
 * Hosts a tabbed pager of article list fragments and hands channel state to InformationFragmentVm.
 * Setup runs in onActivityCreated: the view model is fetched and given a back-reference to this
 * fragment, then it builds channel data and fragments, which the adapter receives. refreshData
 * repeats that rebuild on the same adapter, rlOperation opens the view model's channel dialog, and
 * llSearch opens SearchActivity.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.adapter.ArticleListFragmentAdapter
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.beidou.project.baselib.base.MainBaseFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.fragment_information.*

class InformationFragment: MainBaseFragment(){
    // Assigned in onActivityCreated, so reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel : InformationFragmentVm
    private var viewPagerCurrentItem:Int = 0
    companion object {
        fun newInstance(): InformationFragment {
            val args = Bundle()
            val fragment = InformationFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_information, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbar(llToolbar, false, R.color.main_red)
        tvTitle.text = "技术信息"
        // Must come before init, which reads viewModel and writes its adapter.
        viewModel = getViewModel(InformationFragmentVm::class.java)
        viewModel.informationFragment = this
        init()

    }

    private fun init() {
         // Channel data is built before fragments, and both before setArticleList, which takes
         // mSelectedChannels and mChannelFragments as they are at that call.
         viewModel.initChannelData()
         viewModel.initChannelFragments()
         // The child fragment manager makes the pager's fragments belong to this fragment.
         viewModel.adapter = ArticleListFragmentAdapter(getChildFragmentManager(), getChildFragmentManager().beginTransaction(), 0)
        viewPager.adapter = viewModel.adapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
        viewModel.adapter.setArticleList(viewModel.mSelectedChannels,viewModel.mChannelFragments)
        rlOperation.setOnClickListener {
            viewModel.showChannelDialog()
        }
        llSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                SearchActivity.startAction(this@InformationFragment, 0)
            }
        })
    }

    // Reuses the adapter created in init, so it only works after onActivityCreated has run.
    fun refreshData(){
        viewModel.initChannelData()
        viewModel.initChannelFragments()
        viewModel.adapter.setArticleList(viewModel.mSelectedChannels,viewModel.mChannelFragments)
    }
}
