/*
 * Builds the settings screen and wires each row to its action. onCreate inflates the layout,
 * styles the toolbar and then calls init, which attaches every click and switch listener. The
 * switch mirrors the boolean preference "RecommendOpened" and writes each change back to it. The
 * account-cancellation dialog calls logout(), which sends ApiClient.logout on an IO thread and,
 * only on success, falls through to quit(). The quit button calls quit() directly: it clears
 * stored preferences, closes the open activities and opens the login screen.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.setup

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.WebViewActivity
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.utils.LogUtil
import com.beidou.project.baselib.utils.ToastUtils
import com.beidou.project.baselib.widget.ItemView
import com.beidou.project.baselib.widget.SwitchView
import com.maning.mndialoglibrary.MProgressDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 设置界面
 * */
class SetUpActivity : MainBaseActivity() {
    companion object {
        /**
         * The intent is built from the fragment's context but started through its host activity,
         * so requireActivity throws if the fragment is not attached.
         */
        fun startAction(fragment: Fragment) {
            val intent = Intent(fragment.context, SetUpActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_up)
        val llToolbar = findViewById<RelativeLayout>(R.id.llToolbar)
        setToolbar(llToolbar, R.color.toolbar_bg_grey, true)
        // init has to run after setContentView, because every findViewById in it needs the
        // inflated layout.
        init()
    }

    fun init() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<ItemView>(R.id.vPrivacyPolicy).setOnClickListener {
            WebViewActivity.startAction(this, "隐私政策", "file:///android_asset/index2.html")
        }
        findViewById<ItemView>(R.id.vServiceContract).setOnClickListener {
            WebViewActivity.startAction(this, "服务协议", "file:///android_asset/index.html")
        }
        val switchView = findViewById<SwitchView>(R.id.switchView)
        // The initial state comes from the stored preference and falls back to true when nothing
        // has been saved yet.
        switchView.setOpened(
            SharedPreferencesDataTypeUtils.getBoolean(this, "RecommendOpened", true)
        )
        // Each toggle saves the new value under the same key that was read above, then sets the
        // view to match, so the next launch shows the same state.
        findViewById<SwitchView>(R.id.switchView).setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                LogUtil.e("aaa toggleToOn")
                SharedPreferencesDataTypeUtils.saveBoolean(this@SetUpActivity, "RecommendOpened", true)
                view.setOpened(true)
            }

            override fun toggleToOff(view: SwitchView) {
                LogUtil.e("aaa toggleToOff")
                SharedPreferencesDataTypeUtils.saveBoolean(this@SetUpActivity, "RecommendOpened", false)
                view.setOpened(false)
            }
        })
        // Confirm starts the network logout before it dismisses the dialog, and cancel only
        // dismisses it.
        findViewById<ConstraintLayout>(R.id.llLogout).setOnClickListener {
            QMUIDialog.MenuDialogBuilder(this)
                .setTitle("是否确认注销账号？")
                .addAction("确认") { dialog, _ ->
                    logout()
                    dialog.dismiss()
                }
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
        // Unlike the account-cancellation row, this skips the server call and clears local state
        // straight away.
        findViewById<TextView>(R.id.tvQuit).setOnClickListener {
            QMUIDialog.MenuDialogBuilder(this)
                .setTitle("是否确认退出登陆？")
                .addAction("确认") { dialog, _ ->
                    quit()
                    dialog.dismiss()
                }
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    fun logout() {
        // The progress dialog is dismissed in both the success branch and the error branch, so a
        // failed request does not leave it on screen.
        MProgressDialog.showProgress(this, "注销中...")
        // The request runs on the IO scheduler, and results are delivered on the main thread
        // because both branches touch dialogs, toasts and activities.
        ApiClient.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MProgressDialog.dismissProgress()
                // A successful response reuses the same local cleanup as the quit button. On
                // error, stored data stays as it is and only the throwable's text is shown.
                quit()
                Log.e("aaa", "login=$it")
            }, {
                MProgressDialog.dismissProgress()
                ToastUtils.showToast(it.toString())
            })
    }

    fun quit() {
        // Stored preferences are cleared first, then the activity stack is torn down, and last the
        // login screen is started from this still-valid context.
        SharedPreferencesDataTypeUtils.clear(this)
        removeALLActivity()
        LoginActivity.startAction(this)
    }
}
