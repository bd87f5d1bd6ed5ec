/*
 * Provides LoginManageVm objects through a single Dagger Factory whose only field is its own
 * instance.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.login;

import dagger.internal.Factory;

public final class LoginManageVm_Factory implements Factory<LoginManageVm> {
  private static final LoginManageVm_Factory INSTANCE = new LoginManageVm_Factory();

  @Override
  public LoginManageVm get() {
    return provideInstance();
  }

  public static LoginManageVm provideInstance() {
    return new LoginManageVm();
  }

  /**
   * Returns the same factory on every call instead of allocating a new one.
   */
  public static LoginManageVm_Factory create() {
    return INSTANCE;
  }

  public static LoginManageVm newLoginManageVm() {
    return new LoginManageVm();
  }
}
