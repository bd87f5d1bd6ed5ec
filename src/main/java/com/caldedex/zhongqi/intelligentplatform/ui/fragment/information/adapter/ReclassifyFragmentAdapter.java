/*
 * Shows one fragment page per top-level classify, titled by the classify at the same index;
 * setArticleList fills both lists together.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.dialog.ReclassifyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道编辑框下方的分类页：每个一级分类一页，页内是可添加的子分类
 */
public class ReclassifyFragmentAdapter extends FragmentPagerAdapter {
    private List<ArticleClassify> mClassifies = new ArrayList<>();
    private List<ReclassifyFragment> mFragments = new ArrayList<>();

    public ReclassifyFragmentAdapter(FragmentManager fm, FragmentTransaction fragmentTransaction, int behavior) {
        super(fm, behavior);
    }

    /**
     * 设置分类页
     * @param classifies 一级分类
     * @param fragments 分类对应的fragment
     */
    public void setArticleList(List<ArticleClassify> classifies, List<ReclassifyFragment> fragments) {
        // Appends rather than replaces, so a second call adds pages after the existing ones; the
        // lists must be the same length, since the count comes from fragments and the titles from
        // classifies.
        mClassifies.addAll(classifies);
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page's fragment only when it holds none for that
        // position yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mClassifies.get(position).getName();
    }
}
