/*
 * Supplies MyCollectVm objects to Dagger. get, provideInstance and newMyCollectVm all call the
 * no-argument constructor and return a new view model each time.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.collect;

import dagger.internal.Factory;

public final class MyCollectVm_Factory implements Factory<MyCollectVm> {
  /**
   * Stateless, so create always returns this same object.
   */
  private static final MyCollectVm_Factory INSTANCE = new MyCollectVm_Factory();

  @Override
  public MyCollectVm get() {
    return provideInstance();
  }

  public static MyCollectVm provideInstance() {
    return new MyCollectVm();
  }

  public static MyCollectVm_Factory create() {
    return INSTANCE;
  }

  public static MyCollectVm newMyCollectVm() {
    return new MyCollectVm();
  }
}
