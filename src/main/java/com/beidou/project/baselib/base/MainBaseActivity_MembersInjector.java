/*
 * Fills MainBaseActivity's three injected properties from providers. The constructor and the
 * static create method only store the providers, so nothing is resolved until injectMembers runs.
 * Each injectMembers call asks every provider once and passes the value to a static setter, which
 * writes the property's field directly. The static setters can also be called on their own to set
 * a single property.
 */
package com.beidou.project.baselib.base;

import androidx.fragment.app.Fragment;

import com.beidou.project.baselib.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainBaseActivity_MembersInjector implements MembersInjector<MainBaseActivity> {
  private final Provider<ViewModelFactory> mModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public MainBaseActivity_MembersInjector(Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.mModelFactoryProvider = mModelFactoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<MainBaseActivity> create(
      Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new MainBaseActivity_MembersInjector(mModelFactoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MainBaseActivity instance) {
    // Properties are assigned in this order: factory, then support fragment injector, then
    // framework fragment injector. If a provider throws, the properties after it stay unset.
    injectMModelFactory(instance, mModelFactoryProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }

  public static void injectMModelFactory(MainBaseActivity instance, ViewModelFactory mModelFactory) {
    // Java can assign this directly because a Kotlin lateinit property exposes its backing field
    // with the visibility of its setter.
    instance.mModelFactory = mModelFactory;
  }

  public static void injectSupportFragmentInjector(MainBaseActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(MainBaseActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
