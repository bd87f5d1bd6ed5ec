/*
 * Builds and maintains the information screen's channel tabs. It assembles the selected channel
 * list from a fixed "最新" entry plus the "myClassify" JSON cached in shared preferences. It then
 * creates one ArticleListFragment per channel and hands both lists to the adapter. initChannelData
 * must run before initChannelFragments, and informationFragment and adapter must be assigned
 * before any method uses them. When the channel dialog reports a new selection, the list is
 * rebuilt and saved back to the cache; if the fragment still has a view, the pager is refreshed
 * and reset to its first page.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.listener.OnChannelDialogFinishListener
import com.caldedex.zhongqi.intelligentplatform.ui.adapter.ArticleListFragmentAdapter
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.ArticleListFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.dialog.ChannelDialogFragment
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.utils.json.gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class InformationFragmentVm @Inject constructor() : ViewModel(), OnChannelDialogFinishListener {

    /**
     * After either rebuild, index 0 holds the id 0 "最新" entry, so cached channels occupy pager
     * positions 1 onward.
     */
    var mSelectedChannels: MutableList<ArticleClassify> = mutableListOf()

    //List Fragment
    val mChannelFragments: MutableList<ArticleListFragment> = mutableListOf()

    lateinit var informationFragment: InformationFragment
    lateinit var adapter: ArticleListFragmentAdapter

    /**
     * 初始化我的类别
     */
    fun initChannelData() {
        mSelectedChannels.clear()//先清空
        mSelectedChannels.add(ArticleClassify(0,"最新",0,0, mutableListOf()))
        //从缓存中取我的类别，如果没有，使用默认
        var classify: MutableList<ArticleClassify> = mutableListOf()
        // An empty string means nothing is cached, leaving only the "最新" entry.
        var channels = SharedPreferencesDataTypeUtils.getString(informationFragment.context, "myClassify", "")

        if (channels.isNotEmpty()) { //有缓存！

            classify = gson.fromJson<List<ArticleClassify>>(
                channels,
                object : TypeToken<List<ArticleClassify>>() {

                }.type
            ).toMutableList()
        }
        mSelectedChannels.addAll(classify)
    }

    /**
     * 初始化fragments
     */
    fun initChannelFragments() {
        this.mChannelFragments.clear()
        for (channel in mSelectedChannels) {
            val fragment = ArticleListFragment()
            val bundle = Bundle()
            bundle.putString("name", channel.name)
            bundle.putLong("channelCode", channel.id)
            // Each page reads its title and channel id from these arguments; the "最新" page gets id
            // 0.
            fragment.arguments = bundle
            this.mChannelFragments.add(fragment)
        }
    }

    /**
     * 出现频道选择框
     */
    fun showChannelDialog() {
        val channels = ArrayList<ArticleClassify>()
        for (c in mSelectedChannels) {
            channels.add(c)
        }
        // The dialog receives a separate list, so mSelectedChannels changes only when
        // onOperationFinishListener runs.
        val channelDialogFragment = ChannelDialogFragment.newInstance(channels)
        channelDialogFragment.setonChannelDialogFinishListener(this)
        channelDialogFragment.show(this.informationFragment.requireFragmentManager(), "CHANNEL")
        channelDialogFragment.setOnDismissListener {
        }
    }

    /**
     * 关闭频道选择框，数据更改
     */
    override fun onOperationFinishListener(selectedDatas: List<ArticleClassify>) {
        //切换Fragment
        mSelectedChannels.clear()
        mSelectedChannels.add(ArticleClassify(0,"最新",0,0, mutableListOf()))
        // Only the dialog's selection is saved, without the "最新" entry, which matches what
        // initChannelData reads back and prefixes again.
        SharedPreferencesDataTypeUtils.saveString(
            informationFragment.context,
            "myClassify", gson.toJson(
            selectedDatas
        ))
        mSelectedChannels.addAll(selectedDatas)
        //界面已销毁（如旋转屏幕时对话框随之关闭）：已保存，重建的界面会读取
        if (informationFragment.view == null) return
        initChannelFragments()
        adapter.setArticleList(
            mSelectedChannels,
            mChannelFragments
        )
        val viewpager = informationFragment.view!!.findViewById<ViewPager>(R.id.viewPager)
        // Returns to the "最新" page, since earlier positions may point at different channels after
        // the rebuild.
        viewpager.currentItem = 0
    }

    /**
     * 点击我的频道，切换Fragment
     */
    override fun onItemClickListener(itemPos: Int, channel: Channel) {
        val viewpager = informationFragment.view!!.findViewById<ViewPager>(R.id.viewPager)
        // itemPos is used directly as the pager index, so it must line up with positions in
        // mSelectedChannels.
        viewpager.currentItem = itemPos
    }

}
