/*
 * Hosts a five-tab main screen whose tab views each call showTab with the matching Tab ordinal.
 * showTab stores the index in currTab, selects only the matching tab view and has the fragment
 * manager show or add that tab's fragment in vMainContainer. Information and Daily fragments are
 * kept on the view model for reuse, and the other three come from the factory lambdas. The view
 * model must be obtained in onCreate before the first showTab call.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.DailyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.InformationFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.MonthlyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.my.MyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.WeeklyFragment
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.ext.showOrAdd
import com.beidou.project.baselib.widget.TabItem
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : MainBaseActivity() {

    // Assigned in onCreate; a showTab call before that throws because this lateinit property is
    // still unset.
    lateinit var viewModel: MainVm

    // Tab indices are the enum ordinals, so Information is 0 and ME is 4; reordering entries
    // changes which index each click passes and which tab the default currTab opens.
    enum class Tab {
        Information,
        /**
         * 日报
         */
        Daily,
        /**
         * 周报
         */
        Weekly,
        /**
         * 月报
         */
        Monthly,
        ME
    }

    companion object {
        /**
         * Starts this screen from the given activity with an intent carrying no extras.
         */
        fun startAction(activity: AppCompatActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // Starts at 0, which is Tab.Information.ordinal, so onCreate opens the Information tab first.
    var currTab: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = getViewModel(MainVm::class.java, mModelFactory)
        vInformation.setOnClickListener {
            showTab(Tab.Information.ordinal)
        }
        vDaily.setOnClickListener {
            showTab(Tab.Daily.ordinal)
        }
        vWeekly.setOnClickListener {
            showTab(Tab.Weekly.ordinal)
        }
        vMonthly.setOnClickListener {
            showTab(Tab.Monthly.ordinal)
        }
        vMeTab.setOnClickListener {
            showTab(Tab.ME.ordinal)
        }
        viewModel.getArticleAllCate(this)
        showTab(currTab)
    }

    // An index outside 0 to 4 leaves every tab view unselected and shows no fragment, though
    // currTab still takes the value.
    fun showTab(index: Int) {
        currTab = index
        vInformation.isSelected = index == Tab.Information.ordinal
        vDaily.isSelected = index == Tab.Daily.ordinal
        vWeekly.isSelected = index == Tab.Weekly.ordinal
        vMonthly.isSelected = index == Tab.Monthly.ordinal
        vMeTab.isSelected = index == Tab.ME.ordinal

        // 资讯
        if (index == Tab.Information.ordinal) {
            // Created once and stored on the view model, so later selections hand showOrAdd the
            // same instance.
            if (viewModel.informationFragment == null) {
                viewModel.informationFragment = InformationFragment.newInstance()
            }
            supportFragmentManager.showOrAdd(
                R.id.vMainContainer,
                InformationFragment::class.java,
                {
                    // Non-null here because the check above assigns it when it is missing.
                    viewModel.informationFragment!!
                }
            )
        } else if (index == Tab.Daily.ordinal) {//日报
            if (viewModel.dailyFragment == null) {
                viewModel.dailyFragment = DailyFragment.newInstance()
            }
            supportFragmentManager.showOrAdd(
                R.id.vMainContainer,
                DailyFragment::class.java,
                {
                    viewModel.dailyFragment!!
                }
            )
        } else if (index == Tab.Weekly.ordinal) {//周报
            supportFragmentManager.showOrAdd(
                R.id.vMainContainer,
                WeeklyFragment::class.java,
                {
                    // Unlike Information and Daily, nothing keeps this instance; a new one is
                    // built each time showOrAdd invokes this lambda.
                    WeeklyFragment.newInstance()
                }
            )
        } else if (index == Tab.Monthly.ordinal) {//月报
            supportFragmentManager.showOrAdd(
                R.id.vMainContainer,
                MonthlyFragment::class.java,
                {
                    MonthlyFragment.newInstance()
                }
            )
        } else if (index == Tab.ME.ordinal) {//我的
            supportFragmentManager.showOrAdd(
                R.id.vMainContainer,
                MyFragment::class.java,
                {
                    MyFragment.newInstance()
                }
            )
        }
    }

}
