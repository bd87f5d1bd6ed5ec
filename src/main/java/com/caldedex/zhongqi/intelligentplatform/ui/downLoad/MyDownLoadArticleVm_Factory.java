/*
 * Supplies MyDownLoadArticleVm objects to Dagger. get, provideInstance and newMyDownLoadArticleVm
 * each construct a fresh view model with no arguments, so nothing is cached between requests.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.downLoad;

import dagger.internal.Factory;

public final class MyDownLoadArticleVm_Factory implements Factory<MyDownLoadArticleVm> {
  /**
   * Stateless, so create returns this one instance to every caller.
   */
  private static final MyDownLoadArticleVm_Factory INSTANCE = new MyDownLoadArticleVm_Factory();

  @Override
  public MyDownLoadArticleVm get() {
    return provideInstance();
  }

  public static MyDownLoadArticleVm provideInstance() {
    return new MyDownLoadArticleVm();
  }

  public static MyDownLoadArticleVm_Factory create() {
    return INSTANCE;
  }

  public static MyDownLoadArticleVm newMyDownLoadArticleVm() {
    return new MyDownLoadArticleVm();
  }
}
