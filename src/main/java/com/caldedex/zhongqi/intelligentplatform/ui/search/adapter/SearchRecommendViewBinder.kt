/*
 * Binds an Api.SearchLikeItem into a row of a multitype list, putting its title into tvTitle and
 * passing the whole item to the supplied OnItemClickListener when the row is tapped.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.beidou.project.baselib.base.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder

import me.drakeet.multitype.ItemViewBinder

class SearchRecommendViewBinder (private var listener: OnItemClickListener<Api.SearchLikeItem>)
    : ItemViewBinder<Api.SearchLikeItem, SearchRecommendViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_search_recommend_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: Api.SearchLikeItem) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.title

        // The listener is set anew on each bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
