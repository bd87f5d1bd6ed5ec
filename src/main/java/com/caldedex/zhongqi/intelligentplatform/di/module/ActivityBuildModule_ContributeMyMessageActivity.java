/*
 * Makes MessageActivity injectable by dagger.android: a subcomponent targets MessageActivity, and
 * its builder is bound as that class's injector factory.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.message.MessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeMyMessageActivity.MessageActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeMyMessageActivity {
  private ActivityBuildModule_ContributeMyMessageActivity() {}

  /**
   * The map key is MessageActivity.class, and the subcomponent is named after MessageActivity, so
   * lookups go by that activity class.
   */
  @Binds
  @IntoMap
  @ActivityKey(MessageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MessageActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MessageActivitySubcomponent extends AndroidInjector<MessageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageActivity> {}
  }
}
