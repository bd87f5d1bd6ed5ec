/*
 * Runs the search screen's requests and hands results to the UI through LiveData fields that
 * observers watch. Each request is an Rx call that runs on the IO scheduler and delivers its
 * result on the main thread, where the matching LiveData is set. If a request fails, only the
 * message is logged, so observers get no update. Article categories are read from the cached JSON
 * in preferences instead of over the network.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.utils.json.gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SearchVm @Inject constructor():ViewModel() {
    var onceArticleLists = MutableLiveData<List<ArticleListItemInfo?>?>()
    /**
     * Empty until initChannelData runs. Each later call replaces the whole list.
     */
    var allClassify:List<ArticleClassify> = mutableListOf()
    var searchLikeLists = MutableLiveData<List<Api.SearchLikeItem>?>()
    var eightHuaLists = MutableLiveData<List<Api.EightHuaSearchItemData>?>()
    var page = 0
    var loadingState = 0

    // Restores the cached article classifications from preferences
    fun initChannelData() {
        val json = SharedPreferencesDataTypeUtils.getString(AppClient.context,"allClassify","")
        // The empty-string default means nothing is cached. In that case the list is reset to
        // empty.
        if(json.isNotEmpty()){
            // The anonymous TypeToken keeps the element type, so Gson builds ArticleClassify
            // objects rather than generic maps.
            allClassify = gson.fromJson<MutableList<ArticleClassify>>(json, object : TypeToken<MutableList<ArticleClassify>>(){}.type).toMutableList()
        }else{
            allClassify = mutableListOf()
        }
    }

    fun searchLikeLists() {
        ApiClient.searchLikeLists().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({searchLikeLists.value = it.toMutableList()},{
                Log.e("aaa", it.message.toString())
            })
    }

    fun searchEightHuaLists(id:Long){
        ApiClient.searchEightHuaLists(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Keep only groups that have entries
                val list = mutableListOf<Api.EightHuaSearchItemData>()
                // Groups with 3, 0 and 2 entries yield two groups, kept in their original order.
                it.forEach { item ->
                    if(item.list.isNotEmpty()){
                        list.add(item)
                    }
                }
                // Set even when every group was empty, so observers can clear their display.
                eightHuaLists.value = list
            },{
                Log.e("aaa", it.message.toString())
            })
    }

    /**
     * Each call replaces onceArticleLists with a single page of results rather than adding to the
     * earlier ones.
     */
    fun searchArticleLists(page:Int,keyword:String){
        ApiClient.searchArticleLists(page, keyword).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({onceArticleLists.value = it.toMutableList()},{
                Log.e("aaa", it.message.toString())
            })
    }

    /**
     * Narrows the keyword search by cate_id and group_id. It writes to the same LiveData as the
     * other overload, so whichever response arrives last is the one shown.
     */
    fun searchArticleLists(page:Int, cate_id:Long, group_id:Long,keyword:String){
        ApiClient.searchArticleLists(page, cate_id, group_id, keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({onceArticleLists.value = it.toMutableList()},{
                Log.e("aaa", it.message.toString())
            })
    }


}
