/*
 * Wires SetUpActivity into dagger.android injection by declaring a subcomponent for that activity
 * and binding its builder as the activity's injector factory.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.setup.SetUpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeSetUpActivity.SetUpActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeSetUpActivity {
  private ActivityBuildModule_ContributeSetUpActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SetUpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SetUpActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SetUpActivitySubcomponent extends AndroidInjector<SetUpActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SetUpActivity> {}
  }
}
