/*
 * Represents a second-level article category that can be parcelled alone or as one of an
 * ArticleClassify's children. Its parcel layout is id, name, superiorId, classifyLevel, which
 * ArticleClassify relies on when reading children back one after another. Equality and hash use
 * only id, so a hashed collection treats an item and a category with the same id as one entry.
 */
package com.caldedex.zhongqi.intelligentplatform.dao.bean

import android.os.Parcel
import android.os.Parcelable

data class ArticleClassifyItem(
        var id: Long,
        var name: String,
        var superiorId: Long,
        var classifyLevel: Int = 2
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ArticleClassifyItem> {
        override fun createFromParcel(parcel: Parcel): ArticleClassifyItem {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val superiorId = parcel.readLong()
            // The level is read from the parcel, so the default of 2 applies only when the
            // constructor is called directly.
            val classifyLevel = parcel.readInt()
            return ArticleClassifyItem(id, name, superiorId, classifyLevel)
        }

        override fun newArray(size: Int): Array<ArticleClassifyItem?> {
            return arrayOfNulls(size)
        }
    }

    // Equal to an ArticleClassifyItem or an ArticleClassify with the same id
    override fun equals(other: Any?): Boolean {
        return if (other is ArticleClassifyItem) {
            other.id == this.id
        } else {
            other is ArticleClassify && other.id == this.id
        }
    }

    // Hashed by id alone, as equals compares (the same as ArticleClassify)
    override fun hashCode(): Int = id.hashCode()


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing nothing past these four fields lets a parent's reader step straight to the next
     * record.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(superiorId)
        parcel.writeInt(classifyLevel)
    }
}
