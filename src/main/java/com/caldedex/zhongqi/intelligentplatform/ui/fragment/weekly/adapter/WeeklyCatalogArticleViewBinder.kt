/*
 * Binds an ArticleListItemInfo into one list row for a multitype adapter. onCreateViewHolder
 * inflates the row layout for each new holder. onBindViewHolder then fills in the title and cover
 * image and sends taps on the whole row to the listener given to the constructor.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter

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

@Suppress("DEPRECATION")
class WeeklyCatalogArticleViewBinder(private var listener: OnItemClickListener<in ArticleListItemInfo>) : ItemViewBinder<ArticleListItemInfo, WeeklyCatalogArticleViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_weekly_catalog_article_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder,  data: ArticleListItemInfo) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tvTitle).text = data.title

            // Glide is tied to the row view, so the load follows that view's lifecycle. Loading
            // into the same ImageView again replaces any earlier request, which keeps recycled
            // rows from showing an old image.
            Glide.with(holder.itemView).load(data.image).into(findViewById<ImageView>(R.id.imgLogo))

            // The click listener is set again on every bind, so a recycled row reports the item it
            // shows now, not one bound earlier.
            holder.itemView.setOnClickListener { listener.onItemClick(data) }

        }
    }

}
