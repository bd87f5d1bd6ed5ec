/*
 * Binds article rows in a multi-type list, showing a title, a collapsible description and a
 * Glide-loaded image, with divider lines and a tag chosen by position. Each bind resets the
 * description to collapsed. It then wires a toggle on tvUnfold that swaps the description's
 * visibility and the button label. A row click passes the bound item to the listener.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.beidou.project.baselib.base.OnItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_daily_article_cover_view.view.*

import me.drakeet.multitype.ItemViewBinder

class DailyArticleViewBinder(
        private var listener : OnItemClickListener<in ArticleListItemInfo>
        ): ItemViewBinder<ArticleListItemInfo, DailyArticleViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_daily_article_cover_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ArticleListItemInfo) {
        holder.itemView.tvUnfold.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
               // The toggle reads the visibility at click time, so it follows whatever state the
               // recycled view currently holds.
               if(holder.itemView.tvContent.visibility == View.VISIBLE)
               {
                   holder.itemView.tvContent.visibility = View.GONE
                   holder.itemView.tvUnfold.text = "展开"
               }else{
                   holder.itemView.tvContent.visibility = View.VISIBLE
                   holder.itemView.tvUnfold.text = "收起"
               }
            }
        })
        // Reset to collapsed on every bind so that a recycled holder never shows an earlier item's
        // expanded description.
        holder.itemView.tvContent.visibility = View.GONE
        if(holder.itemView.tvContent.visibility == View.VISIBLE) {
            holder.itemView.tvUnfold.text = "收起"
        }else{
            holder.itemView.tvUnfold.text = "展开"
        }
        holder.itemView.tvTitle.text = data.title
        holder.itemView.tvContent.text = data.desc
        Glide.with(holder.itemView)
                .load(data.image)
                .into(holder.itemView.imgLogo)
        holder.itemView.contentDescription = data.dailyTime
        // The first article, found by its index or by adapter position, hides the top divider and
        // gets tag 2, the tag the time header also uses. Other articles get tag 0.
        if(data.index == 0||holder.adapterPosition == 0) {
            holder.itemView.topLine.visibility = View.GONE
            holder.itemView.setTag(2)
        }else {
            holder.itemView.topLine.visibility = View.VISIBLE
            holder.itemView.setTag(0)
        }
        // Comparing with true lets a null isLast count as not last, which keeps the bottom line
        // visible.
        if(data.isLast ==true) {
            holder.itemView.bottomLine.visibility = View.GONE
        } else {
            holder.itemView.bottomLine.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onItemClick(data)
            }
        })
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
