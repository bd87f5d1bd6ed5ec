/*
 * Dagger factory for ArticleInfoVm, which takes no dependencies. create hands out one shared
 * singleton factory, while get, provideInstance and newArticleInfoVm each build a fresh
 * ArticleInfoVm with its no-argument constructor on every call.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.article_info;

import dagger.internal.Factory;

public final class ArticleInfoVm_Factory implements Factory<ArticleInfoVm> {
    private static final ArticleInfoVm_Factory INSTANCE = new ArticleInfoVm_Factory();

    @Override
    public ArticleInfoVm get() {
        return provideInstance();
    }

    public static ArticleInfoVm provideInstance() {
        return new ArticleInfoVm();
    }

    public static ArticleInfoVm_Factory create() {
        return INSTANCE;
    }

    public static ArticleInfoVm newArticleInfoVm() {
        return new ArticleInfoVm();
    }
}
