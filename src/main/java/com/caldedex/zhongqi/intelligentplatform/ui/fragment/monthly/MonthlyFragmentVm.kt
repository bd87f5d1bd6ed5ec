/*
 * Loads pages of monthly articles and opens or downloads each article's attached file, publishing
 * results through two LiveData fields. getFileInfo fetches the file's name and size, then either
 * opens a cached copy or passes the work to downloadFile. Network calls run on the IO scheduler
 * and deliver on the main thread, so LiveData is set directly. The progress dialog shown in
 * getFileInfo is dismissed in each success and failure branch, including downloadFile's callbacks.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.http.DownLoadClient
import com.caldedex.zhongqi.intelligentplatform.http.FileDownLoadObserver
import com.beidou.project.baselib.utils.OpenFileUtil
import com.beidou.project.baselib.utils.StorageUtils
import com.beidou.project.baselib.utils.ToastUtils
import com.maning.mndialoglibrary.MProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class MonthlyFragmentVm @Inject constructor() : ViewModel() {

    /**
     * Each call replaces the value, so observers receive one page at a time rather than an
     * accumulated list.
     */
    var onceArticleLists = MutableLiveData<List<ArticleListItemInfo>>()
    /**
     * Carries the updated article together with the position originally passed to getFileInfo.
     */
    var downloadData = MutableLiveData<Pair<ArticleListItemInfo, Int>>()

    fun getMonthlyArticleLists(page: Int) {
        ApiClient.getMonthlyArticleLists(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onceArticleLists.value = it.toMutableList()
            }, {
                Log.e("aaa", it.message.toString())
            })
    }

    fun getFileInfo(context:Context, data: ArticleListItemInfo, position: Int) {
        MProgressDialog.showProgress(context, "下载中...")
        ApiClient.getFileInfo(data.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val file = resolveInCacheDir(it.name)
                if (file == null) {
                    MProgressDialog.dismissProgress()
                    ToastUtils.showToast("下载失败")
                    return@subscribe
                }
                // A cached file counts as complete only when its byte length equals the
                // server-reported size; a copy of any other length is downloaded again.
                if (file.exists() && file.length() == it.size) {
                    MProgressDialog.dismissProgress()
                    OpenFileUtil.openFile(context, file)
                } else {
                    downloadFile(it, data, position)
                }
            }, {
                MProgressDialog.dismissProgress()
                ToastUtils.showToast(it.message)
                Log.e("aaa", it.message.toString())
            })
    }

    /**
     * Returns null for a null or empty name, or when the canonical target does not lie strictly
     * under the cache directory; "../x" resolves to the parent and is rejected, and so is a name
     * resolving to the directory itself, because the trailing separator is required.
     */
    private fun resolveInCacheDir(name: String?): File? {
        if (name.isNullOrEmpty()) return null
        val base = StorageUtils.getMonthlyFileCacheFile()
        val target = File(base, name)
        val basePath = base.canonicalPath
        return if (target.canonicalPath.startsWith(basePath + File.separator)) target else null
    }

    fun downloadFile(file: Api.FileInfo, data: ArticleListItemInfo, position: Int) {
        // Repeats the name check because this public method can be called without going through
        // getFileInfo.
        if (resolveInCacheDir(file.name) == null) {
            MProgressDialog.dismissProgress()
            ToastUtils.showToast("下载失败")
            return
        }
        DownLoadClient.getInstance().downloadFile(
            file.url,
            StorageUtils.getMonthlyFileCacheFile().absolutePath,
            file.name,
            object : FileDownLoadObserver<File>() {
                override fun onDownLoadSuccess(t: File) {
                    MProgressDialog.dismissProgress()
                    ToastUtils.showToast("下载完成")
                    // The article records its url, size and local path before it is published and
                    // persisted through AppClient.
                    data.download = file.url
                    data.size = file.size
                    data.localPath = t.absolutePath
                    downloadData.value = Pair(data, position)
                    MProgressDialog.dismissProgress()
                    AppClient.saveDownloadFile(data)
                }

                override fun onDownLoadFail(throwable: Throwable?) {
                    MProgressDialog.dismissProgress()
                    ToastUtils.showToast("下载失败")
                }

                override fun onProgress(progress: Int, total: Long) {

                }

                override fun onComplete() {

                }
            }
        )
    }

}
