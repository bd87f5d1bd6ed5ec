/*
 * Holds one channel entry (title, its own code and a parent code) for a multi-type list adapter,
 * where itemType picks the layout. It is Serializable so instances can go through Java
 * serialization.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Channel implements MultiItemEntity, Serializable {
    public  static  final  int TYPE_MY=1;
    public  static  final  int TYPE_OTHER=2;
    public  static final int TYPE_MY_CHANNEL=3;
    public static  final  int TYPE_OTHER_CHANNEL=4;



    public String title;

    public Long  superiorCode;
    public Long channelCode;
    public int itemType;

    /**
     * Defaults the type to TYPE_MY_CHANNEL (3).
     */
    public Channel(String title,Long channelCode,Long  superiorCode) {
        this(TYPE_MY_CHANNEL,title,channelCode,superiorCode);
    }

    public Channel(int type, String title,Long channelCode,Long superiorCode) {
        this.title = title;
        this.channelCode = channelCode;
        this.itemType = type;
        this.superiorCode = superiorCode;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Any int is accepted, including values outside the four constants.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
