/*
 * Registers InformationFragment with dagger.android's support-fragment injection: a subcomponent
 * injects the fragment, and its builder is bound into the map of fragment injector factories.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module;

import androidx.fragment.app.Fragment;

import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.InformationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuildModule_ContributeInformationFragment.InformationFragmentSubcomponent.class
)
public abstract class FragmentBuildModule_ContributeInformationFragment {
  private FragmentBuildModule_ContributeInformationFragment() {}

  /**
   * FragmentKey from dagger.android.support keys the map by androidx Fragment class, so only the
   * support fragment injector finds this entry, not the Activity map.
   */
  @Binds
  @IntoMap
  @FragmentKey(InformationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InformationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface InformationFragmentSubcomponent extends AndroidInjector<InformationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InformationFragment> {}
  }
}
