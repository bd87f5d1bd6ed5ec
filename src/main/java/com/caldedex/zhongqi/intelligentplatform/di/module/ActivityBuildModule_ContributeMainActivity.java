/*
 * Registers MainActivity with dagger.android through a subcomponent that injects it and a map
 * binding from the activity's class to that subcomponent's builder.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeMainActivity {
  private ActivityBuildModule_ContributeMainActivity() {}

  /**
   * The builder is bound as an AndroidInjector.Factory in the activity map, keyed by
   * MainActivity.class, so each injection creates a new subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
