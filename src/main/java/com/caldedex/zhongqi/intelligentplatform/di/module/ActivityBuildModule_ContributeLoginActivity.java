/*
 * Gives LoginActivity a dagger.android injector: a subcomponent targets the activity, and its
 * builder is entered in the map of activity injector factories.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeLoginActivity {
  private ActivityBuildModule_ContributeLoginActivity() {}

  /**
   * Map key LoginActivity.class; a lookup with that class returns this builder, and any other
   * entry under the same key would conflict.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
