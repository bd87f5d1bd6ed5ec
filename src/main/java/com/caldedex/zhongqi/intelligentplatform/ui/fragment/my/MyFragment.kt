/*
 * Shows the personal page. onActivityCreated sets up the toolbar and then runs init. init needs
 * the view already returned by onCreateView, and uses the stored user token to choose between the
 * logged-in header and the logged-out header. It then wires each menu row to open its activity,
 * and the message, comment and like rows all open MessageActivity with 0, 1 or 2. Logging out
 * clears stored preferences, finishes the host activity and starts the login screen.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.about.AboutActivity
import com.caldedex.zhongqi.intelligentplatform.ui.browsing_list.BrowsingListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.collect.MyCollectListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.downLoad.MyDownLoadListActivity
import com.caldedex.zhongqi.intelligentplatform.ui.login.LoginActivity
import com.caldedex.zhongqi.intelligentplatform.ui.message.MessageActivity
import com.caldedex.zhongqi.intelligentplatform.ui.setup.SetUpActivity
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.base.MainBaseFragment
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_my.view.*

class MyFragment : MainBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment manager attaches it itself.
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbar(
            requireView().llLogo,
            true,
            R.color.toolbar_bg_grey
        )
        init()
    }

    companion object {
        /**
         * The arguments bundle is always empty but never null, so later reads of arguments never
         * see null.
         */
        fun newInstance(): MyFragment {
            val args = Bundle()
            val fragment = MyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // A null token and an empty token lead to the same result: llUserInfo is hidden and llLogo is
    // shown.
    private fun init() {
        //token为空的时候是未登录状态
        AppClient.getUserToken()?.let {
            if (it.isNotEmpty()) {
                requireView().llUserInfo.visibility = VISIBLE
                requireView().llLogo.visibility = GONE

                // getUserInfo is called once for the name and again for the avatar. If it returns
                // null, the name text is set to null.
                requireView().tvUserName.text = AppClient.getUserInfo()?.name
                Glide.with(this).load(AppClient.getUserInfo()?.avatar).into(requireView().imgUserLogo)
            } else {
                requireView().llUserInfo.visibility = GONE
                requireView().llLogo.visibility = VISIBLE
            }
        } ?: run {
            requireView().llUserInfo.visibility = GONE
            requireView().llLogo.visibility = VISIBLE
        }

        //关于
        requireView().llAbout.setOnClickListener {
            AboutActivity.startAction(this)
        }
        //消息
        requireView().llMessage.setOnClickListener {
            MessageActivity.startAction(this,0)
        }
        //收藏
        requireView().llCollect.setOnClickListener {
            MyCollectListActivity.startAction(this)
        }
        //浏览列表
        requireView().llBrowsing.setOnClickListener {
            BrowsingListActivity.startAction(this)
        }
        //下载列表
        requireView().llDownload.setOnClickListener {
            MyDownLoadListActivity.startAction(this)
        }
        //评论记录
        requireView().llComment.setOnClickListener {
            MessageActivity.startAction(this,1)
        }
        //点赞记录
        requireView().llLike.setOnClickListener {
            MessageActivity.startAction(this,2)
        }
        //设置
        requireView().llSetUp.setOnClickListener {
            SetUpActivity.startAction(this)
        }
        //退出登录
        requireView().tvQuit.setOnClickListener {
            logOut()
        }
    }


    // Public, so code holding this fragment can also trigger logout.
    fun logOut() {
        // Clears everything the utility keeps in preferences, not only the login token.
        SharedPreferencesDataTypeUtils.clear(requireContext())
        requireActivity().finish()
        // This still works after finish() because finish only schedules the activity's
        // destruction, so the fragment stays attached for this call.
        LoginActivity.startAction(this)
    }
}
