/*
 * Renders one aggregated order row in the order-submit list. It binds the title, subtitle, SKU
 * count, a horizontal strip of product images, a logistics row, an add-on reminder and a
 * purchase-reward banner, and hides each part whose data is absent. Tapping the count, the arrow,
 * an image or a non-selectable logistics row calls openProductInfoPage, each with its own module
 * name for tracking. The cell subscribes to two event-center events when its view is created and
 * unsubscribes on destroy. onEvent relies on orderData, which the latest bind stores, to decide
 * whether this order should open its subpage.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation

import common.AddonView
import common.AggregateAssemCell2
import common.AggregateOrderItem
import common.AggregationImageAdapter
import common.ClickEvent
import common.ECEventSubscriber
import common.EcTrackUtils
import common.ExposureEvent
import common.GsonProvider
import common.ListItem
import common.LogisticView
import common.MapUtils
import common.PodInfo
import common.ProductImageItem
import common.PurchaseRewardView
import common.ScopeKey
import common.ServiceLocator
import common.SpacingDecoration
import common.TrackEventType
import common.bindDataSource
import common.bindEvent
import common.bindEvents
import common.bindItemClickEvent
import common.bindRichText
import common.bindText
import common.gone
import common.hide
import common.isNotNullOrEmpty

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationProductInfoAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

/**
 * 单个订单 Cell.
 */
class USAggregationOrderCell : ECPowerCell(), ECEventSubscriber {
    /**
     * Shared view model that supplies tracking params, page params, the user virtual info store
     * and the logistics-select flag.
     */
    val viewModel by assemViewModel { OrderSubmitAssemViewModel::class }
    /**
     * Opens the add-on and reward panels for this row.
     */
    private val aggregationVM by assemViewModel { OspAggregationOrderModuleViewModel::class }

    /**
     * Inflated from its stub the first time an order with reward info is bound, then reused on
     * later binds.
     */
    var purchaseRewardView: PurchaseRewardView? = null

    // 加购提醒或购买奖励展示时才 inflate
    var addonView: View? = null
    /**
     * Reset on every bind, then set true when any product of the bound order, hidden or not, has a
     * non-empty virtual info id in the store.
     */
    var hasUserVirtualInfo: Boolean = false

    /**
     * Holds the last bound order. onEvent returns early while this is still null, before the first
     * bind.
     */
    var orderData: AggregateOrderItem? = null
    var itemIndex: Int = 0

    /**
     * Attaches click tracking to the row with the given source as module_name and a 1-based rank,
     * so index 2 gives "3". It then opens the product-info subpage, passing previous_page and
     * entrance_info from the page params as strings, or empty strings when they are absent.
     */
    fun openProductInfoPage(
        itemView: View,
        w: AggregateOrderItem,
        source: String,
    ) {
        itemView.bindEvent(ClickEvent()) {
            viewModel.createTrackParams(false).apply {
                put("module_name", source)
                put("rank", "${w.index + 1}")
            }
        }
        // Without a hosting fragment only the tracking is bound and no page opens.
        val fragment = this.fragment ?: return
        USAggregationProductInfoAssemFragment.open(
            fragment,
            w,
            mapOf(
                "previous_page" to (viewModel.pageParams?.get("previous_page")?.toString().orEmpty()),
                "entrance_info" to (viewModel.pageParams?.get("entrance_info")?.toString().orEmpty()),
            ),
            true,
            null,
            false,
        )
    }

    override fun onCreateItemView(parent: ViewGroup): View? {
        return AggregateAssemCell2.inflate(
            parent.context, R.layout.aggregate_base_order_item, parent, false,
        )
    }

    override fun onBindItemView(item: ListItem) {
        // The cast throws if any other ListItem type is bound here, so this cell must only receive
        // AggregateOrderItem.
        val w = item as AggregateOrderItem
        counter = System.currentTimeMillis()
        // Stored before the itemView null check, so event handling sees the latest order even when
        // no view exists yet.
        orderData = w
        val itemView = itemView ?: return
        // Binds order-scope events to the view model; the block asks the row for a new layout.
        bindEvents(
            vm = viewModel,
            scopeKey = ScopeKey.ORDER_SCOPE,
        ) {
            itemView.requestLayout()
        }

        val titleView = itemView.findViewById<TextView>(R.id.us_order_submit_aggregation_order_title)
        val richText = w.orderTitle
        // A rich title takes precedence; the plain title is used only when orderTitle is null.
        if (richText != null) {
            titleView.bindRichText(
                value = richText,
                scene = "main_order_title",
            ) {}
            // Fires one fbt_benefits event per title argument that has both an icon link and extra
            // info. For example, three arguments with two qualifying ones give two events. Each
            // event's params come from the daInfo JSON, or are null when daInfo is absent.
            richText.arguments?.let { arguments ->
                val richtextList =
                    arguments.filterValues {
                        it?.iconAttribute?.link != null &&
                            it.extraInfo != null
                    }
                for (i in richtextList.entries) {
                    val extraInfo = i.value?.extraInfo
                    val daInfo = extraInfo?.daInfo
                    val paramMap =
                        if (daInfo != null) {
                            GsonProvider.parseMap(daInfo)
                        } else {
                            null
                        }
                    EcTrackUtils.trackEventFull(
                        eventName = "fbt_benefits",
                        params = paramMap,
                    )
                }
            }
        } else {
            titleView.bindText(w.plainTitle, needTrimEnd = true)
        }

        itemView
            .findViewById<TextView>(R.id.us_order_submit_aggregation_order_subtitle)
            .bindText(w.subtitle, needTrimEnd = true)

        // The SKU count text opens the subpage with source "more_line".
        itemView.findViewById<TextView>(R.id.us_order_submit_aggregation_order_sku_num).let {
            it.bindText(w.skuNum, true)
            it?.setOnClickListener {
                openProductInfoPage(itemView, w, "more_line")
            }
        }

        itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_sku_arrow).let {
            it?.setOnClickListener {
                openProductInfoPage(itemView, w, "arrow")
            }
        }

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.us_order_submit_aggregation_order_image_list)
        // Setup runs only while the list has no adapter. Rebinds of the same view therefore reuse
        // the layout manager, decoration and adapter rather than adding another spacing decoration
        // each time.
        if (recyclerView?.adapter == null) {
            val imageAdapter =
                AggregationImageAdapter(null)
            itemView.findViewById<RecyclerView>(R.id.us_order_submit_aggregation_order_image_list)
                .layoutManager =
                LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            itemView.findViewById<RecyclerView>(R.id.us_order_submit_aggregation_order_image_list)
                .addItemDecoration(
                    SpacingDecoration(0, 8)
                )
            itemView.findViewById<RecyclerView>(R.id.us_order_submit_aggregation_order_image_list)
                .adapter = imageAdapter
            itemView.findViewById<RecyclerView>(R.id.us_order_submit_aggregation_order_image_list)
                .itemAnimator = null
        }
        // Builds image entries across all sections and shipment groups. Each group first adds its
        // visible products' images, with their quantity and label, then adds its own group images,
        // whose count defaults to 0. One group with two visible products that have images plus one
        // group image yields three entries, products first.
        val firstData = ArrayList<ProductImageItem>()
        // Cleared first so a value from the previously bound order does not carry over.
        hasUserVirtualInfo = false
        w.sections.forEach { section ->
            section.shipmentGroups.forEach { group ->
                group.products.forEach { product ->
                    if (!product.isHidden()) {
                        product.productImage?.let {
                            firstData.add(
                                ProductImageItem(
                                    it,
                                    product.quantity,
                                    product.label.orEmpty(),
                                ),
                            )
                        }
                    }
                    // The virtual info lookup also runs for hidden products, since it sits outside
                    // the isHidden check.
                    val info = MapUtils.safeGet(
                        product.productId,
                        viewModel.userVirtualInfoStore.infos,
                    ) as UserVirtualInfo?
                    if (info?.userVirtualInfoId.isNotNullOrEmpty()) {
                        hasUserVirtualInfo = true
                    }
                }
                group.images?.forEach {
                    it.image?.let { img ->
                        firstData.add(
                            ProductImageItem(
                                img,
                                it.count
                                    ?: 0,
                                it.label.orEmpty(),
                            ),
                        )
                    }
                }
            }
        }
        // The image list is shown only when at least one image entry was collected.
        val isShowRecyclerView = if (firstData.size > 0) View.VISIBLE else View.GONE
        val recyclerViewGroup =
            itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_image_list)
        recyclerViewGroup.visibility = isShowRecyclerView
        // Exposure tracking for the image strip, keyed by the order index as a string, with module
        // x_items and a 1-based rank.
        recyclerViewGroup.bindItemClickEvent(
            ExposureEvent(),
            { w.index.toString() },
            {
                viewModel.createTrackParams(false).apply {
                    put("module_name", "x_items")
                    put("rank", "${w.index + 1}")
                }
            },
        )

        val imageAdapter = itemView.findViewById<RecyclerView>(
            R.id.us_order_submit_aggregation_order_image_list
        ).adapter
        // Data, the ready flag and the click handler are replaced on every bind, so the click
        // closure always refers to the order bound now.
        if (imageAdapter is AggregationImageAdapter) {
            imageAdapter.data = firstData
            imageAdapter.isDataReady = true
            imageAdapter.onItemClick = {
                openProductInfoPage(itemView, w, "x_items")
            }
            imageAdapter.notifyDataSetChanged()
        }
        itemView.findViewById<RecyclerView>(R.id.us_order_submit_aggregation_order_image_list)
            .addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        // Reports an x_items exposure each time scrolling of the image strip comes
                        // to rest.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            itemView.bindEvent(ExposureEvent()) {
                                viewModel.createTrackParams(false).apply {
                                    put("module_name", "x_items")
                                    put("rank", "${w.index + 1}")
                                }
                            }
                        }
                    }
                },
            )

        val d =
            w.logisticModule
        // The logistics row appears only when the order has a logistic module; otherwise it is
        // hidden.
        if (d != null) {
            val logisticView =
                itemView.findViewById<LogisticView>(R.id.us_order_submit_aggregation_order_logistic_view)
            logisticView.visibility = View.VISIBLE
            logisticView?.bindModule(d)
            // Only an explicit false shows the select icon and makes a tap open the subpage with
            // "select_ship". True or null hides the icon and installs an empty listener, replacing
            // any action left from an earlier bind.
            if (w.selectable == false) {
                logisticView.setSelectIconVisibility(true)
                logisticView.setOnClickListener {
                    openProductInfoPage(itemView, w, "select_ship")
                }
            } else {
                logisticView.setSelectIconVisibility(false)
                logisticView.setOnClickListener { }
            }

            // Exposure carrying only the rank, bound only when the view model reports that
            // logistics selection should be shown.
            if (viewModel.shouldShowLogisticSelect()) {
                itemView.bindEvent(ExposureEvent()) {
                    viewModel.createTrackParams(false).apply {
                        put("rank", "${w.index + 1}")
                    }
                }
            }

            // Ties the logistics view's show method to the view model's data source, with autoHide
            // off.
            bindDataSource(viewModel) {
                logisticView.bindShowMethod(
                    autoHide = false,
                )
            }
        } else {
            itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_logistic_view).hide()
        }

        val desc = w.addonDesc
        // The add-on reminder is shown only when addonDesc is present.
        if (desc != null) {
            itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_addon_view).visibility = View.VISIBLE
            // The benefit stub is shared with the reward branch below, and each branch inflates it
            // only when addonView is still null, so it is inflated at most once per cell.
            if (addonView == null) {
                addonView = itemView.findViewById<ViewStub>(R.id.us_order_submit_aggregation_order_benefit_stub).inflate()
                addonView?.visibility = View.VISIBLE
            }

            itemView.findViewById<AddonView>(R.id.us_order_submit_aggregation_order_addon_view).run {
                usOrderSubmitAggregationOrderAddonTitleFromXml.bindText(desc.title, true)
                usOrderSubmitAggregationOrderAddonDescriptionFromXml.bindText(
                    desc.desc,
                    true,
                )
            }
            // 埋点代码
            w.addonPanelInfo?.let {
                // Parses daInfo into tracking params. When min_spend_distance is present, its
                // value is also copied under more_required_amt, so {"min_spend_distance":"5"} also
                // gains more_required_amt "5".
                val paramMap =
                    it.daInfo?.let { daInfo ->
                        GsonProvider.parseMap(daInfo)
                    }
                if (paramMap != null) {
                    val minSpendDistance = paramMap["min_spend_distance"]
                    if (minSpendDistance != null) {
                        paramMap["more_required_amt"] = minSpendDistance
                    }
                }
                // Reported on every bind that has panel info, with params that may be null.
                reportAddonEvent("tiktokec_module_show", paramMap)

                // The tap listener is set only when panel info exists and passes the same parsed
                // params to the panel.
                itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_addon_view).setOnClickListener {
                    aggregationVM.openAddonPanel(w, paramMap)
                }
            }
        } else {
            itemView.findViewById<View>(R.id.us_order_submit_aggregation_order_addon_view).hide()
            // Keeps the benefit view while reward info exists, because the reward branch uses it.
            if (w.purchaseRewardInfo == null) {
                addonView?.hide()
            }
        }

        // [底部展示 Divider]
        if (w.index == w.totalCount - 1) {
            // The last order hides its bottom divider and every other order shows it. With
            // totalCount 3, only index 2 hides it.
            itemView
                .findViewById<View>(R.id.us_order_submit_aggregation_order_bottom_divider)
                ?.gone()
        } else {
            itemView
                .findViewById<View>(R.id.us_order_submit_aggregation_order_bottom_divider)
                ?.visibility = View.VISIBLE
        }
        val rewardInfo = w.purchaseRewardInfo
        // The reward banner branch; it shares the benefit view with the add-on branch.
        if (rewardInfo != null) {
            if (purchaseRewardView == null) {
                purchaseRewardView =
                    itemView
                        .findViewById<ViewStub>(R.id.us_order_submit_aggregation_order_purchase_reward_view)
                        .inflate() as? PurchaseRewardView
            }
            if (addonView == null) {
                addonView = itemView.findViewById<ViewStub>(R.id.us_order_submit_aggregation_order_benefit_stub).inflate()
                addonView?.visibility = View.VISIBLE
            }
            val rewardView = purchaseRewardView
            // When the inflated view is not a PurchaseRewardView the cast yields null, and control
            // falls through to the hiding steps at the end.
            if (rewardView != null) {
                rewardView.visibility = View.VISIBLE
                rewardView.bindData(rewardInfo)
                // Tracking params get a 1-based rank, then the order's extraParams, which
                // overwrite any matching keys.
                val params = viewModel.createTrackParams(false)
                params["rank"] = "${w.index + 1}"
                w.extraParams?.let { params.putAll(it) }
                EcTrackUtils.trackPureEvent(
                    "perk_pack_shipping_saved",
                    params,
                )
                rewardView.setOnClickListener {
                    aggregationVM.openRewardPanel(w, rewardInfo)
                }
                // Returning here skips the hiding steps below, which keeps the reward banner and
                // the benefit view visible.
                return
            }
        }
        // Reached when there is no reward info or no reward view. It hides the banner, and hides
        // the benefit view unless the add-on reminder still needs it.
        purchaseRewardView?.hide()
        if (w.addonDesc == null) {
            addonView?.hide()
        }
    }

    /**
     * Builds base tracking params with a fixed module name and type, then applies additionalParams
     * on top so they override matching keys. It sends the event with the ADD_ITEM_INTERCEPT type.
     */
    fun reportAddonEvent(
        eventName: String,
        additionalParams: Map<String, Any?>?,
    ) {
        val paramMap = viewModel.createTrackParams(false)
        paramMap["module_name"] = "add_on_reminder"
        paramMap["module_type"] = "hide_product_card"
        if (additionalParams != null) {
            paramMap.putAll(additionalParams)
        }
        EcTrackUtils.trackEvent(
            eventName,
            paramMap,
            null,
            null,
            TrackEventType.ADD_ITEM_INTERCEPT,
        )
    }

    /**
     * Releases the two subscriptions made in onItemViewCreated, so the event center stops calling
     * this cell.
     */
    override fun onDestroy() {
        super.onDestroy()
        pluggableSpi(IEventCenter::class.java)
            ?.unsubscribe("ec_virtual_info_open_subpage", this)
        pluggableSpi(IEventCenter::class.java)
            ?.unsubscribe("ec_pod_info_open_subpage", this)
    }

    /**
     * Subscribes this cell to the virtual-info and pod-info subpage events, which onEvent handles.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        pluggableSpi(IEventCenter::class.java)
            ?.subscribe("ec_virtual_info_open_subpage", this)
        pluggableSpi(IEventCenter::class.java)
            ?.subscribe("ec_pod_info_open_subpage", this)
    }

    override fun onEvent(
        eventName: String,
        eventInfo: String,
    ) {
        // The virtual-info event ignores eventInfo. It opens the subpage once, for the first
        // product of the bound order whose id is a key in the virtual info store. Only
        // section-level products are checked, not shipment-group products.
        if (eventName == "ec_virtual_info_open_subpage") {
            val w = orderData ?: return
            w.sections.forEach { section ->
                section.products?.forEach { product ->
                    if (product.productId != null &&
                        viewModel
                            .userVirtualInfoStore
                            .infos
                            .containsKey(product.productId)
                    ) {
                        openProductInfoPage(
                            itemView,
                            w,
                            "x_items",
                        )
                        return
                    }
                }
            }
        } else if (eventName == "ec_pod_info_open_subpage") {
            val w = orderData ?: return
            // Parses eventInfo as PodInfo, choosing a reflection-derived Java type or a TypeToken
            // type by the typedParseEnabled config flag. A caught parse exception gives null, and
            // with a null PodInfo no page opens.
            val podInfo =
                try {
                    GsonProtectorUtils
                        .fromJson<PodInfo>(
                            GsonProvider.provideGson(),
                            eventInfo,
                            if (ServiceLocator.config()?.typedParseEnabled == true) {
                                typeOf<PodInfo>().javaType
                            } else {
                                object : TypeToken<PodInfo>() {}.type
                            },
                        ) as?
                        PodInfo
                } catch (e: s) {
                    null
                }
            w.sections.forEach { section ->
                section.products?.forEach { product ->
                    val productId = product.productId
                    // Opens the subpage once, on the first section product whose id appears in the
                    // PodInfo's productIds, then stops.
                    if (productId != null && podInfo != null &&
                        podInfo.productIds?.contains(productId) == true
                    ) {
                        openProductInfoPage(
                            itemView,
                            w,
                            "x_items",
                        )
                        return
                    }
                }
            }
        }
    }
}
