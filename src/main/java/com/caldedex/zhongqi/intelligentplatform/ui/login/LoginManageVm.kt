/*
 * Runs the login, registration, verification-code and password-reset requests for an activity and
 * stores the results in shared preferences. Login is a chain: loginIng requests a token,
 * getUserInfo fetches the profile with it, and getArticleAllCate loads the article categories
 * before opening MainActivity. Each request runs on the io scheduler and handles its result on the
 * main thread. The progress dialog shown at the start of each action is dismissed on any failure
 * or at the end of the chain. All steps share the context activity for dialogs, preferences,
 * toasts and navigation, so it must be assigned before any call.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.login

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassifyItem
import com.caldedex.zhongqi.intelligentplatform.http.ApiClient
import com.caldedex.zhongqi.intelligentplatform.ui.main.MainActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.utils.ToastUtils
import com.beidou.project.baselib.utils.json.gson
import com.google.gson.reflect.TypeToken
import com.maning.mndialoglibrary.MProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * 登录模块业务处理ViewModel
 */
class LoginManageVm @Inject constructor() :ViewModel() {
    /**
     * Host activity that every method passes to dialogs, preferences and toasts; login and
     * registration finish it on success, so set it before calling.
     */
    var context: AppCompatActivity? = null

    //是否记住密码
    var isSavePassWord :Boolean=true


    /**
     * 登录
     * @param mobile 手机号
     * @param password 登录密码
     */
    fun loginIng(mobile:String,password:String){
        MProgressDialog.showProgress(context, "登录中...")
        // The number is stored before the request runs, so it stays saved even when login fails.
        SharedPreferencesDataTypeUtils.saveString(context,"myMobile",mobile)
        ApiClient.login(mobile,password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.e("aaa", "login=success")
                    // On success the emitted token goes to the next step, and the password is
                    // carried along so the last step can decide whether to store it.
                    getUserInfo(it,password)
                },
                {
                    MProgressDialog.dismissProgress()
                    ToastUtils.showToast(it.toString())
                }
            )
    }

    //获取用户信息
    private fun getUserInfo(token: String,password: String){
        // The dialog shown in loginIng stays open here; only this step's error path or the end of
        // getArticleAllCate closes it.
        ApiClient.getUserInfo(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The token is saved globally and also written into the profile object before
                    // it is serialized, so the stored UserInfo JSON carries it.
                    AppClient.saveUserToken(token)
                    it.token=token
                    SharedPreferencesDataTypeUtils.saveString(context,"UserInfo",gson.toJson(it))
                    Log.e("aaa", "getUserInfo=success")
                    getArticleAllCate(password)
                },
                {
                    MProgressDialog.dismissProgress()
                    ToastUtils.showToast("登录失败，请重试")
                }
            )
    }

    //获取资讯所有的分类
    private fun getArticleAllCate(password: String){
        ApiClient.getAllCate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.e("aaa", "getAllCate=" + gson.toJson(it))
                    // A previously saved category selection; an empty string means none was stored
                    // and leaves hisClassifyList empty.
                    val classifyList= SharedPreferencesDataTypeUtils.getString(context,"myClassify","")
                    val allClassify=ArrayList<ArticleClassify>()
                    val allSonClassify=ArrayList<ArticleClassifyItem>()
                    var hisClassifyList: MutableList<ArticleClassify> = ArrayList()
                    if (classifyList.isNotEmpty()){
                        hisClassifyList = gson.fromJson<MutableList<ArticleClassify>>(
                            classifyList,
                            object : TypeToken<List<ArticleClassify>>() {}.type
                        ).toMutableList()
                    }

                    //标记一级分类，并把其子分类标记为二级分类
                    for (classify in it){
                        // Top-level entries get level 1, and each child gets level 2 plus the
                        // parent's id. For example, parent 5 with children A and B gives
                        // allClassify [5] and allSonClassify [A, B], both with superiorId 5.
                        classify.classifyLevel=1
                        classify.children?.let{ sons->
                            for (son in sons){
                                son.superiorId=classify.id
                                son.classifyLevel=2
                                allSonClassify.add(son)
                            }
                        }
                        allClassify.add(classify)
                    }
                    //已有保存的分类时，只保留仍然存在的分类
                    if (hisClassifyList.size==0){
                        // With no saved selection, the full top-level list becomes the user's
                        // selection.
                        SharedPreferencesDataTypeUtils.saveString(context,"myClassify",gson.toJson(allClassify))
                    }else{
                        // A saved entry is kept only if either fresh list holds an equal item, so
                        // categories the server no longer returns are dropped. For example, saved
                        // [5, X] with X absent from both lists becomes [5].
                        val newClassify=ArrayList<ArticleClassify>()
                        hisClassifyList.forEach {hisItem->
                            var inThis=false
                            if (allClassify.contains(hisItem)){
                                inThis=true
                            }
                            // contains<Any> is needed because the saved items are ArticleClassify
                            // while this list holds ArticleClassifyItem; the match relies on
                            // equals.
                            if (allSonClassify.contains<Any>(hisItem)){
                                inThis=true
                            }
                            if (inThis){
                                newClassify.add(hisItem)
                            }
                        }
                        SharedPreferencesDataTypeUtils.saveString(context,"myClassify",gson.toJson(newClassify))
                    }
                    // Both full lists are saved on every login, whichever branch ran above.
                    SharedPreferencesDataTypeUtils.saveString(context,"allClassify",gson.toJson(allClassify))
                    SharedPreferencesDataTypeUtils.saveString(context,"allSonClassify",gson.toJson(allSonClassify))
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show()
                    // Storing an empty string when the option is off clears any password kept from
                    // an earlier login.
                    if (isSavePassWord){
                        SharedPreferencesDataTypeUtils.saveString(context,"myPassword",password)
                    }else{
                        SharedPreferencesDataTypeUtils.saveString(context,"myPassword","")
                    }
                    MProgressDialog.dismissProgress()
                    // The login activity is finished and MainActivity is started only when a
                    // context is set.
                    context?.let { activity ->
                        activity.finish()
                        MainActivity.startAction(activity)
                    }
                },
                {
                    MProgressDialog.dismissProgress()
                    ToastUtils.showToast("登录失败，请重试")
                    Log.e("aaa Exception", it.message.toString())
                }
            )
    }

    /**
     *  校验手机号格式
     *  @param mobile 手机号
     */
    fun isMobile(mobile: String): Boolean {
        // The number must be a listed three-digit prefix followed by exactly eight digits. For
        // example, 13812345678 matches, with 138 from 13[0-9] and then 12345678. 14612345678 fails
        // because 14 accepts only 5 or 7 next.
        val regex = "^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}"
        val p: Pattern = Pattern.compile(regex)
        var m: Matcher = p.matcher(mobile)
        // matches() tests the whole string, so extra leading or trailing characters make the
        // result false.
        return m.matches()
    }

    /**
     *  获取验证码
     *  @param mobile 手机号
     */
    fun getCode(mobile: String) {
        // The dialog closes on both success and failure; the result is only logged and nothing is
        // stored.
        MProgressDialog.showProgress(context, "获取验证码...")
        ApiClient.getCode(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.e("aaa", "getCode=" + it)
                    ToastUtils.showToast("获取成功")
                    MProgressDialog.dismissProgress()
                },
                {
                    ToastUtils.showToast(it.toString())
                    MProgressDialog.dismissProgress()
                }
            )
    }

    /**
     *  注册账号
     */
    fun registerAccount(mobile: String, password: String, code: String) {
        MProgressDialog.showProgress(context, "注册账号...")
        ApiClient.registerAccount(mobile, password, code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.e("aaa", "getCode=" + it)
                    ToastUtils.showToast("账号注册成功")
                    MProgressDialog.dismissProgress()
                    // The current activity closes after registration; it does not log in.
                    context?.finish()
                },
                {
                    ToastUtils.showToast(it.toString())
                    MProgressDialog.dismissProgress()
                }
            )
    }

    /**
     *  找回密码
     *  @param mobile 手机号
     * @param password 登录密码
     * @param code 验证码
     */
    fun forgetPassword(mobile: String, password: String, code: String) {
        MProgressDialog.showProgress(context, "找回密码...")
        ApiClient.forgetPassword(mobile, password, code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.e("aaa", "getCode=" + it)
                    ToastUtils.showToast("密码重置成功")
                    MProgressDialog.dismissProgress()
                    // After a reset the activity closes; the new password is not saved to
                    // preferences here.
                    context?.finish()
                },
                {
                    ToastUtils.showToast(it.toString())
                    MProgressDialog.dismissProgress()
                }
            )
    }
}
