package com.caldedex.zhongqi.intelligentplatform.dao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

object DbUtils {
    lateinit var currentDB: AppDatabase

    fun switchToUser(context: Context, account: String) {
        val dbName = "${account}_database"
        val db = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            dbName
        ).allowMainThreadQueries()
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .build()
        currentDB = db
        //立即打开数据库
        val dbPath = currentDB.openHelper.writableDatabase.path
        dbPath.length
    }
}
