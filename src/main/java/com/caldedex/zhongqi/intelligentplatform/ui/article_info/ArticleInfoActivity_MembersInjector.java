/*
 * Injects an ArticleInfoActivity by taking a ViewModelFactory and two DispatchingAndroidInjector
 * instances from their providers and passing each one to a static setter of
 * MainBaseActivity_MembersInjector. The three providers are fixed at construction, directly or
 * through create. injectMembers reads each provider on every call, so each injection gets whatever
 * the provider yields at that moment.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.article_info;

import androidx.fragment.app.Fragment;

import com.beidou.project.baselib.base.MainBaseActivity_MembersInjector;
import com.beidou.project.baselib.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ArticleInfoActivity_MembersInjector
        implements MembersInjector<ArticleInfoActivity> {
    private final Provider<ViewModelFactory> mModelFactoryProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>>
            supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;

    public ArticleInfoActivity_MembersInjector(
            Provider<ViewModelFactory> mModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider) {
        this.mModelFactoryProvider = mModelFactoryProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    }

    /**
     * Static entry point that builds a new injector on every call.
     */
    public static MembersInjector<ArticleInfoActivity> create(
            Provider<ViewModelFactory> mModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider) {
        return new ArticleInfoActivity_MembersInjector(
                mModelFactoryProvider,
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(
            ArticleInfoActivity instance) {
        // Each provider's get runs once per injection, so the binding's scope decides whether
        // activities share the same instance.
        MainBaseActivity_MembersInjector.injectMModelFactory(
                instance, mModelFactoryProvider.get());
        MainBaseActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider.get());
    }
}
