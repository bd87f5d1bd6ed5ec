/*
 * Shows one article in a multitype list as a cover row. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills the title and time, loads the image with Glide, and sends row
 * taps to the listener passed in.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.beidou.project.baselib.base.OnItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder

import me.drakeet.multitype.ItemViewBinder

class ArticleCoverViewBinder(private var listener: OnItemClickListener<ArticleListItemInfo>) :
    ItemViewBinder<ArticleListItemInfo, ArticleCoverViewBinder.ViewHolder>() {

    class ViewHolder(itemView:View) : BaseViewHolder(itemView)
    // 创建viewHolder对象
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * The parent is passed so the layout params are resolved, but attachToRoot is false
         * because the RecyclerView attaches the row itself.
         */
        var view = inflater.inflate(R.layout.item_article_cover, parent, false)
        return ViewHolder(view)
    }
    // 显示标题、时间和图片
    override fun onBindViewHolder(holder: ViewHolder, data: ArticleListItemInfo) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = data.create_time
        Glide.with(holder.itemView).load(data.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgLogo))
        // The click listener is set again on every bind, so a recycled row reports the item it
        // shows now, not one it showed before.
        holder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }

}
