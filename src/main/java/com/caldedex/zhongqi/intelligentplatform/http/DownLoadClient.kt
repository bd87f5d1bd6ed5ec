/*
 * Downloads a URL with the user token: the request and saveFile run on the IO scheduler, and the
 * written file or any error reaches the observer on the main thread.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import com.caldedex.zhongqi.intelligentplatform.AppClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 文件下载：经 Api.downloadFile 下载，在 io 线程写入文件，结果回到主线程
 */
class DownLoadClient private constructor() {

    fun downloadFile(url: String, destDir: String, fileName: String, observer: FileDownLoadObserver<File>) {
        ApiClient.api().downloadFile(AppClient.getUserToken(), url)
            .subscribeOn(Schedulers.io())
            .map { observer.saveFile(it.body()!!, destDir, fileName) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    companion object {
        /**
         * One shared instance; the private constructor sends callers through getInstance.
         */
        private val instance = DownLoadClient()

        @JvmStatic
        fun getInstance(): DownLoadClient = instance
    }
}
