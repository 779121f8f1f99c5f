/*
 * A view model that holds the state of a SKU selection panel: the chosen SKU, prices, images,
 * payment info, quantity, cached helpers and two one-slot event flows. At construction a panel
 * config is resolved, and that config picks the panel view through a service locator. A
 * feature-flag mode decides whether helpers come from lazy delegates or are created once and
 * stored in fields. The methods build photo-search parameters from the current SKU state, and they
 * merge promotion items from the product pack's shared promotion table by key.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.ui.CacheMode2
import app.ui.CachedPanelHolder
import app.ui.CellItem3
import app.ui.DefaultSkuSelector
import app.ui.EventTracker9
import app.ui.FeatureFlags9
import app.ui.ImmediateScope
import app.ui.JobHandle
import app.ui.JumpSchemaRouter
import app.ui.LazyStateHolder
import app.ui.PanelComponent
import app.ui.PanelConfig2
import app.ui.PanelConfigResolver
import app.ui.PendingTask
import app.ui.PhotoSearchParamsBuilder
import app.ui.ScopeHolder
import app.ui.ServiceLocator7
import app.ui.SessionCache
import app.ui.SkuCacheHelper
import app.ui.SkuDataSource
import app.ui.SkuLayoutConfig
import app.ui.SkuPanelAssemView
import app.ui.SkuPanelCoordinator
import app.ui.SkuPanelRequest
import app.ui.SkuStateHelper
import app.ui.SkuTracker
import app.ui.ViewModelAssembler
import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.bytedance.android.livesdk.model.message.ext.PromotionView
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuArchitectureRevampConfig
import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.ugc.aweme.vision.model.Sku
import com.ss.android.ugc.aweme.vision.model.SkuProp
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

class SkuPanelAssemVM(val scopeHolder: ScopeHolder) : AssemViewModel(),
    ViewModelAssembler<SkuPanelAssemVM> {

    var productPair: Pair<*, *>? = null
    var stateHolder: LazyStateHolder? = null
    var stateHelper: SkuStateHelper? = null
    var cachedHelper: SkuCacheHelper? = null
    var cachedPanelHolder: CachedPanelHolder? = null
    /**
     * This is held weakly, so this view model does not keep a detached fragment in memory; readers
     * must handle a cleared reference.
     */
    var fragmentRef: WeakReference<BaseSkuFragment<*>>? = null
    var currentImage: Image? = null
    var productPrice: ProductPrice? = null
    var productPricesV2: List<ProductPriceV2>? = null
    var addToCartButton: AddToCartButton? = null
    var panelState: SkuPanelState? = null
    var skuInfo: SkuInfo? = null
    var enterParams: SkuPanelStarter.SkuEnterParams? = null
    var productPackStruct: ProductPackStruct? = null
    var extraJson: JSONObject? = null
    var skuTracker: SkuTracker? = null
    var optionFlag: Boolean? = null
    var label: String? = null
    var subLabel: String? = null
    var panelRequest: SkuPanelRequest? = null
    var billInfo: BillInfoData? = null
    var initialized = false
    var loadJob: JobHandle? = null
    var selectedSku: SkuItem? = null
    var lastSkuId: String? = null
    var enterTime: Long? = null
    var selectedValues: Array<String>? = null
    var pendingTask: PendingTask? = null
    var dataSource: SkuDataSource? = null
    var layoutConfig: SkuLayoutConfig? = null
    var previewImage: Image? = null
    var selectedIndex = 0
    var selectedPropIds: Array<String>? = null
    var currentPosition = 0
    var measurementModule: PdpProductMeasurementModule? = null
    var sellingPointGroup: SellingPointGroup? = null
    var firstShown = false
    var restored = false
    var defaultPaymentInfo: PaymentInfo? = null
    var currentPaymentInfo: PaymentInfo? = null

    // A negative mode creates the helpers through lazy delegates; otherwise they are cached by hand.
    val lazyMode: Int = FeatureFlags9.mode
    val images: MutableList<Image> = ArrayList()
    val imageUrls: MutableList<String> = ArrayList()
    val positionStates: MutableMap<Int, Boolean> = LinkedHashMap()
    var pageType: String = "pdp"
    /**
     * This is null whenever lazyMode is zero or more, so dereferencing it with !! is only valid in
     * negative mode.
     */
    val stateHelperLazy: Lazy<SkuStateHelper>? =
        if (lazyMode < 0) lazy { SkuStateHelper(this) } else null
    var selectedPosition = -1
    /**
     * With no replay and one extra buffer slot, emissions with no collector are lost. While one
     * value waits unconsumed, DROP_LATEST discards the newer emission and keeps the pending one.
     */
    val refreshEvent = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    /**
     * This uses the same one-slot, drop-newest buffering as refreshEvent.
     */
    val closeEvent = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val sessionCache: SessionCache = SessionCache()
    /**
     * Quantity starts at one, not zero, and so does the last recorded quantity below.
     */
    var quantity = 1
    var lastQuantity = 1

    // Resolved while the enter params are still unset.
    var panelConfig: PanelConfig2 = PanelConfigResolver.resolve(enterParams?.bizType)
    val coordinator: SkuPanelCoordinator = SkuPanelCoordinator(scopeHolder)
    val jumpRouter: JumpSchemaRouter = JumpSchemaRouter(this)
    val eventTracker: EventTracker9 = EventTracker9()

    /**
     * Properties initialise in declaration order, so this reads the constructor-time panelConfig
     * above. A later setDataSource call does not change the chosen view. If the locator returns
     * null, the default selector is used.
     */
    val panelView: SkuPanelAssemView = ServiceLocator7.find(
        SkuPanelAssemView::class.java,
        BizIdentity("", panelConfig.bizCode, panelConfig.bizScene), this
    ) ?: DefaultSkuSelector()

    var cacheStrategy: CacheMode2 = CacheMode2.NOCACHE
    val cacheHelperLazy: Lazy<SkuCacheHelper>? =
        if (lazyMode < 0) lazy { SkuCacheHelper() } else null
    var cellItems: List<CellItem3> = emptyList()
    val reportEnabled = true
    val panelHolderLazy: Lazy<CachedPanelHolder>? =
        if (lazyMode < 0) lazy { CachedPanelHolder() } else null
    val components: CopyOnWriteArrayList<PanelComponent> = CopyOnWriteArrayList()
    val componentMap: MutableMap<String, PanelComponent> = LinkedHashMap()
    val stateHolderLazy: Lazy<LazyStateHolder>? =
        if (lazyMode < 0) lazy { LazyStateHolder(this) } else null
    val trackerLazy: Lazy<SkuTracker>? =
        if (lazyMode < 0) lazy { SkuTracker(this) } else null
    val insuranceInfoMap: ConcurrentHashMap<String, InsuranceInfo> = ConcurrentHashMap()
    /**
     * The order of this list is fixed. Only the second entry varies: a null or false refactor flag
     * selects the legacy selection style.
     */
    val componentStyles: List<String> = listOf(
        "sku_panel_hero_style_1",
        if (EcomSkuArchitectureRevampConfig.getConfig().enableSpecSecRefactor == true)
            "sku_panel_selection_style_1" else "sku_panel_selection_legacy_style_1",
        "sku_panel_size_rec_style_1",
        "sku_panel_product_linkage_style_1",
        "sku_panel_quantity_selector_style_1",
        "sku_panel_recipient_info_style_1",
        "sku_panel_purchase_method_style_1",
        "sku_panel_product_insurance_style_1",
        "sku_panel_product_description_style_1",
        "sku_panel_one_click_pay_style_1",
        "sku_footer"
    )

    override fun bindFragment(fragment: BaseSkuFragment<*>) {
        this.fragmentRef = WeakReference(fragment)
    }

    fun buildPhotoSearchParams(): PhotoSearchEnterParams {
        var imageUrl: String? = null
        // The image URL is read right after subscribing. If the callback has not run by then, the
        // element passed below stays null.
        subscribeSkuState({ state: SkuState -> imageUrl = state.selectedImageUrl }, ImmediateScope.INSTANCE)
        val productId = getProductId()
        val trackParams = enterParams?.trackParams
        val element = imageUrl
        val extra = HashMap<String, Any>()
        // Keys are added only for non-null values, so the extra map may lack product_id, seller_id
        // or product_title.
        enterParams?.let { params ->
            params.productId?.let { extra["product_id"] = it }
            params.visitReportParams?.get("seller_id")?.let { extra["seller_id"] = it }
        }
        productPackStruct?.baseInfo?.title?.let {
            extra["product_title"] = it
        }
        val selectedSku = selectedSku
        // With no selected SKU, this is built with a null id and a null property list rather than
        // being skipped.
        val skuInfo = Sku(
            selectedSku?.skuId,
            selectedSku?.skuSalePropList?.map {
                SkuProp(
                    it.propId,
                    it.propName,
                    it.propValueId,
                    it.propValue
                )
            },
        )
        extra["sku"] = skuInfo
        // The source tag "sku" and the false flag are fixed for every call from this panel.
        return PhotoSearchParamsBuilder.build(
            productId,
            trackParams,
            element,
            extra,
            scopeHolder.getParam("c1771.d12219", null),
            "sku",
            false
        )
    }

    override fun getDisplayState(): SkuDataSource? {
        return dataSource
    }

    /**
     * In negative mode this returns the shared lazy delegate. Otherwise it creates the holder on
     * first call and stores it in stateHolder, so later calls return the same instance.
     */
    fun lazyStateHolder(): LazyStateHolder {
        if (lazyMode < 0) {
            return stateHolderLazy!!.value
        }
        return stateHolder ?: run {
            LazyStateHolder(this).also {
                stateHolder = it
            }
        }
    }

    override fun updateImage(image: Image?) {
        currentImage = image
    }

    /**
     * When promotionReform is false or null, this returns the SKU's own promotion view unchanged.
     * Otherwise it collects items from the pack's promotion table for each of the SKU's keys, in
     * key order, and skips keys the table lacks. For example, with keys [a, b] and a table holding
     * only a→[x, y], the result holds [x, y]. The result is null only when the table is null or
     * empty.
     */
    fun promotionViewFor(sku: SkuItem?): PromotionView? {
        if (getPackStruct()?.promotionReform != true) {
            return sku?.promotionView
        }
        val promotionKeys = getPackStruct()?.skuCommonConfig?.pdpPromotionItems
        if (promotionKeys.isNullOrEmpty()) {
            return null
        }
        val itemList = ArrayList<PromotionItem>()
        sku?.promotionKeyList?.forEach { key ->
            promotionKeys[key]?.promotionItems?.let { itemList.addAll(it) }
        }
        return PromotionView(itemList, null)
    }

    /**
     * Only panelConfig is replaced here; panelView, chosen at construction, stays as it was.
     */
    override fun setDataSource(config: PanelConfig2) {
        panelConfig = config
    }

    /**
     * The function runs at once on the dispatcher's current state; it does not subscribe to later
     * changes.
     */
    fun withSkuState(function: (SkuState) -> Unit) {
        function(vmDispatcher.state)
    }

    override fun getTimestamp(): Long? {
        return enterTime
    }

    /**
     * This is the same merge as promotionViewFor but without the reform check. A null key list
     * yields an empty, non-null view whenever the table has entries.
     */
    fun promotionViewForKeys(promotionKeyList: List<String>?): PromotionView? {
        val promotionKeys = getPackStruct()?.skuCommonConfig?.pdpPromotionItems
        if (promotionKeys.isNullOrEmpty()) {
            return null
        }
        val itemList = ArrayList<PromotionItem>()
        promotionKeyList?.forEach { key ->
            promotionKeys[key]?.promotionItems?.let { itemList.addAll(it) }
        }
        return PromotionView(itemList, null)
    }

    /**
     * This returns the current payment info, never defaultPaymentInfo, so it is null until
     * currentPaymentInfo is assigned.
     */
    override fun getPaymentInfo(): PaymentInfo? {
        return currentPaymentInfo
    }
}
