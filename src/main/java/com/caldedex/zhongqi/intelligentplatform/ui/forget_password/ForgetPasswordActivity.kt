/*
 * Password-reset screen that checks the phone number through LoginManageVm.isMobile, requests a
 * verification code while a countdown runs on the send button, then submits the phone, new
 * password and code to forgetPassword. onCreate creates the view model and sets its context before
 * init() wires the click handlers, because every handler reads viewModel. showPassword holds
 * whether both password fields are shown as plain text, and both eye icons flip that one shared
 * state.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.forget_password

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginManageVm
import com.caldedex.zhongqi.intelligentplatform.wight.CountDownTextView
import com.beidou.project.baselib.base.MainBaseActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ForgetPasswordActivity : MainBaseActivity() {

    companion object {
        /**
         * Starts the screen with a bare intent and no extras.
         */
        fun startAction(activity: AppCompatActivity) {
            activity.startActivity(
                Intent(
                    activity,
                    ForgetPasswordActivity::class.java
                )
            )
        }
    }

    /**
     * false means the next toggle switches both fields to plain text.
     */
    private var showPassword: Boolean = false
    lateinit var viewModel: LoginManageVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        hideToolbar(true)
        viewModel = getViewModel(LoginManageVm::class.java, mModelFactory)
        // Set before init() so the view model already has its context when any click handler first
        // calls it.
        viewModel.context = this@ForgetPasswordActivity
        init()
    }

    //初始化
    fun init() {
        //发送验证码
        findViewById<CountDownTextView>(R.id.tvCountDown).setNormalText("获取验证码")
            .setCountDownText("重新获取(", ")")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(true)
            .setOnCountDownFinishListener {
                // 倒计时完成时的回调
            }.setOnClickListener {
                if (viewModel.isMobile(findViewById<EditText>(R.id.etPhone).text.toString())) {
                    // The countdown starts, with 59 passed, only after the phone passes isMobile,
                    // and getCode is requested immediately afterwards with the same text.
                    findViewById<CountDownTextView>(R.id.tvCountDown).startCountDown(60 - 1)
                    viewModel.getCode(findViewById<EditText>(R.id.etPhone).text.toString())
                } else Toast.makeText(
                    this@ForgetPasswordActivity,
                    "请输入正确的手机格式", Toast.LENGTH_SHORT
                ).show()
            }

        findViewById<ImageView>(R.id.imgShow).setOnClickListener {
            togglePassword()
        }
        findViewById<ImageView>(R.id.imgShow2).setOnClickListener {
            togglePassword()
        }
        findViewById<QMUIRoundButton>(R.id.btnConfirm).setOnClickListener {
            // The checks run in order: phone format, non-empty password, then a match with the
            // confirmation. The first failure shows a toast and returns without calling the view
            // model.
            if (!viewModel.isMobile(findViewById<EditText>(R.id.etPhone).text.toString())) {
                Toast.makeText(
                    this@ForgetPasswordActivity,
                    "请输入正确的手机格式", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.etPassword).text.isNullOrEmpty()) {
                Toast.makeText(
                    this@ForgetPasswordActivity,
                    "请输入密码", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Plain string equality, so for example "abc" and "abc " count as different and block
            // submission.
            if (findViewById<EditText>(R.id.etPassword).text.toString() != findViewById<EditText>(R.id.etAffirmPW).text.toString()) {
                Toast.makeText(
                    this@ForgetPasswordActivity,
                    "两次密码输入有误，请重新输入", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The arguments are phone, new password and code. The code field gets no check here.
            viewModel.forgetPassword(
                findViewById<EditText>(R.id.etPhone).text.toString(),
                findViewById<EditText>(R.id.etPassword).text.toString(),
                findViewById<EditText>(R.id.etCode).text.toString()
            )
        }
    }

    /**
     * 隐藏显示密码
     */
    private fun togglePassword() {
        if (!showPassword) {
            // HideReturnsTransformationMethod shows the text as typed, which reveals the password.
            findViewById<EditText>(R.id.etPassword).transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            // Moves the cursor back to the end of the text after the transformation change, in
            // each field.
            findViewById<EditText>(R.id.etPassword).setSelection(findViewById<EditText>(R.id.etPassword).text.length)
            findViewById<EditText>(R.id.etAffirmPW).transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            findViewById<EditText>(R.id.etAffirmPW).setSelection(findViewById<EditText>(R.id.etAffirmPW).text.length)
            // Both branches invert the flag after updating the two fields, so the fields and the
            // flag stay in step across repeated taps.
            showPassword = !showPassword
        } else {
            // PasswordTransformationMethod masks the characters again.
            findViewById<EditText>(R.id.etPassword).transformationMethod =
                PasswordTransformationMethod.getInstance()
            findViewById<EditText>(R.id.etPassword).setSelection(findViewById<EditText>(R.id.etPassword).text.length)
            findViewById<EditText>(R.id.etAffirmPW).transformationMethod =
                PasswordTransformationMethod.getInstance()
            findViewById<EditText>(R.id.etAffirmPW).setSelection(findViewById<EditText>(R.id.etAffirmPW).text.length)
            showPassword = !showPassword
        }
    }
}
