/*
 * Checks that the app starts as wired: the launcher intent opens the login screen of an injected
 * application, and the main screen switches among its five tabs. For each tab, the click must
 * select that tab and leave exactly one visible fragment, of the expected class, so the others are
 * hidden. Injection shows as a non-null model factory on both activities and on the information
 * fragment.
 */
package com.caldedex.zhongqi.intelligentplatform

import android.content.Intent
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.daily.DailyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.InformationFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.MonthlyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.my.MyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly.WeeklyFragment
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {

    @Test
    fun launcherStartsInjectedApplicationAndLoginScreen() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertTrue(app.injected)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        // The login screen is built from the real launch intent, as the launcher would start it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        assertNotNull(login.mModelFactory)
        assertEquals("登录", login.text(R.id.btnLogin))
    }

    @Test
    fun mainScreenIsInjectedAndShowsEachTab() {
        val main = start(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        assertNotNull(main.mModelFactory)
        val tabs = listOf(R.id.vDaily to DailyFragment::class.java, R.id.vWeekly to WeeklyFragment::class.java,
            R.id.vMonthly to MonthlyFragment::class.java, R.id.vMeTab to MyFragment::class.java,
            R.id.vInformation to InformationFragment::class.java)
        for ((tab, fragment) in tabs) {
            main.click(tab)
            // Runs the main looper so that a fragment transaction queued by the click commits
            // before the checks.
            idle()
            assertTrue(main.findViewById<android.view.View>(tab).isSelected)
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(listOf(fragment), shown.map { it.javaClass })
        }
        // The information fragment exists by now because its tab was shown last in the loop.
        val information = main.supportFragmentManager.fragments.first { it is InformationFragment } as InformationFragment
        assertNotNull(information.mModelFactory)
    }
}
