/*
 * Holds the state and logic of a SKU selection panel as a JediViewModel over SkuState, alongside
 * mutable fields (pack struct, sku info, selected sku, quantity, enter params) that the panel
 * contract exposes through plain getters and setters. Selection changes go through updateOptions.
 * It matches the checked prop value ids to a SkuItem, derives price, quantity range, stock-out
 * state and buttons, writes them into SkuState through setState, and mirrors sku id, warehouse and
 * link into the separate SkuPanelState object. loadProduct shows cached product data first, then
 * applies a network fetch, and trackPanelLoad reports how the load went. onStart registers for
 * event-center events handled in onEvent, and onCleared undoes each registration, disposes the
 * fetch and empties the sku entry cache, so the two calls belong together.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm

import app.ui.AnalyticsTracker
import app.ui.BizTypeMapper
import app.ui.BufferOverflow
import app.ui.CacheMode2
import app.ui.ChainTracker
import app.ui.CoroutineLauncher2
import app.ui.DataTracker
import app.ui.DefaultCallback
import app.ui.DismissHandler
import app.ui.Dispatchers2
import app.ui.Disposable2
import app.ui.EmptyContext
import app.ui.EntranceResolver
import app.ui.EventChannel
import app.ui.EventChannels
import app.ui.ExposureConfig
import app.ui.FeatureFlags52
import app.ui.FragmentActionRunner
import app.ui.FragmentContexts
import app.ui.GsonSettings
import app.ui.ImageClickHandler
import app.ui.ImageConfig
import app.ui.ImageGalleryBuilder
import app.ui.ImageItemFactory
import app.ui.ImageSelectSource
import app.ui.ImageSelectTarget
import app.ui.ImageUrlLoader
import app.ui.JsonUtils3
import app.ui.LaneLookup
import app.ui.ListUtils4
import app.ui.LoadState12
import app.ui.LocalizedSizeEventCenter
import app.ui.LocalizedSizeHelper
import app.ui.PagerTitleItem
import app.ui.PanelConfig2
import app.ui.PanelConfigProvider
import app.ui.PanelIdRegistry
import app.ui.PanelLoadReporter
import app.ui.PdpTrackContext
import app.ui.ProductPairLoader
import app.ui.ProductRepository
import app.ui.ProductSkuType
import app.ui.PropertyReference
import app.ui.QuantityRange
import app.ui.SchemeRouter
import app.ui.SeaSkuPanelContract
import app.ui.ShowHandler
import app.ui.SizeGuideDialog
import app.ui.SkuCacheKeyBuilder
import app.ui.SkuDataSource
import app.ui.SkuDetailLoader
import app.ui.SkuEntryCache
import app.ui.SkuItemMatcher
import app.ui.SkuKeyBuilder
import app.ui.SkuPanelRenderState
import app.ui.SkuPanelRequest
import app.ui.SkuPanelUtils2
import app.ui.SkuTipState
import app.ui.SkuTrackHelper
import app.ui.SkuTrackMapper
import app.ui.SkuUpdateState
import app.ui.SkuUtils
import app.ui.SourceResolver
import app.ui.StateSelector
import app.ui.StockOutState
import app.ui.StringUtils4
import app.ui.ToastBuilder
import app.ui.UnselectedPropTask

import android.content.Context
import android.view.View

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpCampaignInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecondaryButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.CounterDescription
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.concurrent.atomic.AtomicLong

import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

/**
 * Display values live in the immutable SkuState and change only through setState or
 * updateSkuState. Working data such as packStruct, skuInfo, selectedSku and the SkuPanelState
 * object sits in plain fields that callers read and write directly, so the two kinds of state are
 * kept in step by the methods below rather than by the framework.
 */
class SeaSkuPanelViewModel : JediViewModel<SkuState>(), SeaSkuPanelContract<SeaSkuPanelViewModel> {

    /**
     * Memoized result of ProductPairLoader.getCached for the non-lazy path of getCachedProduct. It
     * stays null until a lookup returns a pair, so a null result is looked up again on the next
     * call.
     */
    @JvmField
    var aiLivePhotoApi: Pair<ProductPackStruct, CacheMode2>? = null
    /**
     * Tracker kept for getDataTracker when lazyInitFlag is zero or positive; it is created on
     * first request and then reused.
     */
    @JvmField
    var editStickerScene: DataTracker? = null
    /**
     * Main image as last saved. updateMainImageForSelection falls back to it when no sku image is
     * found, and updateOptions uses it as the click image when no image prop value matches the
     * selection.
     */
    @JvmField
    var mainImage: Image? = null
    /**
     * Product-level price, read by updateOptions only in the branch where no complete sku
     * selection exists.
     */
    @JvmField
    var price: ProductPrice? = null
    /**
     * Product-level cart button, used by updateOptions when the selection is incomplete or ids do
     * not line up with the props.
     */
    @JvmField
    var addToCartButton: AddToCartButton? = null
    /**
     * Panel state object kept apart from the Jedi SkuState. updateOptions and openSkuPanel write
     * skuId, warehouseId, checkedSkuIds and similar fields into it in place, while
     * updatePaymentModule replaces it with a copy.
     */
    @JvmField
    var state: SkuPanelState? = null
    /**
     * Sale props and sku list that updateOptions checks selections against; set through
     * setFreeShippingInfo and rebuilt with new sale props when the localized size changes.
     */
    @JvmField
    var skuInfo: SkuInfo? = null
    /**
     * Entry parameters of the panel; many branches read clickFrom, needRequest, bizType and
     * trackParams from it and treat a null value as a default entry.
     */
    @JvmField
    var enterParams: SkuPanelStarter.SkuEnterParams? = null
    /**
     * Full product data. Sku lookups at the end of updateOptions, in getUnavailableInfo,
     * setPurchaseNotice and updateQuantity use its skus list rather than skuInfo.
     */
    @JvmField
    var packStruct: ProductPackStruct? = null
    @JvmField
    var freeShipping: Boolean? = null
    @JvmField
    var productId: String? = null
    /**
     * Used as the address id in sku entry cache keys; only updateOptions falls back to
     * packStruct.defaultAddressId when it is null.
     */
    @JvmField
    var pageId: String? = null
    /**
     * Sku matched for the last complete selection. updateOptions reassigns it only when every prop
     * has a value, so after a partial selection it still holds the earlier match.
     */
    @JvmField
    var selectedSku: SkuItem? = null
    @JvmField
    var warehouseId: Int? = null
    @JvmField
    var campaignId: Long? = null
    /**
     * Copy of the ids passed to the previous updateOptions call; a different complete selection
     * restarts a non-editable quantity at 1.
     */
    @JvmField
    var lastCheckedIds: Array<String>? = null
    @JvmField
    var disposable: Disposable2? = null
    @JvmField
    var dataSource: SkuDataSource? = null
    @JvmField
    var skuTabs: SkuPanelRequest? = null
    /**
     * Ids stored by setOptions and returned by getSelectedSkuIds; updateOptions does not read
     * them.
     */
    @JvmField
    var selectedSkuIds: Array<String>? = null
    @JvmField
    var quantity = 0
    @JvmField
    var qtyLimit = 0
    @JvmField
    var lastQuantity = 0
    @JvmField
    var isRequesting = false
    /**
     * Built from enterParams the first time setQuantityVisible runs and reused afterwards,
     * including by getPdpEnterParam.
     */
    @JvmField
    var pdpEnterParam: IPdpStarter.PdpEnterParam? = null
    /**
     * Size standard currently applied to packStruct; onEvent compares it with
     * LocalizedSizeHelper's selection to decide whether to reapply sizes.
     */
    @JvmField
    var localizedSize: String? = null
    @JvmField
    var freeShippingFlag = false
    /**
     * Read from FeatureFlags52 once per instance, so a change of the flag only affects panels
     * created afterwards.
     */
    @JvmField
    val lazyInitFlag: Int = FeatureFlags52.value
    /**
     * Gallery images. In sku image mode updateMainImageForSelection puts the main image first and
     * the other skus' original images after it; trackPanelLoad reports its size and first thumb
     * urls.
     */
    @JvmField
    val imageList: MutableList<Image> = ArrayList()
    /**
     * Tab titles that showImageGallery adds to the pager only when it falls back to imageList.
     */
    @JvmField
    val tagList: MutableList<String> = ArrayList()

    // Lazy holders are only used when the flag is negative
    @JvmField
    val darkCardColors: Lazy<Pair<ProductPackStruct, CacheMode2>?>? = if (lazyInitFlag < 0) lazy {
        // The lambda runs on first access to the value, so it sees enterParams as set by then
        // rather than at construction; a null result is kept and not retried.
        ProductPairLoader.getCached(enterParams?.productId)
    } else null
    @JvmField
    val lazyTracker: Lazy<DataTracker>? = if (lazyInitFlag < 0) lazy {
        DataTracker()
    } else null

    /**
     * Index of the first prop without a chosen value in the last updateOptions call. It is -1 when
     * every prop has a value or when the id count differs from the prop count, and getStockCount
     * returns it.
     */
    @JvmField
    var isRefine = -1
    @JvmField
    val aimeRepository: EventChannel<Any> = EventChannels.create(0, 1, BufferOverflow.DROP_LATEST)
    /**
     * Channel returned by getDispatcher, created with the same arguments as aimeRepository.
     */
    @JvmField
    val adData: EventChannel<Any> = EventChannels.create(0, 1, BufferOverflow.DROP_LATEST)
    /**
     * Per-sku entries keyed by SkuCacheKeyBuilder from quantity, sku id and address id.
     * updateOptions, setPurchaseNotice and getCachedSkuText read it, and onCleared clears its
     * entries.
     */
    @JvmField
    val skuEntryCache = SkuEntryCache()
    /**
     * Counter returned by getClickCounter; setQuantityVisible increments it and passes the new
     * value to SkuDetailLoader as a request id.
     */
    @JvmField
    val promptText = AtomicLong(0L)
    /**
     * Initial quantity chosen for the last complete selection in updateOptions; feedViewTwo
     * receives the same value there.
     */
    @JvmField
    var feedView = 1
    @JvmField
    var feedViewTwo = 1
    /**
     * Default config, replaced in init by one built for the biz type's scene.
     */
    @JvmField
    var panelConfig = PanelConfig2("tts", "SEA")
    /**
     * Collects chain params from each selected sku's bcmStandardTrack and is exposed through
     * getCardState.
     */
    @JvmField
    val cardState = ChainTracker()
    @JvmField
    val livePlayer: MutableMap<String, Int> = LinkedHashMap()
    @JvmField
    val extraParams: MutableMap<String, String> = LinkedHashMap()
    @JvmField
    val isFirstShow: MutableList<String> = ArrayList()
    /**
     * Stays NOCACHE until setCacheMode records the first mode; after that no later call can change
     * it.
     */
    @JvmField
    var cacheMode = CacheMode2.NOCACHE
    /**
     * Set by loadProduct to CACHE, BATCH_PRELOAD or LOADING depending on what the cache held, and
     * by setLoadState.
     */
    @JvmField
    var loadStates = LoadState12.INIT

    /**
     * Builds panelConfig from the scene id registered for the biz type's scene under "sku",
     * together with the biz name, using whatever enterParams holds while the constructor runs.
     */
    init {
        val bizType = enterParams?.bizType
        val bizName = BizTypeMapper.getBizName(bizType)
        val sceneId = PanelIdRegistry.getSceneId(BizTypeMapper.getScene(bizType), "sku")
        panelConfig = PanelConfigProvider.create(sceneId, "sku", bizName)
    }

    override fun getSkuConfigView(): SkuDataSource? = dataSource

    override fun getClickCounter(): AtomicLong = promptText

    override fun saveMainImage(image: Image?) {
        mainImage = image
    }

    /**
     * Invokes the function right away with y53()'s result, so values captured inside are available
     * as soon as readState returns; getSelectedQuantity depends on that.
     */
    override fun readState(function: (SkuState) -> Unit) {
        function.invoke(y53())
    }

    override fun getCampaignId(): Long? = campaignId

    override fun getTags(): MutableList<String> = tagList

    override fun setCampaignInfo(campaignInfo: PdpCampaignInfo?) {
        updateSkuState {
            copy(campaignInfo = campaignInfo)
        }
    }

    override fun setLocalizedSize(localizedSize: String?) {
        this.localizedSize = localizedSize
    }

    /**
     * Returns 25 for entries from product detail, shop review or product review, and 0 for any
     * other or missing enterFrom.
     */
    fun queryLimit(): Int {
        return when (enterParams?.enterFrom) {
            "product_detail", "shop_review", "product_review" -> 25
            else -> 0
        }
    }

    override fun getCardState(): ChainTracker = cardState

    override fun getDispatcher(): EventChannel<Any> = adData

    override fun setPacStruct(packStruct: ProductPackStruct?) {
        this.packStruct = packStruct
    }

    /**
     * Each SkuState change here goes through setState, either by this method or directly; the
     * reducer must return a copy, since SkuState is replaced, not mutated.
     */
    override fun updateSkuState(reduce: SkuState.() -> SkuState) {
        setState(reduce)
    }

    override fun getEnterParams(): SkuPanelStarter.SkuEnterParams? = enterParams

    override fun getSkuInfo(): SkuInfo? = skuInfo

    /**
     * The counter is bumped before launching, so each SkuDetailLoader run carries a newer request
     * id than the one before; the work itself runs on the worker dispatcher.
     */
    override fun setQuantityVisible(show: Boolean, stockCount: Int?) {
        val requestId = promptText.incrementAndGet()
        if (pdpEnterParam == null) {
            pdpEnterParam = SkuPanelStarter.toPdpEnterParam(enterParams, null, null)
        }
        CoroutineLauncher2.launch(this, Dispatchers2.worker, SkuDetailLoader(this, stockCount, show, requestId, null))
    }

    override fun getQuantity(): Int = quantity

    /**
     * Enabled only for a positive promotion limit on the selected sku; a null or zero limit, or no
     * selected sku, disables it.
     */
    override fun isMaxQuantityEnabled(): Boolean {
        val limit = selectedSku?.promotionLimitQuantity
        return limit != null && limit > 0
    }

    override fun getFeedView(): Int = feedView

    override fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    override fun setPaymentModule(paymentModule: PdpPaymentModule?) {
        updateSkuState {
            copy(paymentModule = paymentModule)
        }
    }

    override fun getAddToCartButton(): AddToCartButton? = addToCartButton

    /**
     * Builds a new VO holding the filtered list together with the original placement labels, style
     * and da info. A null VO clears the labels in state.
     */
    override fun setPromotionLabel(promotionLabelVO: PromotionLabelVO?) {
        // Labels of type 74 are not shown in the panel
        val filterLabels = promotionLabelVO?.let {
            val promotionLabels = it.promotionLabels?.filterTo(ArrayList()) { label -> label.type != 74 }
            PromotionLabelVO(promotionLabels, it.placementLabels, it.uiStyle, it.daInfo)
        }
        updateSkuState {
            copy(promotionLabelVO = filterLabels)
        }
    }

    /**
     * Track params come from the JSON stored in this panel's cache entry, not from enterParams.
     */
    override fun getTrackParams(): Map<String, Any>? {
        return JsonUtils3.toHashMap(SkuPanelUtils2.getCacheEntry(this)?.trackParamsJson)
    }

    override fun setProductId(productId: String?) {
        this.productId = productId
    }

    override fun setPageId(pageId: String?) {
        this.pageId = pageId
    }

    /**
     * A minimum counts as enabled only above 1, since buying one item is always allowed.
     */
    override fun isMinBuyQuantityEnabled(): Boolean {
        val minBuyQuantity = selectedSku?.minBuyQuantity
        return minBuyQuantity != null && minBuyQuantity > 1
    }

    override fun setSecondaryButton(secondaryButton: SecondaryButton?) {
        updateSkuState {
            copy(secondaryButton = secondaryButton)
        }
    }

    override fun getFreeShipping(): Boolean? = freeShipping

    /**
     * Stamps a new campaignId, marks the panel state, reports the panel show event, then opens.
     * With needRequest both handleOpen and SkuPanelStarter.open run. With pdpFrom set and no
     * request, only handleOpen runs and the method returns. Otherwise only SkuPanelStarter.open
     * runs, followed by the enter animation flag.
     */
    override fun openSkuPanel(
        context: Context,
        title: String?,
        fragment: SeaSkuPanelFragment,
        skuPanelData: Map<String, Any>?,
        paymentFromArgs: Map<String, Any>?,
        paymentPayArgs: Map<String, Any>?,
        animationArgs: Map<String, Any>?,
        animationId: String?,
        previousPage: String?,
    ) {
        // The open time in milliseconds serves as campaignId and is copied into the state given to
        // SkuPanelStarter.open.
        campaignId = System.currentTimeMillis()
        // Defaults for a panel opened here: closing returns to the product page unless a branch
        // below clears backToPdp. A null state skips all of these.
        state?.let {
            it.backToPdp = true
            it.closeFrom = 1
            it.skuId = selectedSku?.skuId
        }
        val laneContext = FragmentContexts.getLaneContext(fragment)
        // Voucher da info is read from the lane params as a JSON string; a value that is not a
        // String gives null to toHashMap, and nothing is merged later.
        val laneParams = laneContext?.let { LaneLookup.getParams(it, "lib_track_builtin_lane_business") }
        val voucherDaInfo = laneParams?.get("voucher_da_info")
        val daInfoMap = JsonUtils3.toHashMap(voucherDaInfo as? String)
        val source = SourceResolver.resolve(enterParams?.clickFrom, enterParams?.trackParams)
        val skuId = state?.skuId
        // Tracked as 1 only when freeShipping is true; false and null both map to 0.
        val freeShippingValue = if (freeShipping == true) 1 else 0
        val entrance = EntranceResolver.resolve(enterParams?.clickFrom, enterParams?.trackParams)
        val enterFrom = enterParams?.enterFrom
        // Track info is built from the panel state's selected sku within skuInfo's list, and is
        // null when either is missing.
        val trackInfo = state?.findSelectedSku(skuInfo?.skuList)?.let { SkuTrackMapper.toTrackInfo(it) }
        SkuTrackHelper.trackPanelShow(
            SkuTrackHelper,
            previousPage,
            "able_to_buy",
            source,
            skuId,
            freeShippingValue,
            entrance,
            "sku",
            enterFrom,
            trackInfo,
            skuPanelData,
            enterParams?.trackParams,
            selectedSku?.skuSupply,
            getDaInfo(),
            getDataTracker()?.getParams(),
            paymentFromArgs,
            null,
            132352
        )

        // This branch does not return. After handleOpen the code falls through to
        // SkuPanelStarter.open and the enter animation, because the pdpFrom branch below requires
        // needRequest to be false.
        if (enterParams?.needRequest == true) {
            state?.backToPdp = false
            FragmentActionRunner(null).runWith(fragment) { params ->
                daInfoMap?.let { params.putAll(it) }
                skuPanelData?.let { params.putAll(it) }
                paymentPayArgs?.let { params.putAll(it) }
            }
            SkuPanelUtils2.handleOpen(this, animationId, animationArgs, context, title)
        }
        // Set before either open path, so both see the same free shipping value.
        state?.freeShipping = SkuPanelUtils2.isFreeShipping(this)
        val params = enterParams
        // Panels opened from a product page without a request open only through handleOpen and
        // skip SkuPanelStarter.open and the enter animation flag.
        if (params != null && params.pdpFrom != null && !params.needRequest) {
            state?.backToPdp = false
            FragmentActionRunner(null).runWith(fragment) { trackParams ->
                trackParams.putAll(PdpTrackContext.getParams(fragment))
                skuPanelData?.let { trackParams.putAll(it) }
                paymentPayArgs?.let { trackParams.putAll(it) }
            }
            SkuPanelUtils2.handleOpen(this, animationId, animationArgs, context, title)
            return
        }
        // The state is copied, so the new campaignId goes only to the opened copy and not to the
        // state field; with a null state, open receives null.
        val newState = state?.copy(campaignId = campaignId)
        SkuPanelStarter.open(newState)
        setState { copy(triggerEnterAnim = true) }
    }

    override fun setBuyButton(buyButton: BuyButton?, interestId: String?, map: Map<String, String>?) {
        updateSkuState {
            copy(buyButton = buyButton, buyButtonInterestId = interestId, buttonDynamicData = map)
        }
    }

    /**
     * Returns isRefine, the index of the first unselected prop from the last updateOptions call,
     * or -1.
     */
    override fun getStockCount(): Int = isRefine

    override fun getFeedViewTwo(): Int = feedViewTwo

    override fun setLoading(loading: Boolean) {
        updateSkuState { copy(isLoading = loading) }
    }

    /**
     * Public wrapper over withState, used by onEvent to compare the keyboard flag before updating.
     */
    fun withSkuState(function: (SkuState) -> Unit) {
        withState(function)
    }

    override fun getPanelConfig(): PanelConfig2 = panelConfig

    /**
     * Builds a new map instead of writing into the old one, then replaces state with a copy. A
     * null state stays null and the module is dropped, and a null module is stored under the key
     * rather than removing it.
     */
    override fun updatePaymentModule(paymentKey: String, paymentModule: PdpPaymentModule?) {
        val newCache = mutableMapOf<String, PdpPaymentModule?>()
        state?.paymentModuleCache?.let { oldCache ->
            newCache.putAll(oldCache)
        }
        newCache[paymentKey] = paymentModule

        state = state?.copy(
            paymentModuleCache = newCache
        )
    }

    // 处理选项切换后价格、库存、购买按钮、购买类型、以及选中状态UI
    override fun updateOptions(
        isUserEdit: Boolean,
        newSkuIds: Array<String>
    ) {
        // The manual-selection flag is set before any early return, so it holds even when the ids
        // are then rejected.
        if (isUserEdit) {
            state?.isSkuManuallySelected = true
        }
        val skuSalePropList = skuInfo?.salePropList
        // An empty id array, or a product without sale props or skus, clears the option text and
        // returns before price, quantity, notice or buttons are touched.
        if (newSkuIds.isEmpty() || skuSalePropList.isNullOrEmpty() || skuInfo?.skuList.isNullOrEmpty()) {
            setState { copy(skuOptions = null) }
            return
        }
        // The main image is updated for partial selections too, before any sku is matched.
        updateMainImageForSelection(skuSalePropList, newSkuIds)
        var originalPrice: String? = null
        var discount: String? = null
        var needIcon: Boolean? = null
        var realPrice: String? = null
        var realPriceDecimal: String? = null
        var hidePriceTip: Boolean? = null
        var cartButton: AddToCartButton? = null
        var preOrderInfo: Any? = null
        val selectedPropValues = ArrayList<String?>()
        // Reset on every call, so getStockCount never reports an index from an older selection.
        isRefine = -1
        // Every prop has a value only when no checked id is empty
        var allSelected = false
        // When the id count differs from the prop count, allSelected stays false and isRefine
        // stays -1, which sends the call to the product-level branch. Example: ids ["12", ""] for
        // two props give isRefine 1 and allSelected false, and selectedPropValues holds only the
        // first prop's value text.
        if (newSkuIds.size == skuSalePropList.size) {
            allSelected = true
            for (index in newSkuIds.indices) {
                if (newSkuIds[index] == "") {
                    if (isRefine == -1) {
                        isRefine = index
                    }
                    allSelected = false
                } else {
                    // Values are compared case-sensitively with the checked id at the same prop
                    // index; each matching value adds its text, in prop order.
                    skuSalePropList.getOrNull(index)?.salePropValueList?.forEach { value ->
                        if (value.propValueId.equals(newSkuIds[index], false)) {
                            selectedPropValues.add(value.propValue)
                        }
                    }
                }
            }
        }
        val currentSkuList = skuInfo?.skuList
        val buyButton: BuyButton?
        val buyButtonInterestId: String?
        val buttonStyle: Map<String, String>?
        val secondaryButton: SecondaryButton?
        if (!currentSkuList.isNullOrEmpty() && allSelected) {
            // The sku is looked up by the key built from all checked ids; when none matches,
            // selectedSku becomes null and the values below fall back to defaults.
            selectedSku = SkuItemMatcher.findSku(SkuKeyBuilder.buildKey(newSkuIds), currentSkuList)
            // The matched sku's track and chain params are merged into shared SkuTrackHelper
            // params and cardState, so they stay for later events.
            selectedSku?.bcmStandardTrack?.trackParam?.let {
                SkuTrackHelper.trackParams.putAll(it)
            }
            selectedSku?.bcmStandardTrack?.chainParam?.let {
                cardState.putChainParams(it)
            }
            SkuTrackHelper.updateCheckedIds(packStruct, newSkuIds)
            selectedSku?.let { sku ->
                val panelTrackMap = SkuPanelUtils2.getTrackMap(this)
                // The module show event fires once per newly shown sku: reselecting the sku just
                // shown, or a sku with an empty id, logs nothing.
                if (sku.skuId != SkuTrackHelper.lastShownSkuId && StringUtils4.isNotEmpty(sku.skuId)) {
                    val params = LinkedHashMap<String, Any?>(SkuTrackHelper.trackParams)
                    params["page_name"] = "sku"
                    params["module_name"] = "sku_price"
                    params["sku_id"] = sku.skuId ?: ""
                    params.putAll(SkuTrackHelper.getSkuTrackParams(sku))
                    params["sku_sale_price"] = sku.getSkuPrice()?.realPrice?.priceStr ?: ""
                    params["discount_percentage"] = sku.getSkuPrice()?.discount ?: 0
                    params.putAll(panelTrackMap)
                    AnalyticsTracker.logEvent("tiktokec_module_show", params)
                    SkuTrackHelper.lastShownSkuId = sku.skuId
                }
            }
            // Without a configured defaultUnselectedQuantity the fallbacks are 200 and 1. Example:
            // purchase limit 10, stock 6, promotion limit 8 and available count 5 give stockLimit
            // 6 and maxStock 6; maxQuantity is 5 for clickFrom 2 or 7 and 6 otherwise.
            val defaultMaxQuantity = packStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 200
            val defaultMinQuantity = packStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 1
            val purchaseLimit = selectedSku?.purchaseLimit ?: defaultMaxQuantity
            val stockNum = selectedSku?.stockNum ?: defaultMaxQuantity
            val stockLimit = min(purchaseLimit, stockNum)
            val promotionLimit = selectedSku?.promotionPruchaseLimit ?: defaultMaxQuantity
            val maxStock = min(stockLimit, promotionLimit)
            var maxQuantity = min(maxStock, selectedSku?.addToCartButton?.availableCount ?: 200)
            val params = enterParams
            // Only entries with clickFrom 2 or 7 are capped by the cart button's available count;
            // a null enterParams also uses maxStock.
            if (params == null || params.clickFrom != 2 && params.clickFrom != 7) {
                maxQuantity = maxStock
            }
            // A sku minimum of 1 or less, or a missing one, falls back to the configured default
            // or 1.
            val minQuantity = selectedSku?.minBuyQuantity?.takeIf { it > 1 } ?: defaultMinQuantity
            // The upper bound is raised to at least both minimums, so the range is never inverted.
            // Example: maxQuantity 0 with minBuyQuantity 3 gives QuantityRange(3, 3).
            val quantityRange = QuantityRange(minQuantity, max(max(maxQuantity, defaultMinQuantity), minQuantity))
            // The range is written only when it differs, so an equal range causes no new state.
            withState {
                if (it.quantityRange != quantityRange) {
                    updateSkuState { copy(quantityRange = quantityRange) }
                }
            }
            val skuPrice = selectedSku?.getSkuPrice()
            if (skuPrice != null) {
                val skuOriginalPrice = skuPrice.originalPrice
                val skuDiscount = skuPrice.discount
                // Original price and discount are taken only as a pair; if either is missing, both
                // stay null.
                if (skuOriginalPrice != null && skuDiscount != null) {
                    originalPrice = skuOriginalPrice
                    discount = skuDiscount
                }
            }
            // Mirrors the matched sku into the panel state; with no match these fields become
            // null.
            state?.let {
                it.skuId = selectedSku?.skuId
                it.warehouseId = selectedSku?.warehouseId
                it.voucherInfo = selectedSku?.voucherInfo
                it.link = selectedSku?.link
            }
            val sku = selectedSku
            needIcon = sku?.needIcon
            buyButton = sku?.buyButton
            buyButtonInterestId = sku?.buyButtonInterestId
            buttonStyle = SkuPanelUtils2.buildButtonStyle(this, sku?.buttonDynamicData, sku?.alternativeButtonDynamicData)
            realPrice = skuPrice?.realPrice?.priceStr
            realPriceDecimal = skuPrice?.realPriceDecimal
            hidePriceTip = skuPrice?.hidePriceTip
            val noticeSku = selectedSku
            secondaryButton = noticeSku?.secondaryButton
            // Notice priority: the purchase notice text, then a non-empty low stock warning,
            // otherwise cleared; both shown cases pass type 0.
            if (noticeSku?.purchaseNotice != null) {
                setPurchaseNotice(0, noticeSku.purchaseNotice?.desc)
            } else if (StringUtils4.isNotEmpty(noticeSku?.lowStockWarning)) {
                setPurchaseNotice(0, selectedSku?.lowStockWarning)
            } else {
                setPurchaseNotice(null, null)
            }
            cartButton = selectedSku?.addToCartButton
            preOrderInfo = selectedSku?.preOrderInfo
            // When editable, the quantity kept in the panel state wins, else the current selected
            // quantity. When not editable, a selection different from the last call restarts at 1,
            // while the first call or the same selection uses SkuUtils.getInitialQuantity.
            val initialQuantity = if (isEditable()) {
                state?.productQuantity ?: getSelectedQuantity()
            } else {
                val lastIds = lastCheckedIds
                if (lastIds != null && !newSkuIds.contentEquals(lastIds)) {
                    1
                } else {
                    SkuUtils.getInitialQuantity(state, selectedSku)
                }
            }
            feedView = initialQuantity
            feedViewTwo = initialQuantity
            updateQuantity(initialQuantity, SkuUpdateState(false, true))
        } else {
            // sku为空走packStruct数据
            cartButton = addToCartButton
            preOrderInfo = null
            originalPrice = price?.originPrice
            discount = price?.discount
            setPurchaseNotice(null, null)
            // Without a complete selection the range falls back to 1 to 200 when the config has no
            // default quantity.
            val maxStock = packStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 200
            val minQuantity = packStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 1
            val quantityRange = QuantityRange(minQuantity, maxStock)
            withState {
                if (it.quantityRange != quantityRange) {
                    updateSkuState { copy(quantityRange = quantityRange) }
                }
            }
            needIcon = price?.needIcon
            val params = enterParams
            // The product-level buy button appears only for clickFrom 0, 1 or 2, or for a
            // general-entrance campaign; other entries get null here.
            buyButton = if (params != null && (params.clickFrom == 0 || params.clickFrom == 2 || params.clickFrom == 1)
                || isGeneralEntranceCampaign(packStruct?.campaignInfo)
            ) {
                packStruct?.buyButton
            } else {
                null
            }
            val struct = packStruct
            buyButtonInterestId = struct?.buyButtonInterestId
            buttonStyle = SkuPanelUtils2.buildButtonStyle(this, struct?.buttonDynamicData, struct?.alternativeButtonDynamicData)
            secondaryButton = packStruct?.secondaryButton
            realPrice = price?.realPrice
            realPriceDecimal = price?.realPriceDecimal
            hidePriceTip = price?.hidePriceTip
            // Clears the sku-specific fields in the panel state and keeps its product quantity,
            // using 1 when it is absent or there is no state.
            val productQuantity = state?.let {
                it.skuId = null
                it.warehouseId = null
                it.voucherInfo = null
                it.link = null
                it.productQuantity ?: 1
            } ?: 1
            updateQuantity(productQuantity, SkuUpdateState(false, true))
            val skuPanelWaistBanner = packStruct?.skuPanelWaistBanner
            updateSkuState {
                copy(skuPanelWaistBanner = skuPanelWaistBanner)
            }
        }
        // Only non-blank ids are reported, joined by commas; for example ["12", "", "40"] gives
        // "12,40".
        getDataTracker()?.let { tracker ->
            val checkedIds = newSkuIds.filter { !it.isBlank() }
            tracker.putParams(mapOf("checked_prop_value_ids" to checkedIds.joinToString(",")))
        }
        // A copy is stored, so later changes to the caller's array cannot affect the comparison in
        // the next call.
        lastCheckedIds = newSkuIds.copyOf()
        val optionText = SkuKeyBuilder.buildOptionText(selectedPropValues)

        // Uses packStruct's first image-bearing prop, and the first of its values whose id is
        // among the checked ids. Without a match, the main image is used with index -1. In
        // distribution mode the target is SKC with index 0; otherwise SKU gets the value index, or
        // -1 when that prop's checked id is blank or missing. With no image prop the result is
        // null.
        state?.let { panelState ->
            panelState.clickImageSource = packStruct?.saleProps?.withIndex()?.firstOrNull {
                it.value.hasImage == true
            }?.let { indexedValue ->
                val propIndex = indexedValue.index
                val imageProp = indexedValue.value
                val selectId = imageProp.salePropValueList?.firstOrNull {
                    it.propValueId in newSkuIds
                }?.propValueId
                val imageInfo = imageProp.salePropValueList?.withIndex()?.firstOrNull {
                    it.value.propValueId == selectId
                }?.let {
                    Pair(it.index, it.value.image)
                } ?: Pair(-1, mainImage)

                val index = imageInfo.first
                val image = imageInfo.second

                if (isDistributionMode()) {
                    ImageSelectData(image, ImageSelectSource.SKU_ENTRANCE, ImageSelectTarget.SKC, 0)
                } else {
                    ImageSelectData(
                        image,
                        ImageSelectSource.SKU_ENTRANCE,
                        ImageSelectTarget.SKU,
                        if (newSkuIds.getOrNull(propIndex).isNullOrBlank()) -1 else index
                    )
                }
            }
        }
        // Stored after the image logic and before the stock checks; the cache lookups at the end
        // of this method read it back from here.
        state?.checkedSkuIds = newSkuIds
        var stockOutState: StockOutState? = null
        val status = packStruct?.status
        // Product status 2 marks everything out of stock and takes precedence; only otherwise is
        // the stock matching the checked ids counted, with zero or less meaning the current
        // combination is out.
        if (status != null && status == 2) {
            stockOutState = StockOutState.ALL_STOCK_OUT
        } else if (SkuItemMatcher.countStock(currentSkuList, newSkuIds) <= 0) {
            stockOutState = StockOutState.CUR_COMBO_STOCK_OUT
        }
        var stockOutReason: String? = null
        // A stock-out reason is looked up only in distribution mode. With exactly one non-blank
        // id, the SKC warning is used only when that id is the first entry; when that gives
        // nothing, the unavailable info text is used.
        if (isDistributionMode() &&
            (stockOutState == StockOutState.ALL_STOCK_OUT || stockOutState == StockOutState.CUR_COMBO_STOCK_OUT)
        ) {
            val elementList = newSkuIds.filter { !it.isBlank() }
            if (elementList.size == 1) {
                val firstId = newSkuIds.getOrNull(0)
                stockOutReason = if (firstId != null && !firstId.isBlank()) {
                    SkuItemMatcher.findSkc(firstId, packStruct?.skcInfo)?.outOfStockWarning
                } else {
                    null
                }
            }
            if (stockOutReason.isNullOrEmpty()) {
                stockOutReason = getUnavailableInfo(newSkuIds)?.text
            }
        }
        // The price prefix is shown only while the panel state has no sku id.
        val pricePrefix = if (state?.skuId == null) packStruct?.baseInfo?.getProductPrice()?.pricePrefix else null
        // Non-editable panels look up the entry cache with quantity 1, whatever quantity is
        // selected.
        val defaultQuantity = 1
        setState {
            copy(
                originalPrice = originalPrice,
                discount = discount,
                pricePrefix = pricePrefix,
                realPrice = realPrice,
                realPriceDecimal = realPriceDecimal,
                needIcon = needIcon,
                hidePriceTip = hidePriceTip,
                addToCartButton = cartButton,
                preOrderInfo = preOrderInfo,
                stockOutState = stockOutState,
                stockOutReason = stockOutReason,
                skuOptions = optionText
            )
        }
        // Without a panel state, labels, buttons and campaign info are left as they were.
        val checkedSkuIds = state?.checkedSkuIds ?: return
        val checkedSkuKey = SkuKeyBuilder.buildKey(checkedSkuIds)
        // This lookup uses packStruct.skus rather than skuInfo.skuList, so a selection matched
        // above can still find no item here.
        val skuItem = packStruct?.skus?.let { SkuItemMatcher.findSku(checkedSkuKey, it) }
        if (skuItem != null) {
            val addressId = pageId ?: packStruct?.defaultAddressId
            val editable = isEditable()
            val cacheKey = SkuCacheKeyBuilder.buildKey(
                if (editable) getSelectedQuantity() else defaultQuantity,
                skuItem.skuId,
                addressId
            )
            // A cached entry overrides buttons, labels and campaign info field by field, falling
            // back to the values computed above; the method returns so that the fallback writes
            // below do not run as well.
            val skuEntry = skuEntryCache.get(cacheKey)
            setPromotionLabel(skuEntry?.promotionLabels ?: packStruct?.promotionLabels)
            if (skuEntry != null) {
                setBuyButton(
                    skuEntry.buyButton ?: buyButton,
                    skuEntry.buyButtonInterestId ?: buyButtonInterestId,
                    SkuPanelUtils2.buildButtonStyle(this, skuEntry.buttonDynamicData, skuEntry.alternativeButtonDynamicData)
                )
                setSecondaryButton(skuEntry.secondaryButton ?: secondaryButton)
                setCampaignInfo(skuEntry.campaignInfo ?: packStruct?.campaignInfo)
                return
            }
            // Without a cached entry, an editable panel keeps its current buttons and campaign;
            // only non-editable panels receive the computed values.
            if (!editable) {
                setBuyButton(buyButton, buyButtonInterestId, buttonStyle)
                setSecondaryButton(secondaryButton)
                setCampaignInfo(packStruct?.campaignInfo)
            }
            return
        }
        // No matching sku: labels revert to the product's, and the same editable rule decides
        // whether buttons are reset.
        setPromotionLabel(packStruct?.promotionLabels)
        if (!isEditable()) {
            setBuyButton(buyButton, buyButtonInterestId, buttonStyle)
            setSecondaryButton(secondaryButton)
            setCampaignInfo(packStruct?.campaignInfo)
        }
    }

    override fun setPanelState(panelState: SkuPanelState?) {
        state = panelState
    }

    /**
     * Returns the name of the first sale prop none of whose value ids is checked, the first prop
     * name when nothing is checked, or null when every prop is covered or there are none. Example:
     * props Color and Size with only a Color id checked return "Size". Props sharing a name
     * collapse into one entry, and a value id present under two props maps to the later one.
     */
    fun findUnselectedPropName(): String? {
        var text: String? = null
        val checkedSkuIds = getSkuState()?.checkedSkuIds
        val salePropList = getSkuInfo()?.salePropList
        val selectedIdList = checkedSkuIds?.toList()
        if (!salePropList.isNullOrEmpty()) {
            val optionSet: Set<String> = if (!selectedIdList.isNullOrEmpty()) {
                // key: prop value id, value: name of its prop
                val selectOptionMap = LinkedHashMap<String, String?>()
                val propNames = LinkedHashSet<String>()
                salePropList.forEach { prop ->
                    prop.propName?.let { propNames.add(it) }
                    prop.salePropValueList?.forEach { value ->
                        value.propValueId?.let { selectOptionMap[it] = prop.propName }
                    }
                }
                selectedIdList.forEach { id ->
                    selectOptionMap[id]?.let {
                        propNames.remove(it)
                    }
                }
                propNames
            } else {
                val propNames = ArrayList<String>()
                salePropList.forEach {
                    it.propName?.let { name -> propNames.add(name) }
                }
                propNames.toSet()
            }
            text = optionSet.firstOrNull()
        }
        return text
    }

    override fun setOptions(options: Array<String>?) {
        selectedSkuIds = options
    }

    /**
     * If the checked ids match a sku, that sku's own unavailableInfoId is used and a sku without
     * one yields null; without a match the sale-prop-level id is used, or -1 when it is missing.
     */
    fun getUnavailableInfo(checkedSkuIds: Array<String>): ProductUnavailableInfo? {
        val skuKey = SkuKeyBuilder.buildKey(checkedSkuIds)
        val sku = packStruct?.skus?.let { SkuItemMatcher.findSku(skuKey, it) }
        if (sku != null) {
            val unavailableInfoId = sku.unavailableInfoId ?: return null
            return packStruct?.skuCommonConfig?.getUnavailableInfo(unavailableInfoId)
        }
        return packStruct?.skuCommonConfig?.let {
            it.getUnavailableInfo(it.salePropUnavailableInfoId ?: -1)
        }
    }

    override fun setLoadState(loadState: LoadState12) {
        loadStates = loadState
    }

    /**
     * On the lazy path the loader runs once even if it returns null; on the field path a null
     * result is looked up again on each call until a pair is found.
     */
    fun getCachedProduct(): Pair<ProductPackStruct, CacheMode2>? {
        if (lazyInitFlag < 0) {
            return darkCardColors?.value
        }
        var pair = aiLivePhotoApi
        if (pair == null) {
            pair = ProductPairLoader.getCached(enterParams?.productId)
            aiLivePhotoApi = pair
        }
        return pair
    }

    override fun setMainImage(image: Image?) {
        updateSkuState {
            copy(mainImage = image)
        }
    }

    override fun getSkuState(): SkuPanelState? = state

    /**
     * With isUpdatePrice, the panel first shows cached data, its cart button rewritten with fill
     * type 2, or a loading state when nothing is cached; a fetch follows either way. Without it,
     * only the fetch runs and applies its result.
     */
    fun loadProduct(isUpdatePrice: Boolean) {
        val fillType = 2
        if (isUpdatePrice) {
            val cache = getCachedProduct()
            if (cache != null) {
                setCacheMode(cache.second)
                // setCacheMode keeps the first mode it saw, so loadStates follows that first mode
                // rather than necessarily cache.second.
                loadStates = when (cacheMode) {
                    CacheMode2.LAST_USED_CACHE -> LoadState12.CACHE
                    CacheMode2.PREFETCH_PART -> LoadState12.BATCH_PRELOAD
                    else -> LoadState12.CACHE
                }
                val cartButton = cache.first.addToCartButton
                SkuPanelUtils2.applyPackStruct(
                    this,
                    cache.first.copy(addToCartButton = cartButton?.let { AddToCartButton.withButtonType(it, fillType) }),
                    false,
                    true
                )
            } else {
                loadStates = LoadState12.LOADING
                setLoading(true)
            }
        }
        // The subscription is kept so that dispose and onCleared can stop it. Success applies the
        // response and tracks a successful load; on error, isUpdatePrice calls also clear the
        // loading flag.
        disposable = ProductRepository.fetchProduct(
            SkuPanelStarter.toPdpEnterParam(enterParams, null, null),
            false,
            null,
            fillType,
            DefaultCallback()
        ).observable.subscribe(
            { response ->
                SkuPanelUtils2.applyPackStruct(this, response, false, isUpdatePrice)
                trackPanelLoad(true)
            },
            {
                if (isUpdatePrice) {
                    setLoading(false)
                }
                trackPanelLoad(false)
            }
        )
    }

    override fun getPdpEnterParam(): IPdpStarter.PdpEnterParam? = pdpEnterParam

    /**
     * Safe to call repeatedly: the reference is cleared after disposing, so a second call does
     * nothing.
     */
    override fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * Takes the image prop, finds the selected sku's value id for that prop in packStruct.skus,
     * and returns that value's image; with no selected sku or no image, it returns the first base
     * image.
     */
    fun getSelectedImage(): Image? {
        val imageProp = getPackStruct()?.saleProps?.firstOrNull { it.hasImage == true }
        val selectedPropValueId = getPackStruct()?.skus
            ?.firstOrNull { getSelectedSku()?.skuId == it.skuId }
            ?.skuSalePropList
            ?.firstOrNull { it.propId == imageProp?.propId }
            ?.propValueId
        imageProp?.salePropValueList?.firstOrNull { it.propValueId == selectedPropValueId }?.image?.let {
            return it
        }
        return getPackStruct()?.baseInfo?.images?.firstOrNull()
    }

    override fun getExtraParams(): MutableMap<String, String> = extraParams

    override fun setPrice(price: ProductPrice?) {
        this.price = price
    }

    fun showToast(type: Int?, message: String?) {
        setState {
            copy(toastText = message, toastType = type)
        }
    }

    /**
     * Quantity and update flags go into state first. Then, only when the checked ids match a sku
     * in packStruct, the whole panel state is serialized and sent as a preload trigger to the
     * event center, if one is available.
     */
    override fun updateQuantity(quantity: Int, updateState: SkuUpdateState) {
        withState {
            updateSkuState { copy(quantityResult = Pair(quantity, updateState)) }
        }
        val checkedSkuIds = state?.checkedSkuIds ?: return
        val skuKey = SkuKeyBuilder.buildKey(checkedSkuIds)
        val skus = packStruct?.skus
        if (skus != null && SkuItemMatcher.findSku(skuKey, skus) != null) {
            val center = pluggableSpi(IEventCenter::class.java)
            if (center != null) {
                val json = state?.let { JsonUtils3.toJson(it) } ?: "{}"
                center.send("ec_trigger_osp_preload", json)
            }
        }
    }

    /**
     * Editable only when the product has bmsm benefit info, the stepper is visible and the entry
     * is not clickFrom 3; a null enterParams counts as not 3.
     */
    override fun isEditable(): Boolean {
        if (getPackStruct()?.bmsmBenefitInfo != null && isStepperVisible()) {
            val params = getEnterParams()
            if (params == null || params.clickFrom != 3) {
                return true
            }
        }
        return false
    }

    override fun setFreeShippingInfo(skuInfo: SkuInfo?) {
        this.skuInfo = skuInfo
    }

    /**
     * True when any sale prop has at least one value with a tag; false without packStruct or sale
     * props.
     */
    fun hasSalePropTag(): Boolean {
        val saleProps = getPackStruct()?.saleProps ?: return false
        return saleProps.map { prop ->
            ListUtils4.hasItems(prop.salePropValueList?.filter { it.salePropTag != null })
        }.contains(true)
    }

    override fun getPageName(): String = "sku"

    /**
     * Comes from packStruct, not the productId field, and is empty when no pack struct is set.
     */
    override fun getProductId(): String {
        return getPackStruct()?.productId ?: ""
    }

    override fun getSelectedSku(): SkuItem? = selectedSku

    /**
     * Does nothing without enterParams or a recorded SkuPanelStarter.openTime; the duration is now
     * minus that time. On key clashes later maps win: order params, then visit params, then track
     * params.
     */
    fun trackPanelLoad(success: Boolean) {
        val params = enterParams ?: return
        val startTime = SkuPanelStarter.openTime ?: return
        val currentTime = System.currentTimeMillis()
        val trackMap = HashMap<String, Any?>()
        params.orderRequestParams?.let {
            trackMap.putAll(it)
        }
        params.visitReportParams?.let {
            trackMap.putAll(it)
        }
        params.trackParams?.let {
            trackMap.putAll(it)
        }
        params.pipeParams?.let {
            trackMap["pdp_pipe_params"] = it
        }
        val isCacheHit = getCachedProduct() != null
        // hit_cache is 2 when no request was needed, 1 when a cached pair exists, else 0;
        // getCachedProduct may run the cache lookup here if it was not read before.
        if (!params.needRequest) {
            trackMap["hit_cache"] = 2
        } else if (isCacheHit) {
            trackMap["hit_cache"] = 1
        } else {
            trackMap["hit_cache"] = 0
        }
        trackMap["image_count"] = imageList.size
        trackMap["is_success"] = if (success) 1 else 0
        // Images without thumbs contribute a null entry, so the list stays aligned with
        // image_count.
        trackMap["image_urls"] = imageList.map { it.thumbUrls?.firstOrNull() }
        PanelLoadReporter(
            params.pdpFullScreen ?: false,
            currentTime - startTime,
            params.productQuantity ?: 0
        ).report(trackMap)
    }

    override fun getPageId(): String? = pageId

    override fun getFirstShowList(): MutableList<String> = isFirstShow

    /**
     * Shows the given images, or imageList when null; only the imageList case gets the tag pager
     * titles. An image without a url loads with an empty string, and dismissal sets
     * isGalleryShowing to false.
     */
    fun showImageGallery(
        index: Int,
        context: Context,
        bizType: String?,
        images: List<Image>?
    ) {
        val imageListData = images ?: imageList
        val items = imageListData.map { image ->
            val url = image.toImageUrlModel().urlList?.firstOrNull() ?: ""
            ImageUrlLoader.load(url, image.uri, ImageClickHandler(this, image))
        }
        val builder = ImageGalleryBuilder(context, false)
        builder.addConfig(ImageConfig(false))
        if (images == null) {
            builder.addConfig(PagerTitleItem(tagList))
        }
        builder.setAdapter(ImageItemFactory(bizType, items))
        builder.dismissCallback = DismissHandler(this)
        builder.setOnDismissListener {
            updateSkuState { copy(isGalleryShowing = false) }
        }
        builder.showCallback = ShowHandler(this)
        builder.setItems(items)
        builder.show(index, null)
    }

    override fun setAddToCartButton(button: AddToCartButton?) {
        addToCartButton = button
    }

    override fun getSelectedSkuIds(): Array<String>? = selectedSkuIds

    /**
     * Either path hands out one tracker per instance, created on first use.
     */
    override fun getDataTracker(): DataTracker? {
        if (lazyInitFlag < 0) {
            return lazyTracker?.value
        }
        var tracker = editStickerScene
        if (tracker == null) {
            tracker = DataTracker()
            editStickerScene = tracker
        }
        return tracker
    }

    /**
     * Returns without exposure tracking when there is no size guide. A schema opens through
     * SchemeRouter with enterParams track params, overlaid by the fragment's non-null PDP params
     * and previous_page "sku"; without a schema the dialog is shown. If the fragment lacks a
     * context or fragment manager nothing opens, but exposure is still recorded.
     */
    fun openSizeGuide(fragment: SeaSkuPanelFragment) {
        val sizeGuide = packStruct?.baseInfo?.sizeGuide ?: return
        if (!sizeGuide.skuSizeGuideSchema.isNullOrEmpty()) {
            val params = LinkedHashMap<String, Any>()
            enterParams?.trackParams?.let { params.putAll(it) }
            for ((key, value) in PdpTrackContext.getParams(fragment)) {
                if (value != null) {
                    params[key] = value
                }
            }
            params["previous_page"] = "sku"
            val context = fragment.context
            if (context != null) {
                SchemeRouter.build(
                    context,
                    sizeGuide.skuSizeGuideSchema,
                    mapOf("track_params" to params),
                    false
                ).open()
            }
        } else {
            val source = FragmentContexts.getSourceName(fragment)
            val fragmentManager = fragment.fragmentManager
            if (fragmentManager != null) {
                SizeGuideDialog.show(fragmentManager, source, packStruct?.baseInfo?.sizeGuide)
            }
        }
        ExposureConfig().runWith(fragment) {
            it["page_name"] = "sku"
        }
    }

    /**
     * The toast appears only when there is both a view and a message. A selected sku id then
     * triggers a detail reload with the quantity shown; otherwise the product reloads without the
     * cache or loading step.
     */
    fun showErrorAndRefresh(containerView: View?, message: String?) {
        if (message != null && containerView != null) {
            val toast = ToastBuilder(containerView)
            toast.setIcon(R.raw.icon_exclamation_mark_circle_fill)
            toast.setIconColor(R.attr.er)
            toast.setText(message)
            toast.setDuration(3000L)
            toast.show()
        }
        if (state?.skuId != null) {
            setQuantityVisible(true, null)
            return
        }
        loadProduct(false)
    }

    /**
     * Prefers da info from the panel cache entry, then the selected sku's.
     */
    override fun getDaInfo(): String? {
        SkuPanelUtils2.getCacheEntry(this)?.daInfo?.let {
            return it
        }
        return getSelectedSku()?.daInfo
    }

    fun observeProps(prop1: PropertyReference, prop2: PropertyReference, subscriber: Function2<*, *, *>) {
        JediViewModel.T53(this, prop1, prop2, null, subscriber, 4, null)
    }

    fun observeProp(subscriber: Function1<*, *>, prop: StateSelector) {
        JediViewModel.U53(this, prop, null, subscriber, 2, null)
    }

    /**
     * The key uses the current selected quantity and pageId, without the defaultAddressId fallback
     * that updateOptions applies.
     */
    override fun getCachedSkuText(): String? {
        val skuId = selectedSku?.skuId
        val addressId = pageId
        val cacheKey = SkuCacheKeyBuilder.buildKey(getSelectedQuantity(), skuId, addressId)
        return skuEntryCache.get(cacheKey)?.skuText
    }

    /**
     * A SKC product, or an entry whose skuType equals the SKC value, counts as distribution mode.
     */
    override fun isDistributionMode(): Boolean {
        val productPackStruct = getPackStruct()
        if (productPackStruct != null && productPackStruct.isSkcProduct()) {
            return true
        }
        val skuType = getEnterParams()?.skuType
        val value = ProductSkuType.SKC.value
        return skuType != null && skuType == value
    }

    /**
     * Requires a non-empty selectIds, which updateOptions checks first. In sku image mode, the
     * combination's image, or else the current main image, becomes the main image and the first
     * imageList entry, followed by other skus' original images. Otherwise only the first prop
     * matters: an empty first id resets the swipe position to 0 with the first listed image, and a
     * matching image value sets its image and position and sends an operated event.
     */
    fun updateMainImageForSelection(skuSalePropList: List<SaleProp>, selectIds: Array<String>) {
        val info = skuInfo
        if (info != null && info.isSkuImageMode(enterParams?.bizType)) {
            var targetImage = mainImage
            val skuImage = skuInfo?.let {
                SkuUtils.findSkuImage(selectIds.toList(), false, it.salePropList, it.skuList)
            }
            if (skuImage != null) {
                targetImage = skuImage
                setMainImage(skuImage)
                // imageList is cleared only when a new main image exists; otherwise its old
                // contents stay and the other skus' images are appended to them.
                imageList.clear()
                imageList.add(skuImage)
            } else if (targetImage != null) {
                setMainImage(targetImage)
                imageList.clear()
                imageList.add(targetImage)
            }
            // Append the original images of the other skus after the main image
            skuInfo?.skuList
                ?.filter { it.originalImage != targetImage }
                ?.forEach { item ->
                    item.originalImage?.let { imageList.add(it) }
                }
            return
        }
        if (selectIds[0] == "") {
            val targetImage = if (imageList.isNotEmpty()) ListProtector.get(imageList, 0) else null
            updateSkuState {
                copy(swipePosition = 0)
            }
            setMainImage(targetImage)
        } else {
            val prop = skuSalePropList.firstOrNull()
            if (prop != null && prop.hasImage == true) {
                val values = prop.salePropValueList
                if (!values.isNullOrEmpty()) {
                    val size = values.size
                    // Each value of the first prop is compared case-sensitively with the first
                    // checked id, and each match updates the image, swipe position and event.
                    for (index in 0 until size) {
                        if (ListProtector.get(values, index).propValueId.equals(selectIds[0], false)) {
                            setMainImage(ListProtector.get(values, index).image)
                            updateSkuState { copy(swipePosition = index) }
                            val skuOperationParams = SkuPanelStarter.SkuOperationParams(
                                enterParams?.productId ?: "",
                                0
                            )
                            pluggableSpi(IEventCenter::class.java)?.send(
                                "ec_sku_panel_operated",
                                JsonUtils3.toJson(skuOperationParams)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Records only the first mode; later modes are ignored until the instance is gone.
     */
    override fun setCacheMode(newCache: CacheMode2) {
        if (cacheMode == CacheMode2.NOCACHE) {
            cacheMode = newCache
        }
    }

    /**
     * True for a campaign of type 1 reached through the PDP general entrance, whose flag must
     * equal 1.
     */
    fun isGeneralEntranceCampaign(campaignInfo: PdpCampaignInfo?) = campaignInfo != null
            && campaignInfo.type == 1
            && getEnterParams()?.isFromPdpGeneralEntrance() == 1

    /**
     * Hidden for bundle deal entries, when hideStepper is set, or for clickFrom 17; a null
     * enterParams counts as visible.
     */
    fun isStepperVisible(): Boolean {
        val params = getEnterParams()
        return params == null || params.isFromBundleDeal() != true && !params.hideStepper && params.clickFrom != 17
    }

    /**
     * Mirrors onStart: the three event-center registrations and the localized size registration
     * are undone, the fetch is disposed and cached sku entries are dropped.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_send_sku_params", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_sku_panel_keyboard_show", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_close_sku_panel_opt", this)
        LocalizedSizeEventCenter.getInstance().unregister("ec_localized_size_changed", this)
        skuEntryCache.entries.clear()
    }

    /**
     * Close sets closePanel. A size change reapplies sizes to packStruct when the chosen standard
     * differs. Keyboard events update visibility only on change. Render params are parsed and
     * always passed to SkuPanelUtils2, even as null after a failed parse.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(event: String, data: String?) {
        when (event) {
            "ec_close_sku_panel_opt" -> {
                updateSkuState { copy(closePanel = true) }
                return
            }
            "ec_localized_size_changed" -> {
                val currentSize = localizedSize
                // A blank size is first seeded from the product's default standard sign, so the
                // comparison below runs against a real value.
                if (currentSize == null || currentSize.isBlank()) {
                    localizedSize = packStruct?.localSizeSaleProp?.defaultStandardSign
                }
                val selectedSize = LocalizedSizeHelper.getSelectedStandard()
                if (selectedSize != localizedSize) {
                    localizedSize = selectedSize
                    val struct = LocalizedSizeHelper.applyLocalizedSize(packStruct, false)
                    if (struct != null) {
                        packStruct = struct
                        val currentInfo = skuInfo
                        // skuInfo keeps its skus and common config but takes the new sale props,
                        // so later selections match the localized values.
                        skuInfo = if (currentInfo != null) {
                            SkuInfo(currentInfo.skuList, struct.saleProps, currentInfo.skuCommonConfig)
                        } else {
                            null
                        }
                        setState { copy(packStruct = struct) }
                        return
                    }
                }
            }
            "ec_sku_panel_keyboard_show" -> {
                var keyboardParams: SkuPanelStarter.SkuKeyboardVisibilityParams? = null
                try {
                    val gson = JsonUtils3.getGson()
                    val config = GsonSettings.getConfig()
                    // GsonSettings decides whether the type comes from typeOf or a TypeToken; both
                    // describe the same class.
                    val result = GsonProtectorUtils.fromJson<Any>(
                        gson,
                        data,
                        if (config != null && config.useTypeOf) {
                            typeOf<SkuPanelStarter.SkuKeyboardVisibilityParams>().javaType
                        } else {
                            object : TypeToken<SkuPanelStarter.SkuKeyboardVisibilityParams>() {}.type
                        }
                    )
                    // A result of another type gives null, and the event is then ignored.
                    keyboardParams = result as? SkuPanelStarter.SkuKeyboardVisibilityParams
                } catch (e: s) {
                }
                val params = keyboardParams
                if (params != null) {
                    val keyboardVisibility = params.keyboardVisibility
                    withSkuState {
                        if (it.keyboardVisible != keyboardVisibility) {
                            updateSkuState { copy(keyboardVisible = keyboardVisibility) }
                        }
                    }
                    return
                }
            }
            "ec_send_sku_params" -> {
                var renderParams: SkuPanelStarter.SkuRenderParams? = null
                try {
                    val gson = JsonUtils3.getGson()
                    val config = GsonSettings.getConfig()
                    val result = GsonProtectorUtils.fromJson<Any>(
                        gson,
                        data,
                        if (config != null && config.useTypeOf) {
                            typeOf<SkuPanelStarter.SkuRenderParams>().javaType
                        } else {
                            object : TypeToken<SkuPanelStarter.SkuRenderParams>() {}.type
                        }
                    )
                    // A result of another type gives null, which is still handed to
                    // applyRenderParams below.
                    renderParams = result as? SkuPanelStarter.SkuRenderParams
                } catch (e: s) {
                }
                SkuPanelUtils2.applyRenderParams(this, renderParams)
                return
            }
            else -> {
            }
        }
    }

    /**
     * Registrations here must stay matched by the unregister calls in onCleared, or the event
     * centers keep a reference to this view model.
     */
    override fun onStart() {
        super.onStart()
        pluggableSpi(IEventCenter::class.java)?.register("ec_send_sku_params", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_sku_panel_keyboard_show", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_close_sku_panel_opt", this)
        LocalizedSizeEventCenter.getInstance().register("ec_localized_size_changed", this)
    }

    /**
     * Returns true when some prop still lacks a value. In that case it shows a toast naming the
     * prop, logs tiktokec_toast_show with the shared track params plus toast_name, and launches
     * UnselectedPropTask.
     */
    fun checkUnselectedProp(context: Context): Boolean {
        val propName = findUnselectedPropName()
        var result = false
        if (propName != null) {
            showToast(null, context.resources.getString(2131833375, propName))
            val params = LinkedHashMap<String, Any?>(SkuTrackHelper.trackParams)
            params["toast_name"] = propName
            AnalyticsTracker.logEvent("tiktokec_toast_show", params)
            CoroutineLauncher2.launch(this, EmptyContext, UnselectedPropTask(this, propName, null))
            result = true
        }
        return result
    }

    override fun getImageList(): MutableList<Image> = imageList

    override fun getMainImage(): Image? = mainImage

    override fun getPackStruct(): ProductPackStruct? = packStruct

    override fun getLivePlayerMap(): MutableMap<String, Int> = livePlayer

    override fun setWarehouseId(warehouseId: Int?) {
        this.warehouseId = warehouseId
    }

    /**
     * Reads the first value of quantityResult, which s53 starts at 1; readState runs the block
     * synchronously, so the value is set before returning.
     */
    override fun getSelectedQuantity(): Int {
        var selectedQuantity = 1
        readState {
            selectedQuantity = it.quantityResult.first
        }
        return selectedQuantity
    }

    /**
     * Initial SkuState: empty option text, quantity range 1 to 200 and quantity result 1, with
     * most other fields null.
     */
    override fun s53(): SkuState = SkuState(
        null, null, null, null, null, null, null, null, null, null, null, null, "",
        QuantityRange(1, 200), Pair(1, SkuUpdateState()), 0, null, null,
        false, SkuPanelRenderState.INIT, null, null, false, SkuTipState(null, null), null, Any(), null, null, true, null,
        null, null, null, null, null, null, null, null, null
    )

    /**
     * Falls back to 0 when there is no panel state or no method set.
     */
    override fun getPurchaseMethod(): Int {
        return getSkuState()?.purchaseMethod ?: 0
    }

    override fun getSkuEntryCache(): SkuEntryCache = skuEntryCache

    override fun setFreeShipping(freeShipping: Boolean?) {
        this.freeShipping = freeShipping
    }

    override fun getWarehouseId(): Int? = warehouseId

    /**
     * counterDescription comes from the entry cache for the sku matching the panel state's checked
     * ids, the current quantity and pageId, and is null without checked ids. All three fields are
     * replaced together, so passing nulls clears the notice.
     */
    override fun setPurchaseNotice(type: Int?, notice: String?) {
        var description: CounterDescription? = null
        val checkedSkuIds = state?.checkedSkuIds
        if (checkedSkuIds != null) {
            val skuKey = SkuKeyBuilder.buildKey(checkedSkuIds)
            val sku = packStruct?.skus?.let { SkuItemMatcher.findSku(skuKey, it) }
            val skuId = sku?.skuId
            val addressId = pageId
            val cacheKey = SkuCacheKeyBuilder.buildKey(getSelectedQuantity(), skuId, addressId)
            description = skuEntryCache.get(cacheKey)?.counterDescription
        }
        setState {
            copy(
                noticeType = type,
                noticeText = notice,
                counterDescription = description
            )
        }
    }

    override fun getSkuTabs(): SkuPanelRequest? = skuTabs
}
