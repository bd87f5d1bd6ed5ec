/*
 * Shows the downloaded articles in a RecyclerView and lets the user switch into an edit mode to
 * delete selected entries or clear them all. onCreate obtains the view model before calling init.
 * init loads the list, wires the toolbar and the delete and empty buttons to the view model, and
 * registers a binder that shares the view model's deleteLists as its checked list. Item taps open
 * the local file or fall back to the online article.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.downLoad

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.adapter.MyDownLoadArticleViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.utils.OpenFileUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import java.io.File

class MyDownLoadListActivity : MainBaseActivity() {

    lateinit var viewModel: MyDownLoadArticleVm
    /**
     * Toggled only by the right toolbar button; it drives that button's label, the binder's choose
     * flag and the visibility of llManage.
     */
    private var isEdit = false
    lateinit var mAdapter: BaseAdapter
    lateinit var viewBinder: MyDownLoadArticleViewBinder

    companion object{
        fun startAction(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, MyDownLoadListActivity::class.java))
        }

        fun startAction(fragment: Fragment) {
            val intent = Intent(fragment.context, MyDownLoadListActivity::class.java)
            // The intent is built from fragment.context, but the launch goes through
            // requireActivity, which throws if the fragment is not attached.
            fragment.requireActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_down_load_list)
        val toolbar = findViewById<QMUITopBar>(R.id.toolbar)
        setToolbar(toolbar, R.color.toolbar_main_color, true)
        // Must be assigned before init, which calls the view model straight away.
        viewModel = getViewModel(MyDownLoadArticleVm::class.java)
        init()
    }

    fun init() {
        // Loading comes first so that the end of init can add downLoadLists to the adapter.
        viewModel.getDownLoadArticle()
        findViewById<QMUITopBar>(R.id.toolbar).setTitle("我下载的")
        findViewById<QMUITopBar>(R.id.toolbar).addLeftBackImageButton()
            .setOnClickListener { onBackPressed() }
        findViewById<QMUITopBar>(R.id.toolbar).addRightTextButton("编辑", R.id.right_text)
            .setOnClickListener {
                // Leaving edit mode discards any selections, so the next edit session starts with
                // nothing selected.
                if (isEdit){
                    isEdit = false
                    (it as Button).text = "编辑"
                    viewBinder.choose = false
                    mAdapter.notifyDataSetChanged()
                    findViewById<QMUILinearLayout>(R.id.llManage).visibility = View.GONE
                    viewModel.deleteLists.clear()
                }else{
                    isEdit = true
                    (it as Button).text = "取消"
                    viewBinder.choose = true
                    mAdapter.notifyDataSetChanged()
                    findViewById<QMUILinearLayout>(R.id.llManage).visibility = View.VISIBLE
                }
            }
        // These listeners read mAdapter only when clicked, after it has been assigned further down
        // in init.
        findViewById<TextView>(R.id.tvEmpty).setOnClickListener {
            viewModel.emptyArticle(mAdapter)
        }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            viewModel.deleteArticle(mAdapter)
        }
        mAdapter = BaseAdapter()
        viewBinder = MyDownLoadArticleViewBinder(object :
            MyDownLoadArticleViewBinder.OnCollectItemClickListener<ArticleListItemInfo> {
            override fun onItemClick(data: ArticleListItemInfo) {
                super.onItemClick(data)
                // Open the local copy if it is still on disk, otherwise show the online article
                if (!data.localPath.isNullOrEmpty() && File(data.localPath.toString()).exists()) {
                    OpenFileUtil.openFile(this@MyDownLoadListActivity,File(data.localPath.toString()))
                } else {
                    ArticleInfoActivity.startAction(this@MyDownLoadListActivity, data.id)
                }
            }

            override fun onCheckedChangeListener(
                t: ArticleListItemInfo,
                isChecked: Boolean
            ) {
                super.onCheckedChangeListener(t, isChecked)
                // Selections go straight into viewModel.deleteLists, the list that deleteArticle
                // later removes from downLoadLists.
                if (isChecked){
                    viewModel.deleteLists.add(t)
                }else{
                    viewModel.deleteLists.remove(t)
                }
                Log.e("aaa","viewModel.deleteLists.size=${viewModel.deleteLists.size}")
            }
        })
        // Hands the binder the view model's selection list, the same list that the edit toggle and
        // deleteArticle clear.
        viewBinder.checkedList = viewModel.deleteLists
        mAdapter.register(ArticleListItemInfo::class.java, viewBinder)
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManagerWrapper(getActivity())
        findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
        // The adapter gets the loaded entries once here; afterwards only deleteArticle and
        // emptyArticle rewrite mData.
        mAdapter.mData.addAll(viewModel.downLoadLists)
        mAdapter.notifyDataSetChanged()
    }
}
