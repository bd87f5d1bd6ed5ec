/*
 * Shows the login form, filled in from saved preferences, and checks the input before handing the
 * phone number and password to LoginManageVm. onCreate creates the view model and gives it this
 * activity as context before init wires the views, so the view model and widgets are ready when
 * any listener fires. Links to registration and password recovery open their own screens.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.forget_password.ForgetPasswordActivity
import com.caldedex.zhongqi.intelligentplatform.ui.register.RegisterActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.base.MainBaseActivity
import kotlinx.android.synthetic.main.activity_login.*

/**
 * 登录页（启动页）
 */
class LoginActivity : MainBaseActivity() {

    companion object {
        fun startAction(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }

        fun startAction(fragment: Fragment) {
            fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
        }
    }

    lateinit var viewModel: LoginManageVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        hideToolbar(true)
        // The view model is fetched before init, which reads isSavePassWord from it; reading
        // viewModel any earlier would throw because it is lateinit.
        viewModel = getViewModel(LoginManageVm::class.java, mModelFactory)
        viewModel.context = this
        init()
    }

    fun init() {
        //填入上次登录的手机号和记住的密码
        etPhone.setText(SharedPreferencesDataTypeUtils.getString(this, "myMobile", ""))
        etPassword.setText(SharedPreferencesDataTypeUtils.getString(this, "myPassword", ""))
        cbSavePassword.isChecked = viewModel.isSavePassWord
        cbSavePassword.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isSavePassWord = isChecked
        }
        btnLogin.setOnClickListener {
            val mobile = etPhone.text.toString()
            val password = etPassword.text.toString()
            // Checks run in order and stop at the first failure: a bad number shows the format
            // toast even when the password is also empty, and neither value is trimmed.
            if (!viewModel.isMobile(mobile)) {
                Toast.makeText(this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.loginIng(mobile, password)
        }
        tvRegister.setOnClickListener {
            RegisterActivity.startAction(this)
        }
        tvForgetPassword.setOnClickListener {
            ForgetPasswordActivity.startAction(this)
        }
    }
}
