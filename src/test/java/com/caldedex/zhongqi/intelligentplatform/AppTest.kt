package com.caldedex.zhongqi.intelligentplatform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.zhongqi.intelligentplatform.standin.StandInServer
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Base of the job tests: a fresh backend stand-in per test class, and what a person does on a screen. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * An account the test server accepts; signIn and the tests log in with it.
         */
        const val MOBILE = "13800138000"
        const val PASSWORD = "123456"
        /**
         * Kept across the tests of one class and replaced when a test of another class runs.
         */
        private var server: StandInServer? = null
        private var owner: Class<*>? = null
    }

    /** As in a fresh process: the app's preferences and FileProvider's roots sit in static fields that outlive a test. */
    @Before
    fun freshProcess() {
        SharedPreferencesDataTypeUtils.clear(RuntimeEnvironment.getApplication())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Tests of one class share one server and its accounts and SMS codes; a new class stops
        // the old server and starts a fresh one.
        if (owner != javaClass) {
            server?.stop()
            server = StandInServer.start()
            owner = javaClass
        }
        // Set before every test because tests may point AppClient.path elsewhere; ApiClient
        // rebuilds when it changes.
        AppClient.path = server!!.url()
    }

    /** The SMS code the stand-in sent to [mobile]: what the phone received. */
    fun smsCode(mobile: String): String? = server!!.smsCode(mobile)

    /** Runs the main looper until [done] holds (network calls finish on background threads). */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Running the main looper first delivers results posted through observeOn(mainThread)
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails the test instead of hanging once the deadline passes.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() drives the activity through create, start, resume and visible.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Starts the activity that the app itself started last (null when none). */
    fun <T : Activity> follow(cls: Class<T>): T {
        // Taking the started intent removes it, so each started activity can be followed once.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue("expected ${cls.simpleName}, was ${next?.component?.className}", next?.component?.className == cls.name)
        return start(cls, next)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Shows every item of a list on the screen and gives its rows. */
    fun RecyclerView.rows(): List<View> {
        // Exactly 1080 wide and far taller than the content, so the layout manager binds every
        // item, not only the first screen.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Scrolls a list shown a few rows high to its end and back, as a person does: rows leave the screen and are reused for others. */
    fun RecyclerView.scrollThrough() {
        // Only 100 px tall, so rows leave the screen; steps of 40 px make the list recycle and
        // rebind them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100)
        while (canScrollVertically(1)) scrollBy(0, 40)
        while (canScrollVertically(-1)) scrollBy(0, -40)
    }

    /** Logs in on the login screen as a person does; gives the main screen the app opens. */
    fun signIn(mobile: String = MOBILE, password: String = PASSWORD): MainActivity {
        val login = start(LoginActivity::class.java)
        login.type(R.id.etPhone, mobile)
        login.type(R.id.etPassword, password)
        login.click(R.id.btnLogin)
        // The login screen finishes on success; the main screen is followed only after that.
        waitUntil("login") { login.isFinishing }
        return follow(MainActivity::class.java)
    }
}
