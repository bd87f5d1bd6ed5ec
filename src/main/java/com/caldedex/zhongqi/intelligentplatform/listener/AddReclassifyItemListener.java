package com.caldedex.zhongqi.intelligentplatform.listener;

import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassifyItem;

/**
 * <br/>Description:逾期重新分类，弹出分类选择框，点击按钮时，将选中的分类回调到调用者
 */
public interface AddReclassifyItemListener {
    /**
     * Description: 选中的分类项，进行回调
     * @param id fragment唯一标识
     * @param item 选中的item
     */
    void onAddItemListener(Long id, ArticleClassifyItem item);
}
