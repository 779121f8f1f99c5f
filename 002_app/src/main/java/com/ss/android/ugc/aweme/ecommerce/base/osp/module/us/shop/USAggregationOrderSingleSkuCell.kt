/*
 * Binds one aggregated order entry of the order-submit page into a list cell. onBindItemView reads
 * the item's AggregationOrderVo and runs, in order, the header, shop-notes, logistic, add-on and
 * purchase-reward binders, each of which shows or hides its own views. Views kept in ViewStubs are
 * inflated the first time they are needed and cached in nullable fields, so later binds of a
 * recycled cell reuse them. Clicks and tracking go through the shared OrderSubmitAssemViewModel,
 * which opens panels and supplies base tracking parameters, and bind timing is reported to its
 * perf reporter under the "shop_orders_new" key.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop

import common.AddonView
import common.AggregationOrderVo
import app.ui.BillGroup
import common.EventTracker
import common.ImageLoader
import app.ui.ImageTarget
import common.LogisticView
import common.LogisticViewHelper
import common.ModuleScene
import common.NotesViewHelper
import common.OrderSubmitState
import app.ui.PreloadHelper
import common.PurchaseRewardView
import app.ui.ResettableView
import app.ui.SingleAggregationOrderItem
import common.SkuInfo
import app.ui.SkuTag
import common.applyVisibility
import common.attachViewHelper
import common.bindClick
import common.bindRichText
import common.bindText
import common.changeVisibility
import common.hasElements
import common.inflateStub
import common.isNotNullOrEmpty
import common.selectSubscribe
import common.setGone
import common.submitImageRequest
import common.toJsonMap
import common.withState

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.OspAggregationOrderModuleViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

/**
 * Aggregation main order
 */
class USAggregationOrderSingleSkuCell : ECPowerCell<SingleAggregationOrderItem>() {

    /**
     * Shared order-submit view model: it opens the shop, notes, logistic, add-on and reward
     * panels, holds order notes by shop id and builds base tracking maps.
     */
    val viewModel by assemViewModel(OrderSubmitAssemViewModel::class) { it }

    private val aggregationVM by assemViewModel(OspAggregationOrderModuleViewModel::class) { it }

    /**
     * Each of these four stub-backed views stays null until its ViewStub is first inflated, and is
     * then reused on every later bind of this cell.
     */
    private var debugScoreView: TuxTextView? = null

    private var debugMatcherView: PurchaseRewardView? = null

    private var debugMatchByView: View? = null

    private var darkTextColors: LinearLayout? = null

    /**
     * Registers the item view and reports its creation cost under the same "shop_orders_new" key
     * that onBindItemView uses for bind cost.
     */
    override fun onInit() {
        viewModel.perf?.registerModuleView("shop_orders_new", itemView)
        viewModel.perf?.reportCreateCost(viewCreatedTime - lastBindTime, "shop_orders_new")
    }

    /**
     * Binds nothing when aggregationOrderVO is null, but the bind cost is still reported.
     */
    override fun onBindItemView(item: SingleAggregationOrderItem) {
        counter = System.currentTimeMillis()
        val aggregationInfo = item.aggregationOrderVO
        if (aggregationInfo != null) {
            val payFirstItem = aggregationInfo.shopOrders.firstOrNull()
            // A non-empty headerTitle selects the shop-header layout built from stubs; otherwise
            // the rich title and subtitle are shown, and bindRichTexts hides any header views
            // inflated by an earlier bind.
            when (true) {
                aggregationInfo.headerTitle.isNotNullOrEmpty() -> {
                    bindDebugInfo(orderItem = aggregationInfo, pack = payFirstItem)
                }
                else -> {
                    bindRichTexts(orderItem = aggregationInfo)
                    bindSubtitle(orderItem = aggregationInfo)
                }
            }
            // shop notes of the first shop that still has available products
            bindShopNotes(aggregationInfo.shopOrders.firstOrNull { shop ->
                shop.products.filter { !it.isUnavailable() }.hasElements()
            })
            // logistic
            bindSkuData(target = aggregationInfo)
            // addon view
            bindAddonInfo(aggregationInfo)
            // purchaser rewards
            bindPurchaserRewards(aggregationInfo)
        }
        // The measured time runs from the timestamp set at the start of this method, so it covers
        // every binder called above.
        viewModel.perf?.reportBindCost(System.currentTimeMillis() - counter, "shop_orders_new")
    }

    override fun onCreate() {
        super.onCreate()
        // Re-lays out the cell whenever shippingInfo in the view model state changes, because the
        // bound views can change size with it.
        selectSubscribe(viewModel, OrderSubmitState::shippingInfo) { itemView.requestLayout() }
    }

    /**
     * Inflates with attachToRoot set to false so the list itself can add the returned view to the
     * parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return PreloadHelper.inflate(
            context,
            R.layout.us_order_submit_aggregation_order_single_sku_cell,
            parent,
            false
        )
    }

    override fun unBind() {
        super.unBind()
        // Resets the resettable child so state from this bind does not carry over to the next
        // item.
        itemView.findViewById<ResettableView>(R.id.us_order_submit_aggregation_order_resettable_view)?.reset()
    }

    /**
     * pack is the first shop order, and it may be null when the order has no shops. In that case
     * no icon is loaded, the arrow is hidden and the shop name is bound from null.
     */
    private fun bindDebugInfo(orderItem: AggregationOrderVo, pack: BillGroup?) {
        itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_title).setGone()
        // the header views are inflated from stubs on first use only
        if (debugScoreView == null) {
            val scoreTextView = inflateStub(
                itemView.findViewById<ViewStub>(R.id.us_order_submit_aggregation_order_header_title_stub)
            ) as? TuxTextView
            debugScoreView = scoreTextView
            if (scoreTextView != null) {
                applyVisibility(View.VISIBLE, scoreTextView)
            }
            debugScoreView?.text = orderItem.headerTitle
        }
        if (darkTextColors == null) {
            val subTitleLayout = inflateStub(
                itemView.findViewById<ViewStub>(R.id.us_order_submit_aggregation_shop_header_stub)
            ) as? LinearLayout
            darkTextColors = subTitleLayout
            if (subTitleLayout != null) {
                applyVisibility(View.VISIBLE, subTitleLayout)
            }
        }
        // The shop entrance is shown only when pack exists and isShopClickable is exactly true; a
        // null flag counts as false.
        val showShopEntrance = if (pack != null) {
            // shop icon
            pack.shopIcon?.toThumbFirstImageUrlModel()?.let {
                val request = ImageLoader.load(it)
                request.into(itemView.findViewById<ImageTarget>(R.id.us_order_submit_aggregation_shop_icon))
                submitImageRequest(request)
            }
            pack.isShopClickable == true
        } else {
            false
        }

        if (showShopEntrance) {
            val authenticationView = itemView.findViewById<TuxIconView>(R.id.us_order_submit_aggregation_shop_arrow)
            applyVisibility(View.VISIBLE, authenticationView)
            bindClick({ viewModel.openShopPage(authenticationView.context, pack) }, authenticationView)
        } else {
            itemView.findViewById<View>(R.id.us_order_submit_aggregation_shop_arrow).setGone()
        }

        // title
        val title = itemView.findViewById<TuxTextView>(R.id.us_order_submit_aggregation_shop_name)
        // The shop_info event is sent on every bind that has a non-empty shop name, not only on
        // the first bind.
        title.bindText(pack?.shopName, true)
        if (pack != null) {
            if (pack.shopName.isNotNullOrEmpty()) {
                EventTracker.track(
                    eventName = "shop_info",
                    source = "order_submit",
                    shopId = pack.shopId,
                )
            }
            if (pack.isShopClickable == true) {
                bindClick({ viewModel.openShopPage(title.context, pack) }, title)
            }
        }
    }

    /**
     * With titleRichText present, the title is bound as rich text and a link click goes to
     * onTitleLinkClick; otherwise the plain title is bound.
     */
    private fun bindRichTexts(orderItem: AggregationOrderVo) {
        val richText = itemView.findViewById<TextView>(R.id.us_order_submit_aggregation_order_title)
        val orderName = orderItem.titleRichText
        if (orderName != null) {
            richText.bindRichText(orderName, "main_order_title") {
                viewModel.onTitleLinkClick()
            }

            // Sends one fbt_benefits event for each rich-text argument that has both an icon link
            // and extraInfo, using that argument's daInfo as the extra map.
            orderName.arguments?.entries?.let {
                val args = it.filter { entry ->
                    val attribute = entry.value
                    attribute?.iconAttribute?.link != null && attribute.extraInfo != null
                }.map { entry ->
                    entry.key to entry.value
                }.toMap()
                args.forEach { m ->
                    val arg = m.value
                    EventTracker.track(
                        eventName = "fbt_benefits",
                        extra = arg?.extraInfo?.daInfo?.toJsonMap()
                    )
                }
            }
        } else {
            richText.bindText(orderItem.title, true)
        }
        // Hides the shop-header views, if they were inflated, so a recycled cell that earlier
        // showed a header title shows only the rich title.
        debugScoreView?.setGone()
        darkTextColors?.setGone()
    }

    private fun bindSubtitle(orderItem: AggregationOrderVo) {
        val subtitle = itemView.findViewById<TextView>(R.id.us_order_submit_aggregation_order_subtitle)
        subtitle.bindText(orderItem.subtitle, true)
    }

    /**
     * pack is the first shop with at least one available product. With no such shop this returns
     * early and leaves the notes view unchanged.
     */
    private fun bindShopNotes(pack: BillGroup?) {
        pack ?: return
        val shopNoteTV = itemView.findViewById<TuxTextView>(R.id.us_order_submit_aggregation_shop_notes)
        val mainOrderSetting = pack.mainOrderSetting ?: kotlin.run {
            changeVisibility(View.GONE, shopNoteTV)
            return
        }
        // The notes entry is shown only when hasNote equals 1; a missing setting or any other
        // value hides it.
        if (mainOrderSetting.hasNote != 1) {
            changeVisibility(View.GONE, shopNoteTV)
            return
        }

        // If notes are already saved for this shop id, the entry shows the edit text and reports
        // edit_message; otherwise it shows the add text and reports add_message.
        val hasOrderNotes = viewModel.orderNotes.get(pack.shopId).isNotNullOrEmpty()
        var clickEntryName = ""
        val clickText = if (hasOrderNotes) {
            clickEntryName = "edit_message"
            pack.starling?.orderNotesEdit?.text
        } else {
            clickEntryName = "add_message"
            pack.starling?.orderNotesText?.text
        }
        shopNoteTV.text = clickText
        attachViewHelper(shopNoteTV, NotesViewHelper()) { clickEntryName }
        bindClick({ viewModel.openOrderNotesPanel(shopNoteTV.context, pack) }, shopNoteTV)
    }

    private fun bindSkuData(target: AggregationOrderVo) {
        // Each available product overwrites both values, so the last available product across all
        // shops wins. Example: shops A[p1 available] and B[p2 unavailable, p3 available] give shop
        // B and p3's first enabled sku; if p3 has no enabled sku, the sku becomes null and
        // onFirstSkuShown is skipped.
        var backupSkuInfo: SkuInfo? = null
        val skuTags = mutableListOf<SkuTag>()
        var backupSectionPack: BillGroup? = null

        // the last available product decides the sku and its shop
        target.shopOrders.forEach { section ->
            section.products.forEach { product ->
                if (!product.isUnavailable()) {
                    backupSectionPack = section
                    backupSkuInfo = product.skus?.find { !it.isDisabled() }
                }
                product.tags?.let { tags ->
                    skuTags.addAll(tags)
                }
            }
        }
        backupSkuInfo?.let { skuInfo ->
            withState(viewModel) {
                viewModel.onFirstSkuShown(skuInfo, backupSectionPack)
            }
        }

        // logistic
        val model = target.serviceDto
        if (model != null) {
            val logisticView = itemView.findViewById<LogisticView>(R.id.us_order_submit_aggregation_order_logistic_view)
            applyVisibility(View.VISIBLE, logisticView)
            logisticView.bindLogistic(model)
            // Only an explicit false allows choosing a logistic option; null or true hide the
            // select icon and bind an empty click action.
            if (target.disableLogisticSelect == false) {
                logisticView.setSelectIconVisibility(true)
                bindClick({ viewModel.openLogisticPanel(target) }, logisticView)
            } else {
                logisticView.setSelectIconVisibility(false)
                bindClick({ }, logisticView)
            }
            // The guide callback is given to a helper attached to the whole item view, not only to
            // the logistic view.
            if (viewModel.isLogisticGuideEnabled()) {
                attachViewHelper(itemView, LogisticViewHelper()) {
                    viewModel.onLogisticGuideShow(target)
                }
            }
            // Runs inside withState so the select state is refreshed from the current view model
            // state.
            withState(viewModel) {
                logisticView.refreshSelectState()
            }
        } else {
            itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_logistic_view).setGone()
        }
    }

    /**
     * The promotion view (debugMatchByView) is shared with bindPurchaserRewards. Whichever binder
     * needs it first inflates it, and it is hidden only when both addonDescInfo and
     * purchaseRewardInfo are null.
     */
    private fun bindAddonInfo(mainOrderInfo: AggregationOrderVo) {
        val addonDescInfo = mainOrderInfo.addonDescInfo ?: kotlin.run {
            itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_addon_view).setGone()
            if (mainOrderInfo.purchaseRewardInfo == null) {
                debugMatchByView?.setGone()
            }
            return
        }

        applyVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_addon_view))
        if (debugMatchByView == null) {
            val matchBy = inflateStub(
                itemView.findViewById<ViewStub>(R.id.us_order_submit_aggregation_order_promotion_stub)
            )
            debugMatchByView = matchBy
            if (matchBy != null) {
                applyVisibility(View.VISIBLE, matchBy)
            }
        }

        val addOnView = itemView.findViewById<AddonView>(R.id.us_order_submit_aggregation_order_addon_view)
        addOnView.usOrderSubmitAggregationOrderAddonTitleFromXml.bindText(addonDescInfo.title, true)
        addOnView.usOrderSubmitAggregationOrderAddonDescriptionFromXml.bindText(addonDescInfo.desc, true)

        // Without addonPanelInfo, the title and description stay visible, but no show event is
        // tracked and no click is bound.
        val addonPanelInfo = mainOrderInfo.addonPanelInfo ?: return
        // Copies min_spend_distance into more_required_amt. Example: {"min_spend_distance": 5}
        // becomes {"min_spend_distance": 5, "more_required_amt": 5}. The same map is sent with
        // both the show event and the click event.
        val daInfo = addonPanelInfo.daInfo?.toJsonMap()
        daInfo?.apply {
            get("min_spend_distance")?.let {
                put("more_required_amt", it)
            }
        }
        // track
        trackModuleShow("tiktokec_module_show", daInfo)

        bindClick({
            trackModuleShow("tiktokec_module_click", daInfo)
            viewModel.openAddonPanel(mainOrderInfo)
        }, itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_addon_view))
    }

    /**
     * Starts from the view model's base parameters, adds fixed module fields, then merges data
     * last, so data wins on any key conflict; the event is sent with the ADD_ITEM_INTERCEPT scene.
     */
    private fun trackModuleShow(trackEvent: String, data: Map<String, Any>?) {
        val eventMap = viewModel.buildTrackParams(false)
        eventMap["module_name"] = "add_on_reminder"
        eventMap["module_type"] = "hide_product_card"
        data?.let {
            eventMap.putAll(it)
        }
        EventTracker.trackWithScene(trackEvent, eventMap, null, null, ModuleScene.ADD_ITEM_INTERCEPT)
    }

    /**
     * Shows and tracks the reward view only when reward info exists and the stub inflates to a
     * PurchaseRewardView. Every other case falls through to the hiding code at the end.
     */
    private fun bindPurchaserRewards(mainOrderInfo: AggregationOrderVo) {
        val rewardsInfo = mainOrderInfo.purchaseRewardInfo
        if (rewardsInfo != null) {
            if (debugMatcherView == null) {
                debugMatcherView = inflateStub(
                    itemView.findViewById<ViewStub>(R.id.us_order_submit_aggregation_order_purchase_reward_view)
                ) as? PurchaseRewardView
            }
            // Inflates the promotion view shared with bindAddonInfo if the add-on binder did not
            // already do so.
            if (debugMatchByView == null) {
                val matchBy = inflateStub(
                    itemView.findViewById<ViewStub>(R.id.us_order_submit_aggregation_order_promotion_stub)
                )
                debugMatchByView = matchBy
                if (matchBy != null) {
                    applyVisibility(View.VISIBLE, matchBy)
                }
            }
            val rewardView = debugMatcherView
            if (rewardView != null) {
                applyVisibility(View.VISIBLE, rewardView)
                rewardView.bindReward(rewardsInfo)
                val eventMap = viewModel.buildTrackParams(false)
                // rank is one-based: position 0 is reported as "1". trackParams are merged after
                // it and can overwrite it.
                eventMap["rank"] = "${(mainOrderInfo.position + 1)}"
                mainOrderInfo.trackParams?.let {
                    eventMap.putAll(it)
                }
                EventTracker.reportEvent(PERK_PACK_SHIPPING_SAVED, eventMap)
                rewardView.setOnClickListener {
                    viewModel.openPurchaseRewardPanel(rewardView, rewardsInfo, mainOrderInfo)
                }
                // Returning here skips the hiding code below, which would otherwise hide the views
                // just shown.
                return
            }
        }
        // The shared promotion view stays visible while add-on info still needs it.
        debugMatcherView?.setGone()
        if (mainOrderInfo.addonDescInfo == null) {
            debugMatchByView?.setGone()
        }
    }

    private companion object {
        private const val PERK_PACK_SHIPPING_SAVED = "perk_pack_shipping_saved"
    }
}
