/*
 * Registers per-activity injectors with dagger.android and exposes the application object as
 * Application. Each abstract method marked ContributesAndroidInjector makes Dagger generate a
 * subcomponent for that activity type. That subcomponent is what lets the activity receive its
 * injected fields at runtime. An activity left out of this list has no injector factory, so its
 * injection fails when it runs. The module only works once it is installed in a component that
 * also supplies BaseApplication.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module

import android.app.Application

import com.caldedex.zhongqi.intelligentplatform.BaseApplication
import com.caldedex.zhongqi.intelligentplatform.ui.WebViewActivity
import com.caldedex.zhongqi.intelligentplatform.ui.about.AboutActivity
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentActivity
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.forget_password.ForgetPasswordActivity
import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity
import com.caldedex.zhongqi.intelligentplatform.ui.message.MessageActivity
import com.caldedex.zhongqi.intelligentplatform.ui.register.RegisterActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.EightHuaSearchActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchResultActivity
import com.caldedex.zhongqi.intelligentplatform.ui.setup.SetUpActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

import javax.inject.Singleton

/**
 * Abstract because every member is a declaration that Dagger implements at compile time; the class
 * itself is never instantiated.
 */
@Module
abstract class ActivityBuildModule {

    /**
     * None of these annotations lists modules, so each generated subcomponent sees only the
     * bindings of the component this module is installed in.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeRegisterActivity(): RegisterActivity

    @ContributesAndroidInjector
    abstract fun contributeForgetPasswordActivity(): ForgetPasswordActivity

    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun contributeSearchActivity(): SearchActivity

    @ContributesAndroidInjector
    abstract fun contributeWebViewActivity(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun contributeAboutActivity(): AboutActivity

    @ContributesAndroidInjector
    abstract fun contributeMyCommentActivity(): MyCommentActivity

    @ContributesAndroidInjector
    abstract fun contributeSearchResultActivity(): SearchResultActivity

    @ContributesAndroidInjector
    abstract fun contributeEightHuaSearchActivity(): EightHuaSearchActivity

    @ContributesAndroidInjector
    abstract fun contributeBrowsingListActivity(): BrowsingListActivity

    @ContributesAndroidInjector
    abstract fun contributeLikeListActivity(): LikeListActivity

    @ContributesAndroidInjector
    abstract fun contributeMyMessageActivity(): MessageActivity

    @ContributesAndroidInjector
    abstract fun contributeMyDownLoadListActivity(): MyDownLoadListActivity

    @ContributesAndroidInjector
    abstract fun contributeMyCollectListActivity(): MyCollectListActivity

    @ContributesAndroidInjector
    abstract fun contributeSetUpActivity(): SetUpActivity

    @ContributesAndroidInjector
    abstract fun contributeArticleInfoActivity(): ArticleInfoActivity

    /**
     * Lets code ask for Application and receive the BaseApplication instance. Dagger needs a
     * binding for BaseApplication elsewhere in the graph, and the Singleton scope only compiles in
     * a component that carries the same scope.
     */
    @Singleton
    @Binds
    abstract fun application(app: BaseApplication): Application

}
