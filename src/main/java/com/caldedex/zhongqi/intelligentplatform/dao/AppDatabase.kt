/*
 * Room database whose single entity is User, reached through userDao(); Room generates the
 * implementing class.
 */
package com.caldedex.zhongqi.intelligentplatform.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.caldedex.zhongqi.intelligentplatform.dao.bean.User

//用户相关的数据表
@Database(
    entities = [
        User::class
    ],
    version = AppDatabase.VERSION,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        const val VERSION = 1
    }
}
