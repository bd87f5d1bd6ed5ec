/*
 * ViewModel factory that uses the injected provider map for the requested class and builds
 * unmapped classes directly.
 */
package com.beidou.project.baselib.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * 用 dagger 的 ViewModel 表创建 ViewModel；表里没有的类直接用无参构造创建
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact class, so a subclass of a mapped model is not found. The
        // NewInstanceFactory fallback needs a public no-argument constructor and throws without
        // one.
        val creator = creators[modelClass] ?: return ViewModelProvider.NewInstanceFactory().create(modelClass)
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
