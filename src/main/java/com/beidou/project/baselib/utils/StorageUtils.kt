/*
 * Returns the monthly folder under the app cache directory and creates it if it is missing;
 * MainBaseApplication.onCreate must have run first.
 */
package com.beidou.project.baselib.utils

import com.beidou.project.baselib.base.MainBaseApplication
import java.io.File

object StorageUtils {

    /**
     * 月报文件的缓存目录（应用缓存目录下的 monthly），不存在时创建
     */
    fun getMonthlyFileCacheFile(): File =
        File(MainBaseApplication.instance.cacheDir, "monthly").apply { mkdirs() }
}
