/*
 * Renders one article comment as a row in a MultiType list. onCreateViewHolder inflates the
 * comment row layout. onBindViewHolder writes the user name, creation time and content text, then
 * has Glide load the avatar into the rounded image.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.wight.MediumBoldTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import me.drakeet.multitype.ItemViewBinder

class ArticleCommentViewBinder :
    ItemViewBinder<Api.ArticleCommentInfo, ArticleCommentViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView attaches the row itself; passing parent
         * still gives the row the right layout params.
         */
        val view: View = inflater.inflate(R.layout.item_article_comment_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: Api.ArticleCommentInfo) {
        // Each view is looked up again on every bind rather than cached in the holder.
        holder.itemView.findViewById<MediumBoldTextView>(R.id.tvUserName).text = data.name
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = data.create_time
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = data.content
        // Tying the request to itemView lets Glide cancel it when the view goes away. Loading into
        // a recycled image replaces any earlier pending avatar request.
        Glide.with(holder.itemView)
            .load(data.avatar)
            .into(holder.itemView.findViewById<QMUIRadiusImageView>(R.id.imgLogo))
    }
}
