/*
 * Adds one hook to the channel callbacks, which receives the BaseViewHolder whose drag is
 * starting.
 */
package com.caldedex.zhongqi.intelligentplatform.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener {
    void onStarDrag(BaseViewHolder holder);
}
