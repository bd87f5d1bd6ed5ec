/*
 * Passes user reads and writes to the user DAO of whichever database DbUtils currently holds.
 */
package com.caldedex.zhongqi.intelligentplatform.dao

import com.caldedex.zhongqi.intelligentplatform.dao.bean.User

object RoomService {
    /**
     * This is a getter rather than a stored value, so each call uses the most recently switched
     * database.
     */
    private val userDao: UserDao
        get() = DbUtils.currentDB.userDao()


    fun saveBatch(user: User) {
        userDao.saveUserInfo(user)
    }

    fun findById(id: Long): User? {
        return userDao.findById(id)
    }

    fun updateLogo(uid: Long, logo: String) {
        userDao.updateLogo(logo, uid)
    }

    fun saveUserToken(token: String) {
    }
}
