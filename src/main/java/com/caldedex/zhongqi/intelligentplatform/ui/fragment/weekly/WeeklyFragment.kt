/*
 * Hosts the weekly screen, with a catalog tab and a past-issues tab sharing one container.
 * Clicking a tab label calls showTab with that label's text. showTab first resolves both children,
 * reusing any restored by the child fragment manager or else creating them with this fragment as
 * listener. It then puts the chosen child in the container and switches the tab backgrounds and
 * the header and hint views. As the children's listener, it returns to the catalog when a past
 * issue is picked and rewrites the header whenever the catalog reports new issue info.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.WeeklyHistoryItemInfo
import com.caldedex.zhongqi.intelligentplatform.listener.OnSwitchCatalogViewListener
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.ext.showOrAdd
import kotlinx.android.synthetic.main.fragment_weekly.*

class WeeklyFragment : MainBaseFragment(), OnSwitchCatalogViewListener {

    // Both stay null until the first showTab call fills them; that call comes from init.
    private var weeklyCatalogFragment: WeeklyCatalogFragment? = null
    private var weeklyPreviousFragment: WeeklyPreviousFragment? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_weekly, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbar(llToolbar, false, R.color.main_red)
        tvTitle.text = "全球前沿技术周报"
        init()
    }

    private fun init() {
        llSearch.setOnClickListener {
            // Starts the search screen with 0 as its second argument.
            SearchActivity.startAction(this, 0)
        }
        tvCatalog.setOnClickListener {
            showTab("目录")
        }
        tvPrevious.setOnClickListener {
            showTab("往期")
        }

        // The catalog is the default tab.
        showTab("目录")
    }

    fun showTab(title: String) {
        // 系统重建后先取回已恢复的子页面
        if (weeklyCatalogFragment == null)
            // Looking up by the class-name tag reuses a child restored by the system rather than
            // creating a second one. A new instance is made only when no child has that tag.
            weeklyCatalogFragment = childFragmentManager.findFragmentByTag(WeeklyCatalogFragment::class.java.name) as WeeklyCatalogFragment?
                ?: WeeklyCatalogFragment.newInstance(this)
        if (weeklyPreviousFragment == null)
            weeklyPreviousFragment = childFragmentManager.findFragmentByTag(WeeklyPreviousFragment::class.java.name) as WeeklyPreviousFragment?
                ?: WeeklyPreviousFragment.newInstance(this)

        // title must exactly match one of the two label strings; any other value changes nothing
        // but the cached children.
        when (title) {
            "目录" -> {
                tvCatalog.background = resources.getDrawable(R.mipmap.ic_weekly_selected)
                tvPrevious.background = resources.getDrawable(R.mipmap.ic_weekly_unselected)
                showOrAdd(childFragmentManager, R.id.fragmentContainer, WeeklyCatalogFragment::class.java, {
                    // Non-null here, because the lookup above has already filled it.
                    weeklyCatalogFragment!!
                }, show = false)
                // The catalog tab shows the issue header; the past tab hides it and shows the hint
                // instead.
                vWeeklyTime.visibility = View.VISIBLE
                vWeeklyHint.visibility = View.GONE
            }
            "往期" -> {
                tvCatalog.background = resources.getDrawable(R.mipmap.ic_weekly_unselected)
                tvPrevious.background = resources.getDrawable(R.mipmap.ic_weekly_selected)
                showOrAdd(childFragmentManager, R.id.fragmentContainer, WeeklyPreviousFragment::class.java, {
                    weeklyPreviousFragment!!
                }, show = false)
                vWeeklyTime.visibility = View.GONE
                vWeeklyHint.visibility = View.VISIBLE
            }
        }

    }

    override fun onSwitchView(data: WeeklyHistoryItemInfo) {
        showTab("目录")
        // The load is asynchronous, so the next line still uses the weeklyInfo held now.
        // onSetWeeklyInfo rewrites the header once the new response arrives.
        weeklyCatalogFragment?.refreshData(data.id)
        // Example: a title "T" and alias 12 give "T" and "第12期" on two lines.
        vWeeklyTime.text = "${weeklyCatalogFragment?.weeklyInfo?.title}\n第${weeklyCatalogFragment?.weeklyInfo?.alias}期"
    }

    override fun onSetWeeklyInfo() {
        // Called by the catalog after each response, once it has assigned weeklyInfo.
        vWeeklyTime.text = "${weeklyCatalogFragment?.weeklyInfo?.title}\n第${weeklyCatalogFragment?.weeklyInfo?.alias}期"

    }


    companion object {
        /**
         * Passes an empty arguments bundle.
         */
        fun newInstance(): WeeklyFragment {
            val args = Bundle()
            val fragment = WeeklyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
