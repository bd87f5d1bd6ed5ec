/*
 * Robolectric tests of the screens reached from the "me" tab: collections, browsing history,
 * message tabs, my likes and comments, settings, about, and the per-account local user database.
 * Most tests first seed server state through ApiClient, then start the screen and wait for its
 * list. The View extensions work on any root, activity window or fragment view, that holds an
 * rvList and a refreshLayout. `press` and `started` read the article id from the next started
 * intent, and `pull` advances the main looper's clock until the refresh spinner settles, which the
 * failure and paging tests depend on.
 */
package com.caldedex.zhongqi.intelligentplatform.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.beidou.project.baselib.widget.SwitchView
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.AppTest
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.*
import com.caldedex.zhongqi.intelligentplatform.dao.bean.User
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.WebViewActivity
import com.caldedex.zhongqi.intelligentplatform.ui.about.AboutActivity
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentActivity
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.message.LikeListFragment
import com.caldedex.zhongqi.intelligentplatform.ui.message.MessageActivity
import com.caldedex.zhongqi.intelligentplatform.ui.message.MyCommentFragment
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.caldedex.zhongqi.intelligentplatform.ui.setup.SetUpActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils.getBoolean
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration

class MineTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call returns the next
     * started activity.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity
    private fun Activity.title() = findViewById<QMUITopBar>(R.id.toolbar).title.toString()
    private val Activity.root: View get() = window.decorView
    private val Fragment.root: View get() = requireView()
    /**
     * The `!!` fails the test if the list has no adapter yet.
     */
    private fun View.count() = findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount
    private fun View.rows() = findViewById<RecyclerView>(R.id.rvList).rows()
    private fun View.refresh() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    private fun View.texts(id: Int) = rows().map { it.findViewById<TextView>(id).text.toString() }
    /**
     * Clicks the row's checkbox, toggling its checked state.
     */
    private fun View.check(row: Int) = rows()[row].findViewById<CheckBox>(R.id.check).performClick()

    /** A moment later pulls the list (refresh or load more) and waits, as time passes, until its spinner stops. */
    private fun View.pull(how: SmartRefreshLayout.() -> Boolean) {
        // The looper's clock is advanced by one second first, so delayed work already posted runs
        // before the next pull.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        // `how` returns whether the pull actually started, and a pull that did not start fails
        // here.
        assertTrue(refresh().how())
        waitUntil("spinner stops") {
            // Each poll advances 50 ms, so delayed state changes run; waiting ends when the layout
            // is idle or finishing.
            looper.idleFor(Duration.ofMillis(50))
            refresh().state.let { it == RefreshState.None || it.isFinishing }
        }
    }

    /** Presses a row and gives the article the app opens. */
    private fun View.press(row: Int = 0): Long {
        rows()[row].performClick()
        val next = started()
        assertEquals(ArticleInfoActivity::class.java.name, next.component!!.className)
        // -1 when the intent carries no article_id extra.
        return next.getLongExtra("article_id", -1)
    }

    /** Delete with nothing checked does nothing. */
    private fun Activity.deleteNothing() {
        // Clearing earlier toasts means `toast()` is null unless this delete shows one.
        ShadowToast.reset()
        click(R.id.tvDelete)
        idle()
        assertNull(toast())
    }

    @Test
    fun meTabEntriesOpenTheirScreens() {
        val main = signIn()
        main.click(R.id.vMeTab)
        idle()
        val message = MessageActivity::class.java
        // Each Triple holds the entry view, the screen it must start, and the message_type extra,
        // with -1 meaning none. Messages, comments and likes all open MessageActivity, on tabs 0,
        // 1 and 2.
        for ((entry, screen, tab) in listOf(Triple(R.id.llAbout, AboutActivity::class.java, -1), Triple(R.id.llMessage, message, 0),
                Triple(R.id.llCollect, MyCollectListActivity::class.java, -1), Triple(R.id.llBrowsing, BrowsingListActivity::class.java, -1),
                Triple(R.id.llDownload, MyDownLoadListActivity::class.java, -1), Triple(R.id.llComment, message, 1),
                Triple(R.id.llLike, message, 2), Triple(R.id.llSetUp, SetUpActivity::class.java, -1))) {
            main.click(entry)
            val next = started()
            assertEquals(screen.name, next.component!!.className)
            assertEquals(tab, next.getIntExtra("message_type", -1))
        }
    }

    @Test
    fun collectionsPageEditDeleteCheckedAndClear() {
        signIn()
        // Collects articles 1 to 12 in one call with a comma-separated id list.
        ApiClient.collectManage((1..12).joinToString(","), 1).blockingFirst()
        val screen = start(MyCollectListActivity::class.java)
        val root = screen.root
        assertEquals("我的收藏", screen.title())
        waitUntil("first page") { root.count() == 10 }
        val first = root.texts(R.id.tvTitle)
        root.refresh().autoLoadMore()
        waitUntil("second page") { root.count() == 12 }
        // Twelve collected articles fill one page of 10 and a second of 2, and row 0 opens article
        // 12.
        assertEquals(12L, root.press())

        val edit = screen.findViewById<TextView>(R.id.right_text)
        edit.performClick()
        assertEquals("取消", edit.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llManage).visibility)
        val boxes = root.rows().map { it.findViewById<CheckBox>(R.id.check) }
        assertTrue(boxes.all { it.visibility == View.VISIBLE })
        screen.deleteNothing()
        // Box 2 is clicked twice and ends unchecked, so only rows 0 and 1 are deleted, leaving 10
        // of 12.
        listOf(0, 1, 2, 2).forEach { boxes[it].performClick() }
        screen.click(R.id.tvDelete)
        waitUntil("deleted") { toast() == "删除成功" && root.count() == 10 }
        // The survivors start with the first page's titles from index 2, so the order is kept.
        assertEquals(first.drop(2), root.texts(R.id.tvTitle).take(8))

        // Clearing empties the list and the server; pressing edit again restores "编辑" and hides
        // the manage bar.
        screen.click(R.id.tvEmpty)
        waitUntil("cleared") { root.count() == 0 }
        assertTrue(ApiClient.getCollectList(0).blockingFirst().isEmpty())
        edit.performClick()
        assertEquals("编辑", edit.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llManage).visibility)
    }

    @Test
    fun collectionsLoadMoreAfterAFailureKeepCheckedRowsWhenScrolledAndClearEveryLoadedPage() {
        signIn()
        ApiClient.collectManage((1..20).joinToString(","), 1).blockingFirst()
        val screen = start(MyCollectListActivity::class.java)
        val root = screen.root
        waitUntil("first page") { root.count() == 10 }
        // no network for one load-more: the spinner stops and the next load-more gets page 2
        val path = AppClient.path
        // The socket closes when `use` returns, so the chosen port has no listener and the
        // load-more request fails.
        AppClient.path = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        // After the failure the spinner must still stop, and with the path restored the next
        // load-more brings the count from 10 to 20.
        root.pull { autoLoadMore() }
        AppClient.path = path
        root.pull { autoLoadMore() }
        assertEquals(20, root.count())

        screen.click(R.id.right_text)
        val titles = root.texts(R.id.tvTitle)
        // Rows 0 and 1 are checked, then the list is scrolled through so their views are recycled;
        // the delete must still remove exactly those two.
        root.check(0); root.check(1)
        root.findViewById<RecyclerView>(R.id.rvList).scrollThrough()
        screen.click(R.id.tvDelete)
        // After the delete the list reloads from page 0: 10 rows showing titles 2 to 11; one
        // load-more then gives the remaining 18.
        waitUntil("deleted") { toast() == "删除成功" && root.count() == 10 }
        assertEquals(titles.subList(2, 12), root.texts(R.id.tvTitle))
        root.pull { autoLoadMore() }
        assertEquals(18, root.count())
        screen.click(R.id.tvEmpty)
        waitUntil("cleared") { root.count() == 0 }
        assertTrue(ApiClient.getCollectList(0).blockingFirst().isEmpty())
    }

    @Test
    fun browsingHistoryListsReadArticlesDeleteAndClear() {
        signIn()
        ApiClient.cleanHistory().blockingFirst()
        // Opening articles 3, 5 and 7 records them in the freshly cleared history; their titles
        // are kept for comparison.
        val titles = listOf(3L, 5L, 7L).map { id ->
            val article = start(ArticleInfoActivity::class.java, Intent(app, ArticleInfoActivity::class.java).putExtra("article_id", id))
            waitUntil("article $id") { article.text(R.id.tvTitle).isNotEmpty() }
            article.text(R.id.tvTitle)
        }
        val screen = start(BrowsingListActivity::class.java)
        val root = screen.root
        assertEquals("浏览历史", screen.title())
        waitUntil("history") { root.count() == 3 }
        // History lists the most recently read article first: 7, 5, 3.
        assertEquals(titles.reversed(), root.texts(R.id.tvTitle))
        assertEquals(7L, root.press())

        screen.click(R.id.right_text)
        screen.deleteNothing()
        // Row 1 is article 5. The refresh rebinds the rows, and the checked row must still be the
        // one deleted, leaving 7 and 3.
        root.check(1)
        root.pull { autoRefresh() } // the rows are bound again
        screen.click(R.id.tvDelete)
        waitUntil("deleted") { toast() == "删除成功" && root.count() == 2 }
        assertEquals(listOf(titles[2], titles[0]), root.texts(R.id.tvTitle))
        screen.click(R.id.tvEmpty)
        waitUntil("cleared") { toast() == "阅读记录清楚成功" && root.count() == 0 }
    }

    @Test
    fun messagesOpenOnAskedTabWithPushCommentsAndLikes() {
        signIn()
        // Liking article 4 gives the likes tab a row that opens 4.
        ApiClient.likeManage("4", 1).blockingFirst()
        // message_type 1 makes the screen open on the comments tab.
        val screen = start(MessageActivity::class.java, Intent(app, MessageActivity::class.java).putExtra("message_type", 1))
        assertEquals("消息通知", screen.title())
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("推送", "评论", "点赞"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        // instantiateItem on an existing pager returns the fragments already created, so the three
        // tabs can be read without switching pages.
        val (push, comments, likes) = (0..2).map { pager.adapter!!.instantiateItem(pager, it) as Fragment }
        waitUntil("lists") { listOf(push, comments, likes).all { it.root.count() > 0 } }
        assertEquals(10, push.root.count())
        assertTrue(comments.root.texts(R.id.tvComment).contains("数据很详实，收藏了。"))
        assertTrue(comments.root.texts(R.id.tvUserName).all { it == "王小企" })
        assertEquals(4L, likes.root.press())

        // A comment added outside the screen appears first after a refresh, and pressing it opens
        // article 2.
        ApiClient.addComment(2, "刷新后可见").blockingFirst()
        comments.root.refresh().autoRefresh()
        waitUntil("refreshed") { comments.root.texts(R.id.tvComment).firstOrNull() == "刷新后可见" }
        assertEquals(2L, comments.root.press())
        // the comments' and likes' own openers open this screen on their tab
        MyCommentFragment.startAction(screen)
        assertEquals(1, follow(MessageActivity::class.java).findViewById<ViewPager>(R.id.viewPager).currentItem)
        LikeListFragment.startAction(likes)
        assertEquals(2, follow(MessageActivity::class.java).findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun likesTabShownAgainListsEachLikeOnce() {
        signIn()
        // Liking articles 2 to 12 gives 11 likes: a page of 10 and then 1 more.
        for (id in 2..12) ApiClient.likeManage(id.toString(), 1).blockingFirst()
        val screen = start(MessageActivity::class.java, Intent(app, MessageActivity::class.java).putExtra("message_type", 2))
        val likes = screen.supportFragmentManager.fragments.first { it is LikeListFragment }
        waitUntil("first page") { likes.root.count() == 10 }
        likes.root.pull { autoLoadMore() }
        assertEquals(11, likes.root.count())
        // to the push tab and back: the likes page is built again
        screen.findViewById<ViewPager>(R.id.viewPager).apply { setCurrentItem(0, false); idle(); setCurrentItem(2, false) }
        waitUntil("shown again") { likes.root.count() == 10 }
        likes.root.pull { autoLoadMore() }
        assertEquals(11, likes.root.count())
        // After the rebuild and a load-more, all 11 titles are distinct, so no page is added
        // twice.
        assertEquals(11, likes.root.texts(R.id.tvTitle).distinct().size)
    }

    @Test
    fun myCommentsAndMyLikesScreens() {
        signIn()
        for (id in 2..12) ApiClient.likeManage(id.toString(), 1).blockingFirst()
        val likes = start(LikeListActivity::class.java)
        assertEquals("我点赞的", likes.title())
        waitUntil("first page") { likes.root.count() == 10 }
        likes.root.refresh().autoLoadMore()
        waitUntil("second page") { likes.root.count() == 11 }
        // Row 0 is the latest like, article 12.
        assertEquals(12L, likes.root.press())

        val comments = start(MyCommentActivity::class.java)
        assertEquals("我的评论", comments.title())
        val seeded = "期待后续跟踪报道。"
        waitUntil("comments") { comments.root.texts(R.id.tvComment).contains(seeded) }
        // The seeded comment belongs to article 1, whatever its position in the list.
        assertEquals(1L, comments.root.press(comments.root.texts(R.id.tvComment).indexOf(seeded)))
    }

    @Test
    fun settingsOpenPolicyPagesAndStoreRecommendSwitch() {
        val setUp = start(SetUpActivity::class.java)
        // Each Triple is the settings row, the page title, and the asset file the web view must
        // load.
        for ((row, title, page) in listOf(Triple(R.id.vPrivacyPolicy, "隐私政策", "index2.html"), Triple(R.id.vServiceContract, "服务协议", "index.html"))) {
            setUp.click(row)
            val web = follow(WebViewActivity::class.java)
            assertEquals(title, web.text(R.id.tvTitle))
            assertEquals("file:///android_asset/$page", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            // Opening the asset throws if the file is absent, so the page really exists.
            app.assets.open(page).close()
        }
        val switch = setUp.findViewById<SwitchView>(R.id.switchView)
        assertTrue(switch.isOpened())
        switch.performClick()
        // The default is true, so only a stored false passes this check.
        assertFalse(switch.isOpened() || getBoolean(app, "RecommendOpened", true))
        // With recommendation off, the search screen hides its llLike section, and a new settings
        // screen shows the switch off.
        assertEquals(View.GONE, start(SearchActivity::class.java).findViewById<View>(R.id.llLike).visibility)
        assertFalse(start(SetUpActivity::class.java).findViewById<SwitchView>(R.id.switchView).isOpened())
        switch.performClick()
        // The default is false here, so only a stored true passes.
        assertTrue(switch.isOpened() && getBoolean(app, "RecommendOpened", false))
    }

    @Test
    fun aboutLoadsAboutPageAndBackCloses() {
        val about = start(AboutActivity::class.java)
        assertEquals("https://app-site.example/about.html", shadowOf(about.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        about.click(R.id.imgBack)
        // The back icon finishes the activity.
        assertTrue(about.isFinishing)
    }

    @Test
    fun localUserStoreKeepsEachAccountsUser() {
        // Each account gets its own database, named after the account with a "_database" suffix.
        DbUtils.switchToUser(app, "13800138000")
        assertEquals("13800138000_database", DbUtils.currentDB.openHelper.databaseName)
        // Save, then update the logo, then find by id: the update must be visible through the same
        // database.
        RoomService.saveBatch(User(7, "13800138000", logo = "a.png"))
        RoomService.updateLogo(7, "b.png")
        assertEquals("b.png", RoomService.findById(7)?.logo)
        // the queries UserDao declares (kept in its class file) run on the table Room creates
        val bytes = UserDao::class.java.getResourceAsStream("UserDao.class")!!.readBytes()
        // The class file's bytes are read as ISO-8859-1 so each byte becomes one char; printable
        // ASCII runs starting with SELECT or UPDATE are the query strings, and exactly two are
        // expected.
        val declared = Regex("(SELECT|UPDATE) [ -~]+").findAll(String(bytes, Charsets.ISO_8859_1)).toList()
        assertEquals(2, declared.size)
        // Named parameters such as :id become ? so each query can be compiled against the real
        // tables; compiling fails if a table or column is missing.
        declared.forEach { DbUtils.currentDB.openHelper.writableDatabase.compileStatement(it.value.replace(Regex(":\\w+"), "?")).close() }

        DbUtils.switchToUser(app, "13900000000")
        // The other account's database has no user 7, and switching back finds the saved user
        // again.
        assertNull(RoomService.findById(7))
        DbUtils.switchToUser(app, "13800138000")
        assertEquals("13800138000", RoomService.findById(7)?.account)
    }
}
