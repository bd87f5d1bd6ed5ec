/*
 * Robolectric tests that drive the weekly and monthly report tabs of MainActivity and the
 * my-downloads list through their real views. They check shown text, started intents, toasts and
 * the download records kept by AppClient. Each test reaches a tab through tab(), then uses
 * waitUntil to wait for rows that load asynchronously before asserting. Downloads go through
 * download(), which compares toast counts so it returns the toast the press itself produced.
 * Within a test, the records and cached files made by earlier downloads are what later assertions
 * count, so the order of steps matters.
 */
package com.caldedex.zhongqi.intelligentplatform.reports

import android.content.Intent
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beidou.project.baselib.utils.StorageUtils
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.AppTest
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.standin.StandInServer
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.MonthlyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.WeeklyCatalogFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.WeeklyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.WeeklyPreviousFragment
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.net.ServerSocket

class ReportsTest : AppTest() {

    /**
     * Pops the next activity intent recorded by the shadow application, or null when none was
     * started. Each call consumes one entry, so tests read it right after the click that should
     * start something.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.rvList)
    /**
     * Switches MainActivity to a tab and returns its fragment, looked up by its class name used as
     * tag. idle() runs pending main-looper work so the fragment transaction from the click is
     * committed before the lookup. The cast fails the test if the tag is missing.
     */
    private inline fun <reified T : Fragment> MainActivity.tab(id: Int): T {
        click(id); idle()
        return supportFragmentManager.findFragmentByTag(T::class.java.name) as T
    }

    /**
     * The monthly tab's first page holds 10 reports; monthlyPagingReopenedFileAndFailedDownload
     * reaches 12 after one load-more.
     */
    private fun monthly(main: MainActivity) = main.tab<MonthlyFragment>(R.id.vMonthly).also { m ->
        waitUntil("reports") { m.mAdapter.mData.size == 10 }
    }

    /** Presses a report's download button; gives the toast it ends with. */
    private fun MonthlyFragment.download(row: Int): String? {
        // Counting first lets the wait ignore earlier toasts: with 3 shown before the press, the
        // wait ends at the 4th.
        val shown = ShadowToast.shownToastCount()
        list().rows()[row].findViewById<View>(R.id.llDownload).performClick()
        waitUntil("download") { ShadowToast.shownToastCount() > shown }
        return toast()
    }

    @Test
    fun weeklyCatalogueAndPreviousIssues() {
        val weekly = signIn().tab<WeeklyFragment>(R.id.vWeekly)
        val root = weekly.requireView()
        assertEquals("全球前沿技术周报", root.text(R.id.tvTitle))
        // The catalogue is a child fragment of WeeklyFragment found by its class-name tag; !!
        // fails at once if it was not added.
        val catalog = weekly.childFragmentManager.findFragmentByTag(WeeklyCatalogFragment::class.java.name)!!
        // Nine rows, of which rows 0, 3 and 6 are section headings, as the assertions below read
        // them.
        waitUntil("catalogue") { catalog.list().rows().size == 9 }
        assertEquals("2024.06.22-2024.06.28\n第112期", root.text(R.id.vWeeklyTime))
        val rows = catalog.list().rows().map { it.text(R.id.tvTitle) }
        assertEquals(listOf("本周焦点", "技术前沿", "产业动态"), listOf(rows[0], rows[3], rows[6]))
        assertTrue(rows[4], rows[4].endsWith("技术前沿（第112期）"))
        // Row 1 is an article under the first heading, so the click starts ArticleInfoActivity.
        catalog.list().rows()[1].performClick()
        assertEquals(ArticleInfoActivity::class.java.name, started()!!.component!!.className)

        // idle() lets the switch to the previous-issues page run before WeeklyPreviousFragment is
        // looked up.
        root.findViewById<View>(R.id.tvPrevious).performClick(); idle()
        val previous = weekly.childFragmentManager.findFragmentByTag(WeeklyPreviousFragment::class.java.name)!!
        waitUntil("issues") { previous.list().rows().size == 10 }
        val second = previous.list().rows()[1]
        assertEquals("2024.06.15-2024.06.21 第111期", second.text(R.id.tvTime) + " " + second.text(R.id.tvPeriodicals))
        // Choosing issue 111 loads it into the catalogue and switches back to it, which the
        // visibility check after the wait confirms.
        second.findViewById<View>(R.id.buttonCatalog).performClick()
        waitUntil("issue 111") { root.text(R.id.vWeeklyTime) == "2024.06.15-2024.06.21\n第111期" }
        assertTrue(catalog.isVisible && !previous.isVisible)
        assertTrue(catalog.list().rows()[1].text(R.id.tvTitle).endsWith("（第111期）"))

        root.findViewById<View>(R.id.llSearch).performClick()
        assertEquals(SearchActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun weeklyTabAfterRecreatingTheScreenAndAFailedLoad() {
        signIn()
        // A controller built after signIn, so the test can call recreate() on it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Leaves the previous-issues page showing, so the re-created fragments start from that
        // state.
        main.get().tab<WeeklyFragment>(R.id.vWeekly).requireView().findViewById<View>(R.id.tvPrevious).performClick()
        idle()
        main.recreate() // a rotation: the system re-creates the weekly pages
        val weekly = main.get().tab<WeeklyFragment>(R.id.vWeekly)
        val root = weekly.requireView()
        // After recreation the catalogue must load issue 112 again before the previous page is
        // opened.
        waitUntil("catalogue") { root.text(R.id.vWeeklyTime) == "2024.06.22-2024.06.28\n第112期" }
        root.findViewById<View>(R.id.tvPrevious).performClick(); idle()
        val previous = weekly.childFragmentManager.findFragmentByTag(WeeklyPreviousFragment::class.java.name)!!
        waitUntil("issues") { previous.list().rows().size == 10 }
        // loading more fails (no server): the spinner stops, and the next try loads the rest
        val refresh = previous.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Kept so the working server can be restored after the failing attempt.
        val served = AppClient.path
        // Points requests at a local port whose socket was already closed.
        AppClient.path = closedPort()
        refresh.autoLoadMore()
        waitUntil("failure") { refresh.state == RefreshState.LoadFinish }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the footer shows the failure a moment
        AppClient.path = served
        refresh.autoLoadMore()
        // Twelve rows: the ten already shown plus the two the failed attempt did not add.
        waitUntil("issues 1 and 2") { previous.list().rows().size == 12 }
        // Row 1 still opens issue 111 after the retry.
        previous.list().rows()[1].findViewById<View>(R.id.buttonCatalog).performClick()
        waitUntil("issue 111") { root.text(R.id.vWeeklyTime) == "2024.06.15-2024.06.21\n第111期" }
    }

    private fun closedPort() = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }

    @Test
    fun monthlyReportsDownloadAndOpen() {
        val monthly = monthly(signIn())
        assertEquals("专业技术月报", monthly.requireView().text(R.id.tvTitle))
        val first = monthly.mAdapter.mData[0] as ArticleListItemInfo
        assertEquals("大模型月度研究报告 No.1", first.title) // the first page, not the second
        monthly.list().rows()[0].performClick()
        // The id travels as the long extra "article_id"; 0 is the default when it is missing.
        assertEquals(first.id, started()!!.getLongExtra("article_id", 0))

        // The first press on llDownload downloads the report and ends with "下载完成".
        assertEquals("下载完成", monthly.download(0))
        // Stored in the monthly cache directory as report_<id>.txt; id 7 gives report_7.txt.
        val file = File(StorageUtils.getMonthlyFileCacheFile(), "report_${first.id}.txt")
        assertTrue(file.readText().startsWith(first.title))
        assertEquals(file.absolutePath, first.localPath)
        // The last dialog shown during the download is dismissed by the end.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // One record exists, and its size equals the file's length on disk.
        assertEquals(listOf(file.absolutePath to file.length()), AppClient.getDownloadFile()!!.map { it.localPath to it.size })

        // A second press on the same row opens the file with ACTION_VIEW and adds no second
        // record.
        monthly.list().rows()[0].findViewById<View>(R.id.llDownload).performClick(); idle()
        val open = started()!!
        assertEquals(Intent.ACTION_VIEW to file.name, open.action to open.data!!.lastPathSegment)
        assertEquals(1, AppClient.getDownloadFile()!!.size)
    }

    @Test
    fun monthlyPagingReopenedFileAndFailedDownload() {
        // A server instance owned by this test, so it can be stopped partway through.
        val own = StandInServer.start()
        AppClient.path = own.url()
        val monthly = monthly(signIn())
        val refresh = monthly.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // One load-more takes the list from 10 to 12 rows.
        refresh.autoLoadMore(); waitUntil("last page") { monthly.mAdapter.mData.size == 12 }
        monthly.download(0)
        // Refresh drops back to the 10-row first page.
        refresh.autoRefresh(); waitUntil("refreshed") { monthly.mAdapter.mData.size == 10 }
        // the fresh row does not know its local copy: the file on disk of the same size opens without a download
        monthly.list().rows()[0].findViewById<View>(R.id.llDownload).performClick()
        // started()?. allows null while nothing is open yet, and the wait keeps polling.
        waitUntil("opened") { started()?.action == Intent.ACTION_VIEW }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, AppClient.getDownloadFile()!!.size)

        // the server goes away after answering the file's info: the download itself fails
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            monthly.list().rows()[1].findViewById<View>(R.id.llDownload).performClick()
        } finally {
            RxJavaPlugins.reset()
        }
        // Stopping the server now makes the download request fail.
        own.stop()
        waitUntil("failure") { toast() == "下载失败" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Still one record and one cached file: the failed download left neither behind.
        assertEquals(1, AppClient.getDownloadFile()!!.size)
        assertEquals(1, StorageUtils.getMonthlyFileCacheFile().list()!!.size)
    }

    @Test
    fun myDownloadsOpenDeleteAndClear() {
        val monthly = monthly(signIn())
        (0..4).forEach { monthly.download(it) }
        val files = AppClient.getDownloadFile()!!
        // The record for the second report stays while its file is gone, so that row opens the
        // article, as checked below.
        val gone = File(files[1].localPath!!)
        gone.delete()
        var page = start(MyDownLoadListActivity::class.java)
        assertEquals("我下载的", page.findViewById<QMUITopBar>(R.id.toolbar).title.toString())
        var rows = page.findViewById<RecyclerView>(R.id.rvList).rows()
        assertEquals(files[0].title, rows[0].text(R.id.tvTitle))
        // The size line is "已下载  " (two spaces) followed by Formatter's readable size of the
        // record's byte count.
        assertEquals("已下载  ${Formatter.formatFileSize(page, files[0].size)}", rows[0].text(R.id.tvSize))
        rows[0].performClick()
        assertEquals(Intent.ACTION_VIEW, started()!!.action)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no installed app views the file
        // With activity checks on, nothing can view the file, so the page shows a toast instead of
        // starting a viewer.
        rows[0].performClick()
        assertEquals("没有可以打开该文件的应用", toast())
        // Switched off again so the next start is recorded normally.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        rows[1].performClick()
        assertEquals(ArticleInfoActivity::class.java.name, started()!!.component!!.className)

        // right_text toggles manage mode: its label becomes "取消" and the llManage bar appears.
        page.click(R.id.right_text)
        assertEquals("取消", page.text(R.id.right_text))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llManage).visibility)
        rows = page.findViewById<RecyclerView>(R.id.rvList).rows()
        rows[0].findViewById<CheckBox>(R.id.check).performClick()
        page.findViewById<RecyclerView>(R.id.rvList).scrollThrough()
        // Deletes only the checked first record.
        page.click(R.id.tvDelete)
        assertEquals("删除成功", toast())
        // A restarted page reads the records afresh. Records 1 to 4 remain in order, including the
        // one whose file was removed.
        page = start(MyDownLoadListActivity::class.java)
        assertEquals(files.drop(1).map { it.localPath }, AppClient.getDownloadFile()!!.map { it.localPath })
        assertEquals(4, page.findViewById<RecyclerView>(R.id.rvList).rows().size)

        page.click(R.id.right_text)
        // tvEmpty clears every record, so a fresh page shows no rows.
        page.click(R.id.tvEmpty)
        assertEquals("已清空", toast())
        page = start(MyDownLoadListActivity::class.java)
        assertEquals(0, page.findViewById<RecyclerView>(R.id.rvList).rows().size)
    }
}
