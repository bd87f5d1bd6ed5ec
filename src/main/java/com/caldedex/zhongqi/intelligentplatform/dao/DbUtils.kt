/*
 * Opens a separate Room database for each account and keeps it as the shared current database that
 * the other data code reads.
 */
package com.caldedex.zhongqi.intelligentplatform.dao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

object DbUtils {
    /**
     * Reading this before any switchToUser call throws, because a lateinit property has no value
     * until it is assigned.
     */
    lateinit var currentDB: AppDatabase

    fun switchToUser(context: Context, account: String) {
        val dbName = "${account}_database"
        currentDB = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            dbName
        ).allowMainThreadQueries()
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .build()
        //立即打开数据库
        currentDB.openHelper.writableDatabase
    }
}
