/*
 * Logs error-level messages under one fixed tag.
 */
package com.beidou.project.baselib.utils

import android.util.Log

object LogUtil {

    private const val TAG = "LogUtil"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
