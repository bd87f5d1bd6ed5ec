/*
 * Supplies MyCommentVm objects to Dagger. get delegates to provideInstance, and both it and
 * newMyCommentVm build a new view model with no arguments.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.comment;

import dagger.internal.Factory;

public final class MyCommentVm_Factory implements Factory<MyCommentVm> {
  /**
   * Kept as a single shared object because it carries no state.
   */
  private static final MyCommentVm_Factory INSTANCE = new MyCommentVm_Factory();

  @Override
  public MyCommentVm get() {
    return provideInstance();
  }

  public static MyCommentVm provideInstance() {
    return new MyCommentVm();
  }

  public static MyCommentVm_Factory create() {
    return INSTANCE;
  }

  public static MyCommentVm newMyCommentVm() {
    return new MyCommentVm();
  }
}
