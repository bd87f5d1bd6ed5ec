/*
 * Registers ForgetPasswordActivity for dagger.android injection: a subcomponent injects the
 * activity, and its builder goes into the activity-keyed factory map.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.forget_password.ForgetPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeForgetPasswordActivity.ForgetPasswordActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeForgetPasswordActivity {
  private ActivityBuildModule_ContributeForgetPasswordActivity() {}

  /**
   * Under the key ForgetPasswordActivity.class, a lookup gets this builder, which creates a new
   * subcomponent and injects the given activity; keys must be unique across the map.
   */
  @Binds
  @IntoMap
  @ActivityKey(ForgetPasswordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ForgetPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ForgetPasswordActivitySubcomponent extends AndroidInjector<ForgetPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgetPasswordActivity> {}
  }
}
