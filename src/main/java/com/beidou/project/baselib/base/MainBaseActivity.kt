/*
 * Base activity that injects itself through dagger-android and then hosts the injectors for the
 * support and framework fragments it contains. ViewModels come from a ViewModelProvider scoped to
 * this activity, which by default is built with the injected ViewModelFactory. The toolbar helpers
 * share paintStatusBar with MainBaseFragment. removeALLActivity finishes every activity that
 * MainBaseApplication has recorded, so the app's application class must be MainBaseApplication or
 * a subclass of it, or the cast fails.
 */
package com.beidou.project.baselib.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beidou.project.baselib.di.ViewModelFactory
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasFragmentInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Activity 基类：像 DaggerAppCompatActivity 一样在 onCreate 里注入自己，提供 ViewModel 获取、
 * 标题栏/状态栏着色和关闭全部 Activity。
 */
open class MainBaseActivity : AppCompatActivity(), HasSupportFragmentInjector, HasFragmentInjector {

    @Inject lateinit var mModelFactory: ViewModelFactory
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var frameworkFragmentInjector: DispatchingAndroidInjector<android.app.Fragment>

    val activity: MainBaseActivity
        /**
         * JvmName renames this getter so it does not clash on the JVM with getActivity() below;
         * Java callers can use either activity() or getActivity().
         */
        @JvmName("activity") get() = this

    fun getActivity(): MainBaseActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because super.onCreate can recreate saved
        // fragments, and those fragments may ask this activity for supportFragmentInjector, which
        // must already be set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun fragmentInjector(): AndroidInjector<android.app.Fragment> = frameworkFragmentInjector

    /**
     * Models are kept in this activity's ViewModelStore, so repeated calls with the same class
     * return the same instance until the activity is finally destroyed.
     */
    fun <T : ViewModel> getViewModel(cls: Class<T>, factory: ViewModelProvider.Factory): T =
        ViewModelProvider(this, factory).get(cls)

    /**
     * Needs injection to have run first, because reading the lateinit mModelFactory before that
     * throws.
     */
    fun <T : ViewModel> getViewModel(cls: Class<T>): T = getViewModel(cls, mModelFactory)

    inline fun <reified T : ViewModel> getViewModel(): T = getViewModel(T::class.java)

    /**
     * 标题栏和状态栏涂成 [color]；[isDarkFont] 为 true 时状态栏用深色图标（浅色背景时）
     */
    fun setToolbar(toolbar: View, @ColorRes color: Int, isDarkFont: Boolean) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color))
        paintStatusBar(color, isDarkFont)
    }

    /**
     * 没有标题栏的页面：状态栏透明、内容延伸到状态栏下
     */
    fun hideToolbar(isDarkFont: Boolean) {
        // With decor fitting turned off, content draws under the status bar, so the page has to
        // handle the top inset itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isDarkFont
    }

    /**
     * 关闭所有存活的 Activity
     */
    fun removeALLActivity() {
        (application as MainBaseApplication).activities.toList().forEach { it.finish() }
    }
}

/**
 * When isAppearanceLightStatusBars is true the icons are drawn dark, which suits a light color;
 * both MainBaseActivity.setToolbar and MainBaseFragment use this helper.
 */
internal fun Activity.paintStatusBar(@ColorRes color: Int, isDarkFont: Boolean) {
    window.statusBarColor = ContextCompat.getColor(this, color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isDarkFont
}
