/*
 * Binds the shop recommendation module on the product page: a title, a view-more entry and a
 * recycler list. onCreate builds the adapter. onBind then either gives the adapter the item's feed
 * data or shows the other view and starts a one-time load through the activity-scoped
 * SeaPdpViewModel. The holder also counts idle scrolls, registers exposure once, and supplies
 * tracking parameters through LaneContext.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend

import app.ui.AbParamsProvider
import app.ui.LaneContext
import app.LaneParams
import app.ui.LaneParamsReader
import app.LaneParamsWriter
import app.ui.PdpViewInflater
import app.ShopRecommendAdapter
import app.ui.TextFadeEffect
import app.ui.ViewBooleanBinder
import app.ViewExposure
import app.ViewMoreConfig
import app.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

import online.lihon.tiktok.R

class SeaPdpShopRecommendVH(
    viewGroup: ViewGroup,
    val fragment: ECBaseFragment
) : AbsFullSpanVH(
    PdpViewInflater.inflate(R.layout.ay2, viewGroup.context, viewGroup, false, true)
), LaneContext {

    var extraParam: String = ""

    /**
     * Resolved from the activity's ViewModelProvider under the class name key, so all holders in
     * one activity share a single instance and the request flag on its loader model.
     */
    val viewModel: SeaPdpViewModel by lazy {
        val viewModelClass = SeaPdpViewModel::class
        ViewModelProvider(fragment.requireActivity()).get(viewModelClass.java.name, viewModelClass.java)
    }
    /**
     * Created in onCreate; until then onBind's adapter?.let skips the update, so onCreate must run
     * first for feed data to show.
     */
    var adapter: ShopRecommendAdapter? = null

    var displayMode: Int = 0

    /**
     * Incremented each time the list reaches SCROLL_STATE_IDLE and reset to 0 by the exposure
     * callback.
     */
    var extraCount : Int = 0
    /**
     * Keeps ViewExposure.observe from being attached more than once per holder across rebinds.
     */
    var isExposed: Boolean = false

    override fun fillLaneParams(params: LaneParams) {
        LaneParamsWriter.put(params, "lib_track_builtin_lane_business") { extraParam }
    }

    override fun onBind(any: Any) {
        val item = any as SeaShopRecommendVO

        // isNullOrBlank also catches whitespace-only titles such as "  ", which fall back to the
        // string resource.
        if (item.modelTitle.isNullOrBlank()) {
            val title = itemView.context.resources.getString(2131833746)
            itemView.findViewById<TextView>(R.id.tv_title).text = title
        } else {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.modelTitle
        }
        // 适配新字号
        val tuxFont = if (AbParamsProvider.getInstance().isEnabled()) {
            102
        } else {
            62
        }
        itemView.findViewById<TuxTextView>(R.id.tv_title).setTuxFont(tuxFont)
        // A null enterName clears the label instead of leaving the text from an earlier bind.
        itemView.findViewById<TextView>(R.id.tv_viewMore).text =
            item.enterName ?: ""
        // With feed data the list is shown and the other view is hidden; a visibility value of 0
        // is View.VISIBLE.
        if (item.shopRecommendData?.feedList != null) {
            ViewUtils.setVisibility(
                0,
                itemView.findViewById(R.id.uzu)
            )
            ViewUtils.setVisibility(
                View.GONE,
                itemView.findViewById(R.id.wj7)
            )
            adapter?.let {
                it.feedList = item.shopRecommendData.feedList
                it.requestId = item.shopRecommendData.requestId
                it.notifyDataSetChanged()
            }
        } else {
            ViewUtils.setVisibility(
                View.GONE,
                itemView.findViewById(R.id.uzu)
            )
            ViewUtils.setVisibility(
                0,
                itemView.findViewById(R.id.wj7)
            )
            // With no feed data, the load starts only if the shared loader model has not requested
            // yet, so rebinds and other holders do not repeat it.
            val loader = viewModel.shopRecommendLoader
            val model = loader.viewModel
            // 店铺推荐数据只请求一次
            if (!model.shopRecommendRequested) {
                // The flag is set before the request is issued, so later binds see it set even
                // while the request is still running.
                model.shopRecommendRequested = true
                model.withState { state -> loader.request(state, itemView) }
            }
        }

        if (!ViewMoreConfig.isEnabled()) {
            ViewUtils.setVisibility(
                View.GONE,
                itemView.findViewById(R.id.zip)
            )
        } else {
            ViewUtils.setVisibility(
                0,
                itemView.findViewById(R.id.zip)
            )
        }

        val viewMore = itemView.findViewById<View>(R.id.zip)
        // The listener is replaced on every bind and reads that bind's item; a null or empty
        // enterSchema makes the click do nothing.
        ViewUtils.setOnClickListener({ _: View ->
            // 打开enter_schema
            val schema = item.enterSchema
            if (!schema.isNullOrEmpty()) {
                SmartRouter.buildRoute(itemView.context, schema).open()
            }
        }, viewMore)

        // 曝光
        if (!isExposed && ViewMoreConfig.isEnabled()) {
            isExposed = true
            ViewExposure.observe(
                itemView,
                TextFadeEffect(), { }
            ) {
                displayMode = 3
                extraCount  = 0
            }
        }
        ViewBooleanBinder.bind(itemView, false)
    }

    override fun onCreate() {
        super.onCreate()
        val recommendList = itemView.findViewById<RecyclerView>(R.id.uzu)
        adapter = ShopRecommendAdapter(this.viewModel, this.fragment)
        recommendList.adapter = adapter
        recommendList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    extraCount++
                }
            }
        })
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override val trackNode: LaneContext
        get() = LaneParamsReader.read(itemView)
}
