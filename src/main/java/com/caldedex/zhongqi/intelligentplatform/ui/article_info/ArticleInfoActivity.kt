/*
 * Shows one article by id. The activity reads the id from its launch intent and gives it to
 * ArticleInfoVm. It subscribes to the view model's article-content and comment streams, then asks
 * it to fetch both. Article content is wrapped in a fixed HTML shell and loaded into a WebView.
 * Like, collect, comment and share taps go to the view model, a comment input dialog or a share
 * menu. init must run only after viewModel and articleId are set, because its fetch calls use that
 * id.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.article_info

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.ui.adapter.ArticleCommentViewBinder
import com.caldedex.zhongqi.intelligentplatform.wight.InputTextMsgDialog
import com.caldedex.zhongqi.intelligentplatform.wight.popmenu.PopMenu
import com.caldedex.zhongqi.intelligentplatform.wight.popmenu.PopMenuItem
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.ext.onNext
import com.beidou.project.baselib.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_article_info.*

class ArticleInfoActivity : MainBaseActivity() {

    companion object {

        /**
         * Both launchers store the id under "article_id", the key onCreate reads back.
         */
        fun startAction(
            activity: AppCompatActivity,
            articleId: Long
        ) {
            val intent = Intent(activity, ArticleInfoActivity::class.java)
            intent.putExtra("article_id", articleId)
            activity.startActivity(intent)
        }

        fun startAction(
            fragment: Fragment,
            articleId: Long
        ) {
            val intent = Intent(fragment.context, ArticleInfoActivity::class.java)
            intent.putExtra("article_id", articleId)
            // requireActivity throws if the fragment is not attached to an activity.
            fragment.requireActivity().startActivity(intent)
        }
    }

    lateinit var viewModel: ArticleInfoVm


    lateinit var mAdapter: BaseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_info)
        viewModel = getViewModel(ArticleInfoVm::class.java, mModelFactory)
        setToolbar(llToolbar, R.color.toolbar_bg_grey, true)
        // If the extra is absent the id becomes 0, and that value is what the fetches use.
        viewModel.articleId = intent.getLongExtra("article_id", 0)
        init()
    }


    fun init() {
        imgBack.setOnClickListener {
            finish()
        }
        // Runs on each emission and redraws the title, body and counters. A flag of 0 picks the
        // "2" icon, and any other value picks the "3" icon.
        viewModel.articleContent.onNext(this) {
            tvTitle.text = it.article.title
            webView.loadDataWithBaseURL(
                null,
                getHtmlData(it.article.content), "text/html", "utf-8", null
            )
            tvCommentNum.text = "${it.info.comment}"
            tvLikeNum.text = "${it.info.like}"
            tvCollectNum.text = "${it.info.collect}"
            if (it.info.is_collect == 0) {
                imgCollect.setImageResource(R.mipmap.ic_collect2)
            } else {
                imgCollect.setImageResource(R.mipmap.ic_collect3)
            }
            if (it.info.is_like == 0) {
                imgLike.setImageResource(R.mipmap.ic_like2)
            } else {
                imgLike.setImageResource(R.mipmap.ic_like3)
            }
        }
        setWebSettings()
        mAdapter = BaseAdapter()
        mAdapter.register(Api.ArticleCommentInfo::class.java, ArticleCommentViewBinder())
        rvList.layoutManager =
            LinearLayoutManagerWrapper(getActivity())
        rvList.adapter = mAdapter
        // A non-empty batch is appended to the existing items rather than replacing them. An empty
        // batch only shows the empty label and never hides it again.
        viewModel.articleComment.onNext(this) {
            if (it.size > 0) {
                mAdapter.mData.addAll(it)
                mAdapter.notifyDataSetChanged()
            } else {
                tvEmptyComment.visibility = View.VISIBLE
            }
        }
        viewModel.getArticleDetail()
        viewModel.getArticleComment(0)

        // 滚动到评论列表
        flComment.setOnClickListener {
            // Posting queues the scroll behind pending layout work so rvList.top is measured. The
            // target sits 400px above the list, so a top of 1500 scrolls to y 1100.
            scrollView.post {
                scrollView.scrollTo(0, rvList.top - 400)
            }
        }
        tvAddComment.setOnClickListener {
            initInputTextMsgDialog()
        }
        imgLike.setOnClickListener {
            // The view model gets the icon and counter views themselves and updates them after the
            // request.
            viewModel.addLike(imgLike, tvLikeNum)
        }
        imgCollect.setOnClickListener {
            viewModel.addCollect(imgCollect, tvCollectNum)
        }
        llShare.setOnClickListener {
            showPopMenu()
        }
    }

    private fun setWebSettings() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true//设置使用够执行JS脚本
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true//设置是否按照webview进行缩放
        // 禁止缩放
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.saveFormData = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        webView.webChromeClient = WebChromeClient()
        // When the page finishes loading, the comment list and bottom bar are made visible.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                webView: WebView,
                url: String
            ) { //页面加载完成回调
                rvList.visibility = View.VISIBLE
                llBottomView.visibility = View.VISIBLE
            }
        }
    }

    // Wraps the fragment in a full page. The viewport meta turns off user scaling, and the img
    // rule caps images at the screen width. For example, "<p>x</p>" becomes head + "<p>x</p>" +
    // end.
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        val end = "</body></html>"
        return head + bodyHTML + end
    }

    var inputTextMsgDialog: InputTextMsgDialog? = null

    // Dismisses the dialog if it is showing, then cancels it and clears the field so the next open
    // starts fresh.
    private fun dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog?.isShowing == true) {
                inputTextMsgDialog?.dismiss()
            }
            inputTextMsgDialog!!.cancel()
            inputTextMsgDialog = null
        }
    }

    /**
     * 显示输入评论的对话框
     */
    private fun showInputTextMsgDialog() {
        // The !! depends on initInputTextMsgDialog having just assigned the field.
        inputTextMsgDialog!!.show()
    }

    /**
     * 初始化评论输入窗口
     */
    private fun initInputTextMsgDialog() {
        // dismissInputDialog always leaves the field null, so the check below always passes and
        // each tap builds a new dialog.
        dismissInputDialog()
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = InputTextMsgDialog(this, R.style.dialog)
            inputTextMsgDialog?.setmOnTextSendListener(object :
                InputTextMsgDialog.OnTextSendListener {
                override fun onTextSend(msg: String) {
                    // Sent text goes straight to the view model. The listener's dismiss callback
                    // does nothing.
                    viewModel.addComment(msg)
                }

                override fun dismiss() {

                }
            })
        }
        showInputTextMsgDialog()
    }

    /**
     * 显示分享弹窗
     */
    private fun showPopMenu() {
        // Item positions follow insertion order (0, 1, 2). A click only shows a toast for that
        // position.
        val popMenu = PopMenu.Builder().attachToActivity(this)
            .addMenuItem(
                PopMenuItem(
                    "微信朋友圈",
                    resources.getDrawable(R.mipmap.umeng_socialize_wxcircle)
                )
            ).addMenuItem(
                PopMenuItem(
                    "微信好友",
                    resources.getDrawable(R.mipmap.umeng_socialize_wechat)
                )
            ).addMenuItem(
                PopMenuItem(
                    "钉钉", resources.getDrawable(R.mipmap.umeng_socialize_copyurl)
                )
            )
            .setOnItemClickListener { v, position ->
                if (position == 0) {
                    ToastUtils.showToast("分享微信朋友圈")
                } else if (position == 1) {
                    ToastUtils.showToast("分享微信好友")
                } else if (position == 2) {
                    ToastUtils.showToast("微博被点击了")
                }
            }.build()
        popMenu.show()
    }

}
