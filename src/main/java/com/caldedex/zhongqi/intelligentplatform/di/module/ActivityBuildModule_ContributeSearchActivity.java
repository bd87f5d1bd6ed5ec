/*
 * Gives SearchActivity a dagger.android injector through a subcomponent that injects it and a map
 * entry from SearchActivity.class to that subcomponent's builder.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeSearchActivity.SearchActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeSearchActivity {
  private ActivityBuildModule_ContributeSearchActivity() {}

  /**
   * Key SearchActivity.class keeps this entry apart from EightHuaSearchActivity's; each lookup
   * builds a new subcomponent through this builder.
   */
  @Binds
  @IntoMap
  @ActivityKey(SearchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SearchActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
  }
}
