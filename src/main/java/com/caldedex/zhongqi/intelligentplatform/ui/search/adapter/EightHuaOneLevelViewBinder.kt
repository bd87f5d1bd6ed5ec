/*
 * Renders one search-result group as a row with a title, a logo, a nested list of
 * ArticleListItemInfo entries and a More button. onBindViewHolder uses the group's id (1 to 4) to
 * choose the logo and the inner item binder, builds a fresh BaseAdapter for the nested
 * RecyclerView and fills it with the group's list. Item clicks from the inner binders, download
 * clicks and the More click with the group id all go to the OnEightHuaItemClickListener given at
 * construction. The mAdapter field is replaced on every bind, so it only refers to the adapter of
 * the row bound last.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.adapter.ArticleCoverViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.adapter.DailyArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.adapter.MonthlyArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter.WeeklyCatalogArticleViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import me.drakeet.multitype.ItemViewBinder

class EightHuaOneLevelViewBinder(
        private var listener: OnEightHuaItemClickListener<ArticleListItemInfo>)
    : ItemViewBinder<Api.EightHuaSearchItemData, EightHuaOneLevelViewBinder.ViewHolder>() {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * handles; the in variance lets a listener typed for a supertype of ArticleListItemInfo be
     * passed.
     */
    interface OnEightHuaItemClickListener<in T> {
        fun onItemClick(data: T) {

        }

        fun onDownloadClick(data: T, position: Int) {

        }

        /**
         * Receives the id of the group whose More button was pressed, taken from
         * EightHuaSearchItemData.id.
         */
        fun onMoreClick(groupId: Long) {

        }
    }

    /**
     * Reassigned with a new BaseAdapter on each onBindViewHolder call; being lateinit, reading it
     * before the first bind throws.
     */
    lateinit var mAdapter: BaseAdapter

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_search_eight_hua_one_level_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: Api.EightHuaSearchItemData) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.label
        // The layout manager and nested-scroll flag are reset on every bind; nested scrolling is
        // turned off so the inner list does not take scroll gestures from the outer list.
        holder.itemView.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManagerWrapper(holder.itemView.context)
        }
        holder.itemView.findViewById<RecyclerView>(R.id.rvList).isNestedScrollingEnabled = false
        // A new adapter per bind, so items registered for a row previously shown in this holder
        // are not reused.
        mAdapter = BaseAdapter()

        // The id picks logo and inner binder: 1 cover, 2 daily, 3 weekly catalog, 4 monthly; for
        // any other id nothing is registered or attached, and rvList keeps whatever adapter it
        // already had.
        when {
            data.id == 1L -> {
                holder.itemView.findViewById<ImageView>(R.id.imgLogo).setImageResource(R.drawable.ic_tab_home)
                mAdapter.register(ArticleListItemInfo::class.java, ArticleCoverViewBinder(object : OnItemClickListener<ArticleListItemInfo> {
                    override fun onItemClick(data: ArticleListItemInfo) {
                        super.onItemClick(data)
                        listener.onItemClick(data)
                    }
                }))
                mAdapter.mData.addAll(data.list)
                holder.itemView.findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
            }

            data.id == 2L -> {
                holder.itemView.findViewById<ImageView>(R.id.imgLogo).setImageResource(R.drawable.ic_tab_two)
                mAdapter.register(ArticleListItemInfo::class.java, DailyArticleViewBinder(object : OnItemClickListener<ArticleListItemInfo> {
                    override fun onItemClick(data: ArticleListItemInfo) {
                        super.onItemClick(data)
                        listener.onItemClick(data)
                    }
                }))
                // Writes each item's position into its index field before display, e.g. the third
                // entry gets 2; this changes the items in data.list themselves.
                data.list.forEachIndexed { index, it ->
                    it.index = index
                }
                mAdapter.mData.addAll(data.list)
                holder.itemView.findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
            }

            data.id == 3L -> {
                holder.itemView.findViewById<ImageView>(R.id.imgLogo).setImageResource(R.drawable.ic_tab_three)
                mAdapter.register(ArticleListItemInfo::class.java, WeeklyCatalogArticleViewBinder(object : OnItemClickListener<ArticleListItemInfo> {
                    override fun onItemClick(data: ArticleListItemInfo) {
                        super.onItemClick(data)
                        listener.onItemClick(data)
                    }
                }))
                mAdapter.mData.addAll(data.list)
                holder.itemView.findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
            }

            data.id == 4L -> {
                holder.itemView.findViewById<ImageView>(R.id.imgLogo).setImageResource(R.drawable.ic_tab_four)
                mAdapter.register(ArticleListItemInfo::class.java, MonthlyArticleViewBinder(object : MonthlyArticleViewBinder.OnMonthlyItemClickListener<ArticleListItemInfo> {
                    override fun onItemClick(data: ArticleListItemInfo) {
                        super.onItemClick(data)
                        listener.onItemClick(data)
                    }

                    // Forwards holder.adapterPosition, the position of this group row in the outer
                    // list, rather than the inner position argument.
                    override fun onDownloadClick(data: ArticleListItemInfo, position: Int) {
                        super.onDownloadClick(data, position)
                        listener.onDownloadClick(data, holder.adapterPosition)
                    }
                }))
                mAdapter.mData.addAll(data.list)
                holder.itemView.findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
            }
        }

        // More is shown only when the group has at least three entries: a list of 2 hides it, a
        // list of 3 shows it.
        if (data.list.size>= 3) {
            holder.itemView.findViewById<QMUIRoundButton>(R.id.btnMore).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<QMUIRoundButton>(R.id.btnMore).visibility = View.GONE
        }


        // The click listener is replaced on each bind, so a recycled holder reports the id of the
        // group it now shows.
        holder.itemView.findViewById<QMUIRoundButton>(R.id.btnMore).setOnClickListener {
            listener.onMoreClick(data.id)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
