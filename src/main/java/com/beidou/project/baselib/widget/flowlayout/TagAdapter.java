/*
 * Data for a flow layout of tags: it holds the list, builds one view per item through getView, and
 * tells a registered listener when the list is replaced.
 */
package com.beidou.project.baselib.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据：每条数据由 getView 生成一个标签 View
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    /**
     * The list is kept by reference and not copied, so later changes to the caller's list show up
     * in getCount and getItem.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 换成 [datas] 并重建标签
     */
    public void notifyDataChanged(List<T> datas) {
        mTagDatas = datas;
        // A listener must already be registered, because the field starts as null.
        mOnDataChangedListener.onChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
