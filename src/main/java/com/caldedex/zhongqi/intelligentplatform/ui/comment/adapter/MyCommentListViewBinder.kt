/*
 * Binds rows of a multitype list that pair the signed-in user's name with an article's comment
 * text, time, title, counts and image. A checkbox appears only while the binder's choose flag is
 * set. Row taps and checkbox changes are passed, with the row's data, to the listener given at
 * construction.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.comment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import me.drakeet.multitype.ItemViewBinder

class MyCommentListViewBinder(
    private val listener: OnCollectItemClickListener<in ArticleListItemInfo>
) :
    ItemViewBinder<ArticleListItemInfo, MyCommentListViewBinder.ViewHolder>() {
    /**
     * Read only during binding, so rows already on screen keep their checkbox visibility until the
     * owning adapter binds them again.
     */
    var choose: Boolean = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_my_comment_article_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ArticleListItemInfo) {
        // The name comes from the current user rather than the item, so every row shows the same
        // name, and it shows empty text when there is no user info.
        holder.itemView.findViewById<TextView>(R.id.tvUserName).text = AppClient.getUserInfo()?.name
        holder.itemView.findViewById<TextView>(R.id.tvComment).text = data.content
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = data.create_time
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
        holder.itemView.findViewById<TextView>(R.id.tvCommentNum).text = "${data.comment}"
        holder.itemView.findViewById<TextView>(R.id.tvLikeNum).text = "${data.like}"
        Glide.with(holder.itemView).load(data.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgLogo))
        // Checked state is not stored per item, so every bind shows the box unchecked.
        holder.itemView.findViewById<CheckBox>(R.id.check).isChecked = false
        if (choose) {
            holder.itemView.findViewById<CheckBox>(R.id.check).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<CheckBox>(R.id.check).visibility = View.GONE
        }
        holder.itemView.findViewById<CheckBox>(R.id.check)
            .setOnCheckedChangeListener { buttonView, isChecked ->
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

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
