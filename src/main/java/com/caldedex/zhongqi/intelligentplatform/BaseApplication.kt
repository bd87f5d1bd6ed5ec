/*
 * Application class that first lets the base onCreate set instance and start tracking activities,
 * then builds the app component with this application and an AppModule, injects the base class's
 * injectors, and finally calls AppClient.init.
 */
package com.caldedex.zhongqi.intelligentplatform

import com.caldedex.zhongqi.intelligentplatform.di.component.DaggerAppComponent
import com.caldedex.zhongqi.intelligentplatform.di.module.AppModule
import com.beidou.project.baselib.base.MainBaseApplication

class BaseApplication : MainBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        DaggerAppComponent.builder().application(this).appModule(AppModule()).build().inject(this)
        AppClient.init(this)
    }
}
