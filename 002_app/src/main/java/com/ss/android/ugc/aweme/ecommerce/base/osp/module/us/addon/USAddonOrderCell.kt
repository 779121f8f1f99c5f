package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon

import app.ui.ActivityVMScope
import app.ui.AddonFeedUpload
import app.ui.AddonItemAdapter
import app.ui.AddonItemState
import app.ui.AddonOrderData
import app.ui.AddonOrderStateProperty
import app.ui.AddonOrderVO
import app.ui.AddonSkuView
import app.ui.AddonTrackScene
import app.ui.AssemSubscriber
import app.ui.ButtonShowEvent
import app.ui.CacheKeyBuilder
import app.ui.CellItem
import app.ui.CheckBoxType
import app.ui.ClickArea
import app.ui.CollectionUtils
import app.ui.CoroutineLauncher
import app.ui.DefaultLaunchContext
import app.ui.DefaultVMArgs
import app.ui.DefaultVMScope
import app.ui.EcTracker
import app.ui.FragmentVMScope
import app.ui.HorizontalSpacingDecoration
import app.ui.IconToastRunnable
import app.ui.JsonUtils
import app.ui.LazyFactory
import app.ui.LinkType
import app.ui.ListUtils
import app.ui.OrderType2
import app.ui.ParentVMScope
import app.ui.PreloadHelper
import app.ui.RecyclerLayoutListener
import app.ui.RichTextBuilder
import app.ui.SkuInfo2
import app.ui.SkuSelectListener
import app.ui.SkuViewLayoutListener
import app.ui.SpmNode
import app.ui.StringBuilderPool
import app.ui.StringUtils
import app.ui.TitleLayoutCallback
import app.ui.ToastIconMapper
import app.ui.ToastShowEvent
import app.ui.TouchPoint
import app.ui.VerticalSpacingDecoration
import app.ui.ViewEventTracker
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility

import Y.ACListenerS98S0200000_16_I1
import Y.AObjectS155S0200000_16_I1
import Y.AObjectS82S0100000_16_I1
import Y.ARunnableS112S0100000_16_I1
import Y.ARunnableS7S1100000_16_I1
import Y.ATListenerS348S0200000_16_I1

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddOnFeed
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonClickToast
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.utils.SafeHandler

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS36S0301000_16_I1
import kotlin.jvm.internal.AwS40S1000000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

import online.lihon.tiktok.R

class USAddonOrderCell : ECPowerCell() {
    @JvmField
    var hasTrackedTitleShow: Boolean = false

    @JvmField
    var tipsDismissed: Boolean = false

    @JvmField
    var lastItemCount: Int = 0

    @JvmField
    var needsToastRefresh: Boolean = false

    @JvmField
    var isItemClicked: Boolean = false

    @JvmField
    var isPlusItemClicked: Boolean = false

    @JvmField
    var isShowLeadingIcon: Boolean = false

    @JvmField
    var isShowMiniPdp2: Boolean = false

    @JvmField
    var isSingleProductList: Boolean = false

    @JvmField
    var lastSelectedIndex: Int = 0

    @JvmField
    var cancelProductChecked: Boolean = false

    @JvmField
    var sourceParams: HashMap<String, Any>? = null

    @JvmField
    var moduleTrackParams: HashMap<String, Any>? = null

    @JvmField
    var addonAdapter: AddonItemAdapter? = null

    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyProvider = AwS519S0100000_16_I1(viewModelClass, 552)
        val extrasProvider = AFwS179S0000000_16_I1.`get$arr$`(106)
        if (scope == DefaultVMScope) {
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 544), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(101),
                AwS519S0100000_16_I1(this, 537), AwS519S0100000_16_I1(this, 545),
                AObjectS82S0100000_16_I1(this, 197), extrasProvider, AwS519S0100000_16_I1(this, 548), null,
                AwS519S0100000_16_I1(this, 549)
            )
        } else if (scope is ParentVMScope) {
            val ownerProvider = AwS519S0100000_16_I1(this, 534)
            val fallbackProvider = AObjectS82S0100000_16_I1(this, 192)
            val classProvider = AwS519S0100000_16_I1(viewModelClass, 538)
            val parentOwner = LazyFactory.create(AObjectS155S0200000_16_I1(scope, ownerProvider, 20))
            val first = AObjectS82S0100000_16_I1(parentOwner, 194)
            val second = AObjectS82S0100000_16_I1(parentOwner, 195)
            val third = AObjectS82S0100000_16_I1(parentOwner, 196)
            val fourth = AObjectS82S0100000_16_I1(parentOwner, 198)
            val fifth = AObjectS82S0100000_16_I1(parentOwner, 199)
            AssemVMLazy<OrderSubmitAssemViewModel>(
                classProvider, keyProvider, DefaultVMArgs(), first, second, fallbackProvider,
                extrasProvider, third, fourth, fifth
            )
        } else if (scope == ActivityVMScope) {
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 550), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(100),
                AwS519S0100000_16_I1(this, 553), AwS519S0100000_16_I1(this, 554),
                AObjectS82S0100000_16_I1(this, 204), extrasProvider, AwS519S0100000_16_I1(this, 555), null,
                AwS519S0100000_16_I1(this, 556)
            )
        } else {
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException(
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("Don't support this VMScope: ").append(scope).append(" there")
                    )
                )
            }
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 557), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(102),
                AwS519S0100000_16_I1(this, 559), AwS519S0100000_16_I1(this, 561),
                AwS519S0100000_16_I1(this, 563), extrasProvider, null, null,
                AwS519S0100000_16_I1(this, 528)
            )
        }
    }

    val addonVM: OspAddonOrderViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspAddonOrderViewModel::class
        val keyProvider = AwS519S0100000_16_I1(viewModelClass, 530)
        val extrasProvider = AFwS179S0000000_16_I1.`get$arr$`(105)
        if (scope == DefaultVMScope) {
            AssemVMLazy<OspAddonOrderViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 533), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(99),
                AwS519S0100000_16_I1(this, 536), AwS519S0100000_16_I1(this, 539),
                AObjectS82S0100000_16_I1(this, 193), extrasProvider, AwS519S0100000_16_I1(this, 542), null,
                AwS519S0100000_16_I1(this, 546)
            )
        } else if (scope is ParentVMScope) {
            val ownerProvider = AwS519S0100000_16_I1(this, 547)
            val fallbackProvider = AObjectS82S0100000_16_I1(this, 200)
            val classProvider = AwS519S0100000_16_I1(viewModelClass, 551)
            val parentOwner = LazyFactory.create(AObjectS155S0200000_16_I1(scope, ownerProvider, 21))
            val first = AObjectS82S0100000_16_I1(parentOwner, 201)
            val second = AObjectS82S0100000_16_I1(parentOwner, 202)
            val third = AObjectS82S0100000_16_I1(parentOwner, 203)
            val fourth = AObjectS82S0100000_16_I1(parentOwner, 205)
            val fifth = AObjectS82S0100000_16_I1(parentOwner, 206)
            AssemVMLazy<OspAddonOrderViewModel>(
                classProvider, keyProvider, DefaultVMArgs(), first, second, fallbackProvider,
                extrasProvider, third, fourth, fifth
            )
        } else if (scope == ActivityVMScope) {
            AssemVMLazy<OspAddonOrderViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 558), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(103),
                AwS519S0100000_16_I1(this, 560), AwS519S0100000_16_I1(this, 562),
                AObjectS82S0100000_16_I1(this, 207), extrasProvider, AwS519S0100000_16_I1(this, 529), null,
                AwS519S0100000_16_I1(this, 531)
            )
        } else {
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException(
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("Don't support this VMScope: ").append(scope).append(" there")
                    )
                )
            }
            AssemVMLazy<OspAddonOrderViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 532), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(98),
                AwS519S0100000_16_I1(this, 535), AwS519S0100000_16_I1(this, 540),
                AwS519S0100000_16_I1(this, 541), extrasProvider, null, null,
                AwS519S0100000_16_I1(this, 543)
            )
        }
    }

    @JvmField
    val shownCardPositions: MutableMap<Int, Boolean> = LinkedHashMap()

    @JvmField
    var firstBind: Boolean = true

    @JvmField
    val selectedTrackIds: MutableList<String> = ArrayList()

    @JvmField
    var previousSelectedItems: MutableMap<String, Int?> = LinkedHashMap()

    @JvmField
    var requestId: String = ""

    @JvmField
    val recParams: MutableMap<String, String> = LinkedHashMap()

    @JvmField
    val safeHandler: SafeHandler = SafeHandler(this)

    @JvmField
    val delayedRunnable: ARunnableS112S0100000_16_I1 = ARunnableS112S0100000_16_I1(this, 8)

    @JvmField
    val skuSelectListener: SkuSelectListener = SkuSelectListener(this, 1)

    // Reports the sku ids of list items that are currently on screen, once new ones appear.
    fun reportVisibleItems() {
        val visibleSkuIds = ArrayList<String>()
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.ai3)
        var hasNewItem = false
        if (recyclerView != null) {
            val childCount = recyclerView.childCount
            for (childIndex in 0 until childCount) {
                val child = recyclerView.getChildAt(childIndex)
                if (child != null && child.getLocalVisibleRect(Rect())) {
                    val position = recyclerView.getChildAdapterPosition(child)
                    val items = viewModel.addonOrderData?.items
                    if (items != null) {
                        val skuInfo = ListUtils.getOrNull(position, items) as SkuInfo2?
                        val skuId = skuInfo?.skuId
                        if (skuId != null) {
                            visibleSkuIds.add(skuId)
                        }
                    }
                }
            }
        }
        for (skuId in visibleSkuIds) {
            if (!selectedTrackIds.contains(skuId)) {
                hasNewItem = true
            }
        }
        if (hasNewItem) {
            selectedTrackIds.clear()
            selectedTrackIds.addAll(visibleSkuIds)
            val feeds = ArrayList<AddOnFeed>()
            for (skuId in selectedTrackIds) {
                feeds.add(AddOnFeed(skuId, 1))
            }
            val addonViewModel = addonVM
            val orderViewModel = viewModel
            CoroutineLauncher.launch(addonViewModel, DefaultLaunchContext, AddonFeedUpload(orderViewModel, feeds, null))
        }
    }

    fun reportSingleSkuItem() {
        val skuView = itemView.findViewById<AddonSkuView>(R.id.aia)
        val skuId = skuView?.displaySkuInfo?.skuId
        if (StringUtils.isNotEmpty(skuId) && skuId != null && !selectedTrackIds.contains(skuId)) {
            selectedTrackIds.add(skuId)
            val addonViewModel = addonVM
            val feeds = mutableListOf(AddOnFeed(skuId, 1))
            val orderViewModel = viewModel
            CoroutineLauncher.launch(addonViewModel, DefaultLaunchContext, AddonFeedUpload(orderViewModel, feeds, null))
        }
    }

    fun buildItemStates(addonOrder: AddonOrderData, displayType: Int): List<AddonItemState> {
        val states = ArrayList<AddonItemState>()
        addonOrder.items.forEachIndexed { index, skuInfo ->
            val skuId = skuInfo.skuId ?: ""
            val productId = skuInfo.productId ?: ""
            val isChecked = addonOrder.selectedMap?.get(skuId) ?: false
            val itemRequestId = skuInfo.requestId
            if (itemRequestId != null && itemRequestId.length > 0) {
                this.requestId = itemRequestId
            }
            val itemRecParams = skuInfo.recParams
            if (itemRecParams != null && itemRecParams.length > 0) {
                this.recParams[productId] = itemRecParams
            }
            val count = viewModel.skuCounts[skuInfo.productId]
            states.add(
                AddonItemState(
                    skuInfo,
                    displayType,
                    isChecked,
                    index + 1,
                    count,
                    index == addonOrder.items.size - 1
                )
            )
        }
        return states
    }

    fun buildTrackParams(index: Int, skuInfo: SkuInfo2?, sourceModule: String?): HashMap<String, Any> {
        val params = viewModel.getBaseTrackParams(false)
        params["source_page_type"] = "add_on_order_submit_rec"
        params["entrance_form"] = "append_goods_card"
        params["item_order"] = index
        params["original_price"] = skuInfo?.originalPrice ?: ""
        params["sale_price"] = skuInfo?.salePrice ?: ""
        params["sales_price"] = skuInfo?.salePrice ?: ""
        params["currency"] = skuInfo?.currency ?: ""
        params["parent_product_id"] = skuInfo?.parentProductId ?: ""
        params["parent_track_id"] = viewModel.parentTrackId ?: ""
        params["track_id"] = viewModel.trackIds[skuInfo?.skuId] ?: ""
        params["product_id"] = skuInfo?.productId ?: ""
        params["seller_id"] = skuInfo?.sellerId ?: ""
        params["purchase_path"] = "skip_pdp"
        params["source_module"] = sourceModule ?: "rec_order_submit_outer_add_on_module"
        val singleSku = skuInfo?.isSingleSku
        params["is_single_sku"] = if (singleSku != null) (if (singleSku) 1 else 0) else 1
        params["original_price_value"] = skuInfo?.originalPrice ?: ""
        val freeShipping: String
        if (skuInfo != null) {
            val volume = skuInfo.volume
            if (volume != null) {
                params["volume"] = volume
            }
            freeShipping = if (skuInfo.freeShipping == true) "1" else "0"
        } else {
            freeShipping = "0"
        }
        params["is_free_shipping"] = freeShipping
        if (skuInfo != null) {
            val rate = skuInfo.rate
            if (rate != null) {
                params["rate"] = rate
            }
        }
        params["bcm_multiverse_id"] = skuInfo?.bcmStandardTrack?.trackParam?.get("bcm_multiverse_id") ?: ""
        val pageParams = viewModel.pageParams
        if (pageParams != null) {
            val sourcePageType = pageParams["source_page_type"]
            if (sourcePageType != null) {
                params["parent_source_page_type"] = sourcePageType
            }
        }
        params["request_id"] = requestId
        params["rec_params"] = recParams[skuInfo?.productId] ?: ""
        addonVM.cacheTrackParams(skuInfo?.skuId ?: "", params)
        return params
    }

    fun trackModuleEvent(eventName: String, extraParams: Map<String, Any>?) {
        val params = viewModel.getBaseTrackParams(false)
        params["module_name"] = "add_on_reminder"
        params["module_type"] = "display_product_card"
        if (extraParams != null) {
            params.putAll(extraParams)
        }
        val moduleParams = moduleTrackParams
        moduleParams?.putAll(params)
        trackAddonEvent(eventName, moduleParams, null, null)
    }

    fun trackClickEvent(actionType: String, clickArea: ClickArea, skuInfo: SkuInfo2?, index: Int, orderType: Int?) {
        if (isSingleProductList) {
            val sourceModule = sourceParams?.get("source_module")?.toString()
            val params = buildTrackParams(index, skuInfo, sourceModule)
            params["click_area"] = clickArea.value
            params["action_type"] = actionType
            val trackId = viewModel.trackIds[skuInfo?.skuId] ?: ""
            EcTracker.trackProductEvent("tiktokec_product_select_option", params, trackId, orderType, sourceParams)
        }
    }

    override fun onBindItemView(t: CellItem) {
        val vh = t as AddonOrderVO
        val itemView = this.itemView
        val tvTitle = itemView.findViewById<TuxTextView>(R.id.aif)
        val tvTitle2 = itemView.findViewById<ConstraintLayout>(R.id.aih)
        val tvTitleIcon = itemView.findViewById<TuxIconView>(R.id.aig)
        val tvChangeOrder = itemView.findViewById<TuxTextView>(R.id.ai4)
        val llTips = itemView.findViewById<ConstraintLayout>(R.id.z6r)
        val tvTips = itemView.findViewById<TextView>(R.id.z6u)
        val viewSplitLine = itemView.findViewById<View>(R.id.ga_)
        val uiConfig = vh.addonOrderVO.uiConfig
        if (uiConfig != null && uiConfig.showSeparator == true) {
            ViewHider.hide(viewSplitLine)
        } else {
            ViewVisibility.setVisibility(0, viewSplitLine)
        }
        val displayType = vh.addonOrderVO.displayType ?: 8
        // Display type 11 shows a single product card instead of the product list.
        isSingleProductList = displayType == 11
        if (!isSingleProductList) {
            val addonOrder = vh.addonOrderVO
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.ai3)
            if (recyclerView == null || recyclerView.adapter == null) {
                val listDisplayType = addonOrder.displayType ?: 8
                val states = buildItemStates(addonOrder, listDisplayType)
                addonAdapter = AddonItemAdapter(this, addonOrder, states, listDisplayType)
                val listView = itemView.findViewById<RecyclerView>(R.id.ai3)
                if (listView != null) {
                    listView.layoutManager = if (listDisplayType != 7 && listDisplayType != 9) {
                        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    } else {
                        LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                    }
                }
                if (listDisplayType != 7 && listDisplayType != 9) {
                    itemView.findViewById<RecyclerView>(R.id.ai3)?.addItemDecoration(HorizontalSpacingDecoration(16, 8))
                } else {
                    itemView.findViewById<RecyclerView>(R.id.ai3)?.addItemDecoration(VerticalSpacingDecoration(12))
                }
                itemView.findViewById<RecyclerView>(R.id.ai3)?.adapter = addonAdapter
                itemView.findViewById<RecyclerView>(R.id.ai3)?.itemAnimator = null
                AssemSubscriber.subscribe(
                    this, viewModel, AddonOrderStateProperty.PROPERTY, null,
                    AwS443S0200000_16_I1(addonOrder, this, 29), 6
                )
            }
        }
        val configJson = vh.addonOrderVO.configJson
        sourceParams = if (configJson != null) JsonUtils.toHashMap(configJson) else null
        val moduleParams = viewModel.getBaseTrackParams(false)
        val parsedParams = sourceParams
        if (parsedParams != null) {
            val moreRequiredAmount = viewModel.moreRequiredAmount
            if (moreRequiredAmount != null) {
                parsedParams["more_required_amt"] = moreRequiredAmount
            }
            moduleParams.putAll(parsedParams)
        }
        moduleTrackParams = moduleParams
        val tipsText = viewModel.addonOrderData?.notice?.tipsText
        if (displayType != 6 && displayType != 7 || tipsText == null || tipsDismissed) {
            if (llTips != null) {
                ViewHider.hide(llTips)
            }
        } else {
            tvTips?.text = tipsText
            if (llTips != null) {
                ViewVisibility.setVisibility(0, llTips)
            }
        }
        isItemClicked = vh.addonOrderVO.orderType == OrderType2.ADDON.value && displayType == 10
        isPlusItemClicked = displayType == 10
        isShowLeadingIcon = vh.addonOrderVO.uiConfig?.let { uiConf ->
            uiConf.checkBoxType == CheckBoxType.PLUS_SYMBOL.value
        } ?: false
        isShowMiniPdp2 = vh.addonOrderVO.uiConfig?.let { uiConf ->
            uiConf.linkType == LinkType.MINI_PDP.value
        } ?: false
        ViewUtils.setVisibility(if (!isPlusItemClicked && !isSingleProductList) 0 else 8, tvTitleIcon)
        this.itemView?.elevation = 10f
        val titleText = vh.addonOrderVO.titleText
        if (titleText == null) {
            if (tvTitle != null) {
                ViewUtils.setVisibility(8, tvTitle)
            }
        } else {
            if (tvTitle != null) {
                ViewUtils.setVisibility(0, tvTitle)
                val richTextBuilder = RichTextBuilder(tvTitle, "addonTitle")
                richTextBuilder.fill(vh.addonOrderVO.titleText)
                tvTitle.text = richTextBuilder.result
            }
            if (!hasTrackedTitleShow) {
                hasTrackedTitleShow = true
                val buttonType: Any = sourceParams?.get("button_type") ?: "add_on_module"
                if (tvTitleIcon.visibility == 0) {
                    ViewEventTracker.track(tvTitleIcon, ButtonShowEvent(), AwS550S0100000_16_I1(buttonType, 801))
                }
            }
        }
        if (firstBind) {
            tvTitleIcon.isSelected = displayType == 8
            val listView = itemView.findViewById<View>(R.id.ai3)
            if (listView != null) {
                ViewUtils.setVisibility(if (displayType != 8 && displayType != 9 && !isPlusItemClicked) 8 else 0, listView)
            }
            val skuView = itemView.findViewById<View>(R.id.aia)
            if (skuView != null) {
                ViewUtils.setVisibility(if (isSingleProductList) 0 else 8, skuView)
            }
        }
        for (skuInfo in vh.addonOrderVO.items) {
            val trackIds = viewModel.trackIds
            val skuId = skuInfo.skuId
            if (skuId != null) {
                if (!trackIds.containsKey(skuId)) {
                    trackIds[skuId] = CacheKeyBuilder.build(skuInfo.trackIdPrefix ?: "", "", skuInfo.productId ?: "")
                }
            }
        }
        val itemStates = buildItemStates(vh.addonOrderVO, displayType)
        AssemSubscriber.readState(viewModel, AwS36S0301000_16_I1(this, vh, itemStates, displayType, 1))
        vh.addonOrderVO.items.forEachIndexed { index, skuInfo ->
            val skuId = skuInfo.skuId
            val spmTracker = viewModel.spmTracker
            val spm = spmTracker.buildSpm(SpmNode("c5383.d89437", index))
            viewModel.spmTracker.spmCache[skuId ?: ""] = spm
            val cardParams = addonVM.cardParams
            cardParams[skuId ?: ""] = viewModel.spmTracker.buildParams(SpmNode("c5383.d0203", index))
        }
        if (isSingleProductList) {
            val orderInfo = vh.addonOrderVO
            val selectedIndex: Int
            if (!orderInfo.selectionRestored) {
                orderInfo.selectionRestored = true
                val selectedProductId = orderInfo.selectedProductId
                val restoredIndex = orderInfo.items.indexOfFirst { it.productId.equals(selectedProductId, false) }
                selectedIndex = if (restoredIndex >= 0) restoredIndex else 0
            } else {
                selectedIndex = lastSelectedIndex
            }
            val orderItem = CollectionUtils.getOrNull(selectedIndex, vh.addonOrderVO.items) as SkuInfo2?
            if (orderItem != null) {
                ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.aia))
                val skuView = itemView.findViewById<AddonSkuView>(R.id.aia)
                val addonOrder = vh.addonOrderVO
                val checked = addonOrder.selectedMap?.get(orderItem.skuId) ?: false
                skuView.bind(addonOrder, orderItem, selectedIndex, checked, skuSelectListener)
                trackProductShow(orderItem, selectedIndex, vh.addonOrderVO.orderType)
            }
            val addonOrder = vh.addonOrderVO
            val orderButton = addonOrder.orderButton
            if (orderButton != null && orderButton.buttonName != null) {
                if (tvChangeOrder != null) {
                    ViewVisibility.setVisibility(0, tvChangeOrder)
                    val richTextBuilder = RichTextBuilder(tvChangeOrder, "addonOrderChange")
                    richTextBuilder.fill(orderButton.buttonName)
                    tvChangeOrder.text = richTextBuilder.result
                    ViewUtils.setOnClick(tvChangeOrder, ACListenerS98S0200000_16_I1(this, addonOrder, 24))
                }
            } else if (tvChangeOrder != null) {
                ViewHider.hide(tvChangeOrder)
            }
            viewModel.selectedProductId = vh.addonOrderVO.selectedProductId
            lastSelectedIndex = selectedIndex
        }
        val addonOrderVO = vh.addonOrderVO
        if (!firstBind && !isItemClicked) {
            val previousCount = previousSelectedItems.size
            val selectedItems = LinkedHashMap<String, Int?>()
            for (skuInfo in addonOrderVO.items) {
                val skuId = skuInfo.skuId
                if (skuId != null) {
                    val selectedMap = addonOrderVO.selectedMap
                    if (selectedMap != null && selectedMap[skuId] == true) {
                        selectedItems[skuId] = skuInfo.itemIndex
                    }
                }
            }
            val currentCount = selectedItems.size
            previousSelectedItems = selectedItems
            val itemCountChanged = lastItemCount != addonOrderVO.items.size
            lastItemCount = addonOrderVO.items.size
            if (!itemCountChanged && (previousCount != currentCount || needsToastRefresh)) {
                needsToastRefresh = false
                val clickToast = addonOrderVO.notice?.clickToast
                if (clickToast != null) {
                    val toast: AddonClickToast?
                    val toastEvent: String
                    if (previousCount > currentCount) {
                        toast = clickToast.firstOrNull { it.toastType == 2 }
                        toastEvent = "removed_from_your_order"
                    } else if (viewModel.minimumAdjusted == true) {
                        viewModel.minimumAdjusted = null
                        toast = clickToast.firstOrNull { it.toastType == 3 }
                        toastEvent = "adjusted_to_minimum"
                    } else {
                        toast = clickToast.firstOrNull { it.toastType == 1 }
                        toastEvent = "added_to_your_order"
                    }
                    val toastContent = toast?.toastContent ?: ""
                    val iconRes = toast?.iconRes ?: ""
                    val iconResId = ToastIconMapper.map(iconRes)
                    if (toastContent.length > 0) {
                        if (iconResId != 0) {
                            HandlerHook.viewPostDelay(this.itemView, IconToastRunnable(this, toastContent, iconResId), 100L)
                        } else {
                            HandlerHook.viewPostDelay(this.itemView, ARunnableS7S1100000_16_I1(this, toastContent, 5), 100L)
                        }
                        ViewEventTracker.track(this.itemView, ToastShowEvent(), AwS40S1000000_16_I1(toastEvent, 34))
                    }
                }
            }
        } else {
            lastItemCount = addonOrderVO.items.size
            for (skuInfo in addonOrderVO.items) {
                val skuId = skuInfo.skuId
                if (skuId != null) {
                    val selectedMap = addonOrderVO.selectedMap
                    if (selectedMap != null && selectedMap[skuId] == true) {
                        previousSelectedItems[skuId] = skuInfo.itemIndex
                    }
                }
            }
        }
        if (firstBind) {
            when (displayType) {
                8, 9 -> tvTitleIcon.isSelected = true
                10 -> tvTitleIcon.isSelected = false
                else -> tvTitleIcon.isSelected = false
            }
            if (!isItemClicked && !isSingleProductList) {
                trackAllProductShows(vh.addonOrderVO)
            }
            tvTitleIcon.setIconRes(
                if (tvTitleIcon.isSelected) R.raw.icon_chevron_up else R.raw.icon_chevron_down
            )
            firstBind = false
        }
        if (!isPlusItemClicked && !isSingleProductList && tvTitle2 != null) {
            ViewUtils.onLayout(tvTitle2, TitleLayoutCallback(this, llTips, tvTitleIcon, itemView, tvTitle2, vh))
        }
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.ai3)
        if (recyclerView != null) {
            ViewUtils.addOnGlobalLayoutListener(recyclerView.viewTreeObserver, RecyclerLayoutListener(recyclerView, this))
        }
        val skuView = itemView.findViewById<AddonSkuView>(R.id.aia)
        if (skuView != null) {
            ViewUtils.addOnGlobalLayoutListener(skuView.viewTreeObserver, SkuViewLayoutListener(skuView, vh, this))
        }
        val touch = TouchPoint()
        if (displayType == 6 || displayType == 8 || displayType == 10) {
            if (vh.addonOrderVO.items.size < 3) {
                return
            }
            itemView.findViewById<View>(R.id.ai3)?.setOnTouchListener(ATListenerS348S0200000_16_I1(touch, this, 1))
        }
        if (isItemClicked && itemView.findViewById<View>(R.id.ai3).visibility == 0) {
            trackModuleEvent("tiktokec_module_show", null)
        }
        if (!isItemClicked && itemView.findViewById<View>(R.id.ai3).visibility == 0 ||
            isSingleProductList && itemView.findViewById<View>(R.id.aia).visibility == 0
        ) {
            val showParams = viewModel.getBaseTrackParams(false)
            val trackParams = moduleTrackParams
            if (trackParams != null) {
                showParams.putAll(trackParams)
            }
            val moduleName = if (OrderType2.BMSM.value == vh.addonOrderVO.orderType) {
                "multi_product_add_on_items"
            } else {
                "add_on_module"
            }
            EcTracker.trackModuleShow(moduleName, showParams)
        }
        AssemSubscriber.readState(viewModel, AwS550S0100000_16_I1(tvTitle, 800))
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        return PreloadHelper.inflate(viewGroup.context, R.layout.b2r, viewGroup, false)
    }

    fun trackSelectAction(actionType: String, clickArea: ClickArea) {
        if (isItemClicked) {
            val params = moduleTrackParams
            if (params != null) {
                params["action_type"] = actionType
                params["click_area"] = if (clickArea == ClickArea.BUTTON) "check_box" else "other"
            }
            trackAddonEvent("tiktokec_product_select_option", params, null, null)
        }
    }

    // Only add-on orders shown as product discovery (display type 10) are reported.
    fun trackAddonEvent(eventName: String, params: HashMap<String, Any>?, skuInfo: SkuInfo2?, orderType: Int?) {
        val addonOrder = viewModel.addonOrderData
        if (addonOrder != null) {
            if (addonOrder.orderType == OrderType2.ADDON.value) {
                val currentOrder = viewModel.addonOrderData
                if (currentOrder != null && currentOrder.displayType == 10) {
                    if (params != null) {
                        addonVM.cacheTrackParams(skuInfo?.skuId ?: "", params)
                    }
                    EcTracker.trackAddonEvent(eventName, params, skuInfo, orderType, AddonTrackScene.ADD_ITEM_ORDER)
                }
            }
        }
    }

    fun trackProductShow(skuInfo: SkuInfo2?, index: Int, orderType: Int?) {
        val orderViewModel = viewModel
        orderViewModel.parentTrackId = viewModel.pageParams?.get("track_id")?.toString() ?: ""
        val showParams = buildTrackParams(index, skuInfo, sourceParams?.get("source_module")?.toString())
        val trackId = viewModel.trackIds[skuInfo?.skuId] ?: ""
        EcTracker.trackProductEvent("tiktokec_product_show", showParams, trackId, orderType, sourceParams)
        val cardParams = buildTrackParams(index, skuInfo, sourceParams?.get("source_module")?.toString())
        cardParams["card_name"] = "rec_goods_card"
        cardParams["author_id"] = (skuInfo?.sellerId).toString()
        val cardTrackId = viewModel.trackIds[skuInfo?.skuId] ?: ""
        EcTracker.trackProductEvent("tiktokec_card_show", cardParams, cardTrackId, orderType, sourceParams)
        shownCardPositions[index] = true
    }

    fun trackAllProductShows(addonOrder: AddonOrderData) {
        addonOrder.items.forEachIndexed { index, skuInfo ->
            val position = index + 1
            if (!shownCardPositions.containsKey(position)) {
                trackProductShow(skuInfo, position, addonOrder.orderType)
            } else if (shownCardPositions[position] == false) {
                trackProductShow(skuInfo, position, addonOrder.orderType)
            }
        }
    }
}
