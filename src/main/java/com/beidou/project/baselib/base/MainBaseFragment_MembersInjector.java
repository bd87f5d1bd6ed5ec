/*
 * Fills MainBaseFragment's child fragment injector and ViewModel factory from providers. Each
 * injectMembers call asks each provider once, the child injector first, and static setters assign
 * the values. Both fields are @JvmField, so the setters write plain public fields, and a fragment
 * that is never passed through this injector keeps both fields null.
 */
package com.beidou.project.baselib.base;

import androidx.fragment.app.Fragment;

import com.beidou.project.baselib.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainBaseFragment_MembersInjector implements MembersInjector<MainBaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> mModelFactoryProvider;

  public MainBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> mModelFactoryProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mModelFactoryProvider = mModelFactoryProvider;
  }

  public static MembersInjector<MainBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> mModelFactoryProvider) {
    return new MainBaseFragment_MembersInjector(childFragmentInjectorProvider, mModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainBaseFragment instance) {
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMModelFactory(instance, mModelFactoryProvider.get());
  }

  public static void injectChildFragmentInjector(MainBaseFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static void injectMModelFactory(MainBaseFragment instance, ViewModelFactory mModelFactory) {
    instance.mModelFactory = mModelFactory;
  }
}
