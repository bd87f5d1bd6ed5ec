/*
 * Hands out WeeklyFragmentVm instances to Dagger through a shared, stateless Factory.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.weekly;

import dagger.internal.Factory;

public final class WeeklyFragmentVm_Factory implements Factory<WeeklyFragmentVm> {
  private static final WeeklyFragmentVm_Factory INSTANCE = new WeeklyFragmentVm_Factory();

  @Override
  public WeeklyFragmentVm get() {
    return provideInstance();
  }

  public static WeeklyFragmentVm provideInstance() {
    return new WeeklyFragmentVm();
  }

  public static WeeklyFragmentVm_Factory create() {
    return INSTANCE;
  }

  public static WeeklyFragmentVm newWeeklyFragmentVm() {
    return new WeeklyFragmentVm();
  }
}
