/*
 * Registers AboutActivity with dagger.android by declaring a subcomponent that injects it and
 * adding that subcomponent's builder to the map of activity injector factories.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.about.AboutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeAboutActivity.AboutActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeAboutActivity {
  private ActivityBuildModule_ContributeAboutActivity() {}

  /**
   * The map key is AboutActivity.class, so a lookup by that class gets this builder; a second
   * binding under the same key would make the map invalid.
   */
  @Binds
  @IntoMap
  @ActivityKey(AboutActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AboutActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutActivity> {}
  }
}
