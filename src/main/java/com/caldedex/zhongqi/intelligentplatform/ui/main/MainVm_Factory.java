/*
 * Supplies a new MainVm on each request via Dagger's Factory interface.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.main;

import dagger.internal.Factory;

public final class MainVm_Factory implements Factory<MainVm> {
  private static final MainVm_Factory INSTANCE = new MainVm_Factory();

  @Override
  public MainVm get() {
    return provideInstance();
  }

  /**
   * Static entry point that needs no factory object; get() routes its calls here.
   */
  public static MainVm provideInstance() {
    return new MainVm();
  }

  public static MainVm_Factory create() {
    return INSTANCE;
  }

  public static MainVm newMainVm() {
    return new MainVm();
  }
}
