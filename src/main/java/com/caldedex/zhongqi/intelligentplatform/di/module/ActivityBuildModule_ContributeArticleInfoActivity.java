/*
 * Lets dagger.android inject ArticleInfoActivity. It declares a subcomponent whose injector
 * targets that activity and binds the subcomponent's builder into the activity injector factory
 * map.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import android.app.Activity;

import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuildModule_ContributeArticleInfoActivity.ArticleInfoActivitySubcomponent.class
)
public abstract class ActivityBuildModule_ContributeArticleInfoActivity {
  private ActivityBuildModule_ContributeArticleInfoActivity() {}

  /**
   * Keyed by ArticleInfoActivity.class; each lookup uses the builder to create a fresh
   * subcomponent, so unscoped bindings are not shared between injections.
   */
  @Binds
  @IntoMap
  @ActivityKey(ArticleInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ArticleInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ArticleInfoActivitySubcomponent extends AndroidInjector<ArticleInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleInfoActivity> {}
  }
}
