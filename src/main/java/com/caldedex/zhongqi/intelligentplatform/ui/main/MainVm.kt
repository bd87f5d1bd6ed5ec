/*
 * Fetches the full article category tree on an IO thread, then on the main thread flattens it into
 * a top-level list and a child list. It reconciles the saved "myClassify" selection against the
 * fetched tree and stores the results in shared preferences under "myClassify", "allClassify" and
 * "allSonClassify". It then asks whichever fragments are currently assigned to refresh. Errors are
 * only logged.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassifyItem
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.DailyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.InformationFragment
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.utils.json.gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainVm @Inject constructor() : ViewModel() {

    /**
     * Either fragment may be null; the success handler then skips its refresh.
     */
    var dailyFragment: DailyFragment? = null

    var informationFragment: InformationFragment? = null

    @SuppressLint("CheckResult")
    fun getArticleAllCate(context: Context) {
        ApiClient.getAllCate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ all ->
                val myClassify = SharedPreferencesDataTypeUtils.getString(context, "myClassify", "")
                val listType = object : TypeToken<List<ArticleClassify>>() {}.type
                val myClassifyList: MutableList<ArticleClassify>
                if (myClassify.isNotEmpty()) {
                    myClassifyList = gson.fromJson<List<ArticleClassify>>(myClassify, listType).toMutableList()
                } else {
                    myClassifyList = arrayListOf()
                }
                val allClassify: MutableList<ArticleClassify> = arrayListOf()
                val allSonClassify: MutableList<ArticleClassifyItem> = arrayListOf()
                for (c in all) {
                    // Top-level entries get level 1, and each child gets level 2 plus its parent's
                    // id. For example, parent id 5 with two children adds two flat entries whose
                    // superiorId is 5.
                    c.classifyLevel = 1
                    c.children?.let {
                        for (s in it) {
                            s.superiorId = c.id
                            s.classifyLevel = 2
                            allSonClassify.add(s)
                        }
                    }
                    allClassify.add(c)
                }
                if (myClassifyList.size == 0) {
                    // 我的分类为空时保存所有的分类
                    SharedPreferencesDataTypeUtils.saveString(context, "myClassify", gson.toJson(allClassify))
                } else {
                    val newClassify: MutableList<ArticleClassify> = arrayListOf()
                    for (m in myClassifyList) {
                        // A saved entry survives if it equals any top-level category or any child
                        // item under those classes' equals. Otherwise it is dropped, and survivors
                        // keep their saved order.
                        var isDelete = !all.contains(m)
                        if (allSonClassify.contains<Any>(m)) {
                            isDelete = false
                        }
                        if (!isDelete) {
                            newClassify.add(m)
                        }
                    }
                    SharedPreferencesDataTypeUtils.saveString(context, "myClassify", gson.toJson(newClassify))
                }
                // Both lists are rewritten on every successful fetch, whichever branch ran above.
                SharedPreferencesDataTypeUtils.saveString(context, "allClassify", gson.toJson(allClassify))
                SharedPreferencesDataTypeUtils.saveString(context, "allSonClassify", gson.toJson(allSonClassify))

                // This runs after all three saves, so any preference read inside refreshData sees
                // the new values.
                informationFragment?.refreshData()
                dailyFragment?.refreshData()
            }, {
                // On failure nothing is saved and no fragment is refreshed.
                Log.e("aaa", "${it.message}")
            })
    }
}
