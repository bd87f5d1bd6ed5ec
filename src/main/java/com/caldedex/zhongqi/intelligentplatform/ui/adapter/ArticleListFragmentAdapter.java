/*
 * Feeds a ViewPager one fragment per article category, serving either article list fragments or
 * daily list fragments according to the type fixed at construction. Each setter replaces the
 * shared category titles. It then removes its previously held fragments through the shared
 * transaction, commits it immediately, and opens a new transaction for the next replacement.
 * Because getItemPosition always returns POSITION_NONE, the notifyDataSetChanged at the end of
 * each setter makes the pager rebuild every page.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.ArticleListFragment;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.DailyListFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragmentAdapter extends FragmentPagerAdapter {
    /**
     * A value of 0 selects mFragments; any other value selects dailyFragments in getItem and
     * getCount.
     */
    private int articleType = 0;
    /**
     * Titles are shared by both modes and indexed by page position, so entry i titles fragment i
     * of the active list.
     */
    private List<ArticleClassify> mChannels = new ArrayList<>();
    private List<ArticleListFragment> mFragments = new ArrayList<>();
    private List<DailyListFragment> dailyFragments = new ArrayList<>();
    /**
     * Shared by both setters and swapped for a fresh one from fm after every commit.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fm;

    public ArticleListFragmentAdapter(FragmentManager fm, FragmentTransaction fragmentTransaction, int articleType) {
        super(fm);
        this.fm = fm;
        this.fragmentTransaction = fragmentTransaction;
        this.articleType = articleType;
    }


    /**
     * 设置文章列表包含的分类
     * @param channels 分类
     * @param fragments 分类对应的在fragment
     */
    public void setArticleList(List<ArticleClassify> channels, List<ArticleListFragment> fragments) {
        mChannels.clear();
        mChannels.addAll(channels);

        // On the first call the list is empty, so nothing is removed or committed.
        if (mFragments.size() > 0) {
            for (Fragment f : mFragments) {
                fragmentTransaction.remove(f);
            }

            // commitNow applies the removals synchronously, before the new fragments are stored
            // and the pager is notified.
            fragmentTransaction.commitNow();
            fragmentTransaction = fm.beginTransaction(); //提交过的事务不能再提交，下次用新的
            mFragments.clear();
        }

        mFragments.addAll(fragments);

        notifyDataSetChanged();
    }
    /**
     * 设置日报列表包含的分类
     * @param channels 分类
     * @param fragments 分类对应的在fragment
     */
    public void setDailyList(List<ArticleClassify> channels, List<DailyListFragment> fragments) {
        mChannels.clear();
        mChannels.addAll(channels);

        if (dailyFragments.size() > 0) {
            for (Fragment f : dailyFragments) {
                fragmentTransaction.remove(f);
            }

            fragmentTransaction.commitNow();
            fragmentTransaction = fm.beginTransaction(); //提交过的事务不能再提交，下次用新的
            dailyFragments.clear();
        }

        dailyFragments.addAll(fragments);

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // For example, with articleType 1 and three daily fragments, getItem(2) returns the third
        // daily fragment and ignores mFragments.
        if (articleType==0)
            return mFragments.get(position);
        else
            return dailyFragments.get(position);
    }

    @Override
    public int getCount() {
        if (articleType==0)
            return mFragments.size();
        else
            return dailyFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from mChannels whatever the mode, so position must lie within the channels
        // passed to the last setter.
        return mChannels.get(position).getName();
    }


    @Override
    public int getItemPosition(Object object) {
        //给定不可能存在的item position，
        //直接刷新整个viewpager，这样就全部都会自动重新加载了
        return POSITION_NONE;
    }
}
