/*
 * Connects LikeListActivity to dagger.android. It declares the subcomponent that injects the
 * activity and binds that subcomponent's builder as the activity's injector factory.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeLikeListActivity.LikeListActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeLikeListActivity {
  private ActivityBuildModule_ContributeLikeListActivity() {}

  /**
   * Stored in the activity injector factory map under LikeListActivity.class; each injection
   * builds a new subcomponent through this builder.
   */
  @Binds
  @IntoMap
  @ActivityKey(LikeListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LikeListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LikeListActivitySubcomponent extends AndroidInjector<LikeListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LikeListActivity> {}
  }
}
