/*
 * Binds one product-recommendation module on the product detail page. It shows a title, an
 * optional chevron link, an optional icon-label strip and a horizontal list of product cards, with
 * an optional view-more entry at the end. onBind turns a ProductRecommendVO into rows:
 * ProductRecommendItem rows for ProductRecommendFeedCell and a RecommendCallback row for
 * ProductRecommendViewMoreCell, both registered in init. When recommendData or its feedList is
 * missing, the list is hidden, the empty-state view is shown and the failure is reported to the
 * page view model.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend

import common.BtmCodeUtils
import common.BtmCodes
import app.ui.BufferMode
import app.ui.IconLabelGroupBinder
import common.IconLabelGroupViewFactory
import app.ui.LaneContext
import app.ui.LaneParamsReader
import common.ListItem
import app.ui.ListUtils
import common.MonitorBinder
import common.PdpLogger
import app.ui.PdpPreloadConfigHolder
import app.ui.PdpProductRecommendCallback
import app.ui.PowerListView
import app.ui.ProductRecommendItem
import app.ui.RecommendCallback
import common.RichTextBinder
import common.TextChecks
import common.TrackEvent
import common.ViewInflater
import common.ViewUtils

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelGroupLayout

import naming.NamedView

import online.lihon.tiktok.R

/**
 * Uses the supplied view when there is one; otherwise it inflates R.layout.atq with the parent
 * passed but not attached.
 */
class PdpProductRecommendVH(parent: ViewGroup, view: View?) : AbsFullSpanVH(
    view ?: ViewInflater.inflate(parent.context, R.layout.atq, parent, false)
), LaneContext, NamedView {

    val powerList: PowerListView? by lazy { itemView.findViewById<PowerListView>(R.id.ci_) }
    /**
     * Scoped to the hosting FragmentActivity, so callers using the same activity get the same
     * instance; the cast throws if itemView's context is not a FragmentActivity.
     */
    val pdpViewModel: PdpViewModel by lazy {
        ViewModelProviders.of(itemView.context as FragmentActivity).get(PdpViewModel::class.java)
    }

    val containerLayout = itemView.findViewById<ConstraintLayout>(R.id.zir)

    val titleView = itemView.findViewById<TuxTextView>(R.id.tv_title_phase_two)
    val chevronIcon = itemView.findViewById<TuxIconView>(R.id.kod)
    val emptyStateView = itemView.findViewById<View>(R.id.wj9)
    val iconLabelContainer = itemView.findViewById<ViewGroup>(R.id.kjr)
    /**
     * Created on the first bind that has an icon-label group and kept afterwards, so later binds
     * only push new data into it.
     */
    var iconLabelView: View? = null

    var lastScene: String = ""
    /**
     * Index of the first visible card, saved whenever the list settles to idle; it stays 0 until
     * the first idle event.
     */
    var lastPosition: Int = 0

    override fun getViewName(): String {
        return "PdpProductRecommendVH"
    }

    override fun getLaneContext(): LaneContext {
        return LaneParamsReader.read(itemView)
    }

    override fun onCreate() {
        super.onCreate()
        PdpLogger.log("PdpProductRecommendVH", "onCreate", null)
    }

    override fun onBind(data: Any) {
        // The cast throws for any other type, so this holder must only receive ProductRecommendVO
        // items.
        data as ProductRecommendVO
        val richTextTitle = data.richTextTitle
        if (richTextTitle != null) {
            RichTextBinder.bind(titleView, richTextTitle, data.scene.toString(), null)
        } else {
            titleView.text = data.title
        }

        // Hidden first on every bind so a recycled holder does not keep an old chevron; it is
        // shown again only when showChevron is true and jumpSchema is non-null.
        ViewUtils.setVisibility(View.GONE, chevronIcon)
        data.recommendData?.header?.let {
            if (it.showChevron == true) {
                it.jumpSchema?.let { url ->
                    ViewUtils.setVisibility(View.VISIBLE, chevronIcon)
                    ViewUtils.setOnClickListener({
                        itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }, containerLayout)
                }
            }
        }

        // Gives (recommendData, iconLabelGroup), or (null, null) when recommendData is null.
        val (safeData, iconLabelGroup) = data.recommendData?.let {
            it to it.iconLabelGroup
        } ?: run {
            null to null
        }

        if (safeData != null && iconLabelGroup != null) {
            ViewUtils.setVisibility(View.VISIBLE, iconLabelContainer)
            val iconLabelGroupLayout = IconLabelGroupLayout.HorizontalGrid(iconLabelGroup.items, iconLabelGroup.bgColor)
            val iconView = this.iconLabelView
            // First time: the factory builds the view with a callback tied to this holder and the
            // current data, and the view is added to the container once.
            if (iconView == null) {
                IconLabelGroupViewFactory.create(
                    itemView.context,
                    iconLabelGroupLayout,
                    PdpProductRecommendCallback(
                        this,
                        data
                    )
                ).also {
                    iconLabelView = it
                    iconLabelContainer.addView(it)
                }
            } else if (iconView is IconLabelGroupBinder) {
                iconView.setData(iconLabelGroupLayout)
            } else {
                ViewUtils.setVisibility(View.GONE, iconLabelContainer)
            }
        } else {
            ViewUtils.setVisibility(View.GONE, iconLabelContainer)
        }

        val items = mutableListOf<ListItem>()
        val data1 = data.recommendData
        val feedList = data1?.feedList

        // Whether any card shows tag texts or placement-1 promotion labels
        var hasCardFieldsList = false
        if (!feedList.isNullOrEmpty()) {
            // True when at least one non-null tile meets one of three conditions. Its first tag of
            // type 302 has non-empty extraText and text, or its first tag of type 301 has
            // non-empty text, or a placement label with placement 1 has a non-empty
            // promotionLabels list.
            hasCardFieldsList = feedList.any {
                (it?.tagList?.firstOrNull { it.tagType == 302 }?.let {
                    !it.extraText.isNullOrEmpty() && !it.text.isNullOrEmpty()
                } ?: false) || (it?.tagList?.firstOrNull { it.tagType == 301 }?.let {
                    !it.text.isNullOrEmpty()
                } ?: false) || it?.placementLabels?.any {
                    if (it.placement == 1) {
                        it.promotionLabels?.let { labels -> ListUtils.isNotEmpty(labels) } ?: false
                    } else {
                        false
                    }
                } ?: false
            }
        }

        // Whether any card shows an original price
        val hasSrp = data.recommendData?.feedList?.any {
            TextChecks.isNotEmpty(it?.price?.originPriceFormat)
        } ?: false

        if (data1 != null && feedList != null) {
            // Null tiles are dropped, but each card keeps its original index, so feedList [a,
            // null, b] gives cards with indices 0 and 2.
            val cards = feedList.mapIndexedNotNull { index, tile ->
                tile ?: return@mapIndexedNotNull null

                // Both flags are computed over the whole list and passed to every card alike. A
                // missing serverTime falls back to wall-clock time, while a missing createTime
                // falls back to elapsedRealtime, which is a different clock counted from boot.
                ProductRecommendItem(
                    data.scene ?: "",
                    index,
                    tile,
                    data1.serverTime ?: System.currentTimeMillis(),
                    data1.createTime ?: SystemClock.elapsedRealtime(),
                    BtmCodes(
                        BtmCodeUtils.combine(data1.btmCode, tile.btmCode),
                        BtmCodeUtils.combine(data1.btmCode, tile.cartButton?.btmCode)
                    ),
                    hasCardFieldsList,
                    hasSrp,
                    data1.daInfo,
                    data1.requestId,
                    tile.feedUiConfig
                )
            }
            powerList?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            ViewUtils.setVisibility(View.GONE, emptyStateView)
            // A non-null but empty feedList still keeps the list visible and the empty state
            // hidden, and only the view-more row can be added.
            if (ListUtils.isNotEmpty(cards)) {
                items += cards
            }

            // Appended after all cards, only when showEntry is true, with the module's btm code
            // combined with the entry's own.
            data1.slideEntrance?.apply {
                if (showEntry == true) {
                    items.add(
                        RecommendCallback(
                            data.scene ?: "",
                            this,
                            BtmCodeUtils.combine(data1.btmCode, btmCode),
                            data1.daInfo
                        )
                    )
                }
            }

            // The second lambda is the hook that records the bound scene in lastScene, with null
            // stored as an empty string.
            MonitorBinder.bind(itemView, { data }, { lastScene = data.scene ?: "" })
        } else {
            powerList?.let { ViewUtils.setVisibility(View.GONE, it) }
            ViewUtils.setVisibility(View.VISIBLE, emptyStateView)
            pdpViewModel.productRecommendUsVM.failureTracker()
        }

        // Items are pushed only when there are some, so a bind that produces no rows leaves the
        // list's previous items in place.
        if (ListUtils.isNotEmpty(items)) {
            powerList?.state?.setItems(items, null)
        }
    }

    override fun onTrackEvent(event: TrackEvent) {
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(lifecycleOwner, event)
    }

    /**
     * Declared after the property initializers, so it runs after them. Every powerList call is
     * null-safe because the lookup can return null.
     */
    init {
        powerList?.setOrientation(RecyclerView.HORIZONTAL)
        if (!PdpPreloadConfigHolder.config.disableBufferStrategy) {
            powerList?.state?.bufferMode = BufferMode.BUFFER
        }
        powerList?.registerCells(ProductRecommendFeedCell::class.java, ProductRecommendViewMoreCell::class.java)

        powerList?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reads the position only once scrolling stops and only with a
                    // LinearLayoutManager; findFirstVisibleItemPosition returns
                    // RecyclerView.NO_POSITION (-1) when nothing is visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                            lastPosition = it.findFirstVisibleItemPosition()
                        }
                    }
                }
            }
        )
    }

}
