/*
 * Shows search items for one article category. The category arrives as a Parcelable extra; the
 * screen then sets up its toolbar and registers a view binder for Api.EightHuaSearchItemData rows.
 * It then asks SearchVm to load data for the category id, and results come back through
 * eightHuaLists into the shared adapter. Row clicks open the article, open or fetch its file, or
 * go to SearchResultActivity for a group. init() needs viewModel to be set first, because it
 * registers the observer and starts the load.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.monthly.MonthlyFragmentVm
import com.caldedex.zhongqi.intelligentplatform.ui.search.adapter.EightHuaOneLevelViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.ext.onNext
import com.beidou.project.baselib.utils.LogUtil
import com.beidou.project.baselib.utils.OpenFileUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import java.io.File

class EightHuaSearchActivity : MainBaseActivity() {

    companion object {
        /**
         * Both overloads store the category under the "search_classify_info" key that init() reads
         * back, so the key must match in all three places.
         */
        fun startAction(activity: AppCompatActivity, classifyInfo: ArticleClassify) {
            activity.startActivity(
                Intent(
                    activity,
                    EightHuaSearchActivity::class.java
                ).apply {
                    putExtra("search_classify_info", classifyInfo)
                })
        }

        /**
         * requireActivity() throws if the fragment is not attached; the Intent is built from the
         * fragment's context.
         */
        fun startAction(fragment: Fragment, classifyInfo: ArticleClassify) {
            fragment.requireActivity().startActivity(
                Intent(
                    fragment.context,
                    EightHuaSearchActivity::class.java
                ).apply {
                    putExtra("search_classify_info", classifyInfo)
                })
        }
    }

    lateinit var viewModel: SearchVm
    lateinit var mAdapter: BaseAdapter
    lateinit var classifyInfo: ArticleClassify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eight_hua_search)
        setToolbar(
            findViewById<ConstraintLayout>(R.id.llToolbar),
            R.color.main_red,
            false
        )
        viewModel = getViewModel<SearchVm>()
        init()
    }

    private fun init() {
        // The !! means a launch without this extra crashes here, so the activity should be started
        // through startAction.
        classifyInfo = intent.getParcelableExtra<ArticleClassify>("search_classify_info")!!
        findViewById<ImageView>(R.id.imgBack).visibility= View.VISIBLE
        // The search box and the main title are hidden while the second title shows the category
        // name.
        findViewById<QMUILinearLayout>(R.id.llSearch).visibility= View.INVISIBLE
        findViewById<TextView>(R.id.tvTitle).visibility= View.INVISIBLE
        findViewById<TextView>(R.id.tvTitle2).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tvTitle2).text= classifyInfo.name

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        mAdapter = BaseAdapter().apply {
            register(
                Api.EightHuaSearchItemData::class.java, EightHuaOneLevelViewBinder(object :
                    EightHuaOneLevelViewBinder.OnEightHuaItemClickListener<ArticleListItemInfo> {
                    override fun onItemClick(data: ArticleListItemInfo) {
                        super.onItemClick(data)
                        ArticleInfoActivity.startAction(
                            this@EightHuaSearchActivity,
                            data.id
                        )
                    }

                    override fun onDownloadClick(data: ArticleListItemInfo, position: Int) {
                        super.onDownloadClick(data, position)
                        // The local copy is opened only if a path is recorded and the file still
                        // exists on disk; otherwise MonthlyFragmentVm is asked for the file info
                        // with the row position.
                        if (!data.localPath.isNullOrEmpty() && File(data.localPath!!).exists()) {
                            OpenFileUtil.openFile(this@EightHuaSearchActivity, File(data.localPath!!))
                        } else {
                            getViewModel<MonthlyFragmentVm>().getFileInfo(this@EightHuaSearchActivity, data, position)
                        }
                    }

                    override fun onMoreClick(groupId: Long) {
                        super.onMoreClick(groupId)
                        LogUtil.e("aaa groupId=" + groupId)
                        // Passes the current category id together with the group id of the clicked
                        // row.
                        SearchResultActivity.startAction(this@EightHuaSearchActivity, classifyInfo.id, groupId)
                    }
                })
            )
        }
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManagerWrapper(activity)
        findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter

        // Each emission clears and refills mData, so the list shows only the latest result.
        // notifyDataSetChanged redraws every row because no diff is computed.
        viewModel.eightHuaLists.onNext(this) { list ->
            mAdapter.mData.clear()
            mAdapter.mData.addAll(list)
            mAdapter.notifyDataSetChanged()
        }

        // Starts the load for the category that was passed in; the rows arrive through the
        // eightHuaLists observer registered above.
        viewModel.searchEightHuaLists(classifyInfo.id)
    }
}
