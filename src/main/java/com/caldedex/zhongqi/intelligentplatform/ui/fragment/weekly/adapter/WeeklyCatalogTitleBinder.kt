/*
 * Shows a plain String as a section heading row in a multitype list. Each holder inflates the
 * title layout, and each bind writes the string into its text view. Heading rows do not handle
 * clicks.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.caldedex.zhongqi.intelligentplatform.R
import com.chad.library.adapter.base.BaseViewHolder

import me.drakeet.multitype.ItemViewBinder

class WeeklyCatalogTitleBinder : ItemViewBinder<String, WeeklyCatalogTitleBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_weekly_catalog_title_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: String) {
        holder.itemView.run {
            // The row keeps no state beyond this text, so rebinding a recycled row needs only this
            // assignment.
            findViewById<TextView>(R.id.tvTitle).text = data
        }
    }

}
