/*
 * Binds one collected article into a MultiType list row: text fields, a cover image loaded with
 * Glide, an optional selection checkbox and a row click. choose and checkedList are set from
 * outside and read on each bind, so a change to either shows only after the rows are bound again.
 * Checkbox toggles and row clicks are passed to the listener together with the bound item.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.collect.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import me.drakeet.multitype.ItemViewBinder

class CollectViewBinder(private var listener: OnCollectItemClickListener<in ArticleListItemInfo>) :
    ItemViewBinder<ArticleListItemInfo, CollectViewBinder.ViewHolder>() {


    // 默认不可选
    var choose = false

    // 已勾选的条目
    var checkedList: List<ArticleListItemInfo> = emptyList()

    /**
     * 创建/渲染viewHolder的入口处
     * 返回ViewHolder，用法同BaseViewHolder
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root =
            inflater.inflate(
                R.layout.item_collect_article_view,
                parent,
                false
            )
        // The row is inflated with attachToRoot false because RecyclerView adds the row to the
        // parent itself.
        return ViewHolder(root)
    }

    /**
     * 操作ViewHolder的渲染UI以及数据的绑定
     * 用法同BaseQuickAdapter的convert
     */
    override fun onBindViewHolder(holder: ViewHolder, data: ArticleListItemInfo) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvTime).text = data.create_time
            findViewById<TextView>(R.id.tvTitle).text = data.title
            findViewById<TextView>(R.id.tvCommentNum).text = data.comment.toString()
            findViewById<TextView>(R.id.tvLikeNum).text = data.like.toString()


            Glide.with(holder.itemView)
                .load(data.image).into(findViewById<ImageView>(R.id.imgLogo))

            // 先去掉复用时上一条目的监听，再按已勾选的条目设置选择框
            findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(R.id.check).isChecked = data in checkedList

            if (choose) {
                findViewById<CheckBox>(R.id.check).visibility = View.VISIBLE
            } else {
                findViewById<CheckBox>(R.id.check).visibility = View.GONE
            }

            // This listener is set after isChecked, so restoring the state for a reused row does
            // not report a change. Later toggles carry this row's data rather than a recycled
            // row's.
            findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener { _, isChecked ->
                listener.onCheckedChangeListener(data, isChecked)
            }

            setOnClickListener {
                listener.onItemClick(data)
            }


        }
    }


    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    /**
     * Both methods have empty default bodies, so an implementer overrides only the callbacks it
     * needs.
     */
    interface OnCollectItemClickListener<T> {
        fun onItemClick(t: T) {

        }

        fun onCheckedChangeListener(t: T, isChecked: Boolean) {

        }
    }
}
