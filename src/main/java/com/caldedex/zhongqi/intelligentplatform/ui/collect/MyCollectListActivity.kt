/*
 * Shows the user's collected articles in a paged list with pull-to-refresh and load-more, plus an
 * edit mode that reveals a manage bar with delete actions. Paging state lives in MyCollectVm:
 * refresh and loadMore set page and loadingState before calling getCollectList. The onceLists
 * observer then reads loadingState to decide whether to replace or append rows. Checkbox
 * selections go into the view model's deleteLists, and the same list object is handed to the
 * binder as checkedList, so bound rows always reflect the current selection. init must run after
 * setContentView and the view model lookup, since it uses both.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.collect

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.collect.adapter.CollectViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.ext.onNext
import kotlinx.android.synthetic.main.activity_my_collect_list.*

class MyCollectListActivity : MainBaseActivity() {

    lateinit var viewModel: MyCollectVm
    lateinit var mAdapter: BaseAdapter
    private var isEdit: Boolean = false
    lateinit var collectViewBinder: CollectViewBinder

    companion object {
        fun startAction(activity: AppCompatActivity) {
            val intent = Intent(activity, MyCollectListActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * The intent is built from the fragment's context, and requireActivity throws if the
         * fragment is not attached to an activity.
         */
        fun startAction(fragment: Fragment) {
            val intent = Intent(fragment.context, MyCollectListActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_collect_list)
        setToolbar(toolbar, R.color.toolbar_main_color, true)
        viewModel = getViewModel(MyCollectVm::class.java)
        init()
    }

    fun init() {
        refreshLayout.setOnRefreshListener {
            refresh()
        }
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        toolbar.setTitle("我的收藏")
        toolbar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        // The right button toggles edit mode, swapping its label and the binder's choose flag. The
        // full notify forces every visible row to rebind with the new flag.
        toolbar.addRightTextButton("编辑", R.id.right_text)
            .setOnClickListener { view ->
                if (isEdit) {
                    isEdit = false
                    (view as Button).text = "编辑"
                    collectViewBinder.choose = false
                    mAdapter.notifyDataSetChanged()
                    llManage.visibility = View.GONE
                    // Leaving edit mode discards every selection. Because the binder shares this
                    // same list, later rebinds show all rows unticked.
                    viewModel.deleteLists.clear()
                } else {
                    isEdit = true
                    (view as Button).text = "取消"
                    collectViewBinder.choose = true
                    mAdapter.notifyDataSetChanged()
                    llManage.visibility = View.VISIBLE
                }
            }
        tvEmpty.setOnClickListener {
            viewModel.deleteCollect(true)
        }
        tvDelete.setOnClickListener {
            viewModel.deleteCollect(false)
        }
        mAdapter = BaseAdapter()
        // A row tap opens the article by its article_id. A checkbox toggle adds the item to the
        // pending-delete list or removes it; removal drops the first equal element.
        collectViewBinder = CollectViewBinder(object : CollectViewBinder.OnCollectItemClickListener<ArticleListItemInfo>{
            override fun onItemClick(data: ArticleListItemInfo) {
                super.onItemClick(data)
                ArticleInfoActivity.startAction(
                    this@MyCollectListActivity,
                    data.article_id
                )
            }

            override fun onCheckedChangeListener(t: ArticleListItemInfo, isChecked: Boolean) {
                super.onCheckedChangeListener(t, isChecked)
                if (isChecked) {
                    viewModel.deleteLists.add(t)
                } else {
                    viewModel.deleteLists.remove(t)
                }
                Log.e("aaa","viewModel.deleteLists.size=" + viewModel.deleteLists.size)
            }
        })
        collectViewBinder.choose = false
        // This assigns the view model's list object itself, not a copy, so later add, remove and
        // clear calls are visible to the binder without reassigning.
        collectViewBinder.checkedList = viewModel.deleteLists
        mAdapter.register(ArticleListItemInfo::class.java, collectViewBinder)
        rvList.layoutManager = LinearLayoutManagerWrapper(activity)
        rvList.adapter = mAdapter
        // loadingState 0 marks a refresh, so the old rows are cleared before the new ones are
        // appended; any other value appends. For example, a refresh returning 7 items clears the
        // list, adds 7 rows and disables further load-more.
        viewModel.onceLists.onNext(this){
            if (viewModel.loadingState == 0) {
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
            // A page with fewer than 10 items is treated as the last page, for both refresh and
            // load-more.
            if(it.size < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mAdapter.mData.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
        viewModel.loadFailed.onNext(this) {
            // The loadingState check picks which indicator to stop, and passing false marks that
            // refresh or load as failed.
            if (viewModel.loadingState == 0) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        }
        // The first load uses whatever page and loadingState the view model already holds.
        viewModel.getCollectList(viewModel.page)
    }

    private fun refresh() {
        viewModel.page = 0
        viewModel.loadingState = 0
        viewModel.getCollectList(viewModel.page)
    }

    // For example, page 0 becomes 1, and loadingState 1 makes the observer append the results
    // instead of replacing them.
    private fun loadMore() {
        viewModel.page += 1
        viewModel.loadingState = 1
        viewModel.getCollectList(viewModel.page)
    }
}
