/*
 * Supplies MonthlyFragmentVm objects via Dagger's Factory interface, building each one with no
 * arguments.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly;

import dagger.internal.Factory;

public final class MonthlyFragmentVm_Factory implements Factory<MonthlyFragmentVm> {
  /**
   * Holds no state, so one eager instance is shared by every create() caller.
   */
  private static final MonthlyFragmentVm_Factory INSTANCE = new MonthlyFragmentVm_Factory();

  @Override
  public MonthlyFragmentVm get() {
    return provideInstance();
  }

  public static MonthlyFragmentVm provideInstance() {
    return new MonthlyFragmentVm();
  }

  public static MonthlyFragmentVm_Factory create() {
    return INSTANCE;
  }

  public static MonthlyFragmentVm newMonthlyFragmentVm() {
    return new MonthlyFragmentVm();
  }
}
