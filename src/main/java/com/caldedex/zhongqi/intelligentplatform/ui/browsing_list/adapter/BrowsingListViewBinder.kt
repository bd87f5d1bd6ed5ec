/*
 * Binds each ArticleListItemInfo into a row showing its time, title, comment and like counts and
 * image, plus a checkbox for selection. The public choose flag decides whether the checkbox is
 * shown, and checkedList decides its ticked state; both are read only during binding, so the
 * adapter must be notified after changing them. Row taps and checkbox toggles are both sent to the
 * listener given at construction.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.adapter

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
 * The listener is declared with in-variance, so a listener typed for a supertype of
 * ArticleListItemInfo is also accepted.
 */
class BrowsingListViewBinder(private var listener: OnCollectItemClickListener<in ArticleListItemInfo>) :
    ItemViewBinder<ArticleListItemInfo, BrowsingListViewBinder.ViewHolder>() {

    var choose: Boolean = false

    // 已勾选的条目
    var checkedList: List<ArticleListItemInfo> = emptyList()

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
        // 先去掉复用时上一条目的监听，再按已勾选的条目设置选择框
        holder.itemView.check.setOnCheckedChangeListener(null)
        // List membership uses ArticleListItemInfo equality, and the state is set before the new
        // listener is attached, so rebinding a row never reports a change to the listener.
        holder.itemView.check.isChecked = data in checkedList
        if (choose) {
            holder.itemView.check.visibility = View.VISIBLE
        } else {
            holder.itemView.check.visibility = View.GONE
        }
        holder.itemView.check.setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckedChangeListener(data, isChecked)
        }
        holder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface OnCollectItemClickListener<T> {
        fun onItemClick(t: T) {}
        fun onCheckedChangeListener(t: T, isChecked: Boolean) {}
    }

}
