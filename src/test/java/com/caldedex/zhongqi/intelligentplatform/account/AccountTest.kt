/*
 * Drives the account screens as a person would, against the backend at AppClient.path. It covers
 * login with a remembered password and saved channels, registration with an SMS code, password
 * reset, quitting and cancelling the account from settings, and the me tab's header. Helpers find
 * dialog views by their text, answer dialogs, read the toast one click raised at once, and wait
 * for the toast a server refusal brings later. Results are read from AppClient's token and user,
 * the saved preferences, and which activities finish and which the app starts next. One test swaps
 * in a local server that answers every call with a bodiless success.
 */
package com.caldedex.zhongqi.intelligentplatform.account

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.AppTest
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.forget_password.ForgetPasswordActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.my.MyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity
import com.caldedex.zhongqi.intelligentplatform.ui.register.RegisterActivity
import com.caldedex.zhongqi.intelligentplatform.ui.setup.SetUpActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

class AccountTest : AppTest() {

    /**
     * Reads a saved preference string, with an empty default.
     */
    private fun pref(key: String) = SharedPreferencesDataTypeUtils.getString(RuntimeEnvironment.getApplication(), key, "")

    /**
     * Depth-first search for the first TextView whose text, with trailing zero-width spaces
     * trimmed, equals text; null when none matches.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString().trimEnd('\u200B') == text -> v // QMUI ends titles with a zero-width space
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The view showing [text] on the dialog shown last, if it still shows. */
    private fun dialogView(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { find(it.window!!.decorView, text) }

    /**
     * Requires the titled dialog to be showing, clicks its action button, and runs the looper so
     * the click's effects have landed.
     */
    private fun answer(title: String, action: String) {
        assertNotNull(dialogView(title))
        assertTrue(dialogView(action)!!.performClick())
        idle()
    }

    /** Clicks and gives the toast the click showed at once. */
    private fun Activity.tap(id: Int): String? = ShadowToast.reset().run { click(id); toast() }

    /**
     * Server refusals arrive after a network round trip, so this waits until the latest toast
     * contains the reason.
     */
    private fun refused(why: String) = waitUntil("refusal") { toast()?.contains(why) == true }

    /**
     * Fills and submits a new login screen without waiting, so callers can check the progress
     * dialog or a refusal.
     */
    private fun login(mobile: String, password: String) = start(LoginActivity::class.java).apply {
        type(R.id.etPhone, mobile)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
    }

    @Test
    fun logInStoresTokenUserAndCategoriesAndRemembersPassword() {
        val login = login(MOBILE, PASSWORD)
        // Checked right after the click, before the looper delivers the answer that dismisses the
        // dialog.
        assertNotNull(dialogView("登录中..."))
        waitUntil("login") { login.isFinishing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("登录成功", toast())
        assertTrue(AppClient.getUserToken().isNotEmpty())
        assertEquals("王小企", AppClient.getUserInfo()!!.name)
        // With no earlier choice, the user's channels start as the full category list;
        // subcategories are saved with their parent id and level.
        assertTrue(pref("allClassify").contains("\"name\":\"科技\"") && pref("myClassify") == pref("allClassify"))
        assertTrue(pref("allSonClassify").contains("\"id\":11,\"name\":\"人工智能\",\"superiorId\":1,\"classifyLevel\":2"))
        follow(MainActivity::class.java)
        // A new login screen comes up filled with the remembered mobile and password.
        val next = start(LoginActivity::class.java)
        assertEquals(MOBILE, next.text(R.id.etPhone))
        assertEquals(PASSWORD, next.text(R.id.etPassword))
        // "remember" off: the remembered password is forgotten
        next.findViewById<CheckBox>(R.id.cbSavePassword).performClick()
        // Login still succeeds with remember off; only what is saved changes.
        next.click(R.id.btnLogin)
        waitUntil("login") { next.isFinishing }
        assertEquals("", start(LoginActivity::class.java).text(R.id.etPassword))
    }

    @Test
    fun loginRefusesBadMobileAndWrongPasswordKeepsLiveChannelsAndForgetsUnrememberedPassword() {
        val login = start(LoginActivity::class.java)
        login.type(R.id.etPhone, "12345678901")
        login.type(R.id.etPassword, PASSWORD)
        assertEquals("请输入正确的手机格式", login.tap(R.id.btnLogin))
        // The format check runs before any request, so no progress dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog())
        login.type(R.id.etPhone, MOBILE)
        login.type(R.id.etPassword, "wrong")
        login.click(R.id.btnLogin)
        refused("密码错误")
        assertFalse(login.isFinishing)
        // A failed login leaves no token behind.
        assertEquals("", AppClient.getUserToken())
        // channels picked before: only those the server still has are kept; "remember" off
        SharedPreferencesDataTypeUtils.saveString(login, "myClassify",
            """[{"id":11,"name":"人工智能","superiorId":1,"classifyLevel":2},{"id":99,"name":"旧","superiorId":0,"classifyLevel":1}]""")
        login.findViewById<CheckBox>(R.id.cbSavePassword).performClick()
        login.type(R.id.etPassword, PASSWORD)
        login.click(R.id.btnLogin)
        waitUntil("login") { login.isFinishing }
        // Channel 11 still exists on the server and is kept; channel 99 does not and is dropped.
        assertTrue(pref("myClassify").let { it.contains("\"id\":11") && !it.contains("\"id\":99") })
        val next = start(LoginActivity::class.java)
        assertEquals(MOBILE, next.text(R.id.etPhone))
        assertEquals("", next.text(R.id.etPassword))
    }

    @Test
    fun registerGetsCodeThenTheNewAccountLogsIn() {
        val reg = start(RegisterActivity::class.java)
        reg.type(R.id.etPhone, "13900000001")
        reg.click(R.id.tvCountDown)
        // The countdown starts as soon as the code is requested, before the server answers.
        assertEquals("重新获取(59)", reg.text(R.id.tvCountDown))
        waitUntil("code") { toast() == "获取成功" }
        // smsCode gives the code the server issued for that mobile.
        reg.type(R.id.etCode, smsCode("13900000001")!!)
        reg.type(R.id.etPassword, "pw0001")
        reg.click(R.id.btnConfirm)
        waitUntil("register") { reg.isFinishing }
        assertEquals("账号注册成功", toast())
        // Signing in with the new account proves it was stored with that password.
        signIn("13900000001", "pw0001")
    }

    @Test
    fun registerRefusesBadMobileEmptyPasswordAndTakenMobile() {
        val reg = start(RegisterActivity::class.java)
        reg.type(R.id.etPhone, "1380013800")
        reg.type(R.id.etPassword, "pw")
        // Ten digits: refused before any request, and the countdown never starts.
        assertEquals("请输入正确的手机格式", reg.tap(R.id.tvCountDown))
        assertEquals("获取验证码", reg.text(R.id.tvCountDown))
        assertEquals("请输入正确的手机格式", reg.tap(R.id.btnConfirm))
        reg.type(R.id.etPhone, MOBILE)
        reg.type(R.id.etPassword, "")
        // An empty password is caught once the mobile passes.
        assertEquals("请输入密码", reg.tap(R.id.btnConfirm))
        assertNull(ShadowDialog.getLatestDialog())
        reg.type(R.id.etPassword, "pw")
        reg.click(R.id.btnConfirm)
        // MOBILE is already registered, so the server refuses and the screen stays open.
        refused("该手机号已注册")
        assertFalse(reg.isFinishing)
    }

    @Test
    fun forgetPasswordResetsSoOnlyTheNewPasswordLogsIn() {
        // The account is created directly through ApiClient, blocking, to set up the reset.
        ApiClient.getCode("13900000002").blockingFirst()
        ApiClient.registerAccount("13900000002", "old123", smsCode("13900000002")!!).blockingFirst()
        val reset = start(ForgetPasswordActivity::class.java)
        reset.type(R.id.etPhone, "13900000002")
        reset.click(R.id.tvCountDown)
        waitUntil("code") { toast() == "获取成功" }
        reset.type(R.id.etPassword, "new123")
        reset.type(R.id.etAffirmPW, "new123")
        val code = smsCode("13900000002")!!
        reset.type(R.id.etCode, code.dropLast(1)) // one digit short
        reset.click(R.id.btnConfirm)
        // The server refuses the short code, and the screen stays open for another try.
        refused("验证码错误")
        assertFalse(reset.isFinishing)
        reset.type(R.id.etCode, code)
        reset.click(R.id.btnConfirm)
        waitUntil("reset") { reset.isFinishing }
        assertEquals("密码重置成功", toast())
        val old = login("13900000002", "old123")
        // After the reset, the old password is refused.
        refused("密码错误")
        assertFalse(old.isFinishing)
        signIn("13900000002", "new123")
    }

    @Test
    fun forgetPasswordChecksMobileEmptyAndMismatchAndEyesToggleBoth() {
        val reset = start(ForgetPasswordActivity::class.java)
        // Twelve digits: refused like any wrong length.
        reset.type(R.id.etPhone, "138001380001")
        assertEquals("请输入正确的手机格式", reset.tap(R.id.tvCountDown))
        assertEquals("请输入正确的手机格式", reset.tap(R.id.btnConfirm))
        reset.type(R.id.etPhone, MOBILE)
        assertEquals("请输入密码", reset.tap(R.id.btnConfirm))
        reset.type(R.id.etPassword, "a1")
        reset.type(R.id.etAffirmPW, "a2")
        // Passwords are compared only once the mobile and the first password pass.
        assertEquals("两次密码输入有误，请重新输入", reset.tap(R.id.btnConfirm))
        assertNull(ShadowDialog.getLatestDialog())
        // A field shows its text when its transformation method is
        // HideReturnsTransformationMethod.
        fun shown(id: Int) = reset.findViewById<EditText>(id).transformationMethod is HideReturnsTransformationMethod
        reset.click(R.id.imgShow)
        val first = shown(R.id.etPassword)
        // Either eye button switches both password fields together, so they always agree.
        assertEquals(first, shown(R.id.etAffirmPW))
        reset.click(R.id.imgShow2)
        assertEquals(!first, shown(R.id.etPassword))
        assertEquals(!first, shown(R.id.etAffirmPW))
    }

    /**
     * Opens the me tab, runs the looper so the fragment switch commits, and returns MyFragment's
     * view.
     */
    private fun MainActivity.meTab(): View {
        click(R.id.vMeTab)
        idle()
        return supportFragmentManager.fragments.first { it is MyFragment }.requireView()
    }

    private fun openSetUp(): Pair<MainActivity, SetUpActivity> {
        val main = signIn()
        main.meTab().findViewById<View>(R.id.llSetUp).performClick()
        return main to follow(SetUpActivity::class.java)
    }

    @Test
    fun settingsQuitAndCancelAccountClearDataAndReturnToLogin() {
        // Declared with var because the second half opens settings again and replaces both.
        var (main, setUp) = openSetUp()
        val token = AppClient.getUserToken()
        setUp.click(R.id.tvQuit)
        answer("是否确认退出登陆？", "取消")
        // Cancel leaves settings open and the token unchanged.
        assertFalse(setUp.isFinishing)
        assertEquals(token, AppClient.getUserToken())
        setUp.click(R.id.tvQuit)
        answer("是否确认退出登陆？", "确认")
        // Confirming quit closes settings and the main screen and clears the local token.
        assertTrue(setUp.isFinishing && main.isFinishing)
        assertEquals("", AppClient.getUserToken())
        follow(LoginActivity::class.java)
        // Quitting does not end the session on the server: the old token still fetches the user.
        ApiClient.getUserInfo(token).test().awaitDone(5, TimeUnit.SECONDS).assertNoErrors()
        // cancel the account: the logout call ends the token on the server
        openSetUp().let { main = it.first; setUp = it.second }
        val second = AppClient.getUserToken()
        setUp.click(R.id.llLogout)
        answer("是否确认注销账号？", "确认")
        waitUntil("logout") { setUp.isFinishing }
        assertTrue(main.isFinishing)
        assertEquals("", AppClient.getUserToken())
        assertNull(AppClient.getUserInfo())
        follow(LoginActivity::class.java)
        // Cancelling the account calls logout, after which the server rejects the old token as
        // expired.
        ApiClient.getUserInfo(second).test().awaitDone(5, TimeUnit.SECONDS).assertErrorMessage("登录已失效，请重新登录")
    }

    @Test
    fun successAnswersWithoutBodyGetCodeRegisterAndCancelAccount() {
        // a server that answers each call with success and no body
        val bare = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers HTTP 200 with errCode 0 and an empty errMsg, so each call succeeds
        // without data.
        bare.createContext("/") { ex ->
            val b = "{\"errMsg\":\"\",\"errCode\":0}".toByteArray()
            // The declared length is the byte count, so it matches the body that is sent.
            ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) }
        }
        bare.start()
        try {
            val setUp = openSetUp().second
            // The user signs in against the normal server first; the next api() call sees the new
            // path and rebuilds the service for this port.
            AppClient.path = "http://127.0.0.1:${bare.address.port}/"
            setUp.click(R.id.llLogout)
            answer("是否确认注销账号？", "确认")
            waitUntil("logout") { setUp.isFinishing }
            follow(LoginActivity::class.java)
            val reg = start(RegisterActivity::class.java)
            reg.type(R.id.etPhone, "13900000003")
            // The toast raised by the tap itself is ignored; the wait is for the answer's toast.
            reg.tap(R.id.tvCountDown)
            waitUntil("code") { toast() != null }
            assertEquals("获取成功", toast())
            reg.type(R.id.etPassword, "pw0003")
            // The code field stays empty; the screen still submits, and this server accepts any
            // request.
            reg.click(R.id.btnConfirm)
            waitUntil("register") { reg.isFinishing }
            assertEquals("账号注册成功", toast())
        } finally {
            // Stops the server even when an assertion fails, so it does not outlive the test.
            bare.stop(0)
        }
    }

    @Test
    fun meTabShowsSignedInHeaderTvQuitSignsOutThenSignedOutHeader() {
        val main = signIn()
        val me = main.meTab()
        assertEquals(View.VISIBLE, me.findViewById<View>(R.id.llUserInfo).visibility)
        assertEquals(View.GONE, me.findViewById<View>(R.id.llLogo).visibility)
        assertEquals("王小企", me.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The avatar image loads asynchronously, so the test waits for a drawable.
        waitUntil("avatar") { me.findViewById<ImageView>(R.id.imgUserLogo).drawable != null }
        // On the me tab, tvQuit signs out at once with no confirming dialog, unlike settings.
        assertTrue(me.findViewById<View>(R.id.tvQuit).performClick())
        assertTrue(main.isFinishing)
        assertEquals("", AppClient.getUserToken())
        follow(LoginActivity::class.java)
        // A new main screen with no token shows the logo header instead of the user's.
        val header = start(MainActivity::class.java).meTab()
        assertEquals(View.GONE, header.findViewById<View>(R.id.llUserInfo).visibility)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.llLogo).visibility)
    }
}
