/*
 * Registers an injector for InformationFragment and binds MainBaseApplication as Application, in
 * the same way as the activity module.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module

import android.app.Application

import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.InformationFragment
import com.beidou.project.baselib.base.MainBaseApplication

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

import javax.inject.Singleton

@Module
abstract class FragmentBuildModule {

    @ContributesAndroidInjector
    abstract fun contributeInformationFragment(): InformationFragment

    /**
     * Compiles only if MainBaseApplication is bound somewhere else in the graph.
     */
    @Singleton
    @Binds
    abstract fun application(app: MainBaseApplication): Application

}
