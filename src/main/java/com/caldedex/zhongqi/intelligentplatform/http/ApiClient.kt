/*
 * Turns the backend's Retrofit service into RxJava calls that emit only the useful part of each
 * answer. Every method goes through api(), which keeps one service for the base URL in
 * AppClient.path and builds a new one when that URL no longer matches builtOn. Requests send form
 * fields as a string map or pass a relative URL that carries the query. Where the endpoint needs
 * it, they add the current user token, then map the raw response through a named mapping function
 * or through checked. The Observables are cold and unscheduled: nothing is sent until subscribe,
 * on threads the caller picks.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.bean.HomeBannerDataItem
import com.caldedex.zhongqi.intelligentplatform.bean.UserInfo
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify

import io.reactivex.Observable
import io.reactivex.functions.Function

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.net.URLEncoder

object ApiClient {

    /**
     * One OkHttpClient serves every rebuilt service, so its connection pool and threads are shared
     * across base-URL changes.
     */
    private val okHttpClient = OkHttpClient()
    /**
     * Base URL the current service was built on; every api() call compares it with AppClient.path.
     */
    private var builtOn = ""
    private lateinit var service: Api

    // AppClient.path 可随时更改（测试、运行时指向本机服务），变了就重新创建
    @Synchronized
    internal fun api(): Api {
        // The method is synchronized, so two callers that both see a changed path do not both
        // build, and neither reads service alongside a stale builtOn.
        if (builtOn != AppClient.path) {
            // Retrofit rejects a base URL whose path does not end in '/', so AppClient.path needs
            // the trailing slash.
            service = Retrofit.Builder()
                .baseUrl(AppClient.path)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api::class.java)
            builtOn = AppClient.path
        }
        return service
    }

    /**
     * Read on each request, so a call made after login or logout sends the token of that moment.
     */
    private fun token() = AppClient.getUserToken()

    // 没有专用 Closure 的接口：失败时抛出服务端的 errMsg
    private val checked = Function<Api.RestResp<String>, String> {
        // On errCode 0 the text in errMsg is what the Observable emits; any other code ends the
        // stream with errMsg as the error message.
        if (it.errCode == 0) it.errMsg else throw RuntimeException(it.errMsg)
    }

    fun login(mobile: String, password: String): Observable<String> =
        api().login(mapOf("mobile" to mobile, "password" to password)).map(ApiClientLoginClosure)

    fun getCode(mobile: String): Observable<String> =
        api().getCode(mapOf("mobile" to mobile)).map(ApiClientGetCodeClosure)

    fun registerAccount(mobile: String, password: String, code: String): Observable<String> =
        api().registerAccount(mapOf("mobile" to mobile, "password" to password, "code" to code))
            .map(ApiClientRegisterAccountClosure)

    fun forgetPassword(mobile: String, password: String, code: String): Observable<String> =
        api().forgetPassword(mapOf("mobile" to mobile, "password" to password, "code" to code)).map(checked)

    fun logout(): Observable<String> = api().logout(token()).map(ApiClientLogoutClosure)

    fun getUserInfo(token: String): Observable<UserInfo> = api().getUserInfo(token).map(ApiClientGetUserInfoClosure)

    fun getHomeBanners(): Observable<List<HomeBannerDataItem>> =
        api().getHomeBanners().map(ApiClientGetHomeBannersClosure)

    /**
     * The only call passed on without mapping: the service's Observable of categories is returned
     * as it is.
     */
    fun getAllCate(): Observable<List<ArticleClassify>> = api().getAllCate()

    /**
     * The query is built into the relative URL. The numeric parameters need no escaping, and
     * group_id 1 is the news group listed at the group search.
     */
    fun getArticleLists(page: Int, is_recommend: Int, cate_id: Long): Observable<List<ArticleListItemInfo>> =
        api().getArticleLists("article/list?group_id=1&page=$page&is_recommend=$is_recommend&cate_id=$cate_id")
            .map(ApiClientGetArticleListsClosure)

    fun getDailyArticleLists(page: Int, cate_id: Long): Observable<List<Api.DailyArticleListResp>> =
        api().getDailyArticleLists("article/daily?page=$page&cate_id=$cate_id").map(ApiClientGetDailyArticleListsClosure)

    fun getWeeklyArticleLists(id: Long): Observable<Api.WeeklyArticleListResp> =
        api().getWeeklyArticleLists("article/weekly?id=$id").map(ApiClientGetWeeklyArticleListsClosure)

    fun getWeeklyHistoryLists(page: Int): Observable<Api.WeeklyHistoryListResp> =
        api().getWeeklyHistoryLists("article/weekly/history?page=$page").map(ApiClientGetWeeklyHistoryListsClosure)

    fun getMonthlyArticleLists(page: Int): Observable<List<ArticleListItemInfo>> =
        api().getMonthlyArticleLists("article/list?group_id=4&page=$page").map(ApiClientGetMonthlyArticleListsClosure)

    fun getFileInfo(id: Long): Observable<Api.FileInfo> =
        api().getFileInfo(token(), "article/file?id=$id").map(ApiClientGetFileInfoClosure)

    fun getArticleDetail(id: Long): Observable<Api.ArticleData> =
        api().getArticleDetail(token(), "article/detail?id=$id").map(ApiClientGetArticleDetailClosure)

    fun getArticleComment(id: Long, page: Int): Observable<List<Api.ArticleCommentInfo>> =
        api().getArticleComment(token(), "comment/list?id=$id&page=$page").map(ApiClientGetArticleCommentClosure)

    fun addComment(id: Long, content: String): Observable<String> =
        api().addComment(token(), mapOf("id" to id.toString(), "content" to content)).map(checked)

    /**
     * The form map is String to String, so the numeric status is sent as its decimal text.
     */
    fun likeManage(id: String, status: Int): Observable<String> =
        api().likeManage(token(), mapOf("id" to id, "status" to status.toString())).map(ApiClientLikeManageClosure)

    /** ids：逗号分隔的文章id；status 1 收藏，0 取消收藏 */
    fun collectManage(ids: String, status: Int): Observable<String> =
        api().collectManage(token(), mapOf("ids" to ids, "status" to status.toString())).map(checked)

    fun getCollectList(page: Int): Observable<List<ArticleListItemInfo>> =
        api().getCollectList(token(), "user/collect?page=$page").map(ApiClientGetCollectListClosure)

    fun getLikeList(page: Int): Observable<List<ArticleListItemInfo>> =
        api().getLikeList(token(), "user/like?page=$page").map(ApiClientGetLikeListClosure)

    fun getMyCommentList(page: Int): Observable<List<ArticleListItemInfo>> =
        api().getMyCommentList(token(), "user/comment?page=$page").map(ApiClientGetMyCommentListClosure)

    fun getHistoryList(page: Int): Observable<List<ArticleListItemInfo>> =
        api().getHistoryList(token(), "user/history?page=$page").map(ApiClientGetHistoryListClosure)

    /** ids：逗号分隔的文章id */
    fun deleteHistory(ids: String): Observable<String> =
        api().deleteHistory(token(), mapOf("ids" to ids)).map(checked)

    fun cleanHistory(): Observable<String> = api().cleanHistory(token()).map(checked)

    fun searchArticleLists(page: Int, keyword: String): Observable<List<ArticleListItemInfo>> =
        api().searchArticleLists(token(), "article/search?page=$page&keyword=${encode(keyword)}")
            .map(ApiClientSearchArticleListsClosure)

    /** group_id：1 资讯，2 每日，3 每周，4 每月 */
    fun searchArticleLists(page: Int, cate_id: Long, group_id: Long, keyword: String): Observable<List<ArticleListItemInfo>> =
        api().searchArticleLists(
            token(),
            "article/search?page=$page&cate_id=$cate_id&group_id=$group_id&keyword=${encode(keyword)}"
        ).map(ApiClientSearchCateArticleListsClosure)

    fun searchEightHuaLists(id: Long): Observable<List<Api.EightHuaSearchItemData>> =
        api().searchEightHuaLists(token(), "article/search/cate?id=$id").map(ApiClientSearchEightHuaListsClosure)

    fun searchLikeLists(): Observable<List<Api.SearchLikeItem>> =
        api().searchLikeLists(token(), "article/search/like").map(ApiClientSearchLikeListsClosure)

    /**
     * Form encoding with UTF-8: non-ASCII letters such as Chinese become %XX escapes of their
     * UTF-8 bytes.
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")
}
