/*
 * Wires BrowsingListActivity into dagger.android. A subcomponent injects the activity, and its
 * builder is bound as the injector factory stored under BrowsingListActivity.class.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeBrowsingListActivity.BrowsingListActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeBrowsingListActivity {
  private ActivityBuildModule_ContributeBrowsingListActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BrowsingListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BrowsingListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BrowsingListActivitySubcomponent extends AndroidInjector<BrowsingListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BrowsingListActivity> {}
  }
}
