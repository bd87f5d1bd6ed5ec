/*
 * Lets dagger.android inject MyCollectListActivity. A dedicated subcomponent performs the
 * injection, and its builder is mapped as the injector factory for that activity class.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeMyCollectListActivity.MyCollectListActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeMyCollectListActivity {
  private ActivityBuildModule_ContributeMyCollectListActivity() {}

  /**
   * The key MyCollectListActivity.class selects this entry; each lookup uses the builder to make a
   * separate subcomponent, and the key must not appear twice in the map.
   */
  @Binds
  @IntoMap
  @ActivityKey(MyCollectListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyCollectListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MyCollectListActivitySubcomponent extends AndroidInjector<MyCollectListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyCollectListActivity> {}
  }
}
