/*
 * Registration screen that collects a phone number, a password and a verification code, then hands
 * them to LoginManageVm. Every action that contacts the view model first checks the phone with
 * viewModel.isMobile and shows a toast instead if the check fails. The countdown text view holds
 * back repeat code requests while it runs. showPassword records whether the password field is
 * currently shown in plain text.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginManageVm
import com.caldedex.zhongqi.intelligentplatform.wight.CountDownTextView
import com.beidou.project.baselib.base.MainBaseActivity
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : MainBaseActivity() {

    // Starts false, to match the masked password field, and is flipped on each tap of imgShow.
    private var showPassword: Boolean = false

    lateinit var viewModel: LoginManageVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        hideToolbar(true)
        viewModel = getViewModel(LoginManageVm::class.java, mModelFactory)
        // The view model receives this activity as its context before init attaches any click
        // handlers that call it.
        viewModel.context = this
        init()
    }

    fun init() {
        // The idle label reads "get verification code". While counting, the remaining time is
        // wrapped in "重新获取(" and ")", and the view is not clickable during the countdown.
        tvCountDown.setNormalText("获取验证码")
            .setCountDownText("重新获取(", ")")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(true)
            .setOnCountDownFinishListener(object : CountDownTextView.OnCountDownFinishListener {
                override fun onFinish() {

                }
            }).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (viewModel.isMobile(etPhone.text.toString())) {
                        // The 59-second countdown starts before the code request is sent, so it
                        // runs whatever the result of the request turns out to be.
                        tvCountDown.startCountDown(59)
                        viewModel.getCode(etPhone.text.toString())
                    } else {
                        Toast.makeText(
                            this@RegisterActivity,
                            "请输入正确的手机格式",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })

        imgShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!showPassword) {
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // Moves the cursor back to the end of the text after the display mode changes.
                    etPassword.setSelection(etPassword.text.length)
                    showPassword = !showPassword
                } else {
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    etPassword.setSelection(etPassword.text.length)
                    showPassword = !showPassword
                }
            }

        })

        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Checks run in order, phone format first and then a non-empty password. Only the
                // first failure is reported.
                if (!viewModel.isMobile(etPhone.text.toString())) {
                    Toast.makeText(
                        this@RegisterActivity,
                        "请输入正确的手机格式",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (etPassword.text.toString().isEmpty()) {
                    Toast.makeText(
                        this@RegisterActivity,
                        "请输入密码",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The code field is not checked here and is sent exactly as typed, even when it is
                // empty.
                viewModel.registerAccount(
                    etPhone.text.toString(),
                    etPassword.text.toString(),
                    etCode.text.toString()
                )
            }

        })
    }


    companion object {
        fun startAction(activity: AppCompatActivity) {
            // Starts this screen with a plain explicit Intent that carries no extras.
            activity.startActivity(Intent(activity, RegisterActivity::class.java))
        }
    }

}
