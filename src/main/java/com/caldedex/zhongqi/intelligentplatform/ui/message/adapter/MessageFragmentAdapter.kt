/*
 * Serves a fixed fragment list as ViewPager pages with titles from a parallel list; the count
 * comes from fragments, so titles must hold at least as many entries.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.message.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 消息通知的分页：推送、评论、点赞
 */
class MessageFragmentAdapter(
    fm: FragmentManager,
    private val titles: List<String>,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
