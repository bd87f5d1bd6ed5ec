/*
 * Shows an ArticleClassify as a row of a multitype list with its name in tvContent, and hands the
 * classify object to the supplied OnItemClickListener when the row is tapped.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.beidou.project.baselib.base.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder

import me.drakeet.multitype.ItemViewBinder

class SearchStrategyTypeViewBinder(private var listener: OnItemClickListener<ArticleClassify>)
    : ItemViewBinder<ArticleClassify, SearchStrategyTypeViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_search_strategy_type_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ArticleClassify) {
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = data.name

        // Rebinding replaces the click listener, so a reused view holder reports the
        // ArticleClassify it now displays, not the one shown before.
        holder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
