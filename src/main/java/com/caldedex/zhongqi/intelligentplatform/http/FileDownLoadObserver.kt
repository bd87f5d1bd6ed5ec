/*
 * Receives a download's result on the main thread and streams the response body to disk, reporting
 * percentage progress as it goes. saveFile runs on whatever thread maps the stream and posts each
 * progress change to the main thread, while onNext and onError forward to the success and fail
 * hooks that subclasses implement.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

/**
 * 文件下载的观察者：结果与进度回调在主线程
 */
abstract class FileDownLoadObserver<T : Any> : DisposableObserver<T>() {

    override fun onNext(t: T) {
        onDownLoadSuccess(t)
    }

    override fun onError(e: Throwable) {
        onDownLoadFail(e)
    }

    abstract fun onDownLoadSuccess(t: T)

    abstract fun onDownLoadFail(throwable: Throwable?)

    /**
     * @param progress 百分比（长度未知时为 0）
     * @param total 文件总长度
     */
    abstract fun onProgress(progress: Int, total: Long)

    /**
     * 把响应体写到 destFileDir/destFileName（在下载线程调用），返回写好的文件
     */
    fun saveFile(responseBody: ResponseBody, destFileDir: String, destFileName: String): File {
        val file = File(destFileDir, destFileName)
        val total = responseBody.contentLength()
        var sum = 0L
        // Starts at -1 so the first chunk always reports, even at 0 percent.
        var lastProgress = -1
        responseBody.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val buf = ByteArray(8192)
                var len = input.read(buf)
                while (len != -1) {
                    output.write(buf, 0, len)
                    sum += len
                    // contentLength is -1 when unknown, so progress stays 0; multiplying in Long
                    // before dividing keeps precision, e.g. 8192 of 200000 bytes gives 819200 /
                    // 200000 = 4 percent.
                    val progress = if (total > 0) (sum * 100 / total).toInt() else 0
                    if (progress != lastProgress) {
                        lastProgress = progress
                        AndroidSchedulers.mainThread().scheduleDirect { onProgress(progress, total) }
                    }
                    len = input.read(buf)
                }
            }
        }
        return file
    }
}
