/*
 * Drives the SKU selection bottom panel. It reads the entry arguments from the host fragment into
 * SkuPanelAssemVM, then loads the product one of two ways: it fetches product detail, showing
 * cached PDP data first when allowed, or it binds preview data passed in the arguments. onCreate
 * also builds the tracking state shared through SkuTrackCenter by merging entrance_info, cached
 * search params and fixed keys into commonParams and the pass-through params, and onDestroy clears
 * that state again. onViewCreated sets up the SkuPowerListView, binds it to the view model's cell
 * list and ties view updates to view-model properties. onStop reports a stay-page event, and
 * onDestroy stops the read tracker, drops queued tasks, saves the panel state and sends a close
 * event.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.strategy

import X._038C
import helpers.AddToCartButtonProperty
import helpers.AddressProperty
import helpers.AssemBinder
import helpers.AssemFragments
import app.ui.AssemVMFactory
import helpers.BillInfoRequestParams
import helpers.BizTypeResolver
import helpers.BottomInsetProperty
import app.ui.BufferMode
import helpers.CellListProperty
import helpers.CommonUtils
import helpers.DefaultVMScope
import helpers.DisplayModeProperty
import app.ui.DpConverter
import helpers.ECSaaSWrapper
import helpers.EventReporter
import helpers.GodaParamsBuilder
import helpers.GodaRenderOption
import helpers.GodaV2Switch
import helpers.GsonHelper
import helpers.KeyboardProperty
import helpers.LaneContextUtils
import app.ui.LaneParamsReader
import helpers.LazyInitConfig
import helpers.ListConfig
import helpers.ListPositionProperty
import helpers.LynxCellTypes
import helpers.MonsterPluginSwitch
import helpers.PanelCloseState
import helpers.PanelHeightProperty
import helpers.PanelShowListener
import helpers.PanelTask
import helpers.PanelTracker
import helpers.PassThroughMode
import helpers.PassThroughParams
import helpers.ProductDetailRepository
import helpers.RecipientProperty
import helpers.RequestExtras
import helpers.RoundedOutlineProvider
import helpers.ScreenUtils
import helpers.ScrollStateProperty
import helpers.SearchIdValidator
import helpers.SearchParamCache
import helpers.SearchTrackKeys
import helpers.SelectedSkuProperty
import helpers.SellingPointProperty
import app.ui.ServiceLoadReporter
import helpers.ShippingAreaProperty
import helpers.ShippingProperty
import helpers.SkuDataBinder
import helpers.SkuIdProperty
import helpers.SkuLogger
import helpers.SkuPageName
import helpers.SkuPanelVMArgsAcceptor
import helpers.SkuPowerListView
import helpers.SkuScrollListener
import helpers.SkuTrackCenter
import helpers.SourceButtonResolver
import helpers.StayPageEvent
import helpers.SubscribeConfigs
import helpers.TrackParamFiller
import helpers.TypedCell
import helpers.VMKeyFactories
import app.ui.ViewPoster
import helpers.ViewUtils
import helpers.applySpacing
import helpers.subscribeState

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.goda.v2.model.dto.GodaV2Protocol
import com.bytedance.ies.powerlist.page.config.OptimizeAbility
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuBodyCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuCounterCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuFooterCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuHeaderCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuLynxPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuOrderSummaryPanelCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuPaymentMethodCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuProductLinkageCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.SkuPurchaseMethodCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductImageCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductNoticeMsgCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductTextCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductVideoCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageSpecPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageWithTextCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuSinglePropsCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuTextSpecCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuArchitectureRevampConfig
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecsearch.IEcomSearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer

import java.lang.reflect.Type
import java.util.Timer

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.text.b0

import org.json.JSONObject

/**
 * Lifecycle owner of the panel UI; the view model it creates is the state that every callback
 * below reads and writes.
 */
class SkuPanelAssem : UIContentAssem() {
    /**
     * Filled on the first fragment() call when lazyInitMode is zero or above; in lazy mode
     * fragmentLazy holds the fragment instead.
     */
    var cachedFragment: SkuPanelAssemFragment? = null
    /**
     * Filled on the first getMaxHeight() call when lazyInitMode is zero or above; in lazy mode
     * maxHeightLazy is used instead.
     */
    var cachedMaxHeight: Int? = null
    var panelTracker: PanelTracker? = null
    var bottomSheetContainer: FrameLayout? = null
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Released and set back to null in onDestroy.
     */
    var pendingTask: PanelTask? = null
    /**
     * Read once at construction. A negative value selects the Lazy delegates below; any other
     * value selects the nullable cache fields. Both paths compute the same fragment and height.
     */
    val lazyInitMode: Int = LazyInitConfig.mode
    /**
     * The view model is created lazily through the assem factory, keyed by the view model's class
     * name, with SkuPanelVMArgsAcceptor supplying its arguments.
     */
    val viewModel: SkuPanelAssemVM by run {
        val viewModelClass = SkuPanelAssemVM::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.scopeOf(this, viewModelClass),
            DefaultVMScope,
            VMKeyFactories.DEFAULT,
            { viewModelClass.java.name },
            SkuPanelVMArgsAcceptor,
            null,
            true
        )
    }
    /**
     * Each view lookup runs at most once, on the first .value access, and yields null when the id
     * is not found in the panel's layout.
     */
    val backgroundViewLazy: Lazy<View?> = lazy { this.findViewNullable<View>(online.lihon.tiktok.R.id.favorite_vertical_view_wrap) }
    val lazyPanelFlag: Lazy<ViewGroup?> = lazy { this.findViewNullable<ViewGroup>(online.lihon.tiktok.R.id.ugc_video_take_photo_backBtn) }
    val lazyNavBar: Lazy<ViewGroup?> = lazy { this.findViewNullable<ViewGroup>(online.lihon.tiktok.R.id.ug_license_dialog) }
    val lazyPageRoot: Lazy<ViewGroup?> = lazy { this.findViewNullable<ViewGroup>(online.lihon.tiktok.R.id.video_info_container) }
    val cardViewLazy: Lazy<CardView?> = lazy { this.findViewNullable<CardView>(online.lihon.tiktok.R.id.ux_wish_detail_refactor_in_holder) }
    val recyclerViewLazy: Lazy<SkuPowerListView?> = lazy { this.findViewNullable<SkuPowerListView>(online.lihon.tiktok.R.id.video_info_root) }
    val lazyAddressBar: Lazy<View?> = lazy { this.findViewNullable<View>(online.lihon.tiktok.R.id.find_video_sheet_container) }
    /**
     * Non-null only when lazyInitMode is negative; fragment() dereferences it with !! only in that
     * case.
     */
    val fragmentLazy: Lazy<SkuPanelAssemFragment>? =
        if (lazyInitMode < 0) lazy { AssemFragments.fragmentOf(this) as SkuPanelAssemFragment } else null
    /**
     * Screen height times the page config's height ratio, truncated to Int, e.g. 2400 px × 0.75 =
     * 1800.
     */
    val maxHeightLazy: Lazy<Int>? = if (lazyInitMode < 0) lazy {
        val factor = ScreenUtils.screenHeight() * viewModel.pageConfig().heightRatio()
        factor.toInt()
    } else {
        null
    }

    val cardView: CardView?
        get() = cardViewLazy.value

    /**
     * Resolves the hosting panel fragment once, either through the lazy delegate or through
     * cachedFragment. The cast throws if the host is not a SkuPanelAssemFragment.
     */
    fun fragment(): SkuPanelAssemFragment {
        if (lazyInitMode < 0) {
            return fragmentLazy!!.value
        }
        if (cachedFragment == null) {
            cachedFragment = AssemFragments.fragmentOf(this) as SkuPanelAssemFragment
        }
        return cachedFragment!!
    }

    /**
     * Requires the list view to exist in the layout; a null lookup makes this non-null cast throw.
     */
    val recyclerView: SkuPowerListView
        get() = recyclerViewLazy.value as SkuPowerListView

    /**
     * Same height formula as maxHeightLazy. In non-lazy mode the value is computed on the first
     * call and cached, so later screen changes do not alter it.
     */
    fun getMaxHeight(): Int {
        if (lazyInitMode < 0) {
            return maxHeightLazy!!.value
        }
        return cachedMaxHeight ?: run {
            val maxHeight = (ScreenUtils.screenHeight() * viewModel.pageConfig().heightRatio()).toInt()
            cachedMaxHeight = maxHeight
            maxHeight
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate() {
        super.onCreate()
        // enterParams must be set first, because every later step reads it, including the early
        // return below.
        viewModel.enterParams = ViewUtils.getArgument(fragment(), "enter_params") as SkuPanelStarter.SkuEnterParams?
        val params = viewModel.enterParams
        viewModel.bizScene = BizTypeResolver.resolve(params?.bizType)
        viewModel.billInfoRequestParams =
            ViewUtils.getArgument(fragment(), "sku_bill_info_request_params") as BillInfoRequestParams?
        val passThroughParams = SkuTrackCenter.passThroughParams
        val passThroughData = fragment().passThroughData()
        if (passThroughData != null) {
            passThroughParams.data = passThroughData
        }
        // godaManager is assigned here, before the cached-data and preview branches call bind on
        // it. godaScene is "sku_panel" when the panel requests data itself and "pdp" otherwise.
        if (GodaV2Switch.isEnabled()) {
            viewModel.godaManager = fragment().godaManager()
            viewModel.godaScene = if (viewModel.enterParams?.needRequest == true) "sku_panel" else "pdp"
        }

        // Without a product id nothing is loaded and all of the tracking setup below is skipped.
        if (viewModel.enterParams?.productId == null) {
            return
        }
        // Request branch: the panel fetches product detail itself, optionally showing cached PDP
        // data while the request runs.
        if (viewModel.enterParams?.needRequest == true) {
            val vm = viewModel
            val pdpData = vm.cachedPdpData()
            val defaultAreaId = pdpData?.first?.bottomArea?.defaultAreaId
            val requestParams = vm.enterParams
            // Cached PDP data is not reused for one-click-pay entries (click from 11) outside the one-click-pay area
            val cachedData = if (defaultAreaId != null && !b0.LJJIJIIJI(defaultAreaId, "one_click_pay", false) &&
                requestParams != null && requestParams.clickFrom == 11 && requestParams.ocpContext != null
            ) {
                null
            } else {
                vm.cachedPdpData()
            }
            // A cache hit is rendered immediately and marked with usedCachedData; only when there
            // is no usable cache does the panel enter its loading state.
            if (cachedData != null) {
                vm.usedCachedData = true
                // Goda rendering from the cache happens only when the switch is on and the cached
                // struct carries a protocol; its localExtra goes into the render option.
                if (GodaV2Switch.isEnabled() && cachedData.first.godaV2Protocol != null) {
                    val godaV2Protocol = cachedData.first.godaV2Protocol
                    val localExtra = godaV2Protocol?.localExtra
                    val renderOption = GodaRenderOption(true, false, localExtra)
                    vm.godaManager?.bind(cachedData.first.godaV2Protocol, renderOption)
                }
                // Response meta from the cache pair is applied before the product itself is bound.
                vm.updateResponseMeta(cachedData.second)
                val struct = cachedData.first
                val addToCartButton = cachedData.first.addToCartButton
                // The product is bound from a copy whose add-to-cart button, if present, is
                // rebuilt with status 2; the cached struct is not modified.
                SkuDataBinder.bindProduct(
                    vm,
                    struct.copy(
                        addToCartButton = addToCartButton?.let {
                            AddToCartButton.withStatus(it, 2)
                        }
                    ),
                    false
                )
            } else {
                vm.setLoadingState(true)
            }
            // The request runs on every pass through this branch, even after a cache hit, so fresh
            // detail reaches the view model through onDetailLoaded.
            val pdpEnterParam = SkuPanelStarter.toPdpEnterParam(vm.enterParams, null, null)
            val extras = RequestExtras()
            // Goda request params are built by letting the view model fill them in; the display
            // mode is added only when the enter params carry one.
            extras.params["goda_v2_params"] = GodaParamsBuilder.build { vm.fillGodaRequest(it) }
            val displayMode = vm.enterParams?.displayMode
            if (displayMode != null) {
                extras.params["sku_panel_display_mode"] = displayMode
            }
            // The subscription is kept on the view model as detailDisposable. Both success and
            // failure are handed to view-model callbacks rather than handled here.
            vm.detailDisposable = ProductDetailRepository.fetchDetail(
                pdpEnterParam,
                false,
                0,
                true,
                false,
                null,
                2,
                extras,
                null
            ).observable.subscribe({
                vm.onDetailLoaded(it)
            }, {
                vm.onDetailError(it)
            })
        } else {
            // Preview branch: the panel renders from data the opener placed in the fragment
            // arguments and issues no detail request here.
            val vm = viewModel
            val panelFragment = fragment()
            SkuLogger.info("SKUPanelTag | loadPreviewData()")
            val renderParams =
                ViewUtils.getArgument(panelFragment, "sku_render_params") as SkuPanelStarter.SkuRenderParams?
            vm.pdpGodaData = ViewUtils.getArgument(panelFragment, "pdp_goda_data") as JSONObject?
            if (GodaV2Switch.isEnabled()) {
                val protocol = ViewUtils.getArgument(panelFragment, "pdp_goda_v2_data") as GodaV2Protocol?
                if (protocol != null) {
                    val renderOption = GodaRenderOption(false, false, protocol.localExtra)
                    vm.godaManager?.bind(protocol, renderOption)
                }
            }
            // With no render params, the open event is sent carrying the enter params as JSON, or
            // "{}" when they are null.
            if (renderParams == null) {
                val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
                val enterParamsJson = vm.enterParams?.let { GsonHelper.toJson(it) } ?: "{}"
                eventCenter.sendEvent("ec_sku_panel_open", enterParamsJson)
            } else {
                SkuDataBinder.bindRenderParams(vm, renderParams)
            }
            // Read after the render params are bound. If productPack or its mix_product_type entry
            // is missing, is_mix_product is recorded as an empty string.
            viewModel.enterParams?.trackParams?.let { trackParams ->
                val mixProductType = if (viewModel.productPack?.extra?.get("mix_product_type") != null) {
                    viewModel.productPack?.extra?.get("mix_product_type").toString()
                } else {
                    ""
                }
                trackParams["is_mix_product"] = mixProductType
            }
        }
        // oldPrice is overwritten only when the enter params carry one.
        viewModel.enterParams?.oldPrice?.let {
            viewModel.oldPrice = it
        }
        // entrance_info is processed only when it is a String. It is parsed into a map, given
        // pdp_path and page_name, and written back as JSON; e.g. enterFrom "product_detail" yields
        // pdp_path "pass_pdp_and_sku", and any other value yields "pass_sku".
        val entranceInfo = viewModel.enterParams?.trackParams?.get("entrance_info") as? String
        if (entranceInfo != null) {
            val entranceInfoHashMap = try {
                val gson = GsonHelper.gson()
                val saasConfig = ECSaaSWrapper.config()
                // Both branches build the Type for HashMap<String, Any>; the SaaS config flag only
                // chooses Kotlin typeOf reflection over a Gson TypeToken.
                val type: Type = if (saasConfig != null && saasConfig.useKTypeReflection) {
                    typeOf<HashMap<String, Any>>().javaType
                } else {
                    object : TypeToken<HashMap<String, Any>>() {}.type
                }
                GsonProtectorUtils.fromJson<Any>(gson, entranceInfo, type) as? HashMap<String, Any>
            } catch (e: s) {
                null
            }
            entranceInfoHashMap?.let {
                it["pdp_path"] = if (viewModel.enterParams?.enterFrom == "product_detail") "pass_pdp_and_sku" else "pass_sku"
                it["page_name"] = SkuPageName.fromDisplayMode(viewModel.pageConfig().displayMode())
                viewModel.enterParams?.trackParams?.put("entrance_info", GsonHelper.toJson(it))
            }
        }
        // entrance_info is read again after the rewrite above, so entranceJson includes pdp_path
        // and page_name when that rewrite succeeded. runCatching turns unparsable JSON into null.
        val enterParams = viewModel.enterParams
        val commonParams = SkuTrackCenter.commonParams
        val entranceJson: JSONObject? = if (enterParams != null) {
            runCatching {
                val trackParams = enterParams.trackParams
                if (trackParams != null && trackParams.containsKey("entrance_info")) {
                    JSONObject(enterParams.trackParams?.get("entrance_info").toString())
                } else {
                    null
                }
            }.getOrNull()
        } else {
            null
        }
        // Cached search params are merged into both entranceJson and trackParams under three rules
        // chosen by key; null or empty values are never written.
        val searchKeys = SearchTrackKeys.keys()
        val searchParams = SearchParamCache.get(*searchKeys)
        if (searchParams != null) {
            for (entry in searchParams.entries) {
                // The cached value is a JSON list of ids, stored as a comma-joined string, e.g.
                // ["12","34"] becomes "12,34". A value that fails to parse is stored as "". The
                // value is parsed separately for each of the two targets.
                if (entry.key == "search_pre_product_id") {
                    val value = entry.value as String?
                    if (value != null && value.isNotEmpty()) {
                        if (entranceJson != null) {
                            val key = entry.key as String
                            val productIds = (try {
                                val gson = GsonHelper.gson()
                                val saasConfig = ECSaaSWrapper.config()
                                val type: Type = if (saasConfig != null && saasConfig.useKTypeReflection) {
                                    typeOf<MutableList<String>>().javaType
                                } else {
                                    object : TypeToken<MutableList<String>>() {}.type
                                }
                                GsonProtectorUtils.fromJson<Any>(gson, value, type) as? MutableList<String>
                            } catch (e: s) {
                                null
                            })?.joinToString(",") ?: ""
                            entranceJson.put(key, productIds)
                        }
                        if (enterParams != null) {
                            val trackParams = enterParams.trackParams
                            if (trackParams != null) {
                                val key = entry.key as String
                                val productIds = (try {
                                    val gson = GsonHelper.gson()
                                    val saasConfig = ECSaaSWrapper.config()
                                    val type: Type = if (saasConfig != null && saasConfig.useKTypeReflection) {
                                        typeOf<MutableList<String>>().javaType
                                    } else {
                                        object : TypeToken<MutableList<String>>() {}.type
                                    }
                                    GsonProtectorUtils.fromJson<Any>(gson, value, type) as? MutableList<String>
                                } catch (e: s) {
                                    null
                                })?.joinToString(",") ?: ""
                                trackParams[key] = productIds
                            }
                        }
                    }
                    continue
                }
                // Any key other than search_id and search_result_id is copied as-is to both
                // targets.
                if (entry.key != "search_id" && entry.key != "search_result_id") {
                    val value = entry.value as String?
                    if (value != null && value.isNotEmpty()) {
                        entranceJson?.put(entry.key as String, value)
                        enterParams?.trackParams?.put(entry.key as String, value)
                    }
                    continue
                }
                // For search_id and search_result_id, a non-empty value already in entranceJson is
                // kept when SearchIdValidator accepts it. Otherwise the cached value is written to
                // both targets, so an invalid or missing id is replaced.
                val realSearchId = if (entranceJson != null) {
                    val key = entry.key as String
                    if (entranceJson.has(key)) {
                        JSONObjectProtectorUtils.getString(entranceJson, key).takeIf { it.isNotEmpty() }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (!SearchIdValidator.isValid(realSearchId)) {
                    val value = entry.value as String?
                    if (value != null && value.isNotEmpty()) {
                        entranceJson?.put(entry.key as String, value)
                        enterParams?.trackParams?.put(entry.key as String, value)
                    }
                }
            }
        }
        // The edited entranceJson is written back as the entrance_info string only after the loop,
        // so every key merged above lands in it.
        if (entranceJson != null && enterParams != null) {
            enterParams.trackParams?.put("entrance_info", CommonUtils.stringify(entranceJson))
        }
        val trackParams = enterParams?.trackParams
        // source_button is resolved from clickFrom and trackParams only when the caller did not
        // supply one. A supplied value reaches commonParams through the putAll below.
        if (enterParams == null || trackParams == null || !trackParams.containsKey("source_button")) {
            commonParams["source_button"] = SourceButtonResolver.resolve(enterParams?.clickFrom, enterParams?.trackParams)
        }
        if (enterParams != null) {
            // All track params except bcm_multiverse_id are copied. The fixed keys set after this
            // copy overwrite any same-named track params, e.g. a caller's page_name.
            enterParams.trackParams?.filterKeys {
                it != "bcm_multiverse_id"
            }?.let { map ->
                commonParams.putAll(map)
            }
        }
        commonParams["is_fullscreen"] = 0
        commonParams["EVENT_ORIGIN_FEATURE"] = "TEMAI"
        commonParams["page_name"] = SkuPageName.fromDisplayMode(enterParams?.displayMode)
        val bizType = enterParams?.bizType
        if (bizType != null) {
            commonParams["biz_type"] = bizType
        }
        // is_one_click_pay is 1 whenever the enter params carry an ocpContext, and 0 otherwise.
        val isOneClickPay = if (enterParams?.ocpContext != null) {
            1
        } else {
            0
        }
        commonParams["is_one_click_pay"] = isOneClickPay
        val pdpUniqueId = enterParams?.pdpUniqueId
        if (pdpUniqueId != null) {
            commonParams["pdp_unique_id"] = pdpUniqueId
        }
        TrackParamFiller.fill(commonParams, true, null, false, null)
        // The search dependency service comes from the monster plugin when that switch is on, or
        // from the SaaS service registry otherwise. ensureInit runs first on both paths.
        val searchDependencyService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECSaaSWrapper.ensureInit()
            // Captured just before the plugin creates the service and passed to the load report,
            // together with the class name and whether creation succeeded.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            searchDependencyService = EcomSearchDependencyService.createIEcomSearchDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime,
                1,
                IEcomSearchDependencyService::class.java.name,
                searchDependencyService?.javaClass?.name,
                searchDependencyService != null
            )
        } else {
            ECSaaSWrapper.ensureInit()
            searchDependencyService = ECSaaSWrapper.serviceRegistry.getService(IEcomSearchDependencyService::class.java)
        }
        (searchDependencyService as IEcomSearchDependencyService).verifySearchParams(
            commonParams,
            listOf("search_id", "search_result_id", "search_entrance")
        )
        // Updated last, so the pass-through params see every key set above.
        SkuTrackCenter.passThroughParams.update(PassThroughMode.PASS_THROUGH, commonParams)
        if (viewModel.enterParams?.clickFrom == 16) {
            fragment().view?.let {
                ViewPoster.post(it) {
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        CommonUtils.applyVisibility(0, recyclerView)
        // LinkedHashMap keeps insertion order. The four sale-prop spec cells are delay-bound only
        // when the spec refactor flag is on, while the footer and counter cells always are.
        val delayBindMap = LinkedHashMap<Class<*>, Int>()
        if (EcomSkuArchitectureRevampConfig.getConfig().enableSpecSecRefactor == true) {
            delayBindMap[SkuImageSpecPowerCell::class.java] = 1
            delayBindMap[SkuImageWithTextCell::class.java] = 1
            delayBindMap[SkuTextSpecCell::class.java] = 1
            delayBindMap[SkuSinglePropsCell::class.java] = 1
        }
        delayBindMap[SkuFooterCell::class.java] = 1
        delayBindMap[SkuCounterCell::class.java] = 1
        recyclerView.setListConfig(
            ListConfig().apply {
                optimizeAbility = OptimizeAbility(1, true, delayBindMap)
                returnNull = true
            }
        )
        // The buffer strategy also drops the item animator, so list changes are not animated in
        // that mode.
        if (EcomSkuArchitectureRevampConfig.getConfig().enableBufferStrategy == true) {
            recyclerView.itemAnimator = null
            recyclerView.getState().renderStrategy = BufferMode.BUFFER
        }
        // The scroll listener receives this assem, so it can reach the panel's state.
        recyclerView.addOnScrollListener(SkuScrollListener(this))
        // Every cell class the list can show is registered before the state binding below pushes
        // cells. The spec cells are registered whether or not they are delay-bound.
        recyclerView.registerCells(
            SkuHeaderCell::class.java,
            SkuBodyCell::class.java,
            SkuCounterCell::class.java,
            SkuProductTextCell::class.java,
            SkuProductImageCell::class.java,
            SkuProductNoticeMsgCell::class.java,
            SkuProductVideoCell::class.java,
            SkuProductLinkageCell::class.java,
            SkuOrderSummaryPanelCell::class.java,
            SkuPaymentMethodCell::class.java,
            SkuPurchaseMethodCell::class.java,
            SkuFooterCell::class.java,
            SkuImageSpecPowerCell::class.java,
            SkuImageWithTextCell::class.java,
            SkuTextSpecCell::class.java,
            SkuSinglePropsCell::class.java
        )
        // Each Lynx cell type gets its own registration, all backed by the same SkuLynxPowerCell
        // class.
        for (cellType in LynxCellTypes.typeMap.values) {
            recyclerView.registerCell(TypedCell(cellType, SkuLynxPowerCell::class.java))
        }
        // Nested scrolling starts disabled; the ScrollStateProperty subscription below switches it
        // on or off later.
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.applySpacing(
            gotoBottom = DpConverter.dpToPx(12),
            gotoTop = DpConverter.dpToPx(12)
        )
        // The list state is bound to cellListState only after all cells are registered, so
        // incoming cells find their types.
        AssemBinder.bind(this) { recyclerView }
        recyclerView.getState().bind(viewModel.cellListState, null)
        fragment().dialog?.setOnShowListener(PanelShowListener(this))
        // The background is clipped to the outline from RoundedOutlineProvider, so child content
        // cannot draw outside its corners.
        backgroundViewLazy.value?.setBackgroundResource(online.lihon.tiktok.R.drawable.b3j)
        backgroundViewLazy.value?.outlineProvider = RoundedOutlineProvider()
        backgroundViewLazy.value?.clipToOutline = true
        // These subscriptions copy state values back into plain view-model fields and enter
        // params, for code that reads those fields instead of the state.
        subscribeState(viewModel, SelectedSkuProperty, subscriber = { selectedSku ->
            viewModel.selectedSku = selectedSku
        })
        subscribeState(viewModel, DisplayModeProperty, subscriber = { displayMode ->
            viewModel.enterParams?.displayMode = displayMode
        })
        // The new height is written straight into the card view's existing layout params; nothing
        // happens while the card or its params are null.
        subscribeState(viewModel, PanelHeightProperty, subscriber = { height ->
            cardView?.layoutParams?.height = height
        })
        // A change to either the cell list or the list position scrolls to the position. How this
        // subscription behaves depends on usedInReusedScene.
        selectSubscribe(
            viewModel,
            CellListProperty,
            ListPositionProperty,
            SubscribeConfigs.of(viewModel.usedInReusedScene),
            null
        ) { _, position ->
            recyclerView.scrollToPosition(position)
        }
        // Changes to the add-to-cart button, the sku id, the selling points and shipping each
        // refresh the whole adapter rather than single cells.
        subscribeState(viewModel, AddToCartButtonProperty, subscriber = { _ ->
            recyclerView.adapter?.notifyDataSetChanged()
        })
        subscribeState(viewModel, SkuIdProperty, subscriber = { _ ->
            recyclerView.adapter?.notifyDataSetChanged()
        })
        // The read tracker is resumed once the fragment reaches the resumed state, in addition to
        // the call in each onResume below.
        fragment().lifecycleScope.launchWhenResumed {
            viewModel.readTracker()?.resume()
        }
        subscribeState(viewModel, SellingPointProperty, subscriber = { _ ->
            recyclerView.adapter?.notifyDataSetChanged()
        })
        // Recipient and address changes both copy the current recipient into the recipient
        // manager; onDestroy later saves it into panelState.
        selectSubscribe(
            viewModel,
            RecipientProperty,
            AddressProperty,
            SubscribeConfigs.of(viewModel.usedInReusedScene),
            null
        ) { recipient, _ ->
            viewModel.recipientManager.recipientInfo = recipient
        }
        // Bottom padding follows the inset, so the last cells can scroll clear of it.
        subscribeState(viewModel, BottomInsetProperty, subscriber = { bottomInset ->
            recyclerView.setPadding(0, 0, 0, bottomInset)
        })
        selectSubscribe(
            viewModel,
            ShippingProperty,
            ShippingAreaProperty,
            SubscribeConfigs.of(viewModel.usedInReusedScene),
            null
        ) { _, _ ->
            recyclerView.adapter?.notifyDataSetChanged()
        }
        // While the keyboard is visible, the bottom sheet cannot be dragged.
        subscribeState(viewModel, KeyboardProperty, subscriber = { keyboardVisible ->
            bottomSheetBehavior?.isDraggable = !keyboardVisible
        })
        subscribeState(viewModel, ScrollStateProperty, subscriber = { scrollEnabled ->
            recyclerView.setNestedScrollingEnabled(scrollEnabled)
        })
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onStop, which cancels the tracker's timer task.
        viewModel.readTracker()?.resume()
    }

    override fun onStop() {
        super.onStop()
        // The read timer task is cancelled whenever the panel stops; onResume resumes the tracker.
        viewModel.readTracker()?.timerTask?.cancel()
        val vm = viewModel
        val panelFragment: CommerceBottomSheetDialogFragment? = fragment()
        if (panelFragment != null) {
            val salePropCount = vm.skuInfo?.salePropList?.size ?: 0
            // Voucher info comes from lane params on the fragment. A missing lane context, or a
            // voucher_da_info that is not a String, passes null to toHashMap.
            val laneContext = LaneContextUtils.laneContextOf(panelFragment)
            val laneParams = if (laneContext != null) {
                LaneParamsReader.read(laneContext, "lib_track_builtin_lane_business")
            } else {
                null
            }
            val voucherInfo = laneParams?.get("voucher_da_info")
            val voucherInfoMap = GsonHelper.toHashMap(voucherInfo as? String)
            val priceList = vm.priceList
            val currencyName = if (priceList != null) _038C.LJJJLL(priceList)?.minPrice?.currencyName else null
            val pageName = SkuPageName.fromDisplayMode(vm.pageConfig().displayMode())
            val enterFrom = vm.enterParams?.enterFrom
            // Milliseconds since the fragment's showTime, e.g. shown at 10000 and stopped at 25000
            // gives 15000.
            val stayTime = SystemClock.elapsedRealtime() - panelFragment.showTime
            // Closing by the user takes precedence: "close", then "next" when panelState asks to
            // go back to PDP, otherwise "return".
            val exitMethod = if (PanelCloseState.isClosedByUser()) {
                "close"
            } else if (vm.panelState?.backToPdp == true) {
                "next"
            } else {
                "return"
            }
            // Recomputed from the current enter params, independent of any source_button in
            // trackParams.
            val sourceButton = SourceButtonResolver.resolve(vm.enterParams?.clickFrom, vm.enterParams?.trackParams)
            val hasSkuInfo = vm.skuInfo != null
            val couponId = voucherInfoMap?.get("coupon_id") as String?
            val couponTypeId = voucherInfoMap?.get("coupon_type_id") as String?
            val couponTypeInfo = voucherInfoMap?.get("coupon_type_info") as String?
            val couponZone = vm.enterParams?.trackParams?.get("coupon_zone") as? String
            val benefitType = vm.enterParams?.trackParams?.get("benefit_type") as? String
            val selectedSku = vm.selectedSku
            val hasBottomText = if (vm.currentProduct()?.skuPanelBottomText != null) 1 else 0
            val quantity = vm.quantity()
            val trackSkuIds = vm.trackSkuIds()
            val spmParams = vm.spmParams.paramsOf("a2270.b9667")
            val extraTrackParams = vm.extraTrackParams()
            val pdpUniqueId = vm.enterParams?.pdpUniqueId
            val readTracker = vm.readTracker()
            val panelState = vm.panelState
            // sku_da_info is turned into a string of any type before conversion; a missing key
            // leaves skuDaInfo null.
            val skuDaInfo = vm.enterParams?.trackParams?.get("sku_da_info")?.toString()?.let {
                GsonHelper.toHashMap(it)
            }
            EventReporter.report(
                "tiktokec_stay_page",
                StayPageEvent(
                    salePropCount,
                    hasBottomText,
                    quantity,
                    stayTime,
                    readTracker,
                    panelState,
                    selectedSku,
                    pageName,
                    exitMethod,
                    currencyName,
                    enterFrom,
                    sourceButton,
                    couponId,
                    couponTypeId,
                    couponTypeInfo,
                    couponZone,
                    benefitType,
                    trackSkuIds,
                    pdpUniqueId,
                    null,
                    skuDaInfo,
                    spmParams,
                    extraTrackParams,
                    hasSkuInfo
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Normalises the saved quantity, e.g. null or 0 becomes 1. Nothing changes when panelState
        // itself is null.
        if (viewModel.panelState?.productQuantity
            .let { it == null || it.toInt() == 0 }
        ) {
            viewModel.panelState?.productQuantity = 1
        }
        // Releases the pending task before the reference is dropped.
        pendingTask?.release()
        pendingTask = null
        val readTracker = viewModel.readTracker()
        // Both the scheduled task and the timer are cancelled. The timer is resolved the same way
        // the tracker does it, through its lazy delegate or its cached field, and a new
        // PthreadTimer is created and stored when that field is empty.
        if (readTracker != null) {
            // Failures while cancelling the read timer are ignored
            try {
                readTracker.timerTask?.cancel()
                val timer: Timer
                if (readTracker.lazyInitMode < 0) {
                    timer = readTracker.timerLazy.value
                } else {
                    var cachedTimer = readTracker.timer
                    if (cachedTimer == null) {
                        val pthreadTimer = PthreadTimer("ProductDescReadTracker")
                        cachedTimer = pthreadTimer
                        readTracker.timer = pthreadTimer
                    }
                    timer = cachedTimer
                }
                timer.cancel()
            } catch (e: Throwable) {
            }
        }
        // Pending tasks are cleared while holding the queue's monitor.
        // removeCallbacksAndMessages(null) then drops every runnable and message already posted to
        // its main handler, so no queued work runs after destroy.
        val taskQueue = viewModel.taskQueue()
        synchronized(taskQueue) {
            (taskQueue.pendingTasks as ArrayList<*>).clear()
        }
        taskQueue.mainHandler().removeCallbacksAndMessages(null)
        // The recipient is copied into panelState before saveState, so the saved state includes
        // it.
        if (viewModel.recipientManager.hasRecipient()) {
            viewModel.panelState?.recipientInfo = viewModel.recipientManager.recipientInfo
        }
        SkuPanelStarter.saveState(viewModel.panelState)
        val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
        // The close event carries panelState as JSON, or "{}" when it is null.
        val panelStateJson = viewModel.panelState?.let { GsonHelper.toJson(it) } ?: "{}"
        eventCenter.sendEvent("ec_sku_panel_close", panelStateJson)
        // SkuTrackCenter state is shared, so its common params are cleared and the pass-through
        // params replaced with a fresh instance; the next panel's onCreate rebuilds both.
        SkuTrackCenter.commonParams.clear()
        SkuTrackCenter.passThroughParams = PassThroughParams()
    }
}
