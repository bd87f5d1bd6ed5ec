/*
 * Declares the Room queries for the User table: insert-or-replace, lookup by id, and logo update.
 */
package com.caldedex.zhongqi.intelligentplatform.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.caldedex.zhongqi.intelligentplatform.dao.bean.User

@Dao()
interface UserDao {
    /**
     * When a key conflicts, the existing row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserInfo(user: User)

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM User WHERE id = :id")
    fun findById(id: Long): User?

    @Query("UPDATE User SET logo=:logo WHERE id = :userId")
    fun updateLogo(logo: String, userId: Long)
}
