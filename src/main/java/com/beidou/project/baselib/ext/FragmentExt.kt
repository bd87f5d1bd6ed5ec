package com.beidou.project.baselib.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 在 [containerId] 里显示 [cls] 的 Fragment（tag 为类名）：已添加过就 show，否则用 [create] 新建后 add；
 * 同一容器里的其它 Fragment 都 hide（保留状态）。
 * [show] 为 true 时立即提交（返回时已显示），false 时按普通 commit 排队到下一帧执行。
 */
fun FragmentManager.showOrAdd(
    containerId: Int,
    cls: Class<out Fragment>,
    create: () -> Fragment,
    show: Boolean = true
) {
    val tag = cls.name
    val transaction = beginTransaction()
    fragments.filter { it.id == containerId && it.tag != tag }.forEach { transaction.hide(it) }
    val fragment = findFragmentByTag(tag)
    if (fragment == null) transaction.add(containerId, create(), tag) else transaction.show(fragment)
    if (show) transaction.commitNowAllowingStateLoss() else transaction.commitAllowingStateLoss()
}

@JvmName("showOrAddIn")
fun showOrAdd(
    fm: FragmentManager,
    containerId: Int,
    cls: Class<out Fragment>,
    create: () -> Fragment,
    show: Boolean = true
) {
    fm.showOrAdd(containerId, cls, create, show)
}
