/*
 * Shows a short toast using the application context; a null or empty message shows nothing, and a
 * call made before MainBaseApplication.onCreate throws.
 */
package com.beidou.project.baselib.utils

import android.widget.Toast
import com.beidou.project.baselib.base.MainBaseApplication

object ToastUtils {

    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(MainBaseApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
