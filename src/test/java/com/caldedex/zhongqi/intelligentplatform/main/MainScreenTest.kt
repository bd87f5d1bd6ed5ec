/*
 * Robolectric tests of the main screen's two list tabs and the channel editor they share. On start
 * the screen fetches categories and stores them as JSON in shared preferences under allClassify,
 * allSonClassify and myClassify. `stored` reads these keys back with Gson, so tests can check both
 * what is saved and how the tabs are rebuilt from it. The channel dialog is opened from a tab
 * fragment, found by its "CHANNEL" tag, and its category pages are reached through the pager's
 * fragment tags. `opened` reads the intent the app started last, which confirms where a row, slide
 * or search click leads.
 */
package com.caldedex.zhongqi.intelligentplatform.main

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.beidou.project.baselib.utils.json.gson
import com.caldedex.zhongqi.intelligentplatform.AppTest
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.DailyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.InformationFragment
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The utility caches its preferences across tests: start each test without stored channels. */
    private fun stored(key: String): List<ArticleClassify> =
        gson.fromJson(SharedPreferencesDataTypeUtils.getString(app, key, ""), object : TypeToken<List<ArticleClassify>>() {}.type)
    /**
     * Throws if no InformationFragment is attached, which fails the test when the tab is missing.
     */
    private fun MainActivity.information() = supportFragmentManager.fragments.first { it is InformationFragment } as InformationFragment
    private fun Fragment.find(id: Int): View = requireView().findViewById(id)
    /**
     * Reads each tab's label in order; the `!!` fails the test if a tab slot is empty.
     */
    private fun Fragment.tabs() = (find(R.id.tabLayout) as TabLayout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }
    private fun Fragment.list() = find(R.id.rvList) as RecyclerView
    private fun Fragment.pager() = find(R.id.viewPager) as ViewPager
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * A view that is neither a TextView nor a ViewGroup gives a range of 0 until 0 and so adds
     * nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    /** The number handed to the activity the app started last. */
    private fun opened(cls: Class<*>, extra: String = "article_id"): Long {
        // nextStartedActivity removes the intent from Robolectric's queue, so successive calls see
        // successive starts.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        // Reads the extra whether it was put as a Long or an Int: the Int lookup is the Long
        // lookup's default, and -1 means absent. For example, an Int search_type of 0 is returned
        // as 0L.
        return next.getLongExtra(extra, next.getIntExtra(extra, -1).toLong())
    }

    @Test
    fun mainScreenStoresCategoriesAndKeepsExistingChannels() {
        start(MainActivity::class.java)
        // Four first-level categories mark the end of the fetch; the default myClassify holds all
        // four ids, in order.
        waitUntil("categories") { stored("allClassify").size == 4 }
        assertEquals(listOf(1L, 2L, 3L, 4L), stored("myClassify").map { it.id })
        assertEquals(listOf(11L, 12L, 21L, 22L, 31L, 32L, 41L, 42L), stored("allSonClassify").map { it.id })
        // first- and second-level channels stay, one the server lacks goes; the tabs follow
        SharedPreferencesDataTypeUtils.saveString(app, "myClassify", gson.toJson(listOf(
            ArticleClassify(2, "能源", 0), ArticleClassify(11, "人工智能", 1, 2), ArticleClassify(99, "已下线", 0))))
        // The preset saved list holds a first-level id (2), a second-level id (11) and an id the
        // server does not return (99). After the restart, 99 is dropped from both the tabs and the
        // saved list.
        val main = start(MainActivity::class.java)
        waitUntil("refreshed tabs") { main.information().tabs() == listOf("最新", "能源", "人工智能") }
        assertEquals(listOf(2L, 11L), stored("myClassify").map { it.id })
    }

    @Test
    fun informationTabListsPagesBannerAndOpens() {
        val info = signIn().information()
        assertEquals("技术信息", info.find(R.id.tvTitle).let { (it as TextView).text })
        assertEquals(listOf("最新", "科技", "能源", "制造", "财经"), info.tabs())
        // Channel fragment 0 is the "最新" tab, which has the banner and the recommended list.
        val latest = info.viewModel.mChannelFragments[0]
        val list = latest.list()
        // the first screen is page 0 of the recommended articles (No.1, No.3, ...); 16 in all
        waitUntil("first page") { list.adapter?.itemCount == 10 }
        assertEquals("大模型产业观察 No.1", list.rows()[0].text(R.id.tvTitle))
        val refresh = latest.find(R.id.refreshLayout) as SmartRefreshLayout
        refresh.autoLoadMore()
        waitUntil("second page") { list.adapter!!.itemCount == 16 }
        assertTrue(texts(refresh.refreshFooter!!.view).contains(app.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)))
        // A refresh starts again from page 0, bringing the count back to 10.
        refresh.autoRefresh()
        waitUntil("page 0 again") { list.adapter!!.itemCount == 10 }
        // Row 1 opens article 3, matching the odd-numbered recommended order given above.
        list.rows()[1].performClick()
        assertEquals(3L, opened(ArticleInfoActivity::class.java))
        @Suppress("UNCHECKED_CAST") val banner = latest.find(R.id.bannerLayout) as Banner<Any, *>
        waitUntil("banner") { banner.realCount == 3 }
        // The banner's ViewPager2 holds its pages in a RecyclerView child, so the first slide is
        // that RecyclerView's first row.
        val slide = (banner.viewPager2.getChildAt(0) as RecyclerView).rows()[0]
        slide.performClick()
        // The opened id is parsed from the slide title after "No.", so a title ending "No.5" must
        // open article 5.
        assertEquals(slide.text(R.id.bannerTitle).substringAfter("No.").toLong(), opened(ArticleInfoActivity::class.java))
        // a channel lists its category (科技: 大模型 and 芯片), without a banner
        info.pager().currentItem = 1
        idle()
        val tech = info.viewModel.mChannelFragments[1]
        waitUntil("channel list") { tech.list().adapter?.itemCount == 8 }
        assertTrue(tech.list().rows().all { it.text(R.id.tvTitle).matches(Regex("(大模型|芯片)产业观察.*")) })
        assertEquals(View.GONE, tech.find(R.id.bannerLayout).visibility)
        assertTrue(info.find(R.id.llSearch).performClick())
        // Search is started with search_type 0, put as an Int and read through the fallback in
        // `opened`.
        assertEquals(0L, opened(SearchActivity::class.java, "search_type"))
    }

    /**
     * Clicks the owner's operation area and idles so the fragment transaction commits; the `!!`
     * fails the test if no "CHANNEL" fragment was added.
     */
    private fun dialogOf(owner: Fragment): Fragment {
        assertTrue(owner.find(R.id.rlOperation).performClick())
        idle()
        return owner.parentFragmentManager.findFragmentByTag("CHANNEL")!!
    }
    /**
     * Row 0 of this list is the "我的频道" header, so channel rows start at index 1.
     */
    private fun Fragment.channels() = (find(R.id.mRecyclerView) as RecyclerView).rows()
    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so page i of
     * the dialog's category pager can be found directly.
     */
    private fun Fragment.page(i: Int) = childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$i")!!.list()

    /** Long press on row [from], move the finger just past row [to]'s top left. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        // Takes the dragged row and the target row before any move, so the interpolated positions
        // below use the starting layout.
        val (a, b) = rv.rows().let { it[from] to it[to] }
        val x = a.left + a.width / 2f
        val y = a.top + a.height / 2f
        // Moves from the centre of row `a` by a fraction f of the offset toward just above and
        // left of row `b`. For example, with a.top 300 and b.top 60, y moves by (60 − 300 − 10)·f,
        // which is −250 px at f = 1.
        fun touch(action: Int, f: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + (b.left - a.left - 10) * f, y + (b.top - a.top - 10) * f, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        a.performLongClick()
        // Four quarter-step moves, and each must be consumed by the list for the drag to count.
        for (step in 1..4) assertTrue(touch(MotionEvent.ACTION_MOVE, step / 4f)).also { rv.rows() }
        touch(MotionEvent.ACTION_UP, 1f)
        idle()
    }

    @Test
    fun channelDialogAddsReordersMovesOutAndSaves() {
        val info = signIn().information()
        var dialog = dialogOf(info)
        fun mine() = dialog.channels().map { texts(it)[0] }
        // Before any edit, the channels are the header and the four first-level categories.
        assertEquals(listOf("我的频道", "科技", "能源", "制造", "财经"), mine())
        assertEquals(listOf("人工智能", "集成电路"), dialog.page(0).rows().map { texts(it)[0] })
        // Each click moves page 0's current first row into my channels, so two clicks add both
        // sub-channels in page order and empty the page.
        repeat(2) { dialog.page(0).rows()[0].performClick() }
        assertEquals(listOf("制造", "财经", "人工智能", "集成电路"), mine().drop(3))
        assertEquals(0, dialog.page(0).adapter!!.itemCount)
        // Row 6 is "集成电路" (header plus six channels); dropping it just past row 1 makes it the
        // first channel.
        drag(dialog.find(R.id.mRecyclerView) as RecyclerView, 6, 1)
        assertEquals(listOf("我的频道", "集成电路", "科技", "能源", "制造", "财经", "人工智能"), mine())
        // moved out, a channel goes back on its category's page (a first-level one has none)
        val pages = dialog.find(R.id.view_pager) as ViewPager
        pages.currentItem = 2
        // Row 6 is now "人工智能". Removing it puts it back on its category page and switches the
        // pager from 2 to that page, 0.
        dialog.channels()[6].findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(0, pages.currentItem)
        assertEquals(listOf("人工智能"), dialog.page(0).rows().map { texts(it)[0] })
        // Row 2 is "科技", a first-level channel, whose delete icon stays hidden.
        assertEquals(View.GONE, dialog.channels()[2].findViewById<View>(R.id.ivDelete).visibility)
        assertTrue(dialog.find(R.id.icon_collapse).performClick())
        idle()
        // saved, and the tabs rebuilt with "最新" first, which keeps its banner and recommended list
        assertEquals(listOf(12L, 1L, 2L, 3L, 4L), stored("myClassify").map { it.id })
        assertEquals(listOf("最新", "集成电路", "科技", "能源", "制造", "财经"), info.tabs())
        val latest = info.viewModel.mChannelFragments[0]
        waitUntil("latest list") { latest.list().adapter?.itemCount == 10 }
        assertEquals(View.VISIBLE, latest.find(R.id.bannerLayout).visibility)
        // after a restart the channels are still there; a click on one closes the dialog and shows its tab
        val again = start(MainActivity::class.java).information()
        waitUntil("restart") { stored("allClassify").isNotEmpty() && again.tabs()[1] == "集成电路" }
        dialog = dialogOf(again)
        // Row 3 is "能源" (header, 集成电路, 科技, 能源), which is tab 3 after "最新", "集成电路" and "科技".
        dialog.channels()[3].performClick()
        idle()
        assertTrue(!dialog.isAdded)
        assertEquals(3, again.pager().currentItem)
        // a click after an edit: the rebuilt tabs still show the clicked channel
        dialog = dialogOf(again)
        // Adding "人工智能" and then clicking "科技" (row 2) rebuilds the tabs with the new channel last
        // and still selects "科技", at tab 2.
        dialog.page(0).rows()[0].performClick()
        dialog.channels()[2].performClick()
        idle()
        assertEquals("人工智能" to 2, again.tabs().last() to again.pager().currentItem)
    }

    @Test
    fun channelEditKeptWhenTheScreenIsRecreated() {
        signIn()
        // An ActivityController is kept so the same activity can be recreated below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the dialog is still open with an edit when the screen is recreated (a rotation)
        dialogOf(main.get().information()).page(1).rows()[0].performClick()
        main.recreate()
        idle()
        // The open dialog's edit is already saved once the screen is recreated, with 21 appended
        // after the four first-level ids.
        assertEquals(listOf(1L, 2L, 3L, 4L, 21L), stored("myClassify").map { it.id })
        assertEquals("新能源", main.get().information().tabs().last())
        // the dialog is not brought back half-joined; opened again it offers only what is not chosen
        val info = main.get().information()
        assertTrue(info.parentFragmentManager.findFragmentByTag("CHANNEL") == null)
        // Only the channel not yet chosen remains on page 1.
        assertEquals(listOf("储能"), dialogOf(info).page(1).rows().map { texts(it)[0] })
    }

    @Test
    fun dailyTabGroupsByDateFoldsSummariesAndEditsChannels() {
        val main = signIn()
        main.click(R.id.vDaily)
        idle()
        val daily = main.supportFragmentManager.fragments.first { it is DailyFragment } as DailyFragment
        assertEquals("最新技术信息日报", (daily.find(R.id.tvTitle) as TextView).text)
        assertEquals(listOf("最新", "科技", "能源", "制造", "财经"), daily.tabs())
        val list = daily.viewModel.mDailyFragments[0].list()
        // The 15 rows include date headers as well as articles.
        waitUntil("daily list") { list.adapter?.itemCount == 15 }
        val rows = list.rows()
        assertEquals(listOf("2024-06-28", "大模型每日速递 No.1", "芯片每日速递 No.2", "2024-06-27"),
            rows.take(4).map { texts(it).first { t -> t.isNotEmpty() } })
        val article = rows[1]
        val summary = article.findViewById<TextView>(R.id.tvContent)
        // The summary starts folded; each press of the unfold label toggles its visibility and
        // label, and three checks with a press after each confirm a full fold-unfold-fold cycle.
        for ((shown, label) in listOf(View.GONE to "展开", View.VISIBLE to "收起", View.GONE to "展开")) {
            assertEquals(shown to label, summary.visibility to article.text(R.id.tvUnfold))
            article.findViewById<View>(R.id.tvUnfold).performClick()
        }
        article.performClick()
        assertEquals(33L, opened(ArticleInfoActivity::class.java))
        // an added channel gets a tab listing its category's days (人工智能: one article on each of 3 days)
        val dialog = dialogOf(daily)
        dialog.page(0).rows()[0].performClick()
        assertTrue(dialog.find(R.id.icon_collapse).performClick())
        idle()
        assertEquals(listOf("最新", "科技", "能源", "制造", "财经", "人工智能"), daily.tabs())
        daily.pager().currentItem = 5
        idle()
        // Three dates, each with a header and one article, give 6 rows.
        waitUntil("channel days") { daily.viewModel.mDailyFragments[5].list().adapter?.itemCount == 6 }
    }
}
