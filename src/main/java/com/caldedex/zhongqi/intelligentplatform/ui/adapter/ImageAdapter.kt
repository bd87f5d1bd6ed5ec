/*
 * Supplies banner pages to a carousel from a list of banner items. Each page is inflated from the
 * image-and-title layout. Glide then loads the item's image and the title text is set.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.HomeBannerDataItem
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

//banner适配器
class ImageAdapter(imageUrls: List<HomeBannerDataItem>) :
    BannerAdapter<HomeBannerDataItem, ImageAdapter.ViewHolder>(imageUrls) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        /**
         * parent!! throws NullPointerException if the banner library ever passes null.
         */
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.banner_image_title, parent, false)
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder, data: HomeBannerDataItem, position: Int, size: Int) {
        // Glide clears any earlier request on the same recycled image view before loading, so
        // pages reused while scrolling don't show a stale picture.
        Glide.with(holder.itemView)
            .load(data.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.image))
        holder.itemView.findViewById<TextView>(R.id.bannerTitle).text = data.title
    }
}
