/*
 * Defines constant keys for tagging values such as the selected and unselected channel lists, the
 * data source, message type, search parameters, an article id and the current channel code, plus
 * one int value for the information search type.
 */
package com.caldedex.zhongqi.intelligentplatform.constants;

/**
 * Keys are matched by their string value, not by field name: UNSELECTED_CHANNEL_JSON holds
 * "unselectChannelJson", and the values mix camel case with underscores.
 */
public class Constant {

    /**
     * 选中的频道列表
     */
     public static final String SELECTED_CHANNEL_JSON = "selectedChannelJson";

    /**
     * 未选中的频道列表
     */
    public static final String UNSELECTED_CHANNEL_JSON = "unselectChannelJson";
    /**
     * 數據源
     */
    public static final String DATA_SELECTED = "dataSelected";
    /**
     * 消息类别
     */
    public static final String MESSAGE_TYPE = "message_type";
    /**
     * 搜索的分类信息
     */
    public static final String SEARCH_CLASSIFY_INFO = "search_classify_info";
    /**
     * 搜索关键字
     */
    public static final String SEARCH_KEYWORD = "search_keyword";
    /**
     *分类id
     */
    public static final String SEARCH_CATE_ID = "search_cate_id";
    /**
     * 集团ID
     */
    public static final String SEARCH_GROUP_ID = "search_group_id";
    /**
     * 搜索类型
     */
    public static final String SEARCH_TYPE = "search_type";
    /**
     * 八华搜索类型：信息
     */
    public static final int SEARCH_TYPE_INFORMATION=0;
    /**
     * 文章id
     */
    public static final String ARTICLE_ID = "article_id";
    /**
     * 当前频道code
     */
    public static final String CHANNEL_CODE = "channelCode";
}
