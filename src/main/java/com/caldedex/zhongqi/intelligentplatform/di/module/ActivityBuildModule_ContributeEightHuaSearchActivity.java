/*
 * Makes EightHuaSearchActivity injectable through dagger.android by pairing a dedicated
 * subcomponent with a map entry that points from the activity's class to that subcomponent's
 * builder.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.search.EightHuaSearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeEightHuaSearchActivity.EightHuaSearchActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeEightHuaSearchActivity {
  private ActivityBuildModule_ContributeEightHuaSearchActivity() {}

  /**
   * The builder extends AndroidInjector.Builder, so it can serve as AndroidInjector.Factory; this
   * binding stores it in the map under EightHuaSearchActivity.class.
   */
  @Binds
  @IntoMap
  @ActivityKey(EightHuaSearchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EightHuaSearchActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EightHuaSearchActivitySubcomponent extends AndroidInjector<EightHuaSearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EightHuaSearchActivity> {}
  }
}
