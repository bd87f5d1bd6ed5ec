/*
 * Collects view models into a Dagger map so they can be created by class. Each method binds a
 * concrete view model as ViewModel into the map under the key given by ViewModelKey. Whatever
 * injects the map then picks a provider by the class it needs.
 */
package com.caldedex.zhongqi.intelligentplatform.di.module

import androidx.lifecycle.ViewModel

import com.caldedex.zhongqi.intelligentplatform.di.ViewModelKey
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoVm
import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListVm
import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectVm
import com.caldedex.zhongqi.intelligentplatform.ui.comment.MyCommentVm
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadArticleVm
import com.caldedex.zhongqi.intelligentplatform.ui.like.LikeArticleListVm
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginManageVm
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainVm
import com.caldedex.zhongqi.intelligentplatform.ui.search.SearchVm

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * This binding only compiles if Dagger can construct LoginManageVm, for example through an
     * Inject constructor; the same holds for every entry below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginManageVm::class)
    abstract fun bindLoginManageVm(model: LoginManageVm): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainVm::class)
    abstract fun bindMainVm(model: MainVm): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchVm::class)
    abstract fun bindSearchVm(model: SearchVm): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyCommentVm::class)
    abstract fun bindMyCommentVm(model: MyCommentVm): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ArticleInfoVm::class)
    abstract fun bindArticleInfoVm(model: ArticleInfoVm): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BrowsingListVm::class)
    abstract fun bindBrowsingListVm(model: BrowsingListVm): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LikeArticleListVm::class)
    abstract fun bindLikeArticleListVm(model: LikeArticleListVm): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyDownLoadArticleVm::class)
    abstract fun bindMyDownLoadArticleVm(model: MyDownLoadArticleVm): ViewModel

    /**
     * Two entries with the same key stop compilation, so a new view model needs its own class as
     * key. A class missing from the map cannot be looked up through it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyCollectVm::class)
    abstract fun bindMyCollectVm(model: MyCollectVm): ViewModel

}
