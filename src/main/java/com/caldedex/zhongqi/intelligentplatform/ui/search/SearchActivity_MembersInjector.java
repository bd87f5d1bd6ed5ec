/*
 * Hands a SearchActivity its three dependencies, a ViewModelFactory and two
 * DispatchingAndroidInjector instances for support and framework fragments, each drawn from a
 * Dagger Provider. The providers are stored once, through the constructor or create, and
 * injectMembers is then called for each activity instance. It stores nothing on SearchActivity
 * itself: every value goes through MainBaseActivity_MembersInjector's static setters, so the
 * fields filled are those declared by the activity's base class.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search;

import androidx.fragment.app.Fragment;

import com.beidou.project.baselib.base.MainBaseActivity_MembersInjector;
import com.beidou.project.baselib.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ViewModelFactory> mModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public SearchActivity_MembersInjector(Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.mModelFactoryProvider = mModelFactoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static entry point that only wraps the three providers; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new SearchActivity_MembersInjector(mModelFactoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Each get() call is made per injection, so the provider's scope decides whether activities
    // share one instance or each receive a new one.
    MainBaseActivity_MembersInjector.injectMModelFactory(instance, mModelFactoryProvider.get());
    MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
