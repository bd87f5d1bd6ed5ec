/*
 * Fills the flow layout from a TagAdapter. setAdapter registers a data-change callback and builds
 * the tags, and each later change rebuilds every tag view from the adapter. A click on a tag
 * reaches the current OnTagClickListener with that tag's position.
 */
package com.beidou.project.baselib.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 TagAdapter 提供标签的 FlowLayout，点击标签回调 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old views are dropped, not reused, so the adapter makes a new view for each item on
        // every change.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> {
                // The listener is read at click time, so one set after the adapter still receives
                // clicks.
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(v, position, this);
            });
            addView(tagView);
        }
    }
}
