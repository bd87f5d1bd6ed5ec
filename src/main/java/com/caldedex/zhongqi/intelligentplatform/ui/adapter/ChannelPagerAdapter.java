/*
 * Pages a ViewPager over a list of ArticleListFragment and takes tab titles from a parallel
 * Channel list at the same index. Both lists are stored by reference, so a caller that changes
 * them and then calls notifyDataSetChanged sees the change, and getItemPosition makes every page
 * rebuild.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.ArticleListFragment;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<ArticleListFragment> mFragments;
    private List<Channel> mChannels;

    public ChannelPagerAdapter(List<ArticleListFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        mFragments = fragments == null ? new ArrayList<>() : fragments;
        mChannels = channels == null ? new ArrayList<>() : channels;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list; the channel list is never checked
        // against it.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the fragment position to index the channel list, so both lists must keep the same
        // order and at least the same length. For example, with 3 fragments and 2 channels, page 2
        // throws IndexOutOfBoundsException.
        return mChannels.get(position).title;
    }


    @Override
    public int getItemPosition(Object object) {
        //给定不可能存在的item position，
        //直接刷新整个viewpager，这样就全部都会自动重新加载了
        return POSITION_NONE;
    }
}
