/*
 * Holds one shared Gson instance and a reified parser that keeps full generic types such as
 * List<X>.
 */
package com.beidou.project.baselib.utils.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@JvmField
val gson: Gson = Gson()

fun getGson(): Gson = gson

/** 按 T 的完整泛型类型解析（List<X> 也可以） */
inline fun <reified T> String.fromJson(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)
