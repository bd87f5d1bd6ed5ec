/*
 * Base fragment that injects itself in onAttach when a dagger-android binding exists for its
 * class, and otherwise stays uninjected with null fields. It takes the injector from the nearest
 * enclosing fragment, activity or application that implements HasSupportFragmentInjector. Once
 * injected, its own child injector serves any nested fragments. It also remembers the colors
 * passed to setToolbar and paints them again when the fragment is shown after being hidden.
 */
package com.beidou.project.baselib.base

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beidou.project.baselib.di.ViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Fragment 基类：有注入绑定的 Fragment（如 InformationFragment）在 onAttach 时被注入，
 * 其余的照常创建；ViewModel 按 Fragment 作用域获取。
 */
open class MainBaseFragment : Fragment(), HasSupportFragmentInjector {

    @Inject @JvmField var childFragmentInjector: DispatchingAndroidInjector<Fragment>? = null
    @Inject @JvmField var mModelFactory: ViewModelFactory? = null

    /** setToolbar 设过的状态栏颜色和字体深浅，重新显示时再涂一次 */
    private var statusBar: Pair<Int, Boolean>? = null

    override fun onAttach(context: Context) {
        // maybeInject returns false without injecting when no factory is bound for this class, so
        // both fields stay null and getViewModel falls back to the default provider.
        @Suppress("UNCHECKED_CAST")
        (outerInjector() as? DispatchingAndroidInjector<Fragment>)?.maybeInject(this)
        super.onAttach(context)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> =
        childFragmentInjector ?: outerInjector() ?: error("no fragment injector for $this")

    /** 外层（父 Fragment / Activity / Application）的注入器 */
    private fun outerInjector(): AndroidInjector<Fragment>? {
        var owner: Any? = parentFragment
        // Walks up the parent fragments until one can supply injectors. If the chain ends without
        // one, owner becomes null and the activity is tried next, then the application; with no
        // activity the result is null.
        while (owner is Fragment && owner !is HasSupportFragmentInjector) owner = owner.parentFragment
        if (owner == null) owner = activity as? HasSupportFragmentInjector ?: activity?.application
        return (owner as? HasSupportFragmentInjector)?.supportFragmentInjector()
    }

    /**
     * Without an injected factory, this uses the fragment's default ViewModel factory.
     */
    fun <T : ViewModel> getViewModel(cls: Class<T>): T =
        (mModelFactory?.let { ViewModelProvider(this, it) } ?: ViewModelProvider(this)).get(cls)

    /**
     * 标题栏和状态栏涂成 [color]；[isDarkFont] 为 true 时状态栏用深色图标
     */
    fun setToolbar(toolbar: View, isDarkFont: Boolean, @ColorRes color: Int) {
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        statusBar = color to isDarkFont
        requireActivity().paintStatusBar(color, isDarkFont)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val bar = statusBar
        // A fragment transaction hide or show calls onHiddenChanged, which lets this fragment
        // restore its own status bar after another fragment has painted it.
        if (!hidden && bar != null) requireActivity().paintStatusBar(bar.first, bar.second)
    }
}
