/*
 * Callback contract for channel list events. Moves into the user's list, out of it and within it
 * each report a start and end position, and a click reports a position with its Channel.
 */
package com.caldedex.zhongqi.intelligentplatform.listener;

import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel;

public interface OnChannelListener {
    void onMoveToMyChannel(int starPos,int endPos);
    void onMoveToOtherChannel(int starPos,int endPos);
    void onItemClickListener(int position, Channel channel);
    void onItemMove(int starPos,int endPos);
}
