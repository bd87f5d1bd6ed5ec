/*
 * Wires MyCommentActivity into dagger.android. A subcomponent injects the activity, and the
 * subcomponent's builder is bound into the activity injector factory map.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeMyCommentActivity.MyCommentActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeMyCommentActivity {
  private ActivityBuildModule_ContributeMyCommentActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MyCommentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyCommentActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MyCommentActivitySubcomponent extends AndroidInjector<MyCommentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyCommentActivity> {}
  }
}
