// A small stand-in for the unserved library BaseRecyclerViewAdapterHelper 2.x (com.chad.library),
// written from this app's callers: an item that tells its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
