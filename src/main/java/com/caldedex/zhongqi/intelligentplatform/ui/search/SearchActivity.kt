/*
 * Shows a search screen with three sections: saved search history as tappable tags, an optional
 * recommendation list, and a four-column grid of article classifies. History is a JSON array of
 * strings kept in shared preferences under "SearchHistory", loaded once in init() into mTabTitles
 * and written back whenever a search starts. Tapping a tag or the search button moves that term to
 * the end of the history, saves it, closes this screen and opens SearchResultActivity with the
 * term. The recommendation section appears only when the "RecommendOpened" preference is true (the
 * default), and its rows are filled from SearchVm's searchLikeLists stream.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.http.Api
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.search.adapter.SearchRecommendViewBinder
import com.caldedex.zhongqi.intelligentplatform.ui.search.adapter.SearchStrategyTypeViewBinder
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseActivity
import com.beidou.project.baselib.base.OnItemClickListener
import com.beidou.project.baselib.ext.onNext
import com.beidou.project.baselib.utils.json.gson
import com.beidou.project.baselib.widget.flowlayout.FlowLayout
import com.beidou.project.baselib.widget.flowlayout.TagAdapter
import com.beidou.project.baselib.widget.flowlayout.TagFlowLayout

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class SearchActivity : MainBaseActivity() {

    /**
     * Created in onCreate before init() runs, because init() uses it for both the recommendation
     * request and the classify data.
     */
    lateinit var viewModel: SearchVm
    /**
     * Assigned only when recommendations are enabled, so it stays uninitialized if
     * "RecommendOpened" is false.
     */
    lateinit var mAdapter: BaseAdapter
    lateinit var mClassifyAdapter: BaseAdapter

    /**
     * Search terms with the oldest first and the most recent last. Both search paths remove a term
     * before re-adding it, so they never add a duplicate.
     */
    private var mTabTitles: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setToolbar(findViewById(R.id.llToolbar), R.color.toolbar_bg_grey, true)
        viewModel = getViewModel(SearchVm::class.java)
        init()
    }


    private fun init() {
        this.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        // An empty string is returned when the key is absent and is also what the delete button
        // writes. Either way the history is treated as empty.
        val searchHistory =
            SharedPreferencesDataTypeUtils.getString(this, "SearchHistory", "")
        Log.e("aaa", "searchHistory=" + searchHistory)
        if (!TextUtils.isEmpty(searchHistory)) {
            val listType: Type = object : TypeToken<List<String>>() {}.type
            // The stored value must be a JSON array of strings. The parsed list replaces the empty
            // default, and the tag adapter below is built on it.
            mTabTitles = gson.fromJson(searchHistory, listType)
        }

        // The section is hidden but never shown again here. Every search path finishes this
        // activity, so a term added in this session is never displayed on this screen anyway.
        if (mTabTitles.size == 0) {
            findViewById<ConstraintLayout>(R.id.llHistory).visibility = View.GONE
        }
        this.findViewById<TagFlowLayout>(R.id.mFlowLayout)
            .adapter = object : TagAdapter<String>(mTabTitles) {

            override fun getView(
                parent: FlowLayout,
                position: Int,
                s: String
            ): View {
                // Inflated with attachToRoot false so the flow layout can add the tag itself. The
                // parent is passed only so the item's layout params are resolved.
                val tv: View = LayoutInflater.from(this@SearchActivity)
                    .inflate(
                        R.layout.flowlayout_item_normal,
                        this@SearchActivity.findViewById(R.id.mFlowLayout),
                        false
                    )
                tv.findViewById<TextView>(R.id.tvText).text = s
                return tv
            }
        }

        this.findViewById<TagFlowLayout>(R.id.mFlowLayout)
            .setOnTagClickListener { view, i, layout ->
                Log.e("aaa", view.findViewById<TextView>(R.id.tvText).text.toString())
                // Because the term is read back from the tag's own text view, it matches the
                // stored string exactly.
                val searchContent = view.findViewById<TextView>(R.id.tvText).text.toString()
                // Move the clicked term to the end of the history
                if (!mTabTitles.contains(searchContent)) {
                    // For example, history ["a","b","c"] becomes ["b","c","a"] when "a" is tapped.
                    // A term not yet present is simply appended.
                    mTabTitles.add(searchContent)
                } else {
                    mTabTitles.remove(searchContent)
                    mTabTitles.add(searchContent)
                }
                Log.e("aaa", "searchHistory=" + gson.toJson(mTabTitles))
                SharedPreferencesDataTypeUtils.saveString(
                    this,
                    "SearchHistory",
                    gson.toJson(mTabTitles)
                )
                // finish() only marks the activity to close, so the launch on the next line still
                // runs from this context.
                this.finish()

                SearchResultActivity.startAction(this, searchContent)

                true
            }

        // Defaults to true, so recommendations show until the preference is explicitly set to
        // false.
        val recommendOpened =
            SharedPreferencesDataTypeUtils.getBoolean(this, "RecommendOpened", true)
        if (recommendOpened) {
            this.findViewById<ConstraintLayout>(R.id.llLike).visibility = View.VISIBLE
            mAdapter = BaseAdapter().apply {
                register(
                    Api.SearchLikeItem::class.java,
                    SearchRecommendViewBinder(object :
                        OnItemClickListener<Api.SearchLikeItem> {
                        override fun onItemClick(data: Api.SearchLikeItem) {
                            super.onItemClick(data)
                            ArticleInfoActivity.startAction(this@SearchActivity, data.id)
                        }
                    })
                )
            }
            this.findViewById<RecyclerView>(R.id.rvList).apply {
                layoutManager = LinearLayoutManagerWrapper(getActivity())
                adapter = mAdapter
            }

            // The request is fired before the observer is attached. The observer is bound to this
            // activity's lifecycle.
            viewModel.searchLikeLists()
            viewModel.searchLikeLists.onNext(this) {
                // Each emission replaces the whole list instead of appending to it.
                mAdapter.mData.clear()
                mAdapter.mData.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            this.findViewById<ConstraintLayout>(R.id.llLike).visibility = View.GONE
        }


        mClassifyAdapter = BaseAdapter()
        mClassifyAdapter.register(
            ArticleClassify::class.java,
            SearchStrategyTypeViewBinder(object : OnItemClickListener<ArticleClassify> {
                override fun onItemClick(data: ArticleClassify) {
                    super.onItemClick(data)
                    EightHuaSearchActivity.startAction(this@SearchActivity, data)
                }

            })
        )

        this.findViewById<RecyclerView>(R.id.rvList2).apply {
            layoutManager = GridLayoutManager(getActivity(), 4)
            adapter = mClassifyAdapter
        }

        // allClassify is read right after this call. The grid shows whatever the list holds at
        // that moment, with no notify call, and picks the items up on its first layout since the
        // adapter was set just above.
        viewModel.initChannelData()
        mClassifyAdapter.mData.addAll(viewModel.allClassify)

        this.findViewById<ImageView>(R.id.imgDelete).setOnClickListener {
            // Writing an empty string makes the next init() skip parsing and start with no
            // history.
            SharedPreferencesDataTypeUtils.saveString(this, "SearchHistory", "")
            this.findViewById<ConstraintLayout>(R.id.llHistory).visibility = View.GONE
            // The list is cleared in place, so the tag adapter, which was built on this same list,
            // is refreshed with it.
            mTabTitles.clear()
            this.findViewById<TagFlowLayout>(R.id.mFlowLayout).adapter
                .notifyDataChanged(mTabTitles)
        }


        findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            // Only zero-length text is ignored. Text made of spaces passes this check and is saved
            // and searched as typed.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etSearch).text.toString())) {
                return@setOnClickListener
            }
            // Uses the same move-to-end rule as the tag click: an existing term is removed and
            // then appended, and a new one is appended.
            if (!mTabTitles.contains(this.findViewById<EditText>(R.id.etSearch).text.toString())
            ) {
                mTabTitles.add(this.findViewById<EditText>(R.id.etSearch).text.toString())
            } else {
                mTabTitles.remove(this.findViewById<EditText>(R.id.etSearch).text.toString())
                mTabTitles.add(this.findViewById<EditText>(R.id.etSearch).text.toString())
            }
            Log.e("aaa", "searchHistory=" + gson.toJson(mTabTitles))
            SharedPreferencesDataTypeUtils.saveString(
                this,
                "SearchHistory",
                gson.toJson(mTabTitles)
            )
            finish()

            SearchResultActivity.startAction(
                this,
                this.findViewById<EditText>(R.id.etSearch).text.toString()
            )
        }

    }


    companion object {
        /**
         * Puts the type into the "search_type" int extra and starts this screen from the given
         * activity.
         */
        fun startAction(activity: AppCompatActivity, type: Int) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("search_type", type)
            activity.startActivity(intent)
        }

        fun startAction(fragment: Fragment, type: Int) {
            val intent = Intent(fragment.context, SearchActivity::class.java)
            intent.putExtra("search_type", type)
            // requireActivity() throws if the fragment is not attached to an activity.
            fragment.requireActivity().startActivity(intent)
        }
    }
}
