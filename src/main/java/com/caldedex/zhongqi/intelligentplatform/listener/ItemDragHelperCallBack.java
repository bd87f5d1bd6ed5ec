/*
 * Limits RecyclerView drag-and-drop to my-channel rows: other rows get no movement flags, and a
 * drop onto a non-my-channel row is refused. Accepted moves are only reported to the listener as
 * adapter positions; the callback itself changes no data.
 */
package com.caldedex.zhongqi.intelligentplatform.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel;

/**
 * 频道编辑的拖拽排序：只有“我的频道”条目可以拖动，且只能落在“我的频道”条目之间
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {
    private final OnChannelDragListener mOnChannelDragListener;

    public ItemDragHelperCallBack(OnChannelDragListener onChannelDragListener) {
        this.mOnChannelDragListener = onChannelDragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != Channel.TYPE_MY_CHANNEL) {
            // Zero drag and swipe flags make ItemTouchHelper ignore this row, such as the title
            // row.
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false keeps the dragged row where it is, so the title row can't be a drop
        // target.
        if (target.getItemViewType() != Channel.TYPE_MY_CHANNEL) {
            return false;
        }
        mOnChannelDragListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // True tells ItemTouchHelper the move happened; the listener must reorder the data for the
        // list to follow.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 不支持侧滑（swipe flags 为 0）
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 拖动由 ChannelAdapter 的长按通过 onStarDrag 发起
        return false;
    }
}
