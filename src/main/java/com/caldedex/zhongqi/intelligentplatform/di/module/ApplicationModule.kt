/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module

import dagger.Module

@Module
class ApplicationModule
