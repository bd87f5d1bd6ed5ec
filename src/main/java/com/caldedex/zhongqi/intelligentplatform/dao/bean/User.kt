/*
 * Holds a user profile that is stored as a Room entity keyed by id and can be passed between
 * Android components as a Parcel. writeToParcel writes id, then the eight strings in declaration
 * order. CREATOR reads them back by position into the constructor, so adding or reordering a field
 * needs both sides changed together. Equality and hash use id alone, so two copies with different
 * profile fields still compare equal.
 */
package com.caldedex.zhongqi.intelligentplatform.dao.bean

import android.os.Parcel
import android.os.Parcelable

@androidx.room.Entity data class User(
        @androidx.room.PrimaryKey var id: Long = 0,
        var account: String = "",
        var email: String = "",
        var phone: String = "",
        var tel: String = "",
        var sign: String = "",
        var cname: String = "",
        var job: String = "",
        var logo: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(account)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(tel)
        parcel.writeString(sign)
        parcel.writeString(cname)
        parcel.writeString(job)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Arguments are evaluated left to right, matching the write order. Each !! would throw on
         * a null string, but the non-null String fields never let the writer produce one.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        return other is User && this.id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
