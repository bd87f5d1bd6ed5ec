/*
 * Shows a four-column grid of sub-categories whose superiorId equals the id from the arguments and
 * that are absent from the cached "myClassify" list. Tapping an item removes it from the grid and
 * passes it with its parent id to addReclassifyItemListener, which must be set before any tap.
 * addItem puts a category back into the grid. Both lists are read as JSON from shared preferences
 * when the activity is created, and the fragment's view is used then.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassifyItem
import com.caldedex.zhongqi.intelligentplatform.listener.AddReclassifyItemListener
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.adapter.ReclassifyItemViewBinder
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.base.OnItemClickListener
import com.beidou.project.baselib.utils.json.gson
import com.google.gson.reflect.TypeToken

class ReclassifyFragment : MainBaseFragment() {

    private var id: Long = 0
    var sonClassifyList = mutableListOf<ArticleClassifyItem>()

    lateinit var mAdapter: BaseAdapter
    lateinit var addReclassifyItemListener: AddReclassifyItemListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give 0, which then matches only items whose
        // superiorId is 0.
        id = arguments?.getLong("id", 0) ?: 0
        Log.e("aaa", "id=$id")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_reclassify_item, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()

    }

    private fun init() {
        mAdapter = BaseAdapter()
        mAdapter.register(
            ArticleClassifyItem::class.java,
            ReclassifyItemViewBinder(object : OnItemClickListener<ArticleClassifyItem> {
                override fun onItemClick(data: ArticleClassifyItem) {
                    super.onItemClick(data)
                    // The item leaves this grid before the listener receives it, so it is not
                    // shown here while it is being added to the selection.
                    mAdapter.mData.remove(data)
                    mAdapter.notifyDataSetChanged()
                    addReclassifyItemListener.onAddItemListener(data.superiorId, data)
                }
            })
        )
        view!!.findViewById<RecyclerView>(R.id.rvList).layoutManager =
            GridLayoutManager(activity, 4)
        view!!.findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.rvList).isNestedScrollingEnabled = false

        val myClassify = SharedPreferencesDataTypeUtils.getString(context, "myClassify", "")
        var myClassifyList: MutableList<ArticleClassify> =
            gson.fromJson(myClassify, object : TypeToken<List<ArticleClassify>>() {

            }.type
            )

        val allSonClassify = SharedPreferencesDataTypeUtils.getString(context, "allSonClassify", "")
        var allSonClassifyList: MutableList<ArticleClassifyItem> =
            gson.fromJson(allSonClassify, object : TypeToken<List<ArticleClassifyItem>>() {

            }.type
            )

        sonClassifyList = mutableListOf()

        for (item in allSonClassifyList) {
            // Matching relies on equals between an ArticleClassify and an ArticleClassifyItem, so
            // an item is hidden only when that comparison returns true.
            if (item.superiorId == id && !myClassifyList.contains<Any>(item)) {
                sonClassifyList.add(item)
            }
        }

        mAdapter.mData.addAll(sonClassifyList)

    }

    /**
     * Converts a category back into an ArticleClassifyItem with the same id, name, parent and
     * level, and appends it at the end of the grid rather than at its former position.
     */
    fun addItem(data: ArticleClassify) {
        mAdapter.mData.add(
            ArticleClassifyItem(
                data.id,
                data.name,
                data.superiorId,
                data.classifyLevel
            )
        )
        mAdapter.notifyDataSetChanged()
    }


}
