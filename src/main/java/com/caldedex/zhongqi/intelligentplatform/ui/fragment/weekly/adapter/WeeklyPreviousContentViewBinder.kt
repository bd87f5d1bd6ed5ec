/*
 * Binds a WeeklyHistoryItemInfo into a row for a past issue. onCreateViewHolder inflates the
 * layout. onBindViewHolder shows the item's title in the time field and its alias as an issue
 * label, and connects the catalog button to the listener given to the constructor. Only that
 * button reacts to taps; the row itself does not.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.WeeklyHistoryItemInfo
import com.beidou.project.baselib.base.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import me.drakeet.multitype.ItemViewBinder

@Suppress("DEPRECATION")
class WeeklyPreviousContentViewBinder(private var listener: OnItemClickListener<in WeeklyHistoryItemInfo>) : ItemViewBinder<WeeklyHistoryItemInfo, WeeklyPreviousContentViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_weekly_previous_content_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: WeeklyHistoryItemInfo) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tvTime).text = data.title


            // The alias is put into the label as it is, so an alias of 12 gives 第12期.
            findViewById<TextView>(R.id.tvPeriodicals).text = "第${data.alias}期"

            // The listener is set again on each bind, so a recycled row's button passes the item
            // it shows now.
            findViewById<QMUIRoundButton>(R.id.buttonCatalog).setOnClickListener {
                listener.onItemClick(data)
            }

        }
    }

}
