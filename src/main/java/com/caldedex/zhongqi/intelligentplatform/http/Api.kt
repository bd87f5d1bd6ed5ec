/*
 * Declares the HTTP endpoints the app calls through Retrofit, each returning an RxJava Observable
 * that issues the request only when subscribed. Endpoints with a fixed path are resolved against
 * the base URL configured when Retrofit builds this interface. Those taking a Url parameter let
 * the caller supply the whole path and query string. Authenticated calls receive the token as an
 * explicit header argument on every call rather than from shared state. Most replies are wrapped
 * in RestResp, whose errCode decides success, and the nested classes describe the body shapes.
 */
package com.caldedex.zhongqi.intelligentplatform.http

import com.caldedex.zhongqi.intelligentplatform.bean.ArticleContent
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleInfo
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.bean.HomeBannerDataItem
import com.caldedex.zhongqi.intelligentplatform.bean.UserInfo
import com.caldedex.zhongqi.intelligentplatform.bean.WeeklyHistoryItemInfo
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface Api {
    /**
     * 登录接口
     */
    @POST("auth/login")
    fun login(@Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * 注册账号
     */
    @POST("auth/reg")
    fun registerAccount(@Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * 忘记密码（重置密码）
     */
    @POST("auth/reset")
    fun forgetPassword(@Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * 获取短信验证码
     */
    @POST("auth/sms")
    fun getCode(@Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * 退出登录
     */
    @POST("user/logout")
    fun logout(@Header("token") token: String): Observable<RestResp<String>>

    /**
     * 获取个人基本信息接口
     */
    @GET("user/index")
    @Headers("content-type: multipart/form-data;")
    fun getUserInfo(@Header("token") token: String): Observable<RestResp<UserInfo>>

    /**
     * 首页banner数据
     */
    @GET("home/banner")
    fun getHomeBanners(): Observable<RestResp<List<HomeBannerDataItem>>>

    /**
     *query:id = 0
     */
    @GET("article/cate?id=0")
    fun getAllCate(): Observable<List<ArticleClassify>>

    /**
     *获取每周、每月、每日文章列表
     */
    @GET
    fun getArticleLists(@Url url: String): Observable<RestResp<ArticleListResp>>

    /**
     * Shared page shape holding a list of article items. It is reused by the general, monthly,
     * search, history, like, comment and collect list endpoints.
     */
    class ArticleListResp(var list: List<ArticleListItemInfo>)

    /**
     *获取每月文章列表
     */
    @GET
    fun getMonthlyArticleLists(@Url url: String): Observable<RestResp<ArticleListResp>>

    /**
     *获取每周文章列表
     */
    @GET
    fun getWeeklyArticleLists(@Url url: String): Observable<RestResp<WeeklyArticleListResp>>

    /**
     * The weekly reply pairs the week's alias, id and title with groups of articles, each group
     * carrying a label and its own article list.
     */
    class WeeklyArticleListResp(var info: WeeklyInfo, var list: List<ArticleList>)

    class ArticleList(var label: String, var article: List<ArticleListItemInfo>)
    class WeeklyInfo(val alias: String, val id: Int, val title: String)

    /**
     *获取每日文章列表
     */
    @GET
    fun getDailyArticleLists(@Url url: String): Observable<RestResp<List<DailyArticleListResp>>>

    /**
     * The daily endpoint returns a list of these, one per time value, each holding the articles
     * listed under it.
     */
    class DailyArticleListResp(var time: String, var list: List<ArticleListItemInfo>)

    /**
     *根据articleId（id）获得文章详情信息
     */
    @GET
    fun getArticleDetail(@Header("token") token: String, @Url url: String): Observable<RestResp<ArticleData>>

    /**
     * The detail reply splits into the article content and a separate info object.
     */
    class ArticleData(val article: ArticleContent, val info: ArticleInfo)

    /**
     *根据articleId（id）获得文章相关评论信息
     */
    @GET
    fun getArticleComment(@Header("token") token: String, @Url url: String): Observable<RestResp<ArticleComment>>

    class ArticleComment(var list: List<ArticleCommentInfo>)
    /**
     * One comment row; create_time is a String, so any date parsing or formatting is left to the
     * caller.
     */
    class ArticleCommentInfo(
        val id: Long,
        val content: String,
        val create_time: String,
        val name: String,
        val avatar: String
    )

    /**
     * 搜索文章接口
     */
    @GET
    fun searchArticleLists(@Header("token") token: String, @Url url: String): Observable<RestResp<ArticleListResp>>

    /**
     * 搜索文章接口
     */
    @GET
    fun searchEightHuaLists(
        @Header("token") token: String,
        @Url url: String
    ): Observable<RestResp<List<EightHuaSearchItemData>>>

    /**
     * Eight-hua search results come grouped, each group with a label, an id and its list of
     * articles.
     */
    class EightHuaSearchItemData(val label: String, val id: Long, val list: List<ArticleListItemInfo>)

    /**
     * 搜索可能喜欢的文章列表
     */
    @GET
    fun searchLikeLists(@Header("token") token: String, @Url url: String): Observable<RestResp<List<SearchLikeItem>>>

    /**
     * Suggestions carry only an id and a title, not a full article item.
     */
    class SearchLikeItem(val id: Long, val title: String)

    /**
     * 获取浏览记录接口
     */
    @GET
    fun getHistoryList(@Header("token") token: String, @Url url: String): Observable<RestResp<ArticleListResp>>

    /**
     * 删除浏览记录接口
     */
    @POST("user/history/clean")
    fun cleanHistory(@Header("token") token: String): Observable<RestResp<String>>

    /**
     * 删除浏览记录中的某一条数据
     */
    @POST("user/history/delete")
    fun deleteHistory(@Header("token") token: String, @Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * 获取每周历史列表
     */
    @GET
    fun getWeeklyHistoryLists(@Url url: String): Observable<RestResp<WeeklyHistoryListResp>>

    class WeeklyHistoryListResp(var list: List<WeeklyHistoryItemInfo>)

    /**
     * 点赞管理接口
     */
    @POST("article/like")
    fun likeManage(@Header("token") token: String, @Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * 获取点赞列表接口
     */
    @GET
    fun getLikeList(@Header("token") token: String, @Url url: String): Observable<RestResp<ArticleListResp>>

    /**
     * 新增评论
     */
    @POST("comment/create")
    fun addComment(@Header("token") token: String, @Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * Returns the same ArticleListResp shape as the other list endpoints, with the caller building
     * the url.
     */
    @GET
    fun getMyCommentList(@Header("token") token: String, @Url url: String): Observable<RestResp<ArticleListResp>>

    /**
     * 获取收藏列表Url
     */
    @GET
    fun getCollectList(@Header("token") token: String, @Url url: String): Observable<RestResp<ArticleListResp>>

    /**
     * 收藏管理接口
     */
    @POST("article/collect")
    fun collectManage(@Header("token") token: String, @Body params: Map<String, String>): Observable<RestResp<String>>

    /**
     * 文件下载
     * @return Response<ResponseBody>
     */
    @Streaming
    @GET
    fun downloadFile(@Header("token") token: String, @Url url: String): Observable<Response<ResponseBody>>

    /**
     * 获取文件信息以及要下载的url
     */
    @Streaming
    @GET
    fun getFileInfo(@Header("token") token: String, @Url url: String): Observable<RestResp<FileInfo>>

    /**
     * The url field is a String that a caller can pass straight to the Url parameter of
     * downloadFile. The size and md5 fields travel alongside it in the same reply.
     */
    class FileInfo(val id: Long, val name: String, val size: Long, val url: String, val md5: String)

    /**
     * Every field has a default, so RestResp() is valid: errMsg is empty, body is null and errCode
     * is 0, which counts as success with no body. Because body is nullable even on success,
     * callers must check it before use.
     */
    class RestResp<T>(var errMsg: String = "", var body: T? = null, var errCode: Int = 0) {
        // Only errCode is checked. A value of 0 means success whatever errMsg holds, and any other
        // value, negative included, counts as failure.
        fun isSuccess(): Boolean = errCode == 0
    }

}
