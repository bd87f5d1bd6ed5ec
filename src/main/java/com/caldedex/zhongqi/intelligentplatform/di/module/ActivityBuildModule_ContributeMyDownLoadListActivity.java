/*
 * Registers MyDownLoadListActivity for dagger.android injection by declaring a subcomponent for it
 * and binding that subcomponent's builder into the activity-keyed factory map.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeMyDownLoadListActivity.MyDownLoadListActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeMyDownLoadListActivity {
  private ActivityBuildModule_ContributeMyDownLoadListActivity() {}

  /**
   * Keyed by MyDownLoadListActivity.class; each lookup builds a new subcomponent through this
   * builder, so unscoped objects are created again for every injection.
   */
  @Binds
  @IntoMap
  @ActivityKey(MyDownLoadListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyDownLoadListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MyDownLoadListActivitySubcomponent extends AndroidInjector<MyDownLoadListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyDownLoadListActivity> {}
  }
}
