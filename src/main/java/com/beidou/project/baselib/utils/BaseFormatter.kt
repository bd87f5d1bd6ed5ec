/*
 * Turns a byte count into readable size text using the platform formatter and the given context.
 */
package com.beidou.project.baselib.utils

import android.content.Context
import android.text.format.Formatter

object BaseFormatter {

    /** 字节数转成 "1.2 MB" 这样的文字 */
    fun formatFileSize(context: Context, size: Long): String = Formatter.formatFileSize(context, size)
}
