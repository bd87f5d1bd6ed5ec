/*
 * Connects RegisterActivity to dagger.android. A subcomponent injects the activity, and its
 * builder is added to the map of activity injector factories.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.register.RegisterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeRegisterActivity.RegisterActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeRegisterActivity {
  private ActivityBuildModule_ContributeRegisterActivity() {}

  /**
   * Entry keyed by RegisterActivity.class; a lookup gets this builder, which creates a fresh
   * subcomponent per injection, and duplicate keys would conflict.
   */
  @Binds
  @IntoMap
  @ActivityKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
