/*
 * Binds one ArticleListItemInfo to a row in a multitype list. It inflates the article item layout,
 * fills in the title, category, time and image, and sends taps to the listener given at
 * construction. A tap on the whole row and a tap on the download area go to separate listener
 * methods.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_monthly_article_view.view.*
import me.drakeet.multitype.ItemViewBinder

/**
 * The `in` projection lets a listener typed for a supertype of ArticleListItemInfo be passed here.
 */
class MonthlyArticleViewBinder(private var listener: OnMonthlyItemClickListener<in ArticleListItemInfo>) :
    ItemViewBinder<ArticleListItemInfo, MonthlyArticleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val root: View =
            inflater.inflate(R.layout.item_monthly_article_view, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: ArticleListItemInfo
    ) {
        holder.itemView.tvTitle.text = data.title
        holder.itemView.tvTypes.text = data.cate_name
        holder.itemView.tvTime.text = data.create_time
        Glide.with(holder.itemView).load(data.image).into(holder.itemView.imgLogo)

        // Holders are recycled, so both listeners are set again on every bind to capture the data
        // now bound.
        holder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }

        holder.itemView.llDownload.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it gives the
            // row's current place. It is -1 if the row is no longer in the adapter.
            listener.onDownloadClick(data,holder.adapterPosition)
        }
    }

    class ViewHolder(itemView: View) :
        BaseViewHolder(itemView)


    /**
     * Both methods have empty default bodies, so an implementer overrides only the callbacks it
     * needs.
     */
    interface OnMonthlyItemClickListener<T> {
        fun onItemClick(monthly: T) {}
        fun onDownloadClick(monthly: T,position :Int) {}
    }
}
