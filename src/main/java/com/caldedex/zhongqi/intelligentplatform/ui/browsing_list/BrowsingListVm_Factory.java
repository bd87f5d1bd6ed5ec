/*
 * Supplies BrowsingListVm objects to Dagger. Every path ends in the no-argument constructor, so
 * each request yields a new view model.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.browsing_list;

import dagger.internal.Factory;

public final class BrowsingListVm_Factory implements Factory<BrowsingListVm> {
  /**
   * Holds no state, so create hands every caller this one shared factory.
   */
  private static final BrowsingListVm_Factory INSTANCE = new BrowsingListVm_Factory();

  @Override
  public BrowsingListVm get() {
    return provideInstance();
  }

  public static BrowsingListVm provideInstance() {
    return new BrowsingListVm();
  }

  public static BrowsingListVm_Factory create() {
    return INSTANCE;
  }

  public static BrowsingListVm newBrowsingListVm() {
    return new BrowsingListVm();
  }
}
