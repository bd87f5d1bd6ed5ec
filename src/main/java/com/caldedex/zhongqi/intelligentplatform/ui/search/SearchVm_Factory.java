/*
 * Builds SearchVm objects for Dagger; SearchVm needs no constructor arguments, so no providers are
 * held.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search;

import dagger.internal.Factory;

public final class SearchVm_Factory implements Factory<SearchVm> {
  /**
   * One shared factory is enough because it has no state; get, provideInstance and newSearchVm
   * each still return a new SearchVm.
   */
  private static final SearchVm_Factory INSTANCE = new SearchVm_Factory();

  @Override
  public SearchVm get() {
    return provideInstance();
  }

  public static SearchVm provideInstance() {
    return new SearchVm();
  }

  public static SearchVm_Factory create() {
    return INSTANCE;
  }

  public static SearchVm newSearchVm() {
    return new SearchVm();
  }
}
