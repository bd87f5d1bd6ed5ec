/*
 * Fills a BrowsingListActivity's injectable fields from three providers. Each value is passed to
 * the static helpers of MainBaseActivity_MembersInjector, so the activity receives the members
 * declared on its base class. The providers are stored when the injector is built and are only
 * queried when injectMembers runs.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.browsing_list;

import androidx.fragment.app.Fragment;

import com.beidou.project.baselib.base.MainBaseActivity_MembersInjector;
import com.beidou.project.baselib.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BrowsingListActivity_MembersInjector implements MembersInjector<BrowsingListActivity> {
  private final Provider<ViewModelFactory> mModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Written fully qualified because the simple name Fragment in this file already means the
   * androidx type.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public BrowsingListActivity_MembersInjector(
      Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.mModelFactoryProvider = mModelFactoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static entry point that wraps the given providers in a new injector; no instance is shared
   * between calls.
   */
  public static MembersInjector<BrowsingListActivity> create(
      Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new BrowsingListActivity_MembersInjector(mModelFactoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BrowsingListActivity instance) {
    // Every call asks each provider for a value again, so a provider that returns new objects
    // gives each injected activity its own.
    MainBaseActivity_MembersInjector.injectMModelFactory(instance, mModelFactoryProvider.get());
    MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
