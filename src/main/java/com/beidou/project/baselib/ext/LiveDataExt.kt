/*
 * Observes LiveData for as long as the owner's lifecycle allows and passes on only non-null
 * values.
 */
package com.beidou.project.baselib.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 在 [owner] 的生命周期内观察，只把非空的新值交给 [block]
 */
fun <T : Any> LiveData<out T?>.onNext(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer<T?> { it?.let(block) })
}

/**
 * JvmName prevents a JVM clash with the extension above, which compiles to a static method with
 * the same parameters.
 */
@JvmName("onNextOf")
fun <T : Any> onNext(data: LiveData<out T?>, owner: LifecycleOwner, block: (T) -> Unit) {
    data.onNext(owner, block)
}
