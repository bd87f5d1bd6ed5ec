/*
 * Binds a liked-article row for a MultiType list: time, title, comment and like counts and the
 * cover image loaded with Glide, with a tap on the row reporting the article to the listener.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.like.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_collect_article_view.view.*
import me.drakeet.multitype.ItemViewBinder

/**
 * 我点赞的文章条目（与收藏列表同一条目布局，点赞列表没有编辑选择）
 */
class LikeListViewBinder(private var listener: OnCollectItemClickListener<in ArticleListItemInfo>) :
    ItemViewBinder<ArticleListItemInfo, LikeListViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_collect_article_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ArticleListItemInfo) {
        holder.itemView.tvTime.text = data.create_time
        holder.itemView.tvTitle.text = data.title
        holder.itemView.tvCommentNum.text = data.comment.toString()
        holder.itemView.tvLikeNum.text = data.like.toString()
        Glide.with(holder.itemView).load(data.image).into(holder.itemView.imgLogo)
        // The shared layout's checkbox is hidden on every bind, so this list never offers
        // selection.
        holder.itemView.check.visibility = View.GONE
        // The lambda captures this bind's data; rebinding a recycled holder replaces it, so taps
        // report the current item.
        holder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }

    /**
     * Both methods default to doing nothing, so an implementation overrides only what it needs;
     * this binder never calls onCheckedChangeListener.
     */
    interface OnCollectItemClickListener<T> {
        fun onItemClick(t: T) {}
        fun onCheckedChangeListener(t: T, isChecked: Boolean) {}
    }
}
