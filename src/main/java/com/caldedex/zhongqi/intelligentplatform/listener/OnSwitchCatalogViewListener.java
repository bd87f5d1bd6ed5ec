/*
 * Two callbacks. onSwitchView receives the WeeklyHistoryItemInfo for the newly chosen category,
 * while onSetWeeklyInfo carries no data, so any state it needs must come from the implementer.
 */
package com.caldedex.zhongqi.intelligentplatform.listener;

import com.caldedex.zhongqi.intelligentplatform.bean.WeeklyHistoryItemInfo;

/**
 * <br/>function : 写入周报时，切换mainCatalogView中不同分类时的状态控制
 */
public interface OnSwitchCatalogViewListener {
    void onSwitchView(WeeklyHistoryItemInfo weeklyHistoryItemInfo);
    void onSetWeeklyInfo();
}
