/*
 * Binds downloaded-article rows in a multitype list, each showing a title, an image loaded by
 * Glide, a downloaded-size line and a checkbox. The checkbox is visible only while choose is true,
 * and its ticked state comes from checkedList. Checkbox changes and row taps are passed to the
 * listener given at construction. choose and checkedList are read only inside onBindViewHolder, so
 * changing them affects only rows bound afterwards.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.downLoad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.beidou.project.baselib.utils.BaseFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import me.drakeet.multitype.ItemViewBinder

class MyDownLoadArticleViewBinder(private var listener: OnCollectItemClickListener<in ArticleListItemInfo>) :
    ItemViewBinder<ArticleListItemInfo, MyDownLoadArticleViewBinder.ViewHolder>() {
    /**
     * Selection mode flag: while true, each bound row shows its checkbox, otherwise the checkbox
     * is GONE.
     */
    var choose: Boolean = false

    // 已勾选的条目
    var checkedList: List<ArticleListItemInfo> = emptyList()

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_down_load_article_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ArticleListItemInfo) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tvTitle).text = data.title

        Glide.with(itemView).load(data.image)
            .into(itemView.findViewById<ImageView>(R.id.imgLogo))

        val boxCheck = itemView.findViewById<CheckBox>(R.id.check)
        // 先去掉复用时上一条目的监听，再按已勾选的条目设置选择框
        boxCheck.setOnCheckedChangeListener(null)
        // Membership uses the item's equals against checkedList, so an empty list leaves every box
        // unticked.
        boxCheck.isChecked = data in checkedList

        itemView.findViewById<TextView>(R.id.tvSize).text =
            "已下载  ${BaseFormatter.formatFileSize(itemView.context, data.size)}"

        // Hiding the checkbox does not clear its checked state; the next bind resets it from
        // checkedList anyway.
        if (choose) {
            boxCheck.visibility = View.VISIBLE
        } else {
            boxCheck.visibility = View.GONE
        }

        // Attached only after isChecked is set, so the state restored during binding does not
        // reach the listener as a user change.
        itemView.findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckedChangeListener(data, isChecked)
        }
        itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }


    interface OnCollectItemClickListener<T> {
        /**
         * Both callbacks have empty default bodies, so an implementer may override just one.
         */
        fun onItemClick(item: T) {}

        fun onCheckedChangeListener(data: T, isChecked: Boolean) {}
    }
}
