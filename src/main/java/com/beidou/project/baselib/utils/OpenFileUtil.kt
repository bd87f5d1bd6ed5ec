/*
 * Opens a file in whatever installed app can view it. The file becomes a content URI under the
 * app's FileProvider authority, and its MIME type comes from the lowercased extension. If no app
 * can take it, the user gets a toast instead of a crash.
 */
package com.beidou.project.baselib.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object OpenFileUtil {

    /**
     * 用系统里能打开该类型的应用打开文件（FileProvider 授权 "包名.fileprovider"，类型按扩展名）
     */
    fun openFile(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("没有可以打开该文件的应用")
        }
    }
}
