/*
 * Holds the channel state behind the daily tab: the selected channel list, which starts with a
 * fixed 最新 entry followed by channels saved as JSON under the myClassify preference, and one list
 * fragment per channel. The owning fragment must set dailyFragment, then call initChannelData,
 * then initChannelFragments, and only then assign the adapter. The channel dialog edits a copy of
 * the list and reports back through the listener callbacks, which rebuild the fragments, push them
 * to the adapter and move the pager.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.listener.OnChannelDialogFinishListener
import com.caldedex.zhongqi.intelligentplatform.ui.adapter.ArticleListFragmentAdapter
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.dialog.ChannelDialogFragment
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.utils.json.gson

import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class DailyFragmentVm @Inject constructor() : ViewModel(),OnChannelDialogFinishListener {

    /**
     *已选的频道集合
     */
    var mSelectedChannels : MutableList<ArticleClassify> = arrayListOf()

    //获取关联的Fragment
    lateinit var dailyFragment: DailyFragment

    /**
     * 初始化选中的频道
     */
    fun initChannelData(){
        //获取已选中频道
        mSelectedChannels.clear()
        //添加固定的“最新”标签
        mSelectedChannels.add(ArticleClassify(0L, "最新", 0L, 0, ArrayList()))
        // A missing preference returns the empty default, so on a first launch the list holds only
        // the fixed entry.
        val myData = SharedPreferencesDataTypeUtils.getString(dailyFragment.context,"myClassify","")
        val myChannels:MutableList<ArticleClassify>
        // The TypeToken keeps the element type for Gson; without it the parsed list would not
        // contain ArticleClassify objects.
        if (myData.isNotEmpty()) myChannels = gson.fromJson<MutableList<ArticleClassify>>(myData,object : TypeToken<MutableList<ArticleClassify>>(){}.type).toMutableList() else myChannels = arrayListOf()
        mSelectedChannels.addAll(myChannels)
    }

    /**
     * 根据选中频道初始化ViewPager相关数据
     */
    val mDailyFragments : MutableList<DailyListFragment> = arrayListOf()
    fun initChannelFragments(){
        //初始化FragmentsList
        mDailyFragments.clear()
        // Example: the fixed entry plus two saved channels gives three fragments, each given its
        // channel's name and id as arguments; the fixed entry passes id 0.
        for (channel in mSelectedChannels){
            val dailyListFragment = DailyListFragment()
            val bundle = Bundle()
            bundle.putString("name",channel.name)
            bundle.putLong("channelCode",channel.id)
            dailyListFragment.arguments = bundle
            mDailyFragments.add(dailyListFragment)
        }
    }


    /**
     * 适配器Adapter
     */
    lateinit var adapter: ArticleListFragmentAdapter

    /**
     * 展示频道弹窗
     */
    fun showChannelDialog(){
        // The dialog gets a copy, so its edits leave the live list untouched until
        // onOperationFinishListener rebuilds it.
        val mSelectedChannelsClone = ArrayList(mSelectedChannels)
        //新建频道弹窗
        val channelFragment = ChannelDialogFragment.newInstance(mSelectedChannelsClone)
        channelFragment.setonChannelDialogFinishListener(this)
        channelFragment.show(dailyFragment.requireFragmentManager(),"CHANNEL")
        channelFragment.setOnDismissListener {

        }
    }


    override fun onOperationFinishListener(selectedDatas: List<ArticleClassify>) {
        //对频道集进行更新
        mSelectedChannels.clear()
        // The list is rebuilt from scratch, with the fixed entry first and then the dialog's
        // selection in the order given.
        mSelectedChannels.add(ArticleClassify(0L, "最新", 0L, 0, ArrayList()))
        mSelectedChannels.addAll(selectedDatas)
        //界面已销毁（如旋转屏幕时对话框随之关闭）：无需再重建页面
        if (dailyFragment.view == null) return
        //重新初始化Fragment集
        initChannelFragments()
        //对适配器的数据进行更新
        adapter.setDailyList(mSelectedChannels,mDailyFragments)
        // Returns to the first page because the old index may no longer exist or may now point to
        // a different channel.
        dailyFragment.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 0

    }

    /**
     * itemPos is used directly as the pager index, so it only matches when the dialog's positions
     * follow the order of mSelectedChannels.
     */
    override fun onItemClickListener(itemPos: Int, channel: Channel) {
        //点击item跳转ViewPager对应项
        dailyFragment.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = itemPos

    }
}
