/*
 * Robolectric tests for the search screens: the search home with history tags, suggestions and a
 * category grid, the keyword results list, and the category page that groups results into four
 * kinds. History lives in shared preferences under "SearchHistory" as a JSON array string.
 * history() writes and reads it, so each test can set it up and then check it after a search.
 * Tests start screens directly or follow the intent the previous screen started, wait for lists
 * that fill asynchronously, then check row contents and the next intent. Rows are told apart by
 * style().
 */
package com.caldedex.zhongqi.intelligentplatform.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beidou.project.baselib.utils.StorageUtils
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.AppTest
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.EightHuaSearchActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchResultActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class SearchTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Saves value when one is given, then returns the stored string. "" is the default when
     * nothing is stored, and a cleared history also reads as "".
     */
    private fun history(value: String? = null): String {
        if (value != null) SharedPreferencesDataTypeUtils.saveString(app, "SearchHistory", value)
        return SharedPreferencesDataTypeUtils.getString(app, "SearchHistory", "")
    }

    /** Pulls the list as a person does and waits until its rows number [count] and the pull has settled. */
    private fun pull(refresh: SmartRefreshLayout, list: RecyclerView, count: Int, more: Boolean = true) {
        // autoLoadMore appends the next page; autoRefresh reloads the first page.
        if (more) refresh.autoLoadMore() else refresh.autoRefresh()
        waitUntil("$count rows") { list.adapter!!.itemCount == count }
        // Lets the header or footer return to rest before the next pull or assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun android.app.Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /** The list style of a row: which of the styles' own views it has. */
    private fun style(row: View) = listOf(R.id.tvTime, R.id.tvUnfold, R.id.llDownload).filter { row.findViewById<View>(it) != null }

    private fun View.title() = findViewById<TextView>(R.id.tvTitle).text.toString()

    /**
     * Every child of mFlowLayout is cast to TextView; a child of another type fails the cast.
     */
    private fun tags(a: SearchActivity) = a.findViewById<ViewGroup>(R.id.mFlowLayout).let { f ->
        (0 until f.childCount).map { f.getChildAt(it) as TextView }
    }

    /**
     * The click must be handled and must start ArticleInfoActivity with a positive article_id; a
     * missing extra reads 0 and fails.
     */
    private fun opensArticle(row: View) {
        assertTrue(row.performClick())
        val next = started()!!
        assertEquals(ArticleInfoActivity::class.java.name, next.component!!.className)
        assertTrue(next.getLongExtra("article_id", 0) > 0)
    }

    /** Job: from a tab's search bar, the search home shows suggestions and categories; a keyword opens its results. */
    @Test
    fun searchHomeSearchesAKeyword() {
        // Empty history hides llHistory. RecommendOpened true shows the suggestions, whereas the
        // false case in the history test hides llLike.
        history("")
        SharedPreferencesDataTypeUtils.saveBoolean(app, "RecommendOpened", true)
        val main = signIn()
        main.click(R.id.llSearch)
        val home = follow(SearchActivity::class.java)
        assertEquals(View.GONE, home.findViewById<View>(R.id.llHistory).visibility)
        val likes = home.list(R.id.rvList)
        waitUntil("guess you like") { likes.adapter!!.itemCount > 0 }
        assertEquals(6, likes.rows().size)
        opensArticle(likes.rows()[0])
        val grid = home.list(R.id.rvList2)
        // The category grid has four columns, here filled by exactly four categories.
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("科技", "能源", "制造", "财经"), grid.rows().map { (it as TextView).text.toString() })
        grid.rows()[1].performClick()
        val category = started()!!
        assertEquals(EightHuaSearchActivity::class.java.name, category.component!!.className)
        // The category travels as a Parcelable ArticleClassify under "search_classify_info".
        assertEquals("能源", category.getParcelableExtra<ArticleClassify>("search_classify_info")!!.name)

        home.type(R.id.etSearch, "芯片")
        home.click(R.id.tvSearch)
        // A non-empty search finishes the home, stores the keyword and starts SearchResultActivity
        // with it.
        assertTrue(home.isFinishing)
        assertEquals("[\"芯片\"]", history())
        val results = follow(SearchResultActivity::class.java)
        assertEquals("芯片", results.text(R.id.etSearch))
        waitUntil("results") { results.list(R.id.rvList).adapter!!.itemCount > 0 }
        assertTrue(results.list(R.id.rvList).rows().all { it.title().contains("芯片") })
    }

    /** History rules: tags shown in order, a search moves its keyword to the end, empty does nothing, delete clears. */
    @Test
    fun searchHistoryTagsAndClearing() {
        // History is kept oldest first, and the tags show in that order.
        history("[\"光伏\",\"储能\",\"融资\"]")
        SharedPreferencesDataTypeUtils.saveBoolean(app, "RecommendOpened", false)
        var home = start(SearchActivity::class.java)
        assertEquals(View.GONE, home.findViewById<View>(R.id.llLike).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llHistory).visibility)
        assertEquals(listOf("光伏", "储能", "融资"), tags(home).map { it.text.toString() })

        // Searching with an empty field does nothing: the page stays open and no activity starts.
        home.click(R.id.tvSearch)
        assertFalse(home.isFinishing)
        assertNull(started())

        // Tapping a tag moves its keyword to the end: [光伏,储能,融资] becomes [储能,融资,光伏].
        assertTrue(tags(home)[0].performClick())
        assertEquals("[\"储能\",\"融资\",\"光伏\"]", history())
        assertEquals("光伏", follow(SearchResultActivity::class.java).text(R.id.etSearch))

        home = start(SearchActivity::class.java)
        home.type(R.id.etSearch, "储能")
        home.click(R.id.tvSearch)
        // An existing keyword typed again moves to the end without a duplicate; a new one such as
        // 政策 is appended.
        assertEquals("[\"融资\",\"光伏\",\"储能\"]", history())
        home = start(SearchActivity::class.java)
        home.type(R.id.etSearch, "政策")
        home.click(R.id.tvSearch)
        assertEquals("[\"融资\",\"光伏\",\"储能\",\"政策\"]", history())

        home = start(SearchActivity::class.java)
        // imgDelete empties the stored history, which then reads back "", and hides llHistory. A
        // fresh page shows no tags.
        home.click(R.id.imgDelete)
        assertEquals(View.GONE, home.findViewById<View>(R.id.llHistory).visibility)
        assertEquals(0, tags(home).size)
        assertEquals("", history())
        assertEquals(0, tags(start(SearchActivity::class.java)).size)
    }

    private fun category(id: Long, name: String): EightHuaSearchActivity {
        // Only id and name vary in these tests; the last two arguments stay fixed.
        val classify = ArticleClassify(id, name, 1, 2)
        return start(EightHuaSearchActivity::class.java,
            Intent(app, EightHuaSearchActivity::class.java).putExtra("search_classify_info", classify))
    }

    /** Job: a category's results in four kinds, each in its list style; "more" opens that kind's results. */
    @Test
    fun categorySearchShowsKindsAndOpensMore() {
        signIn()
        val page = category(11, "人工智能")
        assertEquals("人工智能", page.text(R.id.tvTitle2))
        val blocks = page.list(R.id.rvList)
        waitUntil("kinds") { blocks.adapter!!.itemCount > 0 }
        val rows = blocks.rows()
        assertEquals(listOf("资讯", "日报", "周报", "月报"), rows.map { it.title() })
        // Expected styles by block, in the order 资讯, 日报, 周报, 月报: tvTime only, tvUnfold only, none
        // of the three, and tvTime with llDownload.
        val styles = listOf(listOf(R.id.tvTime), listOf(R.id.tvUnfold), listOf(), listOf(R.id.tvTime, R.id.llDownload))
        val icons = listOf(R.drawable.ic_tab_home, R.drawable.ic_tab_two, R.drawable.ic_tab_three, R.drawable.ic_tab_four)
        rows.forEachIndexed { i, block ->
            val icon = block.findViewById<ImageView>(R.id.imgLogo).drawable
            assertEquals(icons[i], shadowOf(icon).createdFromResId)
            val items = block.findViewById<RecyclerView>(R.id.rvList).rows()
            assertTrue(items.isNotEmpty() && items.all { style(it) == styles[i] })
            // btnMore shows only when a block has at least 3 items; a block with 2 items hides it.
            assertEquals(if (items.size >= 3) View.VISIBLE else View.GONE, block.findViewById<View>(R.id.btnMore).visibility)
        }
        // Here the 月报 block has fewer than three items, so its more button is hidden.
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.btnMore).visibility)
        opensArticle(rows[3].findViewById<RecyclerView>(R.id.rvList).rows()[0])

        // More on the 日报 block opens SearchResultActivity for that kind, which lists 3 rows in the
        // tvUnfold style.
        rows[1].findViewById<View>(R.id.btnMore).performClick()
        val more = follow(SearchResultActivity::class.java)
        val list = more.list(R.id.rvList)
        waitUntil("daily results") { list.adapter!!.itemCount > 0 }
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(list.rows().all { style(it) == listOf(R.id.tvUnfold) && it.title().contains("大模型每日速递") })
    }

    /** Job: results of a keyword page by ten, refresh, search again from the field (stored), open an article. */
    @Test
    fun searchResultsPageRefreshAndSearchAgain() {
        history("[\"研究报告\"]")
        signIn()
        val results = start(SearchResultActivity::class.java,
            Intent(app, SearchResultActivity::class.java).putExtra("search_keyword", "研究报告"))
        val list = results.list(R.id.rvList)
        val refresh = results.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Results come ten per page: 10 at first, 12 after one load-more, and then none left.
        waitUntil("first page") { list.adapter!!.itemCount == 10 }
        pull(refresh, list, 12)
        // Returns false here, so no further load starts.
        assertFalse(refresh.autoLoadMore())
        // Refresh brings back the first 10.
        pull(refresh, list, 10, more = false)
        opensArticle(list.rows()[0])

        // An empty search leaves the history unchanged.
        results.type(R.id.etSearch, "")
        results.click(R.id.tvSearch)
        assertEquals("[\"研究报告\"]", history())
        results.type(R.id.etSearch, "产业观察")
        results.click(R.id.tvSearch)
        // A new keyword is appended after the existing one.
        assertEquals("[\"研究报告\",\"产业观察\"]", history())
        waitUntil("new results") { list.adapter!!.itemCount == 10 && list.rows().all { it.title().contains("产业观察") } }
        // The new keyword has a second full page, for 20 rows.
        pull(refresh, list, 20)
    }

    /** Presses 下载 on a report row; gives the report's title and the toast it ends with. */
    private fun download(row: View): Pair<String, String?> {
        val shown = ShadowToast.shownToastCount()
        assertTrue(row.findViewById<View>(R.id.llDownload).performClick())
        waitUntil("download") { ShadowToast.shownToastCount() > shown }
        // The title is read after the wait, so callers can match records to titles.
        return row.title() to toast()
    }

    /** Job: 下载 on the category page's 月报 block and on its 更多 results downloads, records and then opens the report. */
    @Test
    fun categoryAndMoreResultsDownloadReports() {
        signIn()
        // Waiting for exactly four kinds makes sure the 月报 block at index 3 exists.
        val blocks = category(3, "制造").list(R.id.rvList)
        waitUntil("kinds") { blocks.adapter!!.itemCount == 4 }
        val reports = blocks.rows()[3]
        val (first, done) = download(reports.findViewById<RecyclerView>(R.id.rvList).rows()[0])
        assertEquals("下载完成", done)

        reports.findViewById<View>(R.id.btnMore).performClick()
        val list = follow(SearchResultActivity::class.java).list(R.id.rvList)
        // More than one row is needed, because row 1 is downloaded next.
        waitUntil("monthly results") { list.adapter!!.itemCount > 1 }
        val (second, done2) = download(list.rows()[1])
        assertEquals("下载完成", done2)

        val records = AppClient.getDownloadFile()!!
        // Records keep download order: first the category page's report, then the one from the
        // more results.
        assertEquals(listOf(first, second), records.map { it.title })
        val files = records.map { File(it.localPath!!) }
        records.zip(files).forEach { (report, file) ->
            assertEquals(StorageUtils.getMonthlyFileCacheFile(), file.parentFile)
            assertTrue(file.readText().startsWith(report.title))
        }

        // Pressing 下载 again on a downloaded row opens the file with ACTION_VIEW and adds no third
        // record.
        list.rows()[1].findViewById<View>(R.id.llDownload).performClick(); idle()
        val open = started()!!
        assertEquals(Intent.ACTION_VIEW to files[1].name, open.action to open.data!!.lastPathSegment)
        assertEquals(2, AppClient.getDownloadFile()!!.size)
    }
}
