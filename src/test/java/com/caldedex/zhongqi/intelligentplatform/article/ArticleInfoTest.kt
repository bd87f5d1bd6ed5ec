/*
 * Robolectric tests of the article detail screen: each test opens an article from a signed-in
 * screen, drives it through clicks and a dialog, and checks both the views and the server state
 * read back through ApiClient. `open` is the shared entry point. It waits for a non-empty title
 * before returning, so every assertion runs after the article has loaded. The small extensions
 * read icon resource ids, comment rows as [user, time, content] triples, and every TextView under
 * a view. Comment, like and collect actions are followed by polling for a toast or icon change,
 * because the requests finish asynchronously.
 */
package com.caldedex.zhongqi.intelligentplatform.article

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.zhongqi.intelligentplatform.AppTest
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ArticleInfoTest : AppTest() {

    /**
     * `from` is evaluated per call, so each call without it signs in again; a test that opens the
     * same article twice passes one activity to keep a single session.
     */
    private fun open(id: Long, from: AppCompatActivity = signIn()): ArticleInfoActivity {
        ArticleInfoActivity.startAction(from, id)
        val article = follow(ArticleInfoActivity::class.java)
        // The title is the first view filled from the response, so a non-empty title marks the
        // article as loaded.
        waitUntil("article $id") { article.text(R.id.tvTitle).isNotEmpty() }
        return article
    }

    /**
     * Robolectric records which resource a drawable was built from, so the icon state can be
     * compared directly with mipmap ids such as ic_like2 and ic_like3.
     */
    private fun ArticleInfoActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Each row becomes a three-item list in a fixed order, so the tests read index 0 as the user,
     * 1 as the time and 2 as the content.
     */
    private fun ArticleInfoActivity.comments() = findViewById<RecyclerView>(R.id.rvList).rows()
        .map { row -> listOf(R.id.tvUserName, R.id.tvTime, R.id.tvContent).map { row.findViewById<TextView>(it).text.toString() } }

    /**
     * Depth-first, in child order, so the returned TextViews follow the on-screen tree order that
     * the share test relies on.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun showsContentCountsAndStateAndRecordsHistory() {
        // The first article of the first list page supplies the expected title and comment and
        // like counts.
        val item = ApiClient.getArticleLists(0, 0, 0).blockingFirst().first()
        val article = open(item.id)
        assertEquals(item.title, article.text(R.id.tvTitle))
        // The body is given to loadDataWithBaseURL wrapped in an html/head/viewport shell, so the
        // check looks at the prefix and the last paragraph rather than the whole document.
        val html = shadowOf(article.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.startsWith("<html><head><meta name=\"viewport\"") && html.endsWith("建议企业结合自身业务节奏，分阶段评估相关技术与市场机会。</p></body></html>"))
        // The collect count starts at "0" for this account, while the comment and like counts come
        // from the list item.
        assertEquals(listOf("${item.comment}", "${item.like}", "0"),
            listOf(article.text(R.id.tvCommentNum), article.text(R.id.tvLikeNum), article.text(R.id.tvCollectNum)))
        // ic_like2 and ic_collect2 are the not-yet-pressed icons; the like test checks that
        // ic_like3 and ic_collect3 replace them.
        assertEquals(listOf(R.mipmap.ic_like2, R.mipmap.ic_collect2), listOf(article.icon(R.id.imgLike), article.icon(R.id.imgCollect)))
        // Opening the detail screen alone is enough to add the article to the server-side history.
        assertTrue(ApiClient.getHistoryList(0).blockingFirst().any { it.article_id == item.id })
    }

    @Test
    fun listsCommentsOrEmptyNoteAndCounterScrollsToThem() {
        val article = open(1)
        waitUntil("comments") { article.comments().size == 2 }
        val rows = article.comments()
        assertEquals(listOf("王小企", "期待后续跟踪报道。"), listOf(rows[0][0], rows[0][2]))
        assertEquals(listOf("王小企", "数据很详实，收藏了。"), listOf(rows[1][0], rows[1][2]))
        assertTrue(rows[0][1], rows[0][1].startsWith("2024-06-28"))
        assertEquals(View.GONE, article.findViewById<View>(R.id.tvEmptyComment).visibility)
        // a long rendered article: the counter scrolls the page until the list is on screen
        article.findViewById<View>(R.id.webView).layoutParams.height = 3000
        // Laying out the decor view at an exact 1080×1920 gives the views real tops and heights,
        // so scroll positions can be compared.
        article.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val scroll = article.findViewById<NestedScrollView>(R.id.scrollView)
        // The list's top relative to the visible part of the scroll view; a value between 0 and
        // the viewport height means the list is on screen.
        val listTop = { article.findViewById<View>(R.id.rvList).top - scroll.scrollY }
        assertTrue(listTop() > scroll.height)
        article.click(R.id.flComment); idle()
        assertTrue("${listTop()}", listTop() in 0 until scroll.height)

        // Article 2 has no comments, so the empty note must appear and the list must stay empty.
        val empty = open(2)
        waitUntil("empty note") { empty.findViewById<View>(R.id.tvEmptyComment).visibility == View.VISIBLE }
        assertEquals(0, empty.comments().size)
    }

    @Test
    fun addsCommentThroughInputDialog() {
        val article = open(3)
        article.click(R.id.tvAddComment)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.etInputMessage).text = "写得很好"
        // performClick returns true only when a click listener is attached, which proves the send
        // button is wired.
        assertTrue(dialog.findViewById<View>(R.id.tvSend).performClick())
        waitUntil("comment sent") { toast() == "已评论" }
        assertFalse(dialog.isShowing)
        // Locally the new comment is appended as the last row, while the server returns it first
        // on page 0.
        assertEquals(listOf("王小企", "写得很好"), article.comments().last().let { listOf(it[0], it[2]) })
        assertEquals("写得很好", ApiClient.getArticleComment(3, 0).blockingFirst().first().content)
    }

    @Test
    fun likeAndCollectToggleOnStandIn() {
        val main = signIn()
        var article = open(4, main)
        // Baseline like count, so the checks work whatever count the article starts with; for
        // example, 5 goes to 6 on a like and back to 5 on an unlike.
        val likes = article.text(R.id.tvLikeNum).toInt()
        fun liked() = ApiClient.getLikeList(0).blockingFirst().any { it.article_id == 4L }
        fun collected() = ApiClient.getCollectList(0).blockingFirst().any { it.article_id == 4L }

        article.click(R.id.imgLike)
        waitUntil("liked") { article.icon(R.id.imgLike) == R.mipmap.ic_like3 }
        assertEquals("${likes + 1}", article.text(R.id.tvLikeNum))
        assertTrue(liked())
        article.click(R.id.imgLike)
        waitUntil("unliked") { article.icon(R.id.imgLike) == R.mipmap.ic_like2 }
        assertEquals("$likes", article.text(R.id.tvLikeNum))
        assertFalse(liked())

        article.click(R.id.imgCollect)
        waitUntil("collected") { toast() == "收藏成功" }
        assertEquals(listOf(R.mipmap.ic_collect3, "1"), listOf(article.icon(R.id.imgCollect), article.text(R.id.tvCollectNum)))
        assertTrue(collected())
        // opened again, the screen shows the stored state and a press undoes it
        article = open(4, main)
        assertEquals(listOf(R.mipmap.ic_like2, R.mipmap.ic_collect3), listOf(article.icon(R.id.imgLike), article.icon(R.id.imgCollect)))
        article.click(R.id.imgCollect)
        waitUntil("uncollected") { toast() == "取消收藏" }
        assertEquals(listOf(R.mipmap.ic_collect2, "0"), listOf(article.icon(R.id.imgCollect), article.text(R.id.tvCollectNum)))
        assertFalse(collected())
    }

    @Test
    fun shareMenuShowsThreeItemsAndClosesOnPress() {
        val article = open(5)
        // The share menu is searched under the content view by its item texts, since it has no id
        // used here.
        val content = article.findViewById<ViewGroup>(android.R.id.content)
        article.click(R.id.llShare)
        val items = content.texts().filter { it.text.toString() in listOf("微信朋友圈", "微信好友", "钉钉") }
        assertEquals(listOf("微信朋友圈", "微信好友", "钉钉"), items.map { it.text.toString() })
        // Pressing the second item shows a toast naming it and removes the whole menu, so none of
        // its texts remain.
        assertTrue(items[1].performClick())
        assertEquals("分享微信好友", toast())
        assertTrue(content.texts().none { it.text.toString() == "微信好友" })
    }
}
