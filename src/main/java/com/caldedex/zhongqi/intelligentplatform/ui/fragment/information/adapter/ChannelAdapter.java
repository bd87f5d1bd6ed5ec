/*
 * Binds the channel-edit list from a Channel list whose item type picks the row layout. Title rows
 * only show text, while my-channel rows get click, long-press and remove handlers that report
 * through OnChannelDragListener. Removing a row also plays an overlay animation toward the
 * ViewPager from setTargetView. Call both setters before the user touches a row, since the
 * handlers use them without null checks.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldedex.zhongqi.intelligentplatform.R;
import com.caldedex.zhongqi.intelligentplatform.listener.OnChannelDragListener;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 频道编辑列表：“我的频道”标题行 + 我的频道条目。
 * 点击条目跳到该频道，点 × 把频道移回下方分类页，长按开始拖动排序。
 */
public class ChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Kept as the given list, so changes made to that list elsewhere are what the adapter shows
     * after a notify.
     */
    private final List<Channel> mData;
    private OnChannelDragListener mOnChannelDragListener;
    private ViewPager mTargetView;

    public ChannelAdapter(List<Channel> data) {
        this.mData = data;
    }

    /**
     * 移出的频道飞向的目标（下方的分类页）
     */
    public void setTargetView(ViewPager targetView) {
        this.mTargetView = targetView;
    }

    public void setOnChannelDragListener(OnChannelDragListener onChannelDragListener) {
        this.mOnChannelDragListener = onChannelDragListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_MY_CHANNEL falls back to the title layout.
        int layout = viewType == Channel.TYPE_MY_CHANNEL ? R.layout.item_channel_my : R.layout.item_channel_title;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        Channel channel = mData.get(position);
        if (channel.getItemType() != Channel.TYPE_MY_CHANNEL) {
            ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(channel.title);
            // Title rows get no listeners, so they can't be clicked or dragged from here.
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tvChannel)).setText(channel.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because dragging moves rows without
                // rebinding; NO_POSITION means the row is being removed or the list is waiting for
                // a layout.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnChannelDragListener.onItemClickListener(pos, mData.get(pos));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Starts a drag by hand, since ItemDragHelperCallBack turns off long-press drag;
                // returning true consumes the press so no click follows.
                mOnChannelDragListener.onStarDrag(holder);
                return true;
            }
        });
        // 一级分类没有可放回的分类页，不能移出
        holder.itemView.findViewById(R.id.ivDelete).setVisibility(channel.superiorCode == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                flyToTarget(holder.itemView, mData.get(pos).title);
                // 其他频道在分类页中，落点由对话框按频道的上级分类决定
                mOnChannelDragListener.onMoveToOtherChannel(pos, -1);
            }
        });
    }

    /**
     * 在窗口浮层上把移出的频道名从原位置飞到分类页
     */
    private void flyToTarget(View from, String title) {
        // Views in an overlay are drawn but not laid out by the parent, so the copy is measured
        // and laid out by hand below.
        final ViewGroup root = (ViewGroup) mTargetView.getRootView();
        int[] start = new int[2];
        int[] end = new int[2];
        int[] base = new int[2];
        from.getLocationInWindow(start);
        mTargetView.getLocationInWindow(end);
        // Subtracting the root's window position turns window coordinates into root-relative ones
        // for the overlay; e.g. a row at (40, 524) with the root at (0, 24) places the copy at
        // (40, 500).
        root.getLocationInWindow(base);
        final TextView copy = new TextView(from.getContext());
        copy.setText(title);
        copy.measure(View.MeasureSpec.makeMeasureSpec(from.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(from.getHeight(), View.MeasureSpec.EXACTLY));
        copy.layout(start[0] - base[0], start[1] - base[1], start[0] - base[0] + from.getWidth(), start[1] - base[1] + from.getHeight());
        root.getOverlay().add(copy);
        // The copy moves by the window-space distance to the pager's top-left corner while fading
        // over 300 ms, and the end action takes it off the overlay.
        copy.animate().translationX(end[0] - start[0]).translationY(end[1] - start[1]).alpha(0f).setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        root.getOverlay().remove(copy);
                    }
                });
    }
}
