/*
 * Base application that keeps a list of live activities and exposes the dagger-android injectors
 * for activities, receivers, services, content providers and both kinds of fragment. Its own
 * onCreate only sets the static instance and registers lifecycle callbacks. A subclass must then
 * build its component and inject into itself, which sets the six injector fields and then the
 * injected flag. Any injector getter called before that throws, because the fields are lateinit.
 */
package com.beidou.project.baselib.base

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasContentProviderInjector
import dagger.android.HasFragmentInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Application 基类：持有 dagger-android 的各类注入器（子类在 onCreate 里构建组件并 inject(this)），
 * 并记录存活的 Activity，供 MainBaseActivity.removeALLActivity() 一次全部关闭。
 */
open class MainBaseApplication : Application(), HasActivityInjector, HasBroadcastReceiverInjector,
    HasFragmentInjector, HasServiceInjector, HasContentProviderInjector, HasSupportFragmentInjector {

    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<android.app.Fragment>
    @Inject lateinit var serviceInjector: DispatchingAndroidInjector<Service>
    @Inject lateinit var contentProviderInjector: DispatchingAndroidInjector<ContentProvider>

    /** 组件注入完成后为 true */
    var injected = false
        private set

    /** 存活的 Activity，按创建顺序 */
    val activities = mutableListOf<Activity>()

    @Inject
    fun setInjected() {
        injected = true
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before any subclass code in onCreate, so ToastUtils and StorageUtils can use
        // instance from here on; reading it before onCreate throws because it is lateinit.
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Activities are appended in creation order. When an activity is recreated, the
                // old object is removed on its destroy and the new one is appended at the end.
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector
    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = broadcastReceiverInjector
    override fun fragmentInjector(): AndroidInjector<android.app.Fragment> = fragmentInjector
    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector
    override fun contentProviderInjector(): AndroidInjector<ContentProvider> = contentProviderInjector
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    /**
     * instance has a private setter, so only onCreate above ever assigns it.
     */
    companion object {
        /** 当前应用，onCreate 时赋值（工具类取 Context 用） */
        lateinit var instance: MainBaseApplication
            private set
    }
}
