/*
 * Shows a paged list of articles, searched either by keyword alone or by category and group, and
 * loads the pages through SearchVm. The launch extras fill keyword, cate_id and group_id, and
 * group_id picks how each row is drawn. refresh() and loadMore() set the page and loadingState in
 * the view model before each request. The onceArticleLists observer then reads loadingState to
 * decide whether a result replaces the list or is appended to it. The search button saves the
 * typed text into a JSON history in shared preferences and then re-runs the search.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.adapter.ArticleCoverViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.adapter.DailyArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.MonthlyFragmentVm
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.adapter.MonthlyArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.adapter.WeeklyCatalogArticleViewBinder
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.base.OnItemClickListener
import com.beidou.project.baselib.ext.onNext
import com.beidou.project.baselib.utils.OpenFileUtil
import com.beidou.project.baselib.utils.json.gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_search_result.*
import java.io.File

class SearchResultActivity : MainBaseActivity() {

    lateinit var viewModel: SearchVm
    var keyword: String = ""
    /**
     * When 0, every request uses the keyword-only searchArticleLists overload. Any other value
     * also sends cate_id and group_id.
     */
    var cate_id: Long = 0L
    /**
     * Picks the row binder: 0 or 1 draws covers, 2 daily, 3 weekly and 4 monthly. Any other value
     * registers no binder for ArticleListItemInfo.
     */
    var group_id: Long = 0L
    /**
     * Search history in order of last use, with the oldest first and the newest last.
     */
    private var mTabTitles: MutableList<String> = mutableListOf()
    lateinit var mAdapter: BaseAdapter

    companion object {
        /**
         * Only the keyword extra is set, so cate_id and group_id read back as 0. That gives a
         * keyword-only search drawn with cover rows.
         */
        fun startAction(activity: AppCompatActivity, keyword: String) {
            val starter = Intent(activity, SearchResultActivity::class.java).putExtra("search_keyword", keyword)
            activity.startActivity(starter)
        }

        /**
         * Builds the intent from the fragment's context and starts it from the host activity.
         * requireActivity throws if the fragment is not attached.
         */
        fun startAction(fragment: Fragment, keyword: String) {
            val starter = Intent(fragment.context, SearchResultActivity::class.java).putExtra("search_keyword", keyword)
            fragment.requireActivity().startActivity(starter)
        }

        /**
         * No keyword extra is set, so the first request searches this category with an empty
         * keyword.
         */
        fun startAction(activity: AppCompatActivity, cate_id: Long, group_id: Long) {
            val starter = Intent(activity, SearchResultActivity::class.java)
                .putExtra("search_cate_id", cate_id)
                .putExtra("search_group_id", group_id)
            activity.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)

        setToolbar(findViewById(R.id.llToolbar), R.color.toolbar_bg_grey, true)

        // Must be assigned before init(), because init() observes and calls the view model.
        viewModel = getViewModel(SearchVm::class.java)

        init()
    }

    private fun init() {
        // Missing extras fall back to an empty keyword and 0L ids, which selects the keyword-only
        // cover-row mode.
        keyword = intent.getStringExtra("search_keyword") ?: ""
        cate_id = intent.getLongExtra("search_cate_id", 0L)
        group_id = intent.getLongExtra("search_group_id", 0L)
        Log.e("aaa", "keyword=$keyword")
        etSearch.setText(keyword)
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { loadMore() }
        imgBack.setOnClickListener {
            finish()
        }

        // History is stored as a JSON array of strings. An empty or null value leaves the list
        // empty instead of parsing.
        val searchHistory = SharedPreferencesDataTypeUtils.getString(this, "SearchHistory", "")
        if (!searchHistory.isNullOrEmpty()) {
            val type = object : TypeToken<List<String>>() {}.type //获取要解析的类型,如:Map<Integer,Map<String,String>>这样的类型
            mTabTitles = gson.fromJson(searchHistory, type) //Gson 执行转换
        }

        mAdapter = BaseAdapter()
        // One binder is registered per group. Every branch except the monthly one only opens the
        // article by id when a row is tapped.
        if (group_id == 0L || group_id == 1L) {
            mAdapter.register(
                ArticleListItemInfo::class.java, ArticleCoverViewBinder(
                    object : OnItemClickListener<ArticleListItemInfo> {
                        override fun onItemClick(data: ArticleListItemInfo) {
                            super.onItemClick(data)
                            ArticleInfoActivity.startAction(this@SearchResultActivity, data.id)
                        }
                    })
            )
        } else if (group_id == 2L) {
            mAdapter.register(
                ArticleListItemInfo::class.java, DailyArticleViewBinder(
                    object : OnItemClickListener<ArticleListItemInfo> {
                        override fun onItemClick(data: ArticleListItemInfo) {
                            super.onItemClick(data)
                            ArticleInfoActivity.startAction(this@SearchResultActivity, data.id)
                        }
                    })
            )
        } else if (group_id == 3L) {
            mAdapter.register(
                ArticleListItemInfo::class.java, WeeklyCatalogArticleViewBinder(
                    object : OnItemClickListener<ArticleListItemInfo> {
                        override fun onItemClick(data: ArticleListItemInfo) {
                            super.onItemClick(data)
                            ArticleInfoActivity.startAction(this@SearchResultActivity, data.id)
                        }
                    })
            )
        } else if (group_id == 4L) {
            mAdapter.register(
                ArticleListItemInfo::class.java, MonthlyArticleViewBinder(
                    object :
                        MonthlyArticleViewBinder.OnMonthlyItemClickListener<ArticleListItemInfo> {
                        override fun onItemClick(data: ArticleListItemInfo) {
                            super.onItemClick(data)
                            ArticleInfoActivity.startAction(this@SearchResultActivity, data.id)
                        }

                        override fun onDownloadClick(data: ArticleListItemInfo, position: Int) {
                            super.onDownloadClick(data, position)
                            // Opens the downloaded file when its local path still exists.
                            // Otherwise it asks MonthlyFragmentVm for the file info, passing the
                            // row position.
                            if (!data.localPath.isNullOrEmpty() && File(data.localPath!!).exists()) {
                                OpenFileUtil.openFile(this@SearchResultActivity, File(data.localPath!!))
                            } else {
                                getViewModel(MonthlyFragmentVm::class.java).getFileInfo(this@SearchResultActivity, data, position)
                            }
                        }
                    })
            )
        }

        rvList.layoutManager =
            LinearLayoutManagerWrapper(activity)
        rvList.adapter = mAdapter

        tvSearch.setOnClickListener {
            // An empty field neither changes the history nor starts a search.
            if (etSearch.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            // Move an existing entry to the end so the history stays ordered by last use
            if (!mTabTitles.contains(etSearch.text.toString())) {
                mTabTitles.add(etSearch.text.toString())
            } else {
                // Removing and re-adding moves the entry to the end. For example, ["a","b"]
                // becomes ["b","a"] after searching "a" again.
                mTabTitles.remove(etSearch.text.toString())
                mTabTitles.add(etSearch.text.toString())
            }
            Log.e("aaa", "searchHistory=${gson.toJson(mTabTitles)}")
            // The whole list is rewritten on each search, and nothing here limits how long it
            // grows.
            SharedPreferencesDataTypeUtils.saveString(
                this,
                "SearchHistory",
                gson.toJson(mTabTitles)
            )
            // The keyword is updated before autoRefresh, so the refresh request sends the newly
            // typed text instead of the previous one.
            keyword = etSearch.text.toString()
            refreshLayout.autoRefresh()
        }

        // loadingState 0 marks a refresh, so old rows are cleared and the refresh indicator is
        // closed. Any other state closes the load-more indicator and keeps the existing rows.
        viewModel.onceArticleLists.onNext(this) { list ->
            if (viewModel.loadingState == 0) {
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }

            // A page with fewer than 10 items is taken as the last one. For example, 7 items stops
            // further load-more requests.
            if (list.size < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }

            mAdapter.mData.addAll(list)
            mAdapter.notifyDataSetChanged()
        }

        // The first load uses whatever page the view model already holds, and the same cate_id
        // check chooses the overload.
        if (cate_id == 0L) {
            viewModel.searchArticleLists(viewModel.page, keyword)
        } else {
            viewModel.searchArticleLists(viewModel.page, cate_id, group_id, keyword)
        }
    }

    private fun refresh() {
        // Resetting to page 0 and state 0 makes the observer replace the list instead of appending
        // to it.
        viewModel.page = 0
        viewModel.loadingState = 0

        if (cate_id == 0L) {
            viewModel.searchArticleLists(viewModel.page, keyword)
        } else {
            viewModel.searchArticleLists(viewModel.page, cate_id, group_id, keyword)
        }
    }

    private fun loadMore() {
        // The page is advanced before the request, so after page 0 the next call asks for page 1.
        viewModel.page++
        viewModel.loadingState = 1

        if (cate_id == 0L) {
            viewModel.searchArticleLists(viewModel.page, keyword)
        } else {
            viewModel.searchArticleLists(viewModel.page, cate_id, group_id, keyword)
        }
    }

}
