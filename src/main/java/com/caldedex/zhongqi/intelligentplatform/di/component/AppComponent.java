/*
 * Declares the application-wide Dagger component that injects MainBaseApplication. It builds its
 * graph from six modules, among them AndroidSupportInjectionModule and the activity and fragment
 * build modules. @Singleton gives singleton-scoped bindings one shared instance per component.
 */
package com.caldedex.zhongqi.intelligentplatform.di.component;

import android.app.Application;

import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule;
import com.caldedex.zhongqi.intelligentplatform.di.module.AppModule;
import com.caldedex.zhongqi.intelligentplatform.di.module.ApplicationModule;
import com.caldedex.zhongqi.intelligentplatform.di.module.FragmentBuildModule;
import com.caldedex.zhongqi.intelligentplatform.di.module.ViewModelModule;
import com.beidou.project.baselib.base.MainBaseApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, AndroidSupportInjectionModule.class,
        ViewModelModule.class, AppModule.class, FragmentBuildModule.class, ActivityBuildModule.class})
public interface AppComponent extends AndroidInjector<MainBaseApplication> {

    // Call application() before build(), because @BindsInstance puts that exact Application object
    // into the graph; appModule() lets the caller pass its own AppModule instance.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder appModule(AppModule appModule);

        AppComponent build();

    }

}
