/*
 * Creates LikeArticleListVm objects for Dagger; the view model takes no constructor inputs, so the
 * factory holds no providers.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.like;

import dagger.internal.Factory;

public final class LikeArticleListVm_Factory implements Factory<LikeArticleListVm> {
  private static final LikeArticleListVm_Factory INSTANCE = new LikeArticleListVm_Factory();

  @Override
  public LikeArticleListVm get() {
    return provideInstance();
  }

  public static LikeArticleListVm provideInstance() {
    return new LikeArticleListVm();
  }

  public static LikeArticleListVm_Factory create() {
    return INSTANCE;
  }

  /**
   * Has the same effect as provideInstance, constructing the view model directly without going
   * through the factory object.
   */
  public static LikeArticleListVm newLikeArticleListVm() {
    return new LikeArticleListVm();
  }
}
