/*
 * Shows a paged list of articles for one channel in a pull-to-refresh layout, and adds a clickable
 * image banner only for the channel named "最新". The channel name and id come from the fragment
 * arguments in onCreate, and the view model is created before init wires up the listeners. Refresh
 * and load-more both call the same view-model request, and a shared page counter and loading state
 * decide whether each result replaces or extends the list.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedex.zhongqi.intelligentplatform.R
import com.caldedex.zhongqi.intelligentplatform.bean.ArticleListItemInfo
import com.caldedex.zhongqi.intelligentplatform.bean.HomeBannerDataItem
import com.caldedex.zhongqi.intelligentplatform.ui.adapter.ImageAdapter
import com.caldedex.zhongqi.intelligentplatform.ui.article_info.ArticleInfoActivity
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.article_list.adapter.ArticleCoverViewBinder
import com.beidou.project.baselib.base.BaseAdapter
import com.beidou.project.baselib.base.LinearLayoutManagerWrapper
import com.beidou.project.baselib.base.MainBaseFragment
import com.beidou.project.baselib.base.OnItemClickListener
import com.beidou.project.baselib.ext.onNext
import com.youth.banner.Banner
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.fragment_article_content.*

class ArticleListFragment : MainBaseFragment() {
    private var name: String = ""
    // Sent as the recommend flag on every request: 1 for the banner channel, otherwise 0.
    private var isRecommend: Int = 0
    private var cateId: Long = 0

    // Only assigned in the banner branch of init, so reading it for any other channel throws.
    lateinit var banner: Banner<HomeBannerDataItem, ImageAdapter>
    lateinit var viewModel: ArticleListFragmentVm
    lateinit var mAdapter: BaseAdapter

    private var page = 0
    // 0 means the next result replaces the list (first load or refresh), and 1 means it is
    // appended (load more).
    private var loadingState: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives the text "null" here, so such a fragment never gets the banner.
        name = arguments?.getString("name").toString()
        cateId = arguments?.getLong("channelCode") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_article_content, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before init, because init reads viewModel.imageUrls and registers for
        // article results.
        viewModel = getViewModel(ArticleListFragmentVm::class.java)
        init()
    }

    private fun init() {
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { loadMore() }
        // Only the "latest" channel shows the banner and requests recommended articles
        if (name == "最新") {
            isRecommend = 1
            banner = bannerLayout as Banner<HomeBannerDataItem, ImageAdapter>
            banner.addBannerLifecycleObserver(requireActivity())
            banner.setBannerRound(0f)
            banner.setIndicator(RoundLinesIndicator(requireActivity()))
            banner.setAdapter(ImageAdapter(viewModel.imageUrls))
            viewModel.getHomeBanners(banner)
            banner.setOnBannerListener(object : OnBannerListener<HomeBannerDataItem> {
                override fun OnBannerClick(data: HomeBannerDataItem, position: Int) {
                    ArticleInfoActivity.startAction(this@ArticleListFragment, data.id)
                }
            })
        } else {
            bannerLayout.visibility = View.GONE
        }
        mAdapter = BaseAdapter()
        mAdapter.register(ArticleListItemInfo::class.java, object : OnItemClickListener<ArticleListItemInfo> {
                    override fun onItemClick(data: ArticleListItemInfo) {
                        super.onItemClick(data)
                        ArticleInfoActivity.startAction(this@ArticleListFragment, data.id)
                    }
                }.let { ArticleCoverViewBinder(it) })
        rvList.layoutManager = LinearLayoutManagerWrapper(requireActivity())
        rvList.adapter = mAdapter
        // Each page of results goes through this block. For example, if a refresh returns 7 items,
        // the old list is cleared, the 7 items are added, and load-more is closed because 7 is
        // less than 10.
        onNext(viewModel.onceArticleLists, this) {
            if (loadingState == 0) {
                mAdapter.mData.clear()
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
            }
            if (it.size < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mAdapter.mData.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
        // The first request uses page 0 with loadingState 0, so its result fills an empty list.
        viewModel.getArticleLists(page, isRecommend, cateId)
    }

    private fun refresh() {
        // Resetting both values makes the next result clear the old items.
        page = 0
        loadingState = 0
        viewModel.getArticleLists(page, isRecommend, cateId)
    }

    private fun loadMore() {
        // The page is advanced before the request, so the first load-more asks for page 1.
        page++
        loadingState = 1
        viewModel.getArticleLists(page, isRecommend, cateId)
    }
}
