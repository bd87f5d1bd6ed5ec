/*
 * A list adapter whose constructor calls register(), which registers no item binders.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.adapter

import com.beidou.project.baselib.base.BaseAdapter

class ArticleListAdapter : BaseAdapter() {
    init {
        register()
    }

    private fun register() {
    }
}
