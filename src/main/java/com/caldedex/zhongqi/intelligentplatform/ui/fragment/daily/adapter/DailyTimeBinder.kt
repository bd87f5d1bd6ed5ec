/*
 * Binds date-string header rows in the same multi-type list. The string becomes both the visible
 * text and the row's content description. Each header row is tagged 2, the same tag the article
 * binder gives the first article.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.caldedex.zhongqi.intelligentplatform.R
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_daily_time_view.view.*

import me.drakeet.multitype.ItemViewBinder

class DailyTimeBinder(

        ): ItemViewBinder<String, DailyTimeBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_daily_time_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: String) {
        holder.itemView.tvTime.text = data
        holder.itemView.contentDescription = data
        holder.itemView.setTag(2)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
