/*
 * Runs the order submit page for a point of interest, either as a bottom sheet or as a full page,
 * on top of a component-driven page loader. Route arguments are parsed lazily into cached values:
 * sku list, pt and track info maps, mob params and booking type. Every request the provider builds
 * draws on these caches. onAttach fills the component parser registry. onCreate enriches track
 * info and registers the page. onViewCreated wires abilities, state subscriptions and JS events,
 * then reports entry. Each complete load binds the cashier panel and summary state and reports the
 * show event. onStop pushes a sync or finish event to JS in sheet mode and always reports the
 * leave event with stay time and quit type.
 */
package com.ss.android.ugc.aweme.poi.osp

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.arg.RouteArgExtension.optionalArg
import com.bytedance.router.arg.RouteArgExtension.requiredArg
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.manager.JSEventCenter
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitSheetState
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitSheetViewModel
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitLoadingAssem
import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData
import com.ss.android.ugc.aweme.poi.osp.repo.model.LsExceptionUx
import com.ss.android.ugc.aweme.poi.osp.repo.model.NavigationBarData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import com.ss.android.ugc.aweme.poi.osp.repo.model.PaymentInfoData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import com.ss.android.ugc.aweme.trace.IUnsampledTraceLogger
import common.AbilityHosts
import common.AbilityLoadListener
import common.AbilityRegistry
import common.AbilityScopeChecker
import common.AbilityScopeOwner
import common.AssemUIReceiver
import common.AttrColorUtils
import common.BackPressHandler
import common.BtmHelper
import common.BtmPage
import common.CashierPanel
import common.CashierScene
import common.CashierTheme
import common.CommonMobParams
import common.ComponentParserRegistry
import common.ComponentType
import common.DispatchEventFrameLayout
import common.DividerItemDecoration
import common.DpUtils
import common.EventBusCenter
import common.ExceptionUxHandler
import common.ExitConfirmHelper
import common.FragmentActivityBinder
import common.GsonHolder
import common.HostActivityHelper
import common.ImmersionConfig
import common.ImmersionConfigs
import common.ImmersionStyle
import common.JsonUtils
import common.LayoutInflateHelper
import common.LcpTracker
import app.ui.LifecycleOwnerHolder
import common.LoadingDialog
import common.MobPageSource
import common.MobParamUtils
import common.MobReporter
import common.NavigationBarParser
import common.OneClickSummaryObserver
import common.OspBuySkuInfoParser
import common.OspComponentInitializer
import common.OspComponentRegistrar
import common.OspCouponGuideParser
import common.OspCouponModuleParser
import common.OspExitConfirmModalParser
import common.OspFooterParser
import common.OspGuaranteeParser
import common.OspMonitor
import common.OspNavigationBarParser
import common.OspPaymentInfoParser
import common.OspPriceSummaryParser
import common.OspPrivacyParser
import common.OspShopSelectParser
import common.OspSyncRequest
import common.OspWindowInsetsListener
import common.PageInfoDataParser
import common.PageStatus
import common.PerfTrackScene
import common.PixelUtils
import common.PoiLog
import common.PoiOrderSubmitDefaultRequestProvider
import common.PoiOrderSubmitMobParams
import common.PoiOrderSubmitPageLoadListener
import common.PoiOrderSubmitPageParams
import common.PoiOrderSubmitPayCallback
import common.PoiOrderSubmitRequestProvider
import common.PoiOrderSubmitRequestState
import app.ui.PoiOrderSubmitState
import common.PoiOrderType
import common.PoiPerfTrackConfig
import common.RequestScene
import common.RoutePage
import common.SchemaRouter
import common.SheetDismissSource
import common.SheetExperiment
import common.SheetFragmentHelper
import common.SheetStateListener
import common.SlashComponentConfig
import common.SlashComponentLoader
import common.SlashHostActivity
import common.SlashLoadType
import common.SlashPageArgs
import common.SlashPageResult
import common.SlashRequestProvider
import app.ui.SourceRegistry
import common.StoreSwitchObserver
import common.StringChecks
import common.SubscribeSchedulers
import common.ThemeUtils
import common.ToastBuilder
import common.UIReceiver
import common.UIReceiverHolder
import common.WindowInsetsHelper
import common.dismissLoading
import common.setOnSafeClickListener
import common.setVisibilityCompat
import common.showLoading
import common.toJsonString
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Serves as the page fragment and also as the sheet listener, back handler, cashier and page
 * ability provider and UI receiver for its own scope. Most of those interface methods return this
 * instance or a fixed value.
 */
@RoutePage
class PoiOrderSubmitSlashFragment : SlashFragment<PoiOrderSubmitPageParams>(), SheetStateListener, BackPressHandler,
    BtmPage, PoiOrderSubmitCashierAbility, PoiOrderSubmitSlashAbility, AbilityScopeOwner, AssemUIReceiver {

    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGE8HELIOSOzViGSA6BzcoLD0APSchIDsAJCQ/IQkhKSIhLCEn"

        /**
         * Starts an unsampled trace only when the boolean setting poi_user_moving_line_track is
         * on, which defaults to false. When no logger implementation is plugged in, the null-safe
         * call does nothing.
         */
        @JvmStatic
        fun traceUserMovingLine() {
            if (SettingsManager.getInstance().getBooleanValue("poi_user_moving_line_track", false)) {
                pluggableSpi(IUnsampledTraceLogger::class.java)?.startTrace()
            }
        }
    }

    /**
     * Once clearSyncCouponInfo sets this flag, getSyncCouponInfo and buildRequestParam both drop
     * coupon info for the rest of this instance. Nothing in this class sets it back to false.
     */
    @JvmField
    var syncCouponInfoCleared = false

    /**
     * Read in onStop: when true, the leave report's quit type becomes "next" no matter what was
     * recorded earlier.
     */
    @JvmField
    var jumpedToNextPage = false

    /**
     * Asks the next complete load after the first one to report the show event again. A failed
     * load clears it, so only a success that follows without a failure in between reports.
     */
    @JvmField
    var pendingShowEvent = false

    /**
     * In sheet mode, onStop sends ttls_osp_submit_finish when this is true and the fuller
     * ttls_osp_sync payload when it is false.
     */
    @JvmField
    var submitFinished = false

    /**
     * When non-null, this value takes precedence over the lastest_shop_id route argument in
     * getLatestShopId.
     */
    @JvmField
    var latestShopId: String? = null

    /**
     * When non-null, this value takes precedence over the lastest_poi_id route argument in
     * getLatestPoiId.
     */
    @JvmField
    var latestPoiId: String? = null

    /**
     * Memo for getBookingType; filled on first call from isOpenBySheet.
     */
    @JvmField
    var cachedBookingType: PoiOrderType? = null

    /**
     * Memo for getTrackInfo. The same map instance is returned each time, so the entries onCreate
     * adds stay visible to every later reader.
     */
    @JvmField
    var cachedTrackInfo: MutableMap<String, Any?>? = null

    /**
     * Memo for getMobParams; built once on first call from the route arguments and the cached
     * maps.
     */
    @JvmField
    var cachedMobParams: PoiOrderSubmitMobParams? = null

    /**
     * The content frame found in onViewCreated. It receives a window insets listener only on API
     * 35 and above.
     */
    @JvmField
    var contentContainer: FrameLayout? = null

    /**
     * Memo for getPtInfo; holds the parsed pt_info map, or an empty map when parsing gives no map.
     */
    @JvmField
    var cachedPtInfo: MutableMap<String, Any?>? = null

    /**
     * Status bar spacer; its layout height is set to the current status bar height in
     * onViewCreated.
     */
    @JvmField
    var statusBarView: View? = null

    /**
     * Memo for getPerfTrackScene, so the base class always sees the same scene object.
     */
    @JvmField
    var cachedPerfTrackScene: PerfTrackScene? = null

    /**
     * Close button. It is shown only in sheet mode and only while no payment is in progress; the
     * isPaying subscription keeps it in step.
     */
    @JvmField
    var closeIcon: TuxIconView? = null

    /**
     * Memo for getCashierPanel. It stays null if the first call has no context or no cashier
     * service, and because null is not stored as a final answer, the next call tries again.
     */
    @JvmField
    var cachedCashierPanel: CashierPanel? = null

    @JvmField
    var lastSheetOffset: Int = 0

    /**
     * Memo for getSkuList; the parsed sku_list argument, or an empty list when parsing fails to
     * give a list.
     */
    @JvmField
    var cachedSkuList: List<BuySkuItem>? = null

    /**
     * Set the first time a divider decoration is added to the list. Reloads then skip adding
     * another decoration and repainting the background.
     */
    @JvmField
    var decorationAdded = false

    /**
     * Memo for isOpenBySheet; only the first call compares the open_by_sheet argument.
     */
    @JvmField
    var cachedOpenBySheet: Boolean? = null

    @JvmField
    var popupWindow: PopupWindow? = null

    /**
     * Memo for getLoadingDialog; created from the context on first use.
     */
    @JvmField
    var cachedLoadingDialog: LoadingDialog? = null

    /**
     * Route arguments read by key. optionalArg values may be null; requiredArg values are declared
     * non-null and are read as given.
     */
    private val sourceBtmToken by optionalArg<String>("source_btm_token")
    private val poiIdArg by requiredArg<String>("poi_id")
    /**
     * JSON text parsed by getSkuList into BuySkuItem entries that seed the request provider.
     */
    private val skuListArg by requiredArg<String>("sku_list")
    private val syncCouponInfoArg by optionalArg<String>("sync_coupon_info")
    private val pdpAtmosphereTagIdsArg by optionalArg<String>("pdp_atmosphere_tag_ids")
    /**
     * Only the exact text "1" means the page was opened as a sheet; isOpenBySheet treats any other
     * value as full page.
     */
    private val openBySheetArg by requiredArg<String>("open_by_sheet")
    private val payRequestIdArg by requiredArg<String>("pay_request_id")
    /**
     * JSON object text parsed by getPtInfo into a map. openOrderDetailAndFinishSelf also forwards
     * it verbatim as pt_info.
     */
    private val ptInfoArg by requiredArg<String>("pt_info")
    private val collectInfoArg by requiredArg<String>("collect_info")
    /**
     * JSON object text parsed by getTrackInfo into a mutable map. onCreate may add sku_ids and
     * product_ids to that map.
     */
    private val trackInfoArg by requiredArg<String>("track_info")
    private val enterFromArg by requiredArg<String>("enter_from")
    private val enterMethodArg by requiredArg<String>("enter_method")
    private val pdpEnterFromArg by requiredArg<String>("pdp_enter_from")
    private val pdpEnterMethodArg by requiredArg<String>("pdp_enter_method")
    private val poiDetailEnterFromArg by requiredArg<String>("poi_detail_enter_from")
    private val poiDetailEnterMethodArg by requiredArg<String>("poi_detail_enter_method")
    private val storeSwitchUniqueId by optionalArg<String>("store_switch_unique_id")
    /**
     * The route keys lastest_shop_id and lastest_poi_id are matched exactly as spelled here.
     */
    private val latestShopIdArg by optionalArg<String>("lastest_shop_id")
    private val latestPoiIdArg by optionalArg<String>("lastest_poi_id")
    private val oneClickBookingTypeAbleArg by requiredArg<String>("one_click_booking_type_able")
    private val oneClickBookingTypeActualArg by requiredArg<String>("one_click_booking_type_actual")

    /**
     * Page view model, obtained through assemViewModel. This class reads and writes its sheet
     * expansion, paying, sku limit and empty flags, its submit result, quitType, enterTime and
     * initialSkuQuantities.
     */
    val vm: PoiOrderSubmitViewModel by assemViewModel()

    /**
     * Holds the price breakdown and pay method for the order summary. In sheet mode
     * OneClickSummaryObserver watches its priceBreakdown.
     */
    val orderSummaryViewModel: PoiOrderSubmitSheetViewModel by assemViewModel()

    /**
     * True until the first complete load. That load clears it, writes the ttls_track_id bcm param
     * and reports the show event.
     */
    @JvmField
    var isFirstShow = true

    /**
     * A fresh random id for each fragment instance, passed to the cashier service when the panel
     * is created.
     */
    @JvmField
    val cashierSessionId: String = UUID.randomUUID().toString()

    /**
     * Created on first access with the parsed sku list. Its requestState later serves as the
     * source of current quantities for quantity-change requests and for the onStop sync payload.
     */
    private val orderRequestProvider by lazy { PoiOrderSubmitRequestProvider(getSkuList()) }

    /**
     * Built with an empty id when store_switch_unique_id is absent. onCreate subscribes it to
     * store switch events only when the id is non-empty.
     */
    private val storeSwitchObserver by lazy { StoreSwitchObserver(storeSwitchUniqueId.orEmpty()) }

    /**
     * Starts as a no-op. When the root view is a DispatchEventFrameLayout, every touch it
     * dispatches is forwarded to whatever function is stored here at that moment.
     */
    @JvmField
    var dispatchTouchListener: (MotionEvent) -> Unit = {}

    /**
     * Carries page events to and from JS. It is added as a lifecycle observer in onViewCreated
     * before its subscriptions are made.
     */
    @JvmField
    val jsEventCenter = JSEventCenter(false)

    fun getOneClickBookingTypeActual(): String {
        return oneClickBookingTypeActualArg
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    /**
     * Builds the same request as buildRefreshRequestParam: initial-fetch scene, the parsed sku
     * list, the booking type and the sync coupon info, which is null once cleared.
     */
    override fun buildInitialRequestParam(): SlashRequestParam {
        return buildRequestParam(getPoiId(), getSkuList(), RequestScene.INITIAL_FETCH, null, getSyncCouponInfo(), getBookingType())
    }

    /**
     * Sheet pages order with ONE_CLICK and full pages with DEFAULT. The value is computed once, so
     * it follows whatever isOpenBySheet returned first.
     */
    fun getBookingType(): PoiOrderType {
        var bookingType = cachedBookingType
        if (bookingType == null) {
            bookingType = if (isOpenBySheet()) PoiOrderType.ONE_CLICK else PoiOrderType.DEFAULT
            cachedBookingType = bookingType
        }
        return bookingType
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    fun getPtInfo(): MutableMap<String, Any?> {
        var ptInfo = cachedPtInfo
        if (ptInfo == null) {
            val parsed: Any? = GsonProtectorUtils.fromJson(GsonHolder.getGson(), ptInfoArg, typeOf<Map<String, Any?>>().javaType)
            ptInfo = parsed as? MutableMap<String, Any?> ?: LinkedHashMap()
            cachedPtInfo = ptInfo
        }
        return ptInfo
    }

    /**
     * Creates the perf track scene once and then returns the cached instance on every later call.
     */
    override fun getPerfTrackScene(): PerfTrackScene {
        var scene = cachedPerfTrackScene
        if (scene == null) {
            scene = PerfTrackScene(
                "order", "prepare", "poi_order_submit",
                PoiPerfTrackConfig("poi_order_submit", "location_performance_track_osp")
            )
            cachedPerfTrackScene = scene
        }
        return scene
    }

    fun getPayRequestId(): String {
        return payRequestIdArg
    }

    fun getPdpAtmosphereTagIds(): String? {
        return pdpAtmosphereTagIdsArg
    }

    /**
     * Builds a request for a quantity change from the provider's current sku list rather than the
     * route list. For example, with state [(s1,1),(s2,2)], skuId s2 and quantity 3, the list sent
     * is [(s1,1),(s2,3)]. Items whose id does not match are kept as they are, and a skuId matching
     * no item changes nothing.
     */
    override fun buildQuantityChangeRequestParam(
        poiId: String?,
        skuId: String?,
        quantity: Int,
        couponInfo: String?,
        orderType: PoiOrderType?
    ): SlashRequestParam {
        val provider = getOrderRequestProvider()
        val trackParams = toJsonString(buildTrackParams())
        // Uses the same chain position string as buildRequestParam, so both kinds of request carry
        // the same encoded bcm chain.
        val bcmChain = BtmHelper.getEncodedBcmChain(PageFinder.via(this), "a4257.b8216.c0.d0")
        val skuList = provider.requestState.skuList.map { item ->
            if (item.skuId == skuId) item.copy(item.skuId, quantity, item.productId) else item
        }
        return provider.buildRequestParam(
            poiId, skuList, RequestScene.SKU_QUANTITY_CHANGE, null, couponInfo, trackParams, orderType, bcmChain
        )
    }

    /**
     * For a first load or refresh, a missing osp_buy_sku_info component, data of another type or
     * an empty list all give null or empty here. Each of these reports error code -2 and shows the
     * common error status. Load-more results always get PageStatus.NONE.
     */
    override fun getStatusForData(
        pageResult: SlashPageResult?,
        isLoadMore: Boolean
    ): Pair<PageStatus, KClass<out UIAssem>?> {
        val data = pageResult?.components?.firstOrNull { it.type.key == "osp_buy_sku_info" }?.data
        if ((data as? SkuListData)?.skuDataList.isNullOrEmpty() && !isLoadMore) {
            OspMonitor.monitor.report("poi_order_show_error_page") {
                it.put("error_code", -2)
                it.put("error_msg", "empty sku list")
            }
            return Pair(PageStatus.COMMON, null)
        }
        return Pair(PageStatus.NONE, null)
    }

    fun getPdpEnterFrom(): String {
        return pdpEnterFromArg
    }

    override fun enablePreload(): Boolean {
        return false
    }

    override fun onSheetSlide(sheet: TuxSheet, offset: Float) {}

    /**
     * Has an effect only in sheet mode. A state of 3 counts as expanded and every other state as
     * not expanded. The view model is written only when the flag actually changes, so subscribers
     * see no repeat emissions.
     */
    override fun onSheetStateChanged(sheet: TuxSheet, state: Int) {
        if (!isOpenBySheet()) {
            return
        }
        val model = vm
        val expanded = state == 3
        model.withState {
            if (it.isSheetExpanded != expanded) {
                model.setState { copy(isSheetExpanded = expanded) }
            }
        }
    }

    /**
     * A failed load-more keeps the page and only shows a toast. Any other failure reports error
     * code -1 with the exception message, which may be null, and switches to the common error
     * status.
     */
    override fun getStatusForError(e: Throwable, isLoadMore: Boolean): Pair<PageStatus, KClass<out UIAssem>?> {
        if (isLoadMore) {
            val toast = ToastBuilder(this)
            toast.setText(2131850206)
            toast.show()
            return Pair(PageStatus.NONE, null)
        }
        val message = e.message
        OspMonitor.monitor.report("poi_order_show_error_page") {
            it.put("error_code", -1)
            it.put("error_msg", message)
        }
        return Pair(PageStatus.COMMON, null)
    }

    /**
     * The first request shows the dialog loader instead of a loading assem. It returns null, so no
     * assem is shown. onLoadFailed, or the next complete onLoadSuccess, dismisses the dialog.
     */
    override fun getLoadingAssemForRequest(isFirst: Boolean, param: SlashRequestParam?): KClass<out UIAssem>? {
        if (isFirst) {
            showLoading(getLoadingDialog())
        }
        return null
    }

    fun getPdpEnterMethod(): String {
        return pdpEnterMethodArg
    }

    /**
     * Coupon info is cleared before the refresh, so the retried initial request goes out without
     * the sync coupon info.
     */
    override fun onRetry() {
        clearSyncCouponInfo()
        refresh { buildInitialRequestParam() }
    }

    override fun buildRefreshRequestParam(param: SlashRequestParam?): SlashRequestParam {
        // The previous param is ignored; every refresh rebuilds the initial-fetch request from the
        // route arguments and current flags.
        return buildRequestParam(getPoiId(), getSkuList(), RequestScene.INITIAL_FETCH, null, getSyncCouponInfo(), getBookingType())
    }

    fun getPoiDetailEnterFrom(): String {
        return poiDetailEnterFromArg
    }

    override fun isSheetMode(): Boolean {
        return isOpenBySheet()
    }

    override fun getExtraMobParams(): Map<String, String>? {
        return null
    }

    fun getPoiDetailEnterMethod(): String {
        return poiDetailEnterMethodArg
    }

    fun getOrderRequestProvider(): PoiOrderSubmitRequestProvider {
        return orderRequestProvider
    }

    /** Top offset of the collapsed sheet, falling back to screen height minus peek height. */
    fun getSheetTopOffset(): Int {
        // The collapsed offset is read only from the behavior type that matches the active sheet
        // implementation; any other behavior type leaves it null.
        var collapsedOffset: Int? = null
        if (SheetExperiment.useTuxSheet()) {
            val behavior = SheetFragmentHelper.getBehavior(this)
            if (behavior is TuxOspSheetBehavior) {
                collapsedOffset = behavior.collapsedOffset
            }
        } else {
            val behavior = SheetFragmentHelper.getBehavior(this)
            if (behavior is OspBottomSheetBehavior) {
                collapsedOffset = behavior.collapsedOffset
            }
        }
        // A collapsed offset of zero or less counts as unknown and falls through to the computed
        // estimate.
        if (collapsedOffset != null && collapsedOffset > 0) {
            return collapsedOffset
        }
        val screenHeight = context?.let { ScreenUtils.getScreenHeight(it) } ?: 0
        val peekHeight = if (SheetExperiment.useTuxSheet()) {
            (SheetFragmentHelper.getBehavior(this) as? TuxSheetBehavior)?.peekHeight ?: 0
        } else {
            (SheetFragmentHelper.getBehavior(this) as? BottomSheetBehavior<*>)?.peekHeight ?: 0
        }
        if (screenHeight != 0 && peekHeight != 0) {
            // Example: screen height 2400, peek height 800 and status bar 100 give 2400 - 800 +
            // 100 = 1700. Without a context the status bar term is 0.
            return screenHeight - peekHeight + (context?.let { ScreenUtils.getStatusBarHeight(it) } ?: 0)
        }
        // Returns 0 when the screen height is unknown for lack of a context, or when the peek
        // height is 0 or the behavior has the wrong type.
        return 0
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    fun getTrackInfo(): MutableMap<String, Any?> {
        var trackInfo = cachedTrackInfo
        if (trackInfo == null) {
            val parsed: Any? = GsonProtectorUtils.fromJson(GsonHolder.getGson(), trackInfoArg, typeOf<Map<String, Any?>>().javaType)
            trackInfo = parsed as? MutableMap<String, Any?> ?: LinkedHashMap()
            cachedTrackInfo = trackInfo
        }
        return trackInfo
    }

    /**
     * Built once from the route getters and the cached pt and track info maps, with null in the
     * slot after trackInfo. Changes to latestShopId or latestPoiId are not part of it.
     */
    fun getMobParams(): PoiOrderSubmitMobParams {
        var mobParams = cachedMobParams
        if (mobParams == null) {
            mobParams = PoiOrderSubmitMobParams(
                getPoiId(), getEnterFrom(), getEnterMethod(), getPoiDetailEnterFrom(), getPoiDetailEnterMethod(),
                getPdpEnterFrom(), getPdpEnterMethod(), getCollectInfo(), getPdpAtmosphereTagIds(), getPtInfo(),
                getTrackInfo(), null, getOneClickBookingTypeAble(), getOneClickBookingTypeActual()
            )
            cachedMobParams = mobParams
        }
        return mobParams
    }

    /**
     * When skipExitConfirm is off, ExitConfirmHelper decides whether to show a dialog whose
     * confirm action calls closePage. If no dialog is shown, the base close handling runs. When
     * skipExitConfirm is on, the click is consumed and nothing closes here.
     */
    override fun onCloseClick(): Boolean {
        if (!vm.skipExitConfirm) {
            val shown = ExitConfirmHelper.showIfNeeded(
                context,
                { closePage() },
                getMobParams(),
                this,
                getCashierPanel()?.getSelectedPayMethod(),
                vm.getState().isPaying
            )
            if (!shown) {
                return super.onCloseClick()
            }
        }
        return true
    }

    /**
     * Does nothing without a context. A non-null buy limit is written to state before
     * ExceptionUxHandler runs, and the handler receives callbacks for retry, close, re-applying
     * the limit, logging and marking the quit type as "return".
     */
    fun handleExceptionUx(ux: LsExceptionUx) {
        if (context != null) {
            PoiLog.logger.log("poi", "osp handleExceptionUx")
            val skuBuyLimit = ux.skuBuyLimit
            if (skuBuyLimit != null) {
                vm.setState { copy(skuBuyLimit = skuBuyLimit) }
            }
            ExceptionUxHandler.handle(
                this,
                ux,
                { onRetry() },
                { closePage() },
                { vm.setState { copy(skuBuyLimit = ux.skuBuyLimit) } },
                { message: String? -> PoiLog.logger.log("poi", message) },
                { vm.quitType = "return" }
            )
        }
    }

    /**
     * Compares the argument to "1" once and caches the answer. getBookingType, isSheetMode,
     * closePage and onStop all use it.
     */
    fun isOpenBySheet(): Boolean {
        var openBySheet = cachedOpenBySheet
        if (openBySheet == null) {
            openBySheet = openBySheetArg == "1"
            cachedOpenBySheet = openBySheet
        }
        return openBySheet
    }

    /**
     * True only when the osp_buy_sku_info component exists, holds SkuListData and its sku list is
     * non-empty.
     */
    override fun hasValidData(pageResult: SlashPageResult?): Boolean {
        val data = pageResult?.components?.firstOrNull { it.type.key == "osp_buy_sku_info" }?.data
        var list: List<*>? = null
        if (data is SkuListData) {
            list = data.skuDataList
        }
        return list != null && list.isNotEmpty()
    }

    /**
     * Marks the quit as "next", opens the order detail page through its configured schema, closes
     * this page, then tells JS the detail page opened, keyed by pay_request_id. A missing submit
     * result gives an empty order_id, and a missing schema setting passes an empty schema to the
     * router.
     */
    fun openOrderDetailAndFinishSelf(payCallbackTs: Long, errorMsg: String?) {
        PoiLog.logger.log("poi", "osp openOrderDetailAndFinishSelf, errorMsg = $errorMsg")
        vm.quitType = "next"
        val response = vm.getState().submitOrderResult.invoke()
        val orderId = response?.orderId ?: ""
        val schema = TiktokPoiLynxSettings.getLynxSchema("poi_order_detail") ?: ""
        val params = LinkedHashMap<String, String>()
        params["order_id"] = orderId
        // pt_info is forwarded as the raw route text, while track_info below is serialized again
        // from the cached map, which includes any sku_ids and product_ids that onCreate added.
        MobParamUtils.putIfNotNull("pt_info", ptInfoArg, params)
        MobParamUtils.putIfNotNull("error_msg", errorMsg, params)
        params["enter_from"] = "order_submit_page"
        MobParamUtils.putIfNotNull("poi_detail_enter_from", getPoiDetailEnterFrom(), params)
        MobParamUtils.putIfNotNull("poi_detail_enter_method", getPoiDetailEnterMethod(), params)
        MobParamUtils.putIfNotNull("pdp_enter_from", getPdpEnterFrom(), params)
        MobParamUtils.putIfNotNull("pdp_enter_method", getPdpEnterMethod(), params)
        MobParamUtils.putIfNotNull("order_submit_enter_from", getEnterFrom(), params)
        MobParamUtils.putIfNotNull("order_submit_enter_method", getEnterMethod(), params)
        MobParamUtils.putIfNotNull("collect_info", getCollectInfo(), params)
        MobParamUtils.putIfNotNull("track_info", GsonHolder.toJson(getTrackInfo()), params)
        MobParamUtils.putIfNotNull("one_click_booking_type_able", getOneClickBookingTypeAble(), params)
        MobParamUtils.putIfNotNull("one_click_booking_type_actual", getOneClickBookingTypeActual(), params)
        // The timestamp comes from the caller; the pay result subscription passes the current time
        // in milliseconds.
        params["pipo_pay_callback_ts"] = payCallbackTs.toString()
        MobParamUtils.putIfNotNull(
            "source_btm_token",
            BtmHelper.createSourceBtmToken("c4600.d52459", PageFinder.via(this), null),
            params
        )
        // The router is opened before closePage, so the detail page is requested while this
        // fragment is still attached.
        SchemaRouter.open(schema, params)
        closePage()
        val eventParams = JSONObject()
        eventParams.put("pay_request_id", getPayRequestId())
        jsEventCenter.sendEvent("biz_open_order_detail", eventParams)
    }

    override fun getCashier(): CashierPanel? {
        return getCashierPanel()
    }

    override fun createNavigationBarParser(): NavigationBarParser {
        return OspNavigationBarParser()
    }

    /**
     * After the base handling, clears any pending show report and dismisses the first-load dialog,
     * which getLoadingAssemForRequest may have shown.
     */
    override fun onLoadFailed(e: Throwable?, isFirst: Boolean, isLoadMore: Boolean) {
        super.onLoadFailed(e, isFirst, isLoadMore)
        pendingShowEvent = false
        dismissLoading(getLoadingDialog())
    }

    /**
     * Builds the show_order_submit_page event. The order of writes is common params, pt info,
     * fixed route fields, track info, then component-derived fields. A fixed field written with
     * JSONObject.put replaces an earlier value under the same key; for example, a poi_id entry in
     * pt_info is replaced by the poi_id argument.
     */
    fun mobShowOrderSubmitPage() {
        val poiId = getPoiId()
        val enterFrom = getEnterFrom()
        val enterMethod = getEnterMethod()
        val poiDetailEnterFrom = getPoiDetailEnterFrom()
        val poiDetailEnterMethod = getPoiDetailEnterMethod()
        val pdpEnterFrom = getPdpEnterFrom()
        val pdpEnterMethod = getPdpEnterMethod()
        val orderSubmitEnterFrom = getEnterFrom()
        val orderSubmitEnterMethod = getEnterMethod()
        val collectInfo = getCollectInfo()
        val ptInfo = getPtInfo()
        // Track info is taken through getMobParams rather than getTrackInfo directly.
        val trackInfo = getMobParams().trackInfo
        val skuListData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
        val merchantIds = skuListData?.mobMerchantIds
        val orderSummaryData = getComponentData(ComponentType("osp_footer")) as OrderSummaryData?
        val subPrices = orderSummaryData?.getPriceBreakdownData(getCashierPanel())?.subPrices
        val couponModuleData = getComponentData(ComponentType("osp_coupon_module")) as CouponModuleData?
        val couponTrackInfo = couponModuleData?.couponTrackInfo
        // Uses the same chain position string as the request builders, in raw form here rather
        // than encoded.
        val bcmChain = BtmHelper.getBcmChain(PageFinder.via(this), "a4257.b8216.c0.d0", null)
        val payRequestId = getPayRequestId()
        val pdpAtmosphereTagIds = getPdpAtmosphereTagIds()
        val navigationBarData = getComponentData(ComponentType("osp_navigation_bar")) as NavigationBarData?
        val ospAtmosphereTagIds = navigationBarData?.mobAtmosphereTagIds
        val skuPriceListData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
        val skuPriceList = skuPriceListData?.skuPriceList
        val bcmParams = BtmHelper.getBcmParams("a4257.b8216.c0.d0", PageFinder.via(this))
        // The log id of the current page info, when present, is reported as current_log_id.
        val imprId = getPageInfo()?.logPb?.imprId
        val stockData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
        val isOutOfStock = stockData?.isOutOfStock
        val oneClickBookingTypeAble = getOneClickBookingTypeAble()
        val oneClickBookingTypeActual = getOneClickBookingTypeActual()
        val finder = PageFinder.via(this)
        val commonParams = CommonMobParams.get(3)
        val params = JSONObject()
        for ((key, value) in commonParams as LinkedHashMap<*, *>) {
            MobParamUtils.putIfNotEmpty(key as String, value as String?, params)
        }
        for ((key, value) in ptInfo) {
            MobParamUtils.putIfNotEmpty(key, value.toString(), params)
        }
        params.put("poi_id", poiId)
        params.put("enter_from", enterFrom)
        params.put("enter_method", enterMethod)
        params.put("poi_detail_enter_from", poiDetailEnterFrom)
        params.put("poi_detail_enter_method", poiDetailEnterMethod)
        params.put("pdp_enter_from", pdpEnterFrom)
        params.put("pdp_enter_method", pdpEnterMethod)
        params.put("order_submit_enter_from", orderSubmitEnterFrom)
        params.put("order_submit_enter_method", orderSubmitEnterMethod)
        params.put("one_click_booking_type_able", oneClickBookingTypeAble)
        params.put("one_click_booking_type_actual", oneClickBookingTypeActual)
        MobParamUtils.putCollectInfo(collectInfo, params)
        for ((key, value) in trackInfo) {
            MobParamUtils.putIfNotEmpty(key, value.toString(), params)
        }
        MobParamUtils.putIfNotEmpty("merchant_ids", merchantIds, params)
        if (subPrices != null) {
            for (item in subPrices) {
                MobParamUtils.putIfNotEmpty(item.key, item.priceAmount, params)
            }
        }
        MobParamUtils.putIfNotEmpty("coupon_info", couponTrackInfo, params)
        MobParamUtils.putIfNotEmpty("bcm_chain", bcmChain, params)
        params.put("pay_request_id", payRequestId)
        MobParamUtils.putIfNotEmpty("pdp_atmosphere_tag_ids", pdpAtmosphereTagIds, params)
        MobParamUtils.putIfNotEmpty("osp_atmosphere_tag_ids", ospAtmosphereTagIds, params)
        MobParamUtils.putIfNotEmpty("sku_price_list", skuPriceList, params)
        for ((key, value) in bcmParams as Map<*, *>) {
            MobParamUtils.putIfNotEmpty(key as String, value?.toString(), params)
        }
        MobParamUtils.putIfNotEmpty("current_log_id", imprId, params)
        // Reports "1" only when the out-of-stock flag is true; false, a missing component or null
        // all give "0".
        MobParamUtils.putIfNotEmpty("is_out_of_stock", if (isOutOfStock == true) "1" else "0", params)
        MobReporter.report("show_order_submit_page", params, MobPageSource(finder))
    }

    /**
     * Checks that this page sits inside a PoiOrderSubmitScope parent.
     */
    override fun checkParentScope() {
        AbilityScopeChecker.check(this, arrayOf<Class<*>>(PoiOrderSubmitScope::class.java))
    }

    /**
     * Starts from the mob params as JSON, then adds sku, product, merchant and quantity fields,
     * the order id when known, and each price line with the currency symbol. The result is handed
     * to the cashier panel. onLoadSuccess calls it with null; the submit and pay result
     * subscription calls it with the submitted order id.
     */
    fun updateCashierTrackParams(orderId: String?) {
        val skuListData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
        val params = getMobParams().toJSONObject()
        MobParamUtils.putIfNotEmpty("product_ids", skuListData?.mobProductIds, params)
        MobParamUtils.putIfNotEmpty("sku_ids", skuListData?.mobSkuIds, params)
        MobParamUtils.putIfNotEmpty("merchant_ids", skuListData?.mobMerchantIds, params)
        MobParamUtils.putIfNotEmpty("quantity", skuListData?.mobProductQuantities, params)
        MobParamUtils.putIfNotEmpty("order_id", orderId, params)
        val orderSummaryData = getComponentData(ComponentType("osp_footer")) as OrderSummaryData?
        if (orderSummaryData != null) {
            val priceBreakdownData = orderSummaryData.getPriceBreakdownData(getCashierPanel())
            if (priceBreakdownData != null) {
                val subPrices = priceBreakdownData.subPrices
                if (subPrices != null) {
                    for (item in subPrices) {
                        MobParamUtils.putIfNotEmpty(item.key, item.priceAmount, params)
                    }
                }
                MobParamUtils.putIfNotEmpty("currency_symbol", priceBreakdownData.totalPrice?.currencySymbol, params)
            }
        }
        getCashierPanel()?.setTrackParams(params)
    }

    /**
     * Runs only for complete, non-null results, after the base handling. It records initial
     * quantities, adds the list decoration once, applies exception UX, then refreshes cashier
     * tracking and the cashier binding. Next it updates the summary view model, and finally
     * reports the show event on the first load or when one is pending.
     */
    override fun onLoadSuccess(pageResult: SlashPageResult?, isLoadMore: Boolean) {
        super.onLoadSuccess(pageResult, isLoadMore)
        if (pageResult == null || !pageResult.isComplete) {
            return
        }
        dismissLoading(getLoadingDialog())
        val data = pageResult.components?.firstOrNull { it.type.key == "osp_buy_sku_info" }?.data
        val skuListData = data as? SkuListData
        val model = vm
        val skuDataList = skuListData?.skuDataList
        if (skuDataList != null && skuDataList.isNotEmpty()) {
            for (sku in skuDataList) {
                // Only skus with a non-empty id and a non-null count are recorded as initial
                // quantities; the others are skipped.
                if (StringChecks.isNotEmpty(sku.skuId)) {
                    val num = sku.num
                    if (num != null) {
                        model.initialSkuQuantities[sku.skuId] = num
                    }
                }
            }
        } else {
            // An absent or empty sku list is recorded in state instead of initial quantities.
            model.setState { copy(isSkuListEmpty = true) }
        }
        val pageInfoData = PageInfoDataParser.parse(getPageInfo()?.data)
        // The flag is set only once both the list and a context exist, so a load without either
        // one tries again next time.
        if (!decorationAdded) {
            val recyclerView = getRecyclerView()
            if (recyclerView != null) {
                val context = context
                if (context != null) {
                    decorationAdded = true
                    // Pages in the thin divider style get one attribute for the background and a
                    // different one for the divider. All other pages use a single attribute for
                    // both, with a divider size of 8dp rounded to pixels.
                    val decoration = if (pageInfoData != null && pageInfoData.isThinDividerStyle) {
                        AttrColorUtils.getColor(R.attr.a04, context)?.let { view?.setBackgroundColor(it) }
                        DividerItemDecoration(
                            AttrColorUtils.getColor(R.attr.a0p, context) ?: 0, 1, DpUtils.dp(16), DpUtils.dp(16)
                        )
                    } else {
                        AttrColorUtils.getColor(R.attr.a0_, context)?.let { view?.setBackgroundColor(it) }
                        DividerItemDecoration(
                            AttrColorUtils.getColor(R.attr.a0_, context) ?: 0, PixelUtils.roundToPx(DpUtils.dp(8)), 0f
                        )
                    }
                    recyclerView.addItemDecoration(decoration)
                }
            }
        }
        // Exception UX from the page info runs after the decoration step and before cashier
        // binding.
        pageInfoData?.exceptionUx?.let { handleExceptionUx(it) }
        updateCashierTrackParams(null)
        // Page info selects the alternate cashier theme when its theme flag is set; otherwise, or
        // without page info, the default theme is used.
        val theme = if (pageInfoData != null && pageInfoData.isTokopediaTheme) CashierTheme.TOKO else CashierTheme.DEFAULT
        val paymentInfoData = getComponentData(ComponentType("osp_payment_info")) as PaymentInfoData?
        getCashierPanel()?.bindCashierInfo(paymentInfoData?.cashierInfo, theme, null)
        val orderSummaryData = getComponentData(ComponentType("osp_footer")) as OrderSummaryData?
        val priceBreakdownData = orderSummaryData?.getPriceBreakdownData(getCashierPanel())
        val summaryViewModel = orderSummaryViewModel
        // The pay method read here from the cashier selection is stored in the summary state next
        // to the price breakdown.
        val payMethod = getCashierPanel()?.getSelection(false)?.payMethod
        summaryViewModel.setState { copy(priceBreakdown = priceBreakdownData, payMethod = payMethod) }
        // The first complete load clears isFirstShow and writes ttls_track_id into the page bcm
        // params, as an empty string when missing, before reporting the show event. Later complete
        // loads report only if a show is pending.
        if (isFirstShow) {
            isFirstShow = false
            val finder = PageFinder.via(this)
            val params = BcmParams()
            val skuData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
            params.put("ttls_track_id", skuData?.skuPrice?.ttlsTrackId ?: "")
            BtmHelper.updateBcmParams(finder, params)
            mobShowOrderSubmitPage()
        } else if (pendingShowEvent) {
            pendingShowEvent = false
            mobShowOrderSubmitPage()
        }
    }

    /**
     * Derived from the object hash, so each fragment instance gets its own page key.
     */
    override fun getPageKey(): String {
        return hashCode().toString()
    }

    override fun transformPageResult(pageResult: SlashPageResult?, loadType: SlashLoadType?): SlashPageResult? {
        return pageResult
    }

    override fun getAbility(clazz: Class<*>?): Any? {
        return null
    }

    /**
     * This fragment supplies its own lifecycle owner, receiver and holders; there is no host
     * lifecycle owner and no receiver for a host view model.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): UIReceiver {
        return this
    }

    override fun getActualReceiverHolder(): UIReceiverHolder<UIReceiver> {
        return this
    }

    /**
     * Page code matching the b8216 segment in the registered page id a4257.b8216 and in the chain
     * positions used above.
     */
    override fun getBtmPageCode(): String {
        return "b8216"
    }

    fun getEnterFrom(): String {
        return enterFromArg
    }

    fun getEnterMethod(): String {
        return enterMethodArg
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Both the parent scopes and this page's own scopes are PoiOrderSubmitScope.
     */
    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(PoiOrderSubmitScope::class.java)
    }

    fun getPoiId(): String {
        return poiIdArg
    }

    override fun getReceiverForHostVM(): UIReceiver? {
        return null
    }

    override fun getScopes(): List<Class<*>> {
        return arrayListOf(PoiOrderSubmitScope::class.java)
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    /**
     * Every request built here has its coupon info removed once syncCouponInfoCleared is set,
     * whatever the caller passed in. Track params and the encoded bcm chain are computed fresh for
     * each call.
     */
    override fun buildRequestParam(
        poiId: String?,
        skuList: List<BuySkuItem>,
        scene: RequestScene,
        extraParams: Map<String, Any?>?,
        couponInfo: String?,
        orderType: PoiOrderType?
    ): SlashRequestParam {
        return getOrderRequestProvider().buildRequestParam(
            poiId,
            skuList,
            scene,
            extraParams,
            if (syncCouponInfoCleared) null else couponInfo,
            toJsonString(buildTrackParams()),
            orderType,
            BtmHelper.getEncodedBcmChain(PageFinder.via(this), "a4257.b8216.c0.d0")
        )
    }

    override fun getDefaultLoadingAssem(): KClass<out UIAssem> {
        return PoiOrderSubmitLoadingAssem::class
    }

    /**
     * Rebuilt on every call from the cached track and pt info maps plus the fixed route fields.
     * Later changes to those maps, such as the sku_ids onCreate adds, therefore show up in all
     * later requests.
     */
    fun buildTrackParams(): JSONObject {
        val params = JSONObject()
        for ((key, value) in getTrackInfo()) {
            MobParamUtils.putIfNotEmpty(key, value?.toString(), params)
        }
        for ((key, value) in getPtInfo()) {
            MobParamUtils.putIfNotEmpty(key, value?.toString(), params)
        }
        MobParamUtils.putIfNotEmpty("poi_id", getPoiId(), params)
        MobParamUtils.putIfNotEmpty("poi_detail_enter_from", getPoiDetailEnterFrom(), params)
        MobParamUtils.putIfNotEmpty("poi_detail_enter_method", getPoiDetailEnterMethod(), params)
        MobParamUtils.putIfNotEmpty("pdp_enter_from", getPdpEnterFrom(), params)
        MobParamUtils.putIfNotEmpty("pdp_enter_method", getPdpEnterMethod(), params)
        MobParamUtils.putIfNotEmpty("order_submit_enter_from", getEnterFrom(), params)
        MobParamUtils.putIfNotEmpty("order_submit_enter_method", getEnterMethod(), params)
        MobParamUtils.putIfNotEmpty("one_click_booking_type_able", getOneClickBookingTypeAble(), params)
        MobParamUtils.putIfNotEmpty("one_click_booking_type_actual", getOneClickBookingTypeActual(), params)
        return params
    }

    /**
     * The latest shop and poi ids are passed as lambdas, so readers get the values current when
     * they call them rather than those current when the args were created.
     */
    override fun createPageArgs(): SlashPageArgs<PoiOrderSubmitPageParams> {
        return SlashPageArgs(
            PoiOrderSubmitPageParams(
                getPoiId(), getSkuList(), getPayRequestId(), getSyncCouponInfo(), getBookingType(), getMobParams(),
                storeSwitchUniqueId, { getLatestShopId() }, { getLatestPoiId() }
            )
        )
    }

    /**
     * With the local registry enabled, the first attach in the process sets the shared registered
     * flag and puts the parsers for eleven component types into the registry. It then returns
     * without calling SlashComponentLoader.init. Later attaches skip the registration. With the
     * local registry disabled, the loader is initialized instead.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (SlashComponentConfig.enableLocalRegistry()) {
            if (!OspComponentRegistrar.registered) {
                OspComponentRegistrar.registered = true
                OspComponentInitializer()
                val parsers = ComponentParserRegistry.parsers
                parsers[ComponentType("osp_payment_info")] = OspPaymentInfoParser()
                parsers[ComponentType("osp_coupon_module")] = OspCouponModuleParser()
                parsers[ComponentType("osp_coupon_guide")] = OspCouponGuideParser()
                parsers[ComponentType("osp_guarantee")] = OspGuaranteeParser()
                parsers[ComponentType("osp_footer")] = OspFooterParser()
                parsers[ComponentType("osp_navigation_bar")] = OspNavigationBarParser()
                parsers[ComponentType("osp_privacy")] = OspPrivacyParser()
                parsers[ComponentType("osp_shop_select")] = OspShopSelectParser()
                parsers[ComponentType("osp_buy_sku_info")] = OspBuySkuInfoParser()
                parsers[ComponentType("osp_exit_confirm_modal")] = OspExitConfirmModalParser()
                parsers[ComponentType("osp_price_summary")] = OspPriceSummaryParser()
                OspComponentInitializer.init()
            }
            return
        }
        SlashComponentLoader.init()
    }

    /**
     * Returns true, meaning the back press is handled here, when skipExitConfirm is on or when the
     * exit dialog was shown. Otherwise it records quit type "return" and returns false so the
     * default back handling proceeds.
     */
    override fun onBackPress(): Boolean {
        if (!vm.skipExitConfirm) {
            val shown = ExitConfirmHelper.showIfNeeded(
                context,
                { closePage() },
                getMobParams(),
                this,
                getCashierPanel()?.getSelectedPayMethod(),
                vm.getState().isPaying
            )
            if (!shown) {
                vm.quitType = "return"
                return false
            }
        }
        return true
    }

    /**
     * Records quit type "return" before delegating, so the leave report sent in onStop carries it
     * unless jumpedToNextPage then sets it to "next".
     */
    override fun onBackPressed(): Boolean {
        PoiLog.logger.log("poi", "osp onBackPressed")
        vm.quitType = "return"
        return super.onBackPressed()
    }

    /**
     * Registers the page with the source token and adds missing sku_ids and product_ids to the
     * cached track info. It then updates bcm params, subscribes the store switch observer when its
     * id is set, starts preload and records enter time and sheet mode. Last, it sets the initial
     * sheet expansion.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BtmHelper.registerPage(this, "a4257.b8216", sourceBtmToken)
        if (!getTrackInfo().containsKey("sku_ids")) {
            // Joins with the default separator: skus s1 and s2 give "s1, s2". A null id becomes an
            // empty entry. An existing sku_ids entry in track_info is left as it is.
            getTrackInfo()["sku_ids"] = getSkuList().joinToString { it.skuId.orEmpty() }
        }
        if (!getTrackInfo().containsKey("product_ids")) {
            getTrackInfo()["product_ids"] = getSkuList().joinToString { it.productId.orEmpty() }
        }
        val finder = PageFinder.via(this)
        val params = BcmParams()
        params.put("poi_id", getPoiId())
        params.put("product_id", getTrackInfo()["product_ids"].toString())
        // When track info has no merchant_ids, toString on the null value yields the text "null".
        params.put("merchant_id", getTrackInfo()["merchant_ids"].toString())
        BtmHelper.updateBcmParams(finder, params)
        val observer = storeSwitchObserver
        // Subscribes to store switch events only for a non-empty id. onDestroy unsubscribes the
        // observer either way.
        if (observer.storeSwitchId.length != 0) {
            EventBusCenter.register("ttls_us_dining_store_switch", observer)
        }
        val model = vm
        // Preload runs in the view model's coroutine scope, so it is tied to the view model rather
        // than to this fragment's lifecycle.
        model.viewModelScope.launch { model.preload() }
        // Taken at creation; onStop subtracts it from the current time to get stay_time.
        vm.enterTime = System.currentTimeMillis()
        vm.openBySheet = isOpenBySheet()
        val sheetModel = vm
        // Full pages start with the sheet marked expanded and sheet pages start collapsed; state
        // is written only when it differs.
        val expanded = !isOpenBySheet()
        sheetModel.withState {
            if (it.isSheetExpanded != expanded) {
                sheetModel.setState { copy(isSheetExpanded = expanded) }
            }
        }
    }

    /**
     * Inflates the layout, then attaches the view lifecycle owner, this fragment as view model
     * store owner and saved state owner, and the host activity setup. These steps run inside
     * runCatching, so a failure there is swallowed and the view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getPerfMonitor().onCreateViewStart()
        val view = LayoutInflateHelper.inflate(inflater.context, R.layout.ebf, container)
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val activity = activity
            HostActivityHelper.setup(activity as? SlashHostActivity)
        }
        return view
    }

    /**
     * Unsubscribes the store switch observer and drops its pending handler messages. It then
     * unregisters the cashier ability registered in onViewCreated, dismisses any cashier loading
     * while a context exists and releases the cashier panel.
     */
    override fun onDestroy() {
        super.onDestroy()
        PoiLog.logger.log("poi", "poi osp on destroy")
        val observer = storeSwitchObserver
        EventBusCenter.unregister("ttls_us_dining_store_switch", observer)
        observer.handler.removeCallbacksAndMessages(null)
        AbilityRegistry.unregister(AbilityHosts.of(this, null), PoiOrderSubmitCashierAbility::class.java, null)
        if (context != null) {
            if (getCashierPanel()?.isLoadingShowing() == true) {
                getCashierPanel()?.dismissLoading()
            }
        }
        getCashierPanel()?.release(true)
    }

    override fun onPause() {
        super.onPause()
        PoiLog.logger.log("poi", "poi osp onPause")
    }

    override fun onResume() {
        super.onResume()
        PoiLog.logger.log("poi", "poi osp onResume")
    }

    /**
     * Full pages alone change the activity's soft input mode on start; sheet pages leave it as is.
     */
    override fun onStart() {
        super.onStart()
        if (!isOpenBySheet()) {
            activity?.window?.setSoftInputMode(32)
        }
        PoiLog.logger.log("poi", "poi osp onStart")
    }

    /**
     * Runs on every stop, not only on exit. In sheet mode it first sends JS either the submit
     * finish event or a sync payload with the current selection. It then settles the quit type and
     * reports leave_order_submit_page with stay time and component-derived fields.
     */
    override fun onStop() {
        super.onStop()
        PoiLog.logger.log("poi", "poi osp on stop")
        if (isOpenBySheet()) {
            if (submitFinished) {
                val params = JSONObject()
                params.put("pay_request_id", getPayRequestId())
                jsEventCenter.sendEvent("ttls_osp_submit_finish", params)
            } else {
                val provider = getOrderRequestProvider()
                val poiId = getPoiId()
                val couponInfo = getSyncCouponInfo()
                val orderType = getBookingType()
                val skuList = ArrayList<BuySkuItem>()
                // Copies each item from the provider's current state, so the payload reflects
                // quantity changes made on this page rather than the route list.
                for (item in provider.requestState.skuList) {
                    skuList.add(item.copy(item.skuId, item.quantity, item.productId))
                }
                val cashierService = pluggableSpi(IPIPOCashierService::class.java)
                // Empty text when no cashier service is plugged in or it returns no pay info.
                val payInfo = cashierService?.getPayInfo() ?: ""
                val syncRequest = OspSyncRequest(
                    poiId, skuList, payInfo, provider.requestState.extraParams, couponInfo, null, orderType, null
                )
                val skuArray = JSONArray()
                for (item in skuList) {
                    val skuJson = JSONObject()
                    skuJson.put("sku_id", item.skuId ?: "")
                    // A null id becomes "" and a null quantity becomes 0. For example, an item
                    // (s1, null, p1) is sent as {"sku_id":"s1","num":0,"product_id":"p1"}.
                    skuJson.put("num", item.quantity ?: 0)
                    skuJson.put("product_id", item.productId ?: "")
                    skuArray.put(skuJson)
                }
                val extraParams = syncRequest.extraParams
                // The provider's extra params, when present, form the base object, and the fixed
                // keys written after them replace any entries with the same names.
                val params = if (extraParams != null) JsonUtils.toJson(extraParams) else JSONObject()
                params.put("poi_id", syncRequest.poiId ?: "")
                params.put("sku_list", skuArray)
                params.put("pay_info", syncRequest.payInfo)
                MobParamUtils.putOpt(params, "initial_coupon_info", syncRequest.couponInfo)
                params.put("order_type", syncRequest.orderType.code)
                // The scene of the last request the provider built, if any, is sent as scene.
                val scene = getOrderRequestProvider().lastScene
                MobParamUtils.putOpt(params, "scene", scene?.code)
                jsEventCenter.sendEvent("ttls_osp_sync", params)
            }
        }
        if (jumpedToNextPage) {
            vm.quitType = "next"
        }
        val poiId = getPoiId()
        val poiDetailEnterFrom = getPoiDetailEnterFrom()
        val poiDetailEnterMethod = getPoiDetailEnterMethod()
        val pdpEnterFrom = getPdpEnterFrom()
        val pdpEnterMethod = getPdpEnterMethod()
        val enterFrom = getEnterFrom()
        val enterMethod = getEnterMethod()
        val collectInfo = getCollectInfo()
        val isLoadData = getPageInfo() != null
        // Quit type defaults to "close" when no path has set it.
        val quitType = vm.quitType ?: "close"
        val stayTime = System.currentTimeMillis() - vm.enterTime
        val ptInfo = getPtInfo()
        val trackInfo = getMobParams().trackInfo
        val skuListData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
        val merchantIds = skuListData?.mobMerchantIds
        val skuPriceData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
        val skuPrice = skuPriceData?.skuPrice
        val orderSummaryData = getComponentData(ComponentType("osp_footer")) as OrderSummaryData?
        val subPrices = orderSummaryData?.getPriceBreakdownData(getCashierPanel())?.subPrices
        val couponModuleData = getComponentData(ComponentType("osp_coupon_module")) as CouponModuleData?
        val couponTrackInfo = couponModuleData?.couponTrackInfo
        val payRequestId = getPayRequestId()
        val pdpAtmosphereTagIds = getPdpAtmosphereTagIds()
        val navigationBarData = getComponentData(ComponentType("osp_navigation_bar")) as NavigationBarData?
        val ospAtmosphereTagIds = navigationBarData?.mobAtmosphereTagIds
        val stockData = getComponentData(ComponentType("osp_buy_sku_info")) as SkuListData?
        val isOutOfStock = stockData?.isOutOfStock
        val finder = PageFinder.via(this)
        val oneClickBookingTypeAble = getOneClickBookingTypeAble()
        val oneClickBookingTypeActual = getOneClickBookingTypeActual()
        val commonParams = CommonMobParams.get(3)
        val params = JSONObject()
        for ((key, value) in commonParams as LinkedHashMap<*, *>) {
            MobParamUtils.putIfNotEmpty(key as String, value as String?, params)
        }
        for ((key, value) in ptInfo) {
            MobParamUtils.putIfNotEmpty(key, value?.toString(), params)
        }
        params.put("poi_id", poiId)
        // enter_from here is the fixed text order_submit_page; the page's own entry source goes in
        // order_submit_enter_from instead.
        params.put("enter_from", "order_submit_page")
        params.put("poi_detail_enter_from", poiDetailEnterFrom)
        params.put("poi_detail_enter_method", poiDetailEnterMethod)
        params.put("pdp_enter_from", pdpEnterFrom)
        params.put("pdp_enter_method", pdpEnterMethod)
        params.put("order_submit_enter_from", enterFrom)
        params.put("order_submit_enter_method", enterMethod)
        params.put("one_click_booking_type_able", oneClickBookingTypeAble)
        params.put("one_click_booking_type_actual", oneClickBookingTypeActual)
        MobParamUtils.putCollectInfo(collectInfo, params)
        // is_load_data tells whether any page info has loaded by the time of this stop.
        params.put("is_load_data", MobParamUtils.toFlag(isLoadData))
        params.put("quit_type", quitType)
        params.put("stay_time", stayTime)
        for ((key, value) in trackInfo) {
            MobParamUtils.putIfNotEmpty(key, value.toString(), params)
        }
        MobParamUtils.putIfNotEmpty("merchant_ids", merchantIds, params)
        // Discount, discount type, currency and save amount come from the sku price object and are
        // reported only when it is present.
        if (skuPrice != null) {
            MobParamUtils.putIfNotEmpty("discount", skuPrice.discountNum.toString(), params)
            MobParamUtils.putIfNotEmpty("discount_type", skuPrice.discountType, params)
            MobParamUtils.putIfNotEmpty("currency", skuPrice.currency, params)
            MobParamUtils.putIfNotEmpty("save_amount", skuPrice.saveAmount, params)
        }
        if (subPrices != null) {
            for (item in subPrices) {
                MobParamUtils.putIfNotEmpty(item.key, item.priceAmount, params)
            }
        }
        MobParamUtils.putIfNotEmpty("coupon_info", couponTrackInfo, params)
        params.put("pay_request_id", payRequestId)
        MobParamUtils.putIfNotEmpty("pdp_atmosphere_tag_ids", pdpAtmosphereTagIds, params)
        MobParamUtils.putIfNotEmpty("osp_atmosphere_tag_ids", ospAtmosphereTagIds, params)
        MobParamUtils.putIfNotEmpty("is_out_of_stock", if (isOutOfStock == true) "1" else "0", params)
        MobReporter.report("leave_order_submit_page", params, MobPageSource(finder))
    }

    /**
     * Hooks up touch forwarding, the status bar spacer, the close icon and insets. It registers
     * this page's abilities and mob params source and the cashier pay callback. It subscribes to
     * state and JS events, then reports enter_order_submit_page and starts LCP tracking.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (view is DispatchEventFrameLayout) {
            view.setDispatchEventListener { event: MotionEvent -> dispatchTouchListener(event) }
        }
        statusBarView = view.findViewById<View>(R.id.x5o)?.also { statusBar ->
            statusBar.layoutParams?.height = statusBar.context?.let { ScreenUtils.getStatusBarHeight(it) } ?: 0
        }
        closeIcon = view.findViewById<TuxIconView>(R.id.e_h)?.also { icon ->
            setVisibilityCompat(if (vm.getState().isPaying || !isOpenBySheet()) View.GONE else View.VISIBLE, icon)
            setOnSafeClickListener({ onCloseClick() }, icon)
        }
        val layout = view.findViewById<FrameLayout>(R.id.qjw)
        contentContainer = layout
        // The insets listener is attached only on API 35 and above, where getImmersionConfig also
        // switches to the preset style.
        if (layout != null && Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.setOnApplyWindowInsetsListener(layout, OspWindowInsetsListener(this))
        }
        // Both abilities are registered on this fragment's host; onDestroy unregisters only the
        // cashier ability.
        AbilityRegistry.register(AbilityHosts.of(this, null), this, PoiOrderSubmitCashierAbility::class.java, null, null)
        AbilityRegistry.register(AbilityHosts.of(this, null), this, PoiOrderSubmitSlashAbility::class.java, null, null)
        // Makes the mob params available to others under the default source key, typed as
        // PoiOrderSubmitMobParams.
        SourceRegistry.put(AbilityHosts.of(this, null), getMobParams(), PoiOrderSubmitMobParams::class.java, "source_default_key")
        getCashierPanel()?.setPayCallback(PoiOrderSubmitPayCallback(this))
        val model = vm
        // A change in either the submit result or the pay result updates the cashier track params
        // with the submitted order id, or with null when there is no result yet.
        selectSubscribe(
            model,
            PoiOrderSubmitState::submitOrderResult,
            PoiOrderSubmitState::payResult,
            SubscribeSchedulers.of(model.usedInReusedScene),
            null
        ) { submitResult, _ ->
            updateCashierTrackParams(submitResult.invoke()?.orderId)
        }
        selectSubscribe(vm, PoiOrderSubmitState::isPaying, null, null) { isPaying ->
            closeIcon?.let {
                setVisibilityCompat(if (isPaying || !isOpenBySheet()) View.GONE else View.VISIBLE, it)
            }
        }
        addPageLoadListener(PoiOrderSubmitPageLoadListener(this))
        // Only sheet pages watch the price breakdown, through the one-click summary observer.
        if (isOpenBySheet()) {
            selectSubscribe(
                orderSummaryViewModel,
                PoiOrderSubmitSheetState::priceBreakdown,
                null,
                null,
                OneClickSummaryObserver(this)
            )
        }
        val eventCenter = jsEventCenter
        lifecycle.addObserver(eventCenter)
        // A pay result event from JS ends the flow: it opens the order detail with the current
        // time and no error message.
        jsEventCenter.subscribe("pipo_pay_result") {
            openOrderDetailAndFinishSelf(System.currentTimeMillis(), null)
        }
        // Confirming the coupon panel reloads with the initial-fetch request, which still carries
        // the sync coupon info unless it was cleared.
        jsEventCenter.subscribe("ttls_order_coupon_panel_confirm") {
            refresh { buildInitialRequestParam() }
        }
        FragmentActivityBinder.bind(this, activity)
        PoiLog.logger.log("poi", "enter poi order submit page")
        val poiId = getPoiId()
        val enterFrom = getEnterFrom()
        val enterMethod = getEnterMethod()
        val poiDetailEnterFrom = getPoiDetailEnterFrom()
        val poiDetailEnterMethod = getPoiDetailEnterMethod()
        val pdpEnterFrom = getPdpEnterFrom()
        val pdpEnterMethod = getPdpEnterMethod()
        val orderSubmitEnterFrom = getEnterFrom()
        val orderSubmitEnterMethod = getEnterMethod()
        val collectInfo = getCollectInfo()
        val ptInfo = getPtInfo()
        val trackInfo = getMobParams().trackInfo
        val bcmChain = BtmHelper.getBcmChain(PageFinder.via(this), "a4257.b8216.c0.d0", null)
        val payRequestId = getPayRequestId()
        val finder = PageFinder.via(this)
        val oneClickBookingTypeAble = getOneClickBookingTypeAble()
        val oneClickBookingTypeActual = getOneClickBookingTypeActual()
        val commonParams = CommonMobParams.get(3)
        val params = JSONObject()
        for ((key, value) in commonParams as LinkedHashMap<*, *>) {
            MobParamUtils.putIfNotEmpty(key as String, value as String?, params)
        }
        for ((key, value) in ptInfo) {
            MobParamUtils.putIfNotEmpty(key, value.toString(), params)
        }
        params.put("poi_id", poiId)
        params.put("enter_from", enterFrom)
        params.put("enter_method", enterMethod)
        params.put("poi_detail_enter_from", poiDetailEnterFrom)
        params.put("poi_detail_enter_method", poiDetailEnterMethod)
        params.put("pdp_enter_from", pdpEnterFrom)
        params.put("pdp_enter_method", pdpEnterMethod)
        params.put("order_submit_enter_from", orderSubmitEnterFrom)
        params.put("order_submit_enter_method", orderSubmitEnterMethod)
        params.put("one_click_booking_type_able", oneClickBookingTypeAble)
        params.put("one_click_booking_type_actual", oneClickBookingTypeActual)
        MobParamUtils.putCollectInfo(collectInfo, params)
        for ((key, value) in trackInfo) {
            MobParamUtils.putIfNotEmpty(key, value.toString(), params)
        }
        MobParamUtils.putIfNotEmpty("merchant_ids", null, params)
        MobParamUtils.putIfNotEmpty("bcm_chain", bcmChain, params)
        params.put("pay_request_id", payRequestId)
        MobReporter.report("enter_order_submit_page", params, MobPageSource(finder))
        // Once LCP tracking fires, the moving-line trace starts if its setting is on.
        LcpTracker.track(this) { traceUserMovingLine() }
    }

    /**
     * Drops the sync coupon info in three places: the cleared flag, the page args' params and the
     * provider's request state. The sku list in that state is kept. This cannot be undone within
     * this instance.
     */
    fun clearSyncCouponInfo() {
        syncCouponInfoCleared = true
        val pageArgs = getPageArgs()
        if (pageArgs != null) {
            val pageParams = pageArgs.params
            if (pageParams != null) {
                pageParams.syncCouponInfo = null
            }
        }
        val provider = getOrderRequestProvider()
        val state = provider.requestState
        provider.requestState = PoiOrderSubmitRequestState(state.skuList, null)
    }

    /**
     * On API 35 and above, returns a preset config built from two theme attributes. Otherwise it
     * builds an immersive config by hand whose status bar icons are light-styled unless dark mode
     * is on. Without a context, dark mode counts as off.
     */
    override fun getImmersionConfig(): ImmersionConfig {
        if (Build.VERSION.SDK_INT >= 35) {
            return ImmersionConfigs.create(ImmersionStyle.DEFAULT, R.attr.a0_, R.attr.a08)
        }
        val config = ImmersionConfig()
        config.enableImmersion = true
        config.statusBarColor = -1
        config.navigationBarColorAttr = R.attr.a08
        config.fitsSystemWindows = false
        val context = context
        config.lightStatusBar = !(if (context != null) ThemeUtils.isDarkMode(context) else false)
        return config
    }

    /**
     * Created on first use through the cashier service with the pay request id, this instance's
     * session id and the TTLS scene. It stays null, and is retried on the next call, while there
     * is no context or no service.
     */
    fun getCashierPanel(): CashierPanel? {
        var cashierPanel = cachedCashierPanel
        if (cashierPanel == null) {
            val context = context
            val service = if (context != null) pluggableSpi(IPIPOCashierService::class.java) else null
            cashierPanel = if (context != null && service != null) {
                service.createCashier(context, getPayRequestId(), cashierSessionId, CashierScene.TTLS)
            } else {
                null
            }
            cachedCashierPanel = cashierPanel
        }
        return cashierPanel
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {}

    override fun getPreloadResponse(): SlashApiResponse? {
        return null
    }

    fun getCollectInfo(): String {
        return collectInfoArg
    }

    override fun createDefaultRequestProvider(): SlashRequestProvider {
        return PoiOrderSubmitDefaultRequestProvider()
    }

    /**
     * Sheet pages are dismissed through the sheet helper with the default source; full pages use
     * the base close.
     */
    override fun closePage() {
        if (isOpenBySheet()) {
            SheetFragmentHelper.dismiss(this, SheetDismissSource.DEFAULT)
            return
        }
        super.closePage()
    }

    /**
     * Returns the route's sync_coupon_info until clearSyncCouponInfo runs and null after that.
     */
    fun getSyncCouponInfo(): String? {
        val value = syncCouponInfoArg
        return if (syncCouponInfoCleared) null else value
    }

    override fun getRequestProvider(): SlashRequestProvider {
        return getOrderRequestProvider()
    }

    /**
     * Parses sku_list with Gson into BuySkuItem entries once. A non-list or null result gives an
     * empty list, and the cached list is shared by every caller.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    fun getSkuList(): List<BuySkuItem> {
        var skuList = cachedSkuList
        if (skuList == null) {
            val parsed: Any? = GsonProtectorUtils.fromJson(GsonHolder.getGson(), skuListArg, typeOf<List<BuySkuItem>>().javaType)
            skuList = parsed as? List<BuySkuItem> ?: ArrayList()
            cachedSkuList = skuList
        }
        return skuList
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {}

    /**
     * The field wins whenever it is non-null, even if it is empty. Otherwise the route argument is
     * used, and a null or empty argument gives null. For example, field null and argument "" give
     * null, while field "" gives "".
     */
    fun getLatestPoiId(): String? {
        var poiId = latestPoiId
        if (poiId == null) {
            poiId = latestPoiIdArg
            if (poiId == null || poiId.length <= 0) {
                return null
            }
        }
        return poiId
    }

    /**
     * Follows the same rule as getLatestPoiId: a non-null field wins, and an empty or missing
     * route argument gives null.
     */
    fun getLatestShopId(): String? {
        var shopId = latestShopId
        if (shopId == null) {
            shopId = latestShopIdArg
            if (shopId == null || shopId.length <= 0) {
                return null
            }
        }
        return shopId
    }

    /**
     * The first call must come while a context is attached, because requireNotNull throws
     * otherwise; later calls return the cached dialog.
     */
    fun getLoadingDialog(): LoadingDialog {
        var dialog = cachedLoadingDialog
        if (dialog == null) {
            dialog = LoadingDialog(requireNotNull(context))
            cachedLoadingDialog = dialog
        }
        return dialog
    }

    fun getOneClickBookingTypeAble(): String {
        return oneClickBookingTypeAbleArg
    }
}
