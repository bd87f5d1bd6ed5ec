/*
 * Represents a top-level article category with an optional list of child categories, and lets
 * Android pass it between components as a Parcel. writeToParcel writes id, name, superiorId and
 * classifyLevel, then a 1 or 0 marker for whether children exists, then a count and each child
 * through ArticleClassifyItem's own writer. createFromParcel reads in exactly that order, so any
 * change to one side must be made to the other. Equality ignores every field but id.
 */
package com.caldedex.zhongqi.intelligentplatform.dao.bean

import android.os.Parcel
import android.os.Parcelable

data class ArticleClassify(
        var id: Long,
        var name: String,
        var superiorId: Long,
        var classifyLevel: Int = 1,
        var children: MutableList<ArticleClassifyItem>? = mutableListOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ArticleClassify> {
        override fun createFromParcel(parcel: Parcel): ArticleClassify {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val superiorId = parcel.readLong()
            val classifyLevel = parcel.readInt()
            var children: MutableList<ArticleClassifyItem>? = null
            // A zero marker means children was null when written, so the copy gets null rather
            // than the default empty list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                children = ArrayList(size)
                for (i in 0 until size) {
                    // Each child consumes exactly the four fields ArticleClassifyItem writes,
                    // leaving the parcel at the start of the next child.
                    val temp = ArticleClassifyItem.createFromParcel(parcel)
                    children.add(temp)
                }
            }
            return ArticleClassify(id, name, superiorId, classifyLevel, children)
        }

        override fun newArray(size: Int): Array<ArticleClassify?> {
            return arrayOfNulls(size)
        }
    }

    // Equal to an ArticleClassify or an ArticleClassifyItem with the same id
    override fun equals(other: Any?): Boolean {
        return if (other is ArticleClassify) {
            other.id == this.id
        } else {
            other is ArticleClassifyItem && other.id == this.id
        }
    }

    // Hashed by id alone, as equals compares (the same as ArticleClassifyItem)
    override fun hashCode(): Int = id.hashCode()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(superiorId)
        parcel.writeInt(classifyLevel)
        if (children != null) {
            parcel.writeInt(1)
            // Example: two children are written as 1, 2, then two four-field item records.
            parcel.writeInt(children!!.size)
            children!!.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
