/*
 * Shows each ArticleClassifyItem as a row from item_reclassify_content_view with its name, and
 * sends the tapped item to the supplied listener.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassifyItem
import com.beidou.project.baselib.base.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import me.drakeet.multitype.ItemViewBinder

class ReclassifyItemViewBinder(
    private var listener: OnItemClickListener<ArticleClassifyItem>
) : ItemViewBinder<ArticleClassifyItem, ReclassifyItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_reclassify_content_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ArticleClassifyItem) {
        // The TextView is looked up again on every bind because ViewHolder caches no views.
        holder.itemView.findViewById<TextView>(R.id.tvText).text = data.name
        // Each bind replaces the row's previous click listener, so a recycled row reports the item
        // it shows now.
        holder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }

    /**
     * Adds no fields; the row's views are reached through itemView.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView)



}
