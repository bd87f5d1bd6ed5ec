/*
 * Shows a screen of three tabs backed by a ViewPager and opens on the tab whose index arrives in
 * the "message_type" extra. onCreate reads that extra before init builds the fragment list, passes
 * it with the tab titles to the adapter, links the tab layout and then selects the page. Callers
 * launch it through either companion startAction overload.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.message

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.ArticleListFragment
import com.caldedex.zhongqi.intelligentplatform.ui.message.adapter.MessageFragmentAdapter
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.base.MainBaseFragment
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : MainBaseActivity() {

    // Index of the page to open; 0 when the extra is absent. ViewPager clamps values outside 0..2
    // to the nearest page.
    private var type = 0

    // Titles pair with mChannelFragments by position, so both lists must keep the same order and
    // length.
    private val tab = mutableListOf("推送","评论","点赞")

    private val mChannelFragments = mutableListOf<MainBaseFragment>()
    lateinit var adapter:MessageFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        setToolbar(toolbar, R.color.toolbar_main_color, true)
        type = intent.getIntExtra("message_type",0)

        init()
    }

    fun init(){
        toolbar.setTitle("消息通知")

        toolbar.addLeftBackImageButton().setOnClickListener { onBackPressed() }

        initChannelFragments()
        adapter = MessageFragmentAdapter(supportFragmentManager,tab,mChannelFragments)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        // Must run after the adapter is set, or the selection has no pages to apply to.
        viewPager.currentItem = type
    }


    private fun initChannelFragments() {
        // Clearing stops a second call to init from adding another three fragments.
        mChannelFragments.clear()
        // This order fixes what each type value opens; type 1, for example, shows
        // MyCommentFragment.
        for (i in 0..2){
            if (i == 0)
                mChannelFragments += ArticleListFragment()
            else if (i ==1){
                 mChannelFragments += MyCommentFragment()
            }else{
                mChannelFragments += LikeListFragment()
            }
        }
    }

    companion object{
        fun startAction(activity: AppCompatActivity,type:Int){
            val intent = Intent(activity,MessageActivity::class.java)
            intent.putExtra("message_type",type)
            activity.startActivity(intent)
        }

        fun startAction(fragment: Fragment,type:Int){
            val intent = Intent(fragment.context,MessageActivity::class.java)
            intent.putExtra("message_type",type)
            // requireActivity throws if the fragment is not attached to an activity.
            fragment.requireActivity().startActivity(intent)
        }
    }
}
