/*
 * Lets dagger.android inject SearchResultActivity: the nested subcomponent fills the activity's
 * @Inject members, and its builder is published as the injector factory for that activity class.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchResultActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeSearchResultActivity.SearchResultActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeSearchResultActivity {
  private ActivityBuildModule_ContributeSearchResultActivity() {}

  /**
   * Adds the builder to the Activity-keyed factory map; injecting a SearchResultActivity looks up
   * its class there, seeds the builder with the instance and builds the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(SearchResultActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SearchResultActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SearchResultActivitySubcomponent extends AndroidInjector<SearchResultActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchResultActivity> {}
  }
}
