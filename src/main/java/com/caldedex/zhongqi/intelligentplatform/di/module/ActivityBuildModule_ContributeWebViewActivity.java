/*
 * Sets up the same wiring for WebViewActivity: a subcomponent that injects it, with its builder
 * bound into the factory map under WebViewActivity.class.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.WebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeWebViewActivity.WebViewActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeWebViewActivity {
  private ActivityBuildModule_ContributeWebViewActivity() {}

  /**
   * The key must be the exact activity class, because dagger.android looks up the runtime class of
   * the activity being injected, so a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {}
  }
}
