// A small stand-in for the unserved library BaseRecyclerViewAdapterHelper 2.x (com.chad.library),
// written from this app's callers: they only subclass it as a RecyclerView.ViewHolder.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lacks the library's view helper methods.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
