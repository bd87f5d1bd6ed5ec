/*
 * Connects Android screens to their dependencies through dagger.android. The component keeps one
 * builder provider per injectable screen class and groups them into class-keyed maps. Each map is
 * wrapped in a DispatchingAndroidInjector. Six such dispatchers go to the Application (androidx
 * Fragment, Activity, BroadcastReceiver, framework Fragment, Service, ContentProvider), and only
 * the Activity and androidx Fragment ones have entries. When one of the 17 activities or the
 * InformationFragment is injected, its dispatcher gets a new subcomponent builder from the
 * matching provider, seeds it with the instance, builds it and calls inject. That inject sets a
 * ViewModelFactory over nine ViewModel factories, plus fragment dispatchers, on the instance.
 */
package com.caldedex.zhongqi.intelligentplatform.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeAboutActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeArticleInfoActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeBrowsingListActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeEightHuaSearchActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeForgetPasswordActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeLikeListActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeLoginActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeMainActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeMyCollectListActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeMyCommentActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeMyDownLoadListActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeMyMessageActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeRegisterActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeSearchActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeSearchResultActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeSetUpActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.ActivityBuildModule_ContributeWebViewActivity;
import com.caldedex.zhongqi.intelligentplatform.di.module.AppModule;
import com.caldedex.zhongqi.intelligentplatform.di.module.FragmentBuildModule_ContributeInformationFragment;
import com.caldedex.zhongqi.intelligentplatform.ui.WebViewActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.about.AboutActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoVm;
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListVm;
import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectListActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectVm;
import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentVm;
import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadArticleVm;
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadArticleVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadListActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.forget_password.ForgetPasswordActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.InformationFragment;
import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeArticleListVm;
import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeArticleListVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeListActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginManageVm;
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginManageVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainVm;
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.message.MessageActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.register.RegisterActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.search.EightHuaSearchActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchResultActivity;
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchVm;
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchVm_Factory;
import com.caldedex.zhongqi.intelligentplatform.ui.setup.SetUpActivity;
import com.beidou.project.baselib.base.MainBaseActivity_MembersInjector;
import com.beidou.project.baselib.base.MainBaseApplication;
import com.beidou.project.baselib.base.MainBaseApplication_MembersInjector;
import com.beidou.project.baselib.base.MainBaseFragment_MembersInjector;
import com.beidou.project.baselib.di.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private. Every dispatcher, map
 * and ViewModelFactory this class hands out is built fresh on each request rather than held in a
 * field, so the 18 provider fields below are the only state the component keeps.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies LoginActivity subcomponent builders. It is assigned in initialize and stored under
   * LoginActivity.class in the activity map. Each get() returns a new builder, so one builder
   * never serves two activity instances.
   */
  private Provider<ActivityBuildModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  /**
   * Stored under RegisterActivity.class in the activity map. It is null until initialize runs, and
   * the private constructor runs initialize before any caller can reach the component.
   */
  private Provider<ActivityBuildModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  /**
   * Stored under ForgetPasswordActivity.class; every get() returns a new
   * ForgetPasswordActivitySubcomponentBuilder.
   */
  private Provider<ActivityBuildModule_ContributeForgetPasswordActivity.ForgetPasswordActivitySubcomponent.Builder> forgetPasswordActivitySubcomponentBuilderProvider;

  /**
   * Stored under MainActivity.class. The dispatcher calls it each time a MainActivity instance is
   * injected, not once per component.
   */
  private Provider<ActivityBuildModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Stored under SearchActivity.class. SearchResultActivity and EightHuaSearchActivity have
   * separate providers and keys.
   */
  private Provider<ActivityBuildModule_ContributeSearchActivity.SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;

  /**
   * Stored under ArticleInfoActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeArticleInfoActivity.ArticleInfoActivitySubcomponent.Builder> articleInfoActivitySubcomponentBuilderProvider;

  /**
   * Stored under MyCollectListActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeMyCollectListActivity.MyCollectListActivitySubcomponent.Builder> myCollectListActivitySubcomponentBuilderProvider;

  /**
   * Stored under BrowsingListActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeBrowsingListActivity.BrowsingListActivitySubcomponent.Builder> browsingListActivitySubcomponentBuilderProvider;

  /**
   * Stored under LikeListActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeLikeListActivity.LikeListActivitySubcomponent.Builder> likeListActivitySubcomponentBuilderProvider;

  /**
   * Stored under SearchResultActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeSearchResultActivity.SearchResultActivitySubcomponent.Builder> searchResultActivitySubcomponentBuilderProvider;

  /**
   * Stored under EightHuaSearchActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeEightHuaSearchActivity.EightHuaSearchActivitySubcomponent.Builder> eightHuaSearchActivitySubcomponentBuilderProvider;

  /**
   * Stored under MyCommentActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeMyCommentActivity.MyCommentActivitySubcomponent.Builder> myCommentActivitySubcomponentBuilderProvider;

  /**
   * Stored under MyDownLoadListActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeMyDownLoadListActivity.MyDownLoadListActivitySubcomponent.Builder> myDownLoadListActivitySubcomponentBuilderProvider;

  /**
   * The builder type is nested in ActivityBuildModule_ContributeMyMessageActivity, but the
   * activity it serves, and its map key, is MessageActivity.class.
   */
  private Provider<ActivityBuildModule_ContributeMyMessageActivity.MessageActivitySubcomponent.Builder> messageActivitySubcomponentBuilderProvider;

  /**
   * Stored under AboutActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;

  /**
   * Stored under SetUpActivity.class in the activity map.
   */
  private Provider<ActivityBuildModule_ContributeSetUpActivity.SetUpActivitySubcomponent.Builder> setUpActivitySubcomponentBuilderProvider;

  /**
   * Stored under WebViewActivity.class. This is the 17th and last activity entry.
   */
  private Provider<ActivityBuildModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;

  /**
   * The only provider outside the activity map. It sits alone in the androidx Fragment map, keyed
   * by InformationFragment.class, and that map feeds the Application, every activity and the
   * fragment itself.
   */
  private Provider<FragmentBuildModule_ContributeInformationFragment.InformationFragmentSubcomponent.Builder> informationFragmentSubcomponentBuilderProvider;

  /**
   * Only Builder.build calls this, and only after checking that an Application was supplied. A
   * component therefore never exists without that check having passed.
   */
  private DaggerAppComponent(Builder builder) {
    // This call has to come before any getter runs. The map getters read the provider fields, and
    // those fields stay null until initialize assigns them.
    initialize(builder);

  }

  /**
   * Returns a new, empty Builder on each call. The caller has to pass an Application before build,
   * or build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-to-provider map for androidx Fragments. It holds one entry, so a dispatcher
   * made from it serves InformationFragment only. The raw (Provider) cast is needed because Java
   * generics are invariant: a Provider of the concrete subcomponent builder type cannot be
   * assigned to a Provider of AndroidInjector.Factory<? extends Fragment> without it.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // Collections.singletonMap returns an immutable map, so the dispatcher built over it cannot
    // gain entries later.
    return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(InformationFragment.class, (Provider) informationFragmentSubcomponentBuilderProvider);
  }

  /**
   * Each call returns a new dispatcher around a new map. The Application, each activity and each
   * InformationFragment therefore get distinct dispatcher objects, but all of them reach the same
   * informationFragmentSubcomponentBuilderProvider underneath.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // The dispatcher looks up the injected object's runtime class among the map keys. A fragment
    // whose class is not exactly InformationFragment finds no factory here.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Builds the activity map with 17 entries, one per activity provider field. The 17 passed to
   * newMapBuilder is a capacity hint that matches the number of puts. Adding an activity means
   * adding a field, a provider in initialize and a put here together.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf2(
      ) {
    // Example: injecting a MainActivity finds the MainActivity.class key and calls
    // mainActivitySubcomponentBuilderProvider.get(), which yields a new
    // MainActivitySubcomponentBuilder. Each put needs the same raw cast as the fragment map, for
    // the same reason of generic invariance.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(17).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider).put(ForgetPasswordActivity.class, (Provider) forgetPasswordActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider).put(ArticleInfoActivity.class, (Provider) articleInfoActivitySubcomponentBuilderProvider).put(MyCollectListActivity.class, (Provider) myCollectListActivitySubcomponentBuilderProvider).put(BrowsingListActivity.class, (Provider) browsingListActivitySubcomponentBuilderProvider).put(LikeListActivity.class, (Provider) likeListActivitySubcomponentBuilderProvider).put(SearchResultActivity.class, (Provider) searchResultActivitySubcomponentBuilderProvider).put(EightHuaSearchActivity.class, (Provider) eightHuaSearchActivitySubcomponentBuilderProvider).put(MyCommentActivity.class, (Provider) myCommentActivitySubcomponentBuilderProvider).put(MyDownLoadListActivity.class, (Provider) myDownLoadListActivitySubcomponentBuilderProvider).put(MessageActivity.class, (Provider) messageActivitySubcomponentBuilderProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentBuilderProvider).put(SetUpActivity.class, (Provider) setUpActivitySubcomponentBuilderProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Like the fragment dispatcher, this is built anew on each call. Only the Application receives
   * it, through injectActivityInjector. Activities get fragment dispatchers, not this one.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Built from an empty map, so no BroadcastReceiver class has a factory here. The Application
   * still receives a dispatcher object rather than nothing.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    // Collections.emptyMap gives an immutable empty map, so this dispatcher can never find a
    // receiver factory.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Covers the framework android.app.Fragment type, not the androidx one, and its map is empty.
   * Both the Application and every activity receive one of these as their framework fragment
   * injector.
   */
  private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
      ) {
    // No framework fragment class has a factory, so lookups through this dispatcher always miss.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
  }

  /**
   * The Service dispatcher is also empty. It exists so the Application's service injector is set
   * alongside the other five.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * The ContentProvider dispatcher is empty as well, and only the Application receives it.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Assigns all 18 provider fields using anonymous Provider classes. No assignment reads another
   * field, so their order does not matter. Each get() constructs a new subcomponent builder and
   * keeps no reference to it, which lets a provider be called any number of times.
   */
  private void initialize(final Builder builder) {
    // The fragment provider comes first. Its builders are inner classes, so each one is tied to
    // this component instance.
    this.informationFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildModule_ContributeInformationFragment.InformationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuildModule_ContributeInformationFragment.InformationFragmentSubcomponent.Builder get(
          ) {
        return new InformationFragmentSubcomponentBuilder();
      }
    };
    // Example: a LoginActivity being injected makes the activity dispatcher call this get(), then
    // seed the new builder with that activity and build it. The resulting
    // LoginActivitySubcomponentImpl performs the injection.
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder get(
          ) {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.registerActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Builder get(
          ) {
        return new RegisterActivitySubcomponentBuilder();
      }
    };
    this.forgetPasswordActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeForgetPasswordActivity.ForgetPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeForgetPasswordActivity.ForgetPasswordActivitySubcomponent.Builder get(
          ) {
        return new ForgetPasswordActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeMainActivity.MainActivitySubcomponent.Builder get(
          ) {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.searchActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeSearchActivity.SearchActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeSearchActivity.SearchActivitySubcomponent.Builder get(
          ) {
        return new SearchActivitySubcomponentBuilder();
      }
    };
    this.articleInfoActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeArticleInfoActivity.ArticleInfoActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeArticleInfoActivity.ArticleInfoActivitySubcomponent.Builder get(
          ) {
        return new ArticleInfoActivitySubcomponentBuilder();
      }
    };
    this.myCollectListActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeMyCollectListActivity.MyCollectListActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeMyCollectListActivity.MyCollectListActivitySubcomponent.Builder get(
          ) {
        return new MyCollectListActivitySubcomponentBuilder();
      }
    };
    this.browsingListActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeBrowsingListActivity.BrowsingListActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeBrowsingListActivity.BrowsingListActivitySubcomponent.Builder get(
          ) {
        return new BrowsingListActivitySubcomponentBuilder();
      }
    };
    this.likeListActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeLikeListActivity.LikeListActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeLikeListActivity.LikeListActivitySubcomponent.Builder get(
          ) {
        return new LikeListActivitySubcomponentBuilder();
      }
    };
    // The SearchResultActivity provider sits next to the SearchActivity provider, but each returns
    // its own builder type, so the two screens never share a subcomponent.
    this.searchResultActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeSearchResultActivity.SearchResultActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeSearchResultActivity.SearchResultActivitySubcomponent.Builder get(
          ) {
        return new SearchResultActivitySubcomponentBuilder();
      }
    };
    this.eightHuaSearchActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeEightHuaSearchActivity.EightHuaSearchActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeEightHuaSearchActivity.EightHuaSearchActivitySubcomponent.Builder get(
          ) {
        return new EightHuaSearchActivitySubcomponentBuilder();
      }
    };
    this.myCommentActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeMyCommentActivity.MyCommentActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeMyCommentActivity.MyCommentActivitySubcomponent.Builder get(
          ) {
        return new MyCommentActivitySubcomponentBuilder();
      }
    };
    this.myDownLoadListActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeMyDownLoadListActivity.MyDownLoadListActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeMyDownLoadListActivity.MyDownLoadListActivitySubcomponent.Builder get(
          ) {
        return new MyDownLoadListActivitySubcomponentBuilder();
      }
    };
    // The builder class constructed here is MessageActivitySubcomponentBuilder, matching the
    // MessageActivity key rather than the MyMessage module name.
    this.messageActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeMyMessageActivity.MessageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeMyMessageActivity.MessageActivitySubcomponent.Builder get(
          ) {
        return new MessageActivitySubcomponentBuilder();
      }
    };
    this.aboutActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder get(
          ) {
        return new AboutActivitySubcomponentBuilder();
      }
    };
    this.setUpActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeSetUpActivity.SetUpActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeSetUpActivity.SetUpActivitySubcomponent.Builder get(
          ) {
        return new SetUpActivitySubcomponentBuilder();
      }
    };
    // This is the last of the 18 assignments. After it, every field that the map getters read is
    // non-null.
    this.webViewActivitySubcomponentBuilderProvider = new Provider<ActivityBuildModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuildModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Builder get(
          ) {
        return new WebViewActivitySubcomponentBuilder();
      }
    };
  }

  /**
   * Part of the component's public contract. It delegates the work and discards the instance that
   * the helper returns.
   */
  @Override
  public void inject(MainBaseApplication mainBaseApplication) {
    injectMainBaseApplication(mainBaseApplication);
  }

  /**
   * Gives the Application its six dispatchers and then marks it injected. Each call builds six new
   * dispatchers, so the Application never shares a dispatcher object with the activities.
   */
  private MainBaseApplication injectMainBaseApplication(MainBaseApplication instance) {
    // The androidx fragment dispatcher, whose only key is InformationFragment.class.
    MainBaseApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // The activity dispatcher, holding all 17 activity keys. Activity injection depends on this
    // setter.
    MainBaseApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    // The remaining four setters hand over dispatchers built from empty maps.
    MainBaseApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    MainBaseApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    MainBaseApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    MainBaseApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // This runs last, after every injector has been set. It takes only the instance and passes no
    // dependency.
    MainBaseApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Builds the LoginActivity subcomponent. seedInstance has to be called before build. Calling
   * build first throws IllegalStateException, whose message is LoginActivity's canonical class
   * name followed by " must be set".
   */
  private final class LoginActivitySubcomponentBuilder extends ActivityBuildModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
    /**
     * Holds the activity passed to seedInstance. It is null until that call, and build checks
     * exactly this null.
     */
    private LoginActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      // The builder itself goes to the implementation's constructor. The subcomponent keeps
      // nothing from it, so the activity is reached through inject instead.
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null. A successful seedInstance
      // call therefore never leaves the field null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Created only by the builder, after its null check. It has no fields, and every inject call
   * builds a new ViewModelFactory and new map.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityBuildModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    /**
     * Maps nine ViewModel classes to providers from each class's Vm_Factory.create(). The 9 passed
     * to newMapBuilder matches the number of puts. A ViewModel class outside these nine keys is
     * absent from the map the factory receives.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast lets a Provider of, for example, LoginManageVm sit in a map typed
      // Provider<ViewModel>, which Java generics would otherwise reject.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    /**
     * Wraps a new map on each call. Two inject calls on the same subcomponent therefore hand over
     * two different ViewModelFactory objects.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(LoginActivity activity) {
      // Delegates the work and ignores the returned instance.
      injectLoginActivity(activity);
    }

    /**
     * Sets three fields that the MainBaseActivity_MembersInjector calls place on the shared base
     * activity. The fragment dispatchers come from the outer component through
     * DaggerAppComponent.this, because this inner class's own getters cover ViewModels only.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      // Example: a LoginActivity hosting an InformationFragment can inject that fragment through
      // this dispatcher, because InformationFragment.class is its only key.
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Every activity gets the empty framework fragment dispatcher, so it can inject no
      // android.app.Fragment.
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Follows the same seed-then-build contract as the LoginActivity builder, with
   * RegisterActivity's canonical name in the error text. The activity dispatcher reaches it
   * through the RegisterActivity.class key.
   */
  private final class RegisterActivitySubcomponentBuilder extends ActivityBuildModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeRegisterActivity.RegisterActivitySubcomponent build() {
      if (seedInstance == null) {
        // This is reached only when build runs before seedInstance, because seedInstance itself
        // rejects null.
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      // A null register activity fails here with NullPointerException, before build is ever
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Differs from the login subcomponent only in the activity type it injects. Its ViewModel map is
   * identical, so a RegisterActivity can obtain LoginManageVm or any of the other eight.
   */
  private final class RegisterActivitySubcomponentImpl implements ActivityBuildModule_ContributeRegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // This map is rebuilt whenever getViewModelFactory runs, which is once per inject call.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Returns the same instance it received, after setting the model factory and both fragment
     * dispatchers.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the ForgetPasswordActivity subcomponent, reached through the
   * ForgetPasswordActivity.class key in the activity map.
   */
  private final class ForgetPasswordActivitySubcomponentBuilder extends ActivityBuildModule_ContributeForgetPasswordActivity.ForgetPasswordActivitySubcomponent.Builder {
    private ForgetPasswordActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeForgetPasswordActivity.ForgetPasswordActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        // The message joins ForgetPasswordActivity's canonical class name with " must be set",
        // which names the missing seed in the exception.
        throw new IllegalStateException(ForgetPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgetPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgetPasswordActivity instance) {
      // Stores the activity only after the null check passes. A rejected call leaves any earlier
      // seed untouched.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. All it needs comes from the outer component and from the ViewModel factories
   * it assembles per call.
   */
  private final class ForgetPasswordActivitySubcomponentImpl implements ActivityBuildModule_ContributeForgetPasswordActivity.ForgetPasswordActivitySubcomponent {
    private ForgetPasswordActivitySubcomponentImpl(
        ForgetPasswordActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Uses the same nine ViewModel keys as every other subcomponent in this class.
      // ForgetPasswordActivity gets no ViewModel class of its own here.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
      injectForgetPasswordActivity(activity);
    }

    private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
      // The factory handed over is the one getViewModelFactory creates during this call, not one
      // shared with other activities.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the MainActivity subcomponent. The MainActivity.class key in the 17-entry activity map
   * leads here.
   */
  private final class MainActivitySubcomponentBuilder extends ActivityBuildModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        // Reached only when build runs without a seed, because seedInstance rejects null before
        // storing it.
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Has no constructor work. The builder parameter only ties creation to a builder that has passed
   * its check.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuildModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Includes MainVm among the nine entries, but every other ViewModel class in the map is
      // equally available to MainActivity.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Sets the model factory first, then both fragment dispatchers, in the same order as every
      // other activity subcomponent here.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      // Through this dispatcher, an InformationFragment attached to a MainActivity is injected via
      // informationFragmentSubcomponentBuilderProvider.
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the SearchActivity subcomponent, reached through the SearchActivity.class key.
   */
  private final class SearchActivitySubcomponentBuilder extends ActivityBuildModule_ContributeSearchActivity.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeSearchActivity.SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        // The exception names SearchActivity, which tells apart a missing seed here from one in
        // the SearchResultActivity or EightHuaSearchActivity builders.
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless like the other activity subcomponents. Each inject builds its own map and factory.
   */
  private final class SearchActivitySubcomponentImpl implements ActivityBuildModule_ContributeSearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // SearchVm is one of the nine entries, and all nine providers come from their
      // Vm_Factory.create() calls on every rebuild.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // Hands the activity a new ViewModelFactory, so the mModelFactory field of two
      // SearchActivity instances never holds the same factory object.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the ArticleInfoActivity subcomponent, reached through the ArticleInfoActivity.class
   * key.
   */
  private final class ArticleInfoActivitySubcomponentBuilder extends ActivityBuildModule_ContributeArticleInfoActivity.ArticleInfoActivitySubcomponent.Builder {
    private ArticleInfoActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeArticleInfoActivity.ArticleInfoActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ArticleInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new ArticleInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleInfoActivity instance) {
      // checkNotNull returns its argument when that argument is non-null, which is why it can be
      // assigned directly.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no fields, so one subcomponent could inject several ArticleInfoActivity objects in turn.
   * Each one would get its own ViewModelFactory.
   */
  private final class ArticleInfoActivitySubcomponentImpl implements ActivityBuildModule_ContributeArticleInfoActivity.ArticleInfoActivitySubcomponent {
    private ArticleInfoActivitySubcomponentImpl(
        ArticleInfoActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // ArticleInfoVm is keyed by its own class, so a lookup for ArticleInfoVm.class reaches
      // ArticleInfoVm_Factory's provider.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ArticleInfoActivity activity) {
      injectArticleInfoActivity(activity);
    }

    private ArticleInfoActivity injectArticleInfoActivity(ArticleInfoActivity instance) {
      // This setter and the two after it all use MainBaseActivity_MembersInjector, so
      // ArticleInfoActivity receives the same three fields as the other 16 activities.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the MyCollectListActivity subcomponent, reached through the MyCollectListActivity.class
   * key.
   */
  private final class MyCollectListActivitySubcomponentBuilder extends ActivityBuildModule_ContributeMyCollectListActivity.MyCollectListActivitySubcomponent.Builder {
    private MyCollectListActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeMyCollectListActivity.MyCollectListActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        // The exception is thrown before any subcomponent is created, so no half-built
        // subcomponent exists.
        throw new IllegalStateException(MyCollectListActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCollectListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCollectListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MyCollectListActivity with the shared three-field pattern used for every activity
   * here.
   */
  private final class MyCollectListActivitySubcomponentImpl implements ActivityBuildModule_ContributeMyCollectListActivity.MyCollectListActivitySubcomponent {
    private MyCollectListActivitySubcomponentImpl(
        MyCollectListActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // MyCollectVm is among the nine entries. The activity class is MyCollectListActivity, and
      // the ViewModel class is MyCollectVm.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MyCollectListActivity activity) {
      injectMyCollectListActivity(activity);
    }

    private MyCollectListActivity injectMyCollectListActivity(MyCollectListActivity instance) {
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      // Passes a new support fragment dispatcher built by the outer component, not one shared with
      // the Application.
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the BrowsingListActivity subcomponent, reached through the BrowsingListActivity.class
   * key.
   */
  private final class BrowsingListActivitySubcomponentBuilder extends ActivityBuildModule_ContributeBrowsingListActivity.BrowsingListActivitySubcomponent.Builder {
    private BrowsingListActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeBrowsingListActivity.BrowsingListActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(BrowsingListActivity.class.getCanonicalName() + " must be set");
      }
      return new BrowsingListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BrowsingListActivity instance) {
      // On a successful seed this field holds the browsing list activity until build runs.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects BrowsingListActivity instances. The ViewModel map offers BrowsingListVm among its nine
   * entries.
   */
  private final class BrowsingListActivitySubcomponentImpl implements ActivityBuildModule_ContributeBrowsingListActivity.BrowsingListActivitySubcomponent {
    private BrowsingListActivitySubcomponentImpl(
        BrowsingListActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // The factory is built over a new nine-entry map on every call.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(BrowsingListActivity activity) {
      injectBrowsingListActivity(activity);
    }

    private BrowsingListActivity injectBrowsingListActivity(BrowsingListActivity instance) {
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The framework fragment dispatcher it passes is built from an empty map, so no
      // android.app.Fragment can be injected through it.
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the LikeListActivity subcomponent, reached through the LikeListActivity.class key.
   */
  private final class LikeListActivitySubcomponentBuilder extends ActivityBuildModule_ContributeLikeListActivity.LikeListActivitySubcomponent.Builder {
    private LikeListActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeLikeListActivity.LikeListActivitySubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build runs with no seeded LikeListActivity. The message ends with " must be
        // set".
        throw new IllegalStateException(LikeListActivity.class.getCanonicalName() + " must be set");
      }
      return new LikeListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LikeListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects LikeListActivity instances, whose matching ViewModel key in the map is
   * LikeArticleListVm.class.
   */
  private final class LikeListActivitySubcomponentImpl implements ActivityBuildModule_ContributeLikeListActivity.LikeListActivitySubcomponent {
    private LikeListActivitySubcomponentImpl(LikeListActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The ViewModel key is LikeArticleListVm, not a name derived from LikeListActivity, so
      // lookups have to use that class.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(LikeListActivity activity) {
      injectLikeListActivity(activity);
    }

    private LikeListActivity injectLikeListActivity(LikeListActivity instance) {
      // The model factory handed over covers all nine ViewModel classes, not only
      // LikeArticleListVm.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the SearchResultActivity subcomponent, reached through the SearchResultActivity.class
   * key.
   */
  private final class SearchResultActivitySubcomponentBuilder extends ActivityBuildModule_ContributeSearchResultActivity.SearchResultActivitySubcomponent.Builder {
    private SearchResultActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeSearchResultActivity.SearchResultActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchResultActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchResultActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchResultActivity instance) {
      // Rejects null with NullPointerException, as every seedInstance in this class does.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SearchResultActivity. It shares SearchVm and the other eight ViewModel providers with
   * every other subcomponent.
   */
  private final class SearchResultActivitySubcomponentImpl implements ActivityBuildModule_ContributeSearchResultActivity.SearchResultActivitySubcomponent {
    private SearchResultActivitySubcomponentImpl(
        SearchResultActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SearchResultActivity activity) {
      injectSearchResultActivity(activity);
    }

    private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
      // Sets the same three fields as SearchActivity's subcomponent, so the two search screens get
      // identical kinds of dependencies.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the EightHuaSearchActivity subcomponent, reached through the
   * EightHuaSearchActivity.class key.
   */
  private final class EightHuaSearchActivitySubcomponentBuilder extends ActivityBuildModule_ContributeEightHuaSearchActivity.EightHuaSearchActivitySubcomponent.Builder {
    private EightHuaSearchActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeEightHuaSearchActivity.EightHuaSearchActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        // Names EightHuaSearchActivity in the message, so it can be told apart from failures in
        // the other two search builders.
        throw new IllegalStateException(EightHuaSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new EightHuaSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EightHuaSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects EightHuaSearchActivity with the same nine-entry ViewModel map as the other
   * subcomponents.
   */
  private final class EightHuaSearchActivitySubcomponentImpl implements ActivityBuildModule_ContributeEightHuaSearchActivity.EightHuaSearchActivitySubcomponent {
    private EightHuaSearchActivitySubcomponentImpl(
        EightHuaSearchActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(EightHuaSearchActivity activity) {
      injectEightHuaSearchActivity(activity);
    }

    private EightHuaSearchActivity injectEightHuaSearchActivity(EightHuaSearchActivity instance) {
      // The activity receives its own factory object, created during this inject call.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the MyCommentActivity subcomponent, reached through the MyCommentActivity.class key.
   */
  private final class MyCommentActivitySubcomponentBuilder extends ActivityBuildModule_ContributeMyCommentActivity.MyCommentActivitySubcomponent.Builder {
    private MyCommentActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeMyCommentActivity.MyCommentActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(MyCommentActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCommentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCommentActivity instance) {
      // Stores the activity for the check in build, and nothing else reads this field.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MyCommentActivity, whose matching ViewModel key in the map is MyCommentVm.class.
   */
  private final class MyCommentActivitySubcomponentImpl implements ActivityBuildModule_ContributeMyCommentActivity.MyCommentActivitySubcomponent {
    private MyCommentActivitySubcomponentImpl(MyCommentActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MyCommentActivity activity) {
      injectMyCommentActivity(activity);
    }

    private MyCommentActivity injectMyCommentActivity(MyCommentActivity instance) {
      // The three setters receive objects built during this call, so nothing here is shared with
      // earlier injections.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the MyDownLoadListActivity subcomponent, reached through the
   * MyDownLoadListActivity.class key.
   */
  private final class MyDownLoadListActivitySubcomponentBuilder extends ActivityBuildModule_ContributeMyDownLoadListActivity.MyDownLoadListActivitySubcomponent.Builder {
    private MyDownLoadListActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeMyDownLoadListActivity.MyDownLoadListActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        // The message uses the canonical class name, for example the fully qualified
        // MyDownLoadListActivity name inside the downLoad package.
        throw new IllegalStateException(MyDownLoadListActivity.class.getCanonicalName() + " must be set");
      }
      return new MyDownLoadListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyDownLoadListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MyDownLoadListActivity. Its matching ViewModel key in the map is
   * MyDownLoadArticleVm.class.
   */
  private final class MyDownLoadListActivitySubcomponentImpl implements ActivityBuildModule_ContributeMyDownLoadListActivity.MyDownLoadListActivitySubcomponent {
    private MyDownLoadListActivitySubcomponentImpl(
        MyDownLoadListActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // MyDownLoadArticleVm is the last of the nine puts. Its key differs in name from the list
      // activity it sits next to.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MyDownLoadListActivity activity) {
      injectMyDownLoadListActivity(activity);
    }

    private MyDownLoadListActivity injectMyDownLoadListActivity(MyDownLoadListActivity instance) {
      // Adds nothing beyond the three setters that every activity subcomponent performs.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the MessageActivity subcomponent. It is nested in the ContributeMyMessageActivity
   * module and reached through the MessageActivity.class key.
   */
  private final class MessageActivitySubcomponentBuilder extends ActivityBuildModule_ContributeMyMessageActivity.MessageActivitySubcomponent.Builder {
    private MessageActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeMyMessageActivity.MessageActivitySubcomponent build() {
      if (seedInstance == null) {
        // The message names MessageActivity, the seeded class, rather than the module name.
        throw new IllegalStateException(MessageActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MessageActivity. No ViewModel key in the nine-entry map is named after messages, but
   * all nine are offered.
   */
  private final class MessageActivitySubcomponentImpl implements ActivityBuildModule_ContributeMyMessageActivity.MessageActivitySubcomponent {
    private MessageActivitySubcomponentImpl(MessageActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MessageActivity activity) {
      injectMessageActivity(activity);
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      // MessageActivity gets the same model factory setter as the screens whose names match a
      // ViewModel key.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the AboutActivity subcomponent, reached through the AboutActivity.class key.
   */
  private final class AboutActivitySubcomponentBuilder extends ActivityBuildModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder {
    private AboutActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeAboutActivity.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity instance) {
      // A null about activity stops here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AboutActivity with the full nine-entry ViewModel map, even though no key is named
   * after it.
   */
  private final class AboutActivitySubcomponentImpl implements ActivityBuildModule_ContributeAboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      // Every activity, AboutActivity included, receives the same three fields through
      // MainBaseActivity_MembersInjector.
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the SetUpActivity subcomponent, reached through the SetUpActivity.class key.
   */
  private final class SetUpActivitySubcomponentBuilder extends ActivityBuildModule_ContributeSetUpActivity.SetUpActivitySubcomponent.Builder {
    private SetUpActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeSetUpActivity.SetUpActivitySubcomponent build() {
      if (seedInstance == null) {
        // build has to come after seedInstance. Reversing the order ends here with
        // IllegalStateException.
        throw new IllegalStateException(SetUpActivity.class.getCanonicalName() + " must be set");
      }
      return new SetUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SetUpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SetUpActivity. The ViewModel map and fragment dispatchers are the same kinds as for
   * the other activities.
   */
  private final class SetUpActivitySubcomponentImpl implements ActivityBuildModule_ContributeSetUpActivity.SetUpActivitySubcomponent {
    private SetUpActivitySubcomponentImpl(SetUpActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SetUpActivity activity) {
      injectSetUpActivity(activity);
    }

    private SetUpActivity injectSetUpActivity(SetUpActivity instance) {
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      // The support fragment dispatcher it passes still carries the InformationFragment entry,
      // like every activity's does.
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the WebViewActivity subcomponent, reached through the WebViewActivity.class key, the
   * 17th entry in the activity map.
   */
  private final class WebViewActivitySubcomponentBuilder extends ActivityBuildModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Builder {
    private WebViewActivity seedInstance;

    @Override
    public ActivityBuildModule_ContributeWebViewActivity.WebViewActivitySubcomponent build() {
      if (seedInstance == null) {
        // The message names WebViewActivity, whose class sits directly in the ui package.
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects WebViewActivity and is the last activity subcomponent. It follows the same pattern as
   * the other 16.
   */
  private final class WebViewActivitySubcomponentImpl implements ActivityBuildModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      MainBaseActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      // Completes the 17th activity's injection with the shared androidx fragment dispatcher.
      MainBaseActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainBaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builds the InformationFragment subcomponent. The androidx Fragment dispatcher reaches it
   * through the InformationFragment.class key, the only key in that map.
   */
  private final class InformationFragmentSubcomponentBuilder extends FragmentBuildModule_ContributeInformationFragment.InformationFragmentSubcomponent.Builder {
    private InformationFragment seedInstance;

    @Override
    public FragmentBuildModule_ContributeInformationFragment.InformationFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        // Thrown when build runs before seedInstance. The message names InformationFragment's
        // canonical class.
        throw new IllegalStateException(InformationFragment.class.getCanonicalName() + " must be set");
      }
      return new InformationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InformationFragment instance) {
      // Rejects a null fragment with NullPointerException and otherwise stores it for the check in
      // build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The only subcomponent for a fragment. It sets fields through MainBaseFragment_MembersInjector
   * instead of the activity injector.
   */
  private final class InformationFragmentSubcomponentImpl implements FragmentBuildModule_ContributeInformationFragment.InformationFragmentSubcomponent {
    private InformationFragmentSubcomponentImpl(
        InformationFragmentSubcomponentBuilder builder) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The same nine ViewModel entries the activities get, so the fragment can request any of
      // them from its factory.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(LoginManageVm.class, (Provider) LoginManageVm_Factory.create()).put(MainVm.class, (Provider) MainVm_Factory.create()).put(ArticleInfoVm.class, (Provider) ArticleInfoVm_Factory.create()).put(MyCollectVm.class, (Provider) MyCollectVm_Factory.create()).put(BrowsingListVm.class, (Provider) BrowsingListVm_Factory.create()).put(LikeArticleListVm.class, (Provider) LikeArticleListVm_Factory.create()).put(SearchVm.class, (Provider) SearchVm_Factory.create()).put(MyCommentVm.class, (Provider) MyCommentVm_Factory.create()).put(MyDownLoadArticleVm.class, (Provider) MyDownLoadArticleVm_Factory.create()).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(InformationFragment fragment) {
      injectInformationFragment(fragment);
    }

    /**
     * Sets two fields, unlike the activities' three, and the fragment receives no framework
     * fragment dispatcher.
     */
    private InformationFragment injectInformationFragment(InformationFragment instance) {
      // Gives the fragment a child fragment dispatcher whose only key is
      // InformationFragment.class, so an InformationFragment nested inside another can also be
      // injected.
      MainBaseFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is set after the child injector here, the reverse of the activity order. Each
      // call still builds a new factory.
      MainBaseFragment_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Static, so it can exist before any component. Its only state is the Application required by
   * build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Rejects a build without application() with IllegalStateException naming Application's
      // canonical class.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on null, so application(null) fails here and
      // build never sees a null set through this method.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Returns this builder so calls can be chained. The module argument is not stored by anything
     * shown here.
     */
    @Override
    public Builder appModule(AppModule module) {
      return this;
    }
  }
}
