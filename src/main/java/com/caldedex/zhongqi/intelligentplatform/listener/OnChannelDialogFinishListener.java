/*
 * Callback contract with two methods: one passes a clicked position with its Channel, the other
 * passes a list of ArticleClassify once an operation finishes.
 */
package com.caldedex.zhongqi.intelligentplatform.listener;

import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel;

import java.util.List;

public interface OnChannelDialogFinishListener {
    void onItemClickListener(int playItemPosition, Channel channel);

    void onOperationFinishListener(List<ArticleClassify> data);
}
