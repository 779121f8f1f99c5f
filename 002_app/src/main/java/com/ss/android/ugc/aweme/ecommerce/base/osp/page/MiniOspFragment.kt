package com.ss.android.ugc.aweme.ecommerce.base.osp.page

import Y.AObjectS82S0100000_16_I1
import Y.AsS31S0100000_16_I1
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.JsonObject
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MembershipOpenCashierParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MembershipPaymentMethodChangeEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentFailedPopupMessage
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PayMiddleFailedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IPerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import app.ui.AbnormalStatusProperty
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AddCardAction
import app.ui.AddCardLauncher
import app.ui.AssemState
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BindCardTips
import app.ui.BindCardTipsPayloadTypeToken
import app.ui.BizTypeMapper
import app.ui.BulletinRecyclerView
import app.ui.CashierStageTracker
import app.ui.ClientInfoProvider
import app.ui.ComponentFactory
import app.ui.ContextUtils
import app.ui.DefaultLaunchContext
import app.ui.DialogBuilder
import app.ui.DialogContentProperty
import app.ui.DialogHelper
import app.ui.DialogPresenter
import app.ui.ECEventSubscriber
import app.ui.ECServiceCenter
import app.ui.EmptyCallback
import app.ui.ErrorDialogPayloadTypeToken
import app.ui.ErrorLogger
import app.ui.ExposureConfig
import app.ui.FeatureToggle
import app.ui.FlagChecker
import app.ui.FragmentNavigator
import app.ui.FragmentScope
import app.ui.GenericPayload
import app.ui.GsonProvider
import app.ui.ImmersionBarHelper
import app.ui.ItemDisplayAware
import app.ui.ItemListProperty
import app.ui.JavaTypeConverter
import app.ui.KeyboardVisibilityProperty
import app.ui.LazyFactory
import app.ui.LazyInitExperiment
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.LifecycleHolder
import app.ui.LinkValidator
import app.ui.LoadBillInfoTask
import app.ui.LoadPrefetchedBillInfoTask
import app.ui.LoadSuccessProperty
import app.ui.LoadingStateProperty
import app.ui.MembershipOpenCashierParamsTypeToken
import app.ui.MembershipPaymentHandler
import app.ui.MembershipPaymentMethodChangeEventTypeToken
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarItemModel
import app.ui.NavIconAction
import app.ui.NavTitleFactory
import app.ui.NavigationTarget
import app.ui.NewListFactory
import app.ui.NoopComponentMarker
import app.ui.OrderListener
import app.ui.OrderSubmitStateProperty
import app.ui.OriginSceneTracker
import app.ui.OspTracker
import app.ui.PageExitHolder
import app.ui.PageLoadStatusProperty
import app.ui.PageStackRecorder
import app.ui.PageStayTracker
import app.ui.PanelHelper
import app.ui.PassportToastProperty
import app.ui.PayMiddleFailedEventTypeToken
import app.ui.PaymentBarrierProperty
import app.ui.PaymentMode
import app.ui.PaymentPreloader
import app.ui.PaymentStateProperty
import app.ui.PaymentTrackType
import app.ui.PerfTracer
import app.ui.PipoSuccessReportGate
import app.ui.PopupContentProperty
import app.ui.ReceiverHolder
import app.ui.SelectCallback2
import app.ui.SelectCallback3
import app.ui.SelectCallback4
import app.ui.SelectCallback5
import app.ui.ServiceLoadExperiment
import app.ui.ServiceLoadReporter
import app.ui.SheetListener
import app.ui.ShowDialogStateProperty
import app.ui.ShowPayStateProperty
import app.ui.ShowPopupStateProperty
import app.ui.ShowPopupTitleProperty
import app.ui.SkuPanelHelper
import app.ui.StarlingTextGate
import app.ui.StateProperty
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfig
import app.ui.SubscriptionHandle
import app.ui.SummaryInfoProperty
import app.ui.ToastBuilder
import app.ui.ToastConfig
import app.ui.ToastText
import app.ui.TrackEvent
import app.ui.LaneTrackHelper
import app.ui.TrackSwitches
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewExposureHelper
import app.ui.ViewModelArgumentsProvider
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScopes
import app.ui.ViewPreloader
import app.ui.ViewUtils
import app.ui.VmHostProducer
import app.ui.VmLifecycleProducer
import app.ui.VmReceiverProducer
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS12S1110000_16_I1
import kotlin.jvm.internal.AwS15S0010000_16_I1
import kotlin.jvm.internal.AwS25S2100000_16_I1
import kotlin.jvm.internal.AwS40S1000000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import kotlin.jvm.internal.AwS91S0110000_16_I1
import kotlin.reflect.typeOf
import lane.LaneTrackReceiver
import online.lihon.tiktok.R

class MiniOspFragment : ECBaseFragment(), SheetListener, ECEventSubscriber, LaneTrackReceiver, ItemDisplayAware, OrderListener {

    @JvmField
    var paymentHelper: PanelHelper? = null

    @JvmField
    var cashierHelper: SkuPanelHelper? = null

    @JvmField
    var orderRecyclerView: BulletinRecyclerView? = null

    @JvmField
    var bottomContainer: FrameLayout? = null

    @JvmField
    var topContainer: FrameLayout? = null

    @JvmField
    var navBar: TuxNavBar? = null

    @JvmField
    var contentContainer: StatusView? = null

    @JvmField
    var rootLayout: ConstraintLayout? = null

    @JvmField
    var tracker: OspTracker? = null

    @JvmField
    var loadRequested: Boolean = false

    @JvmField
    var pendingRefresh: Boolean = false

    @JvmField
    var pendingSoftIntercept: Boolean = false

    @JvmField
    var exitType: Int = 0

    @JvmField
    var retryCount: Int = 0

    @JvmField
    var dialog: DialogPresenter? = null

    @JvmField
    var popupDialog: DialogPresenter? = null

    // A negative mode makes the panel helpers lazily created values
    @JvmField
    val scopeMode: Int = LazyInitExperiment.value

    val viewModel: MiniOspViewModel by run {
        val scope: Any = ActivityScope
        val kClass = MiniOspViewModel::class
        val argumentsAcceptor = AObjectS82S0100000_16_I1(kClass, 409)
        val keyFactory = ViewModelArgumentsProvider
        val lazy: AssemVMLazy<MiniOspViewModel>
        if (scope == ActivityScope) {
            lazy = AssemVMLazy(AssemViewModelFactory.classKey(this, kClass), argumentsAcceptor, EmptyCallback(), ComponentFactory(this, true),
                NewListFactory(this, true), AObjectS82S0100000_16_I1(this, 410), keyFactory, VmHostProducer(this, true),
                VmReceiverProducer(this, true), VmLifecycleProducer(this, true))
        } else if (scope is FragmentScope) {
            val ownerProducer = AObjectS82S0100000_16_I1(this, 411)
            lazy = ViewModelLazyFactory.create(this, scope, AssemViewModelFactory.classKey(this, kClass), argumentsAcceptor, ownerProducer, keyFactory, null, null, null)
        } else {
            if (scope != NoopComponentMarker) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            lazy = AssemVMLazy(AssemViewModelFactory.classKey(this, kClass), argumentsAcceptor, EmptyCallback(), AssemViewModelFactory.ownerProducer(this), AssemViewModelFactory.factoryProducer(this),
                AObjectS82S0100000_16_I1(this, 412), keyFactory, VmHostProducer(this, false), VmReceiverProducer(this, false),
                VmLifecycleProducer(this, false))
        }
        lazy
    }

    @JvmField
    val lazyPrimary: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 1024))

    @JvmField
    val lazyCashierHelper: LazyValue<*>? = if (scopeMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1025)) else null

    @JvmField
    val lazyPaymentHelper: LazyValue<*>? = if (scopeMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1026)) else null

    @JvmField
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    @JvmField
    val scrollListener: AsS31S0100000_16_I1 = AsS31S0100000_16_I1(this, 2)

    override fun onContentReady() {
        viewModel.pageParams.bindPage(this, "a2270.b2768", null)
        val manager = viewModel.moduleManager
        if (manager != null) {
            manager.sourcePage = viewModel.pageParams.sourcePage ?: ""
        }
        PageExitHolder.exitInfo = viewModel.pageParams.exitInfo
    }

    fun buildSecurityBanner(): NavBarItemModel {
        val string = resources.getString(2131833754)
        val data = viewModel.billInfoData
        val paymentMethods = data?.paymentMethods
        val topSecurityText: LinkText?
        val secondPartText: String?
        val hasLink: Boolean
        if (data != null && paymentMethods != null) {
            topSecurityText = paymentMethods.topSecurityText
            if (topSecurityText != null) {
                secondPartText = topSecurityText.getLink()
                hasLink = topSecurityText.getText() != null && LinkValidator.isValid(secondPartText)
            } else {
                secondPartText = null
                hasLink = false
            }
        } else {
            topSecurityText = null
            secondPartText = null
            hasLink = false
        }
        val secureText: String =
            if (topSecurityText != null && topSecurityText.getText() != null) {
                topSecurityText.getText()
            } else if (StarlingTextGate.isEnabled()) {
                viewModel.billInfoData
                    ?.starlingTexts
                    ?.guaranteeInfo
                    ?.text
                    ?: resources.getString(2131833574)
            } else {
                resources.getString(2131833574)
            }
        val navActions = NavBarItemModel()
        navActions.title = string
        if (FlagChecker.isEnabled() || hasLink) {
            navActions.titleView =
                NavTitleFactory.create(
                    navBar,
                    secureText,
                    R.attr.a2n,
                    R.raw.icon_shield_tick,
                    if (hasLink) R.raw.icon_chevron_right_small_fill_ltr else null
                )
            navActions.setOnTitleClick(AwS12S1110000_16_I1(hasLink, this, secondPartText, 0))
            val navBarView = navBar
            if (navBarView != null) {
                ViewExposureHelper.observe(
                    navBarView,
                    ExposureConfig(),
                    AFwS137S0000000_16_I1.`get$arr$`(172),
                    AwS91S0110000_16_I1(hasLink, this, 4)
                )
            }
        }
        return navActions
    }

    fun getCashierHelper(): SkuPanelHelper? {
        if (scopeMode < 0) {
            return lazyCashierHelper!!.getValue() as SkuPanelHelper?
        }
        var helper = cashierHelper
        if (helper == null) {
            val hostActivity = getActivity()
            helper = if (hostActivity != null) SkuPanelHelper(hostActivity) else null
            cashierHelper = helper
        }
        return helper
    }

    fun getPaymentHelper(): PanelHelper? {
        if (scopeMode < 0) {
            return lazyPaymentHelper!!.getValue() as PanelHelper?
        }
        var helper = paymentHelper
        if (helper == null) {
            val hostActivity = getActivity()
            helper = if (hostActivity != null) PanelHelper(hostActivity, PaymentMode.get()) else null
            paymentHelper = helper
        }
        return helper
    }

    override fun onSheetSlide(
        tuxSheet: TuxSheet,
        f: Float
    ) {
    }

    override fun onSheetStateChanged(
        tuxSheet: TuxSheet,
        newState: Int
    ) {
    }

    fun showNotice(msg: String) {
        val parentView = rootLayout
        if (parentView != null) {
            val config = ToastConfig(ToastText(msg, null, 8189), 30)
            val builder = ToastBuilder(parentView)
            builder.config = config
            builder.show()
        }
    }

    override fun reportLaneEvent(trackEvent: TrackEvent) {
        LaneTrackHelper.track(trackEvent, "lib_track_builtin_lane_business", AwS550S0100000_16_I1(this, 137))
    }

    fun finish() {
        if (viewModel.finishing) {
            return
        }
        viewModel.finishing = true
        if (viewModel.getPageConfig().shouldNotifyClose()) {
            pluggableSpi(IEventCenter::class.java)?.post(
                "ec_close_mini_osp",
                GsonProvider.toJson(
                    viewModel.buildCloseEventData(viewModel.enterScene)
                )
            )
        }
        FragmentNavigator.close(this, NavigationTarget)
    }

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val pageName: String
        get() = "mini_order_submit"

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override val viewName: String
        get() = "OrderSubmitFragment"

    override fun onParamsReceived(params: MutableMap<String, String>): Boolean {
        val paymentInfo = viewModel.billInfoData
        val s =
            if (paymentInfo != null && paymentInfo.addonOrder != null) {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("").append("addon_order,"))
            } else {
                ""
            }
        if (s.length > 0) {
            (params as HashMap<String, String>)["ui_elements_data"] = s
        }
        val model = viewModel
        val paymentState = model.vmDispatcher.getState()
        val map = model.pageParams.getTrackParams()
        if (map != null) {
            for ((key, value) in map) {
                (params as HashMap<String, String>)[key] = value?.toString() ?: ""
            }
        }
        if (paymentState.pageStatus != 0) {
            val bizType = model.bizType?.toString() ?: "0"
            val resultParams = params as HashMap<String, String>
            resultParams["biz_type"] = bizType
            resultParams["content_list_size"] = paymentState.contentList.size.toString()
            val status = paymentState.pageStatus
            if (status == 2 || status == 3) {
                resultParams["blank_type"] = "error_status"
                return true
            }
            val info = model.billInfoData
            if (info == null || info.getOrderItems().isEmpty()) {
                resultParams["blank_type"] = "no_meta_data"
                return true
            }
            val data = model.billInfoData
            if (data == null) {
                resultParams["blank_type"] = "no_meta_data"
                return true
            }
            val orders = data.newShopOrders
            if (orders == null || orders.isEmpty()) {
                resultParams["blank_type"] = "no_meta_data"
                return true
            }
            if (paymentState.contentList.isEmpty()) {
                resultParams["blank_type"] = "empty_data_list"
            }
        }
        val recyclerView = orderRecyclerView
        if (recyclerView != null && (recyclerView.childCount <= 0 || recyclerView.height <= 0)) {
            (params as HashMap<String, String>)["blank_type"] = "empty_view"
            return true
        }
        return false
    }

    override fun onBackPress(): Boolean {
        viewModel.payActionSource = "return"
        finish()
        return false
    }

    override fun onBackPressed(): Boolean {
        viewModel.payActionSource = "return"
        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.moduleManager?.attach(this)
        val bar = ImmersionBarHelper.of(this)
        if (viewModel.getPageConfig().isTransparentStatusBar()) {
            bar.statusBarColor(0)
        } else {
            bar.statusBarColorAttr(R.attr.bx)
        }
        bar.apply()
        instance = this
        val ospTracker = viewModel.tracker
        tracker = ospTracker
        if (ospTracker != null) {
            val extraParams = viewModel.extraTrackParams
            val trackParams = ospTracker.trackParams
            if (extraParams != null) {
                trackParams.putAll(extraParams)
            }
        }
        val t = tracker
        if (t != null) {
            val trackParams = t.trackParams
            trackParams["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            trackParams["page_name"] = "mini_order_submit"
            t.startTime = SystemClock.elapsedRealtime()
            t.handler = BPEAHandler(Looper.getMainLooper())
            t.reported = false
            t.lastUiState.value = null
        }
        val model = viewModel
        val scene = OriginSceneTracker.getSceneId(OriginSceneTracker.INSTANCE, BizTypeMapper.map(model.bizType), "order_submit", null, null, 12)
        val billInfo = model.billInfoData
        if (billInfo == null) {
            val enterData = model.enterData
            if (enterData != null) {
                if (enterData.prefetchData != null) {
                    model.updatePageStatus(0)
                    val task = LoadPrefetchedBillInfoTask(model, scene, null)
                    ViewModelScopes.launch(model, DefaultLaunchContext, task)
                } else if (enterData != null && enterData.requestParams != null) {
                    model.updatePageStatus(0)
                    model.setState(AwS15S0010000_16_I1(true, 31))
                    val task = LoadBillInfoTask(model, scene, null)
                    ViewModelScopes.launch(model, DefaultLaunchContext, task)
                }
            }
        } else {
            val request = BillInfoRequest(null, 0, null, true, true, true, ClientInfoProvider.current(), null, null,
                    null, null, true, null, null, null, null, null, null, null, null, null, false, null, null,
                    null, null, scene, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
            model.applyBillInfo(billInfo, request, true, null, null)
            if (model.pendingBillInfoReport) {
                model.pendingBillInfoReport = false
                val latestBillInfo = model.billInfoData
                if (latestBillInfo != null) {
                    model.reportBillInfo(latestBillInfo)
                }
            }
        }
        PageStayTracker.start("order_submit")
        PageStayTracker.bind(this, "order_submit")
        if (FlagChecker.isEnabled()) {
            val ctx = getContext()
            PaymentPreloader.preload(if (ctx != null) ViewUtils.unwrapContext(ctx) else null, PaymentMode.get())
        }
        arrayOf("ec_pay_middle_successed", "ec_pay_middle_failed", "ec_resend_pay_request", "ec_payment_error_dialog", "ec_pipo_change_payment_method", "ec_membership_open_cashier", "payment_ccdc_bindcard_tips").forEach {
            pluggableSpi(IEventCenter::class.java)?.register(it, this)
        }
        val eventModel = viewModel
        arrayOf("ec_osp_resend_order_create", "ec_payment_change_mini_osp", "ec_payment_refresh_cashier").forEach {
            pluggableSpi(IEventCenter::class.java)?.register(
                it,
                eventModel
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val hostActivity = getActivity()
        val view = (if (hostActivity != null) {
            ViewPreloader.obtainView(hostActivity, R.layout.b4u, viewGroup, false)
        } else {
            null
        }) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(getActivity() as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        PerfTracer.trace("MiniOspFragment#onDestroy", false)
        tracker?.reportExit(viewModel.payActionSource)
        instance = null
        val t = tracker
        if (t != null) {
            t.trackParams.clear()
            t.resumeTime = -1L
            t.requestStartTime = -1L
            t.requestEndTime = -1L
            t.retryTimes = 0
            t.startTime = -1L
            t.stopTime = -1L
            t.restartTime = -1L
            t.backgroundDuration = -1L
            (t.stageRecords as ArrayList<*>).clear()
            (t.apiRecords as ArrayList<*>).clear()
            (t.errorRecords as ArrayList<*>).clear()
            (t.componentRecords as ArrayList<*>).clear()
            (t.renderRecords as ArrayList<*>).clear()
            (t.actionRecords as ArrayList<*>).clear()
            (t.exposureRecords as ArrayList<*>).clear()
            t.lastUiState.value = null
            t.blankType = null
            t.errorInfo = null
            t.handler?.removeCallbacks(t.timeoutRunnable)
            t.handler = null
            t.reported = false
        }
        val primaryV5 = viewModel
        val center = pluggableSpi(IEventCenter::class.java)
        center?.unregister(
            "ec_osp_resend_order_create",
            primaryV5
        )
        val center2 = pluggableSpi(IEventCenter::class.java)
        center2?.unregister(
            "ec_payment_change_mini_osp",
            primaryV5
        )
        val center3 = pluggableSpi(IEventCenter::class.java)
        center3?.unregister(
            "ec_payment_refresh_cashier",
            primaryV5
        )
        PageStayTracker.unbind(this)
        val center4 = pluggableSpi(IEventCenter::class.java)
        center4?.unregister(
            "ec_pay_middle_successed",
            this
        )
        val center5 = pluggableSpi(IEventCenter::class.java)
        center5?.unregister(
            "ec_pay_middle_failed",
            this
        )
        val center6 = pluggableSpi(IEventCenter::class.java)
        center6?.unregister(
            "ec_resend_pay_request",
            this
        )
        val center7 = pluggableSpi(IEventCenter::class.java)
        center7?.unregister(
            "ec_payment_error_dialog",
            this
        )
        val center8 = pluggableSpi(IEventCenter::class.java)
        center8?.unregister(
            "ec_pipo_change_payment_method",
            this
        )
        val center9 = pluggableSpi(IEventCenter::class.java)
        center9?.unregister(
            "ec_membership_open_cashier",
            this
        )
        val center10 = pluggableSpi(IEventCenter::class.java)
        center10?.unregister(
            "payment_ccdc_bindcard_tips",
            this
        )
        getActivity()?.finish()
    }

    override fun onEvent(event: String, data: String?) {
        when (event) {
            "ec_resend_pay_request" -> {
                SubscribeHelper.withState(viewModel, AwS550S0100000_16_I1(this, 138))
            }
            "ec_payment_error_dialog" -> {
                val errorMsg: String? = try {
                    val config = ECServiceCenter.getConfig()
                    val result = GsonProtectorUtils.fromJson(
                        GsonProvider.getGson(),
                        data,
                        if (config != null && config.useReflectType) JavaTypeConverter.toJavaType(typeOf<GenericPayload>())
                        else ErrorDialogPayloadTypeToken().type
                    )
                    (result as? GenericPayload)?.message
                } catch (e: s) {
                    null
                }
                try {
                    SubscribeHelper.withState(viewModel, AwS25S2100000_16_I1(this, null, errorMsg, 16))
                } catch (e: Exception) {
                    ErrorLogger.report(e)
                }
            }
            "ec_pipo_change_payment_method" -> {
                val dataMap = try {
                    val config = ECServiceCenter.getConfig()
                    val result = GsonProtectorUtils.fromJson(
                        GsonProvider.getGson(),
                        data,
                        if (config != null && config.useReflectType) JavaTypeConverter.toJavaType(typeOf<MembershipPaymentMethodChangeEvent>())
                        else MembershipPaymentMethodChangeEventTypeToken().type
                    )
                    result as? MembershipPaymentMethodChangeEvent
                } catch (e: s) {
                    return
                }
                if (dataMap != null && dataMap.type == "add_new_payment_method") {
                    MiniOspViewModel.reloadBillInfo(viewModel, false, false, false, null, null, 127)
                }
            }
            "ec_membership_open_cashier" -> {
                var context: Context? = getActivity()
                if (context == null) {
                    context = getContext()
                    if (context == null) {
                        return
                    }
                }
                val params = try {
                    val config = ECServiceCenter.getConfig()
                    val result = GsonProtectorUtils.fromJson(
                        GsonProvider.getGson(),
                        data,
                        if (config != null && config.useReflectType) JavaTypeConverter.toJavaType(typeOf<MembershipOpenCashierParams>())
                        else MembershipOpenCashierParamsTypeToken().type
                    )
                    result as? MembershipOpenCashierParams
                } catch (e: s) {
                    null
                } ?: return
                CashierStageTracker.markStart("ec_membership_open_cashier")
                val primaryV3 = viewModel
                if (MembershipPaymentHandler.shouldBindCard(params)) {
                    val paymentMethodsData = primaryV3.billInfoData?.paymentMethods ?: return
                    val matchingPaymentMethod =
                        MembershipPaymentHandler.findPaymentMethod(paymentMethodsData, params) ?: return
                    val hostActivity = ContextUtils.findActivity(context) ?: return
                    val fragmentManager = hostActivity.supportFragmentManager
                    var address: Address? = null
                    val shipping = primaryV3.billInfoData?.shippingAddress
                    if (shipping != null) {
                        address = shipping.shippingAddress
                    }
                    val args = MembershipPaymentHandler.findPaymentInfo(paymentMethodsData, params)
                        ?: primaryV3.paymentInfo
                    val trackMap = HashMap<String, Any>()
                    val trackParams = params.trackParams
                    if (trackParams != null) {
                        trackMap.putAll(trackParams)
                    }
                    val source = params.source
                    if (source != null) {
                        trackMap["source"] = source
                    }
                    val merchantCurrency = params.currency
                    val preRiskParam = primaryV3
                        .billInfoData
                        ?.preRiskParam
                        ?: JsonObject()
                    preRiskParam.addProperty("pi_is_save", "true")
                    preRiskParam.addProperty("pi_ocr", "false")
                    preRiskParam.addProperty("seller_id", params.merchantUserId)
                    preRiskParam.addProperty("amount", params.amount)
                    val merchantCountry = primaryV3.merchantCountry
                    val billInfo = primaryV3.billInfoData
                    val enterParams = EnterParams(
                        null,
                        null,
                        null,
                        paymentMethodsData,
                        null,
                        false,
                        args,
                        trackMap,
                        null,
                        null,
                        address,
                        null,
                        merchantCurrency,
                        "bind_not_pay",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        preRiskParam,
                        null,
                        false,
                        merchantCountry,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        billInfo,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        false,
                        null,
                        false,
                        false,
                        false,
                        null
                    )
                    enterParams.trackType = PaymentTrackType.MEMBERSHIP
                    AddCardLauncher.launch(
                        fragmentManager,
                        matchingPaymentMethod,
                        enterParams,
                        null,
                        "ADD_NEW_CARD",
                        AddCardAction.ADD_CCDC
                    )
                    return
                }
                MiniOspViewModel.openCashier(primaryV3, context, null, true, params, 24)
            }
            "payment_ccdc_bindcard_tips" -> {
                val context = getContext() ?: return
                val tips = try {
                    val config = ECServiceCenter.getConfig()
                    val result = GsonProtectorUtils.fromJson(
                        GsonProvider.getGson(),
                        data,
                        if (config != null && config.useReflectType) JavaTypeConverter.toJavaType(typeOf<GenericPayload>())
                        else BindCardTipsPayloadTypeToken().type
                    )
                    (result as? GenericPayload)?.tips
                } catch (e: s) {
                    null
                }
                BindCardTips.show(context, tips, null)
            }
            "ec_pay_middle_failed" -> {
                var error: PayMiddleFailedEvent? = null
                try {
                    val config = ECServiceCenter.getConfig()
                    val result = GsonProtectorUtils.fromJson(
                        GsonProvider.getGson(),
                        data,
                        if (config != null && config.useReflectType) JavaTypeConverter.toJavaType(typeOf<PayMiddleFailedEvent>())
                        else PayMiddleFailedEventTypeToken().type
                    )
                    error = result as? PayMiddleFailedEvent
                } catch (e: s) {
                }
                val dataMap = error
                if (dataMap != null) {
                    val failedMessage = dataMap.errorMessage
                    if (failedMessage != null) {
                        val hostActivity = getActivity()
                        if (hostActivity != null) {
                            val title = PipoPaymentFailedPopupMessage
                                .get()
                                .title
                                ?: resources.getString(
                                    2131852601
                                )
                            val action = PipoPaymentFailedPopupMessage
                                .get()
                                .action
                                ?: resources.getString(
                                    2131852600
                                )
                            val errorMessage =
                                if (failedMessage.length == 0) {
                                    resources.getString(2131833362)
                                } else {
                                    failedMessage
                                }
                            val builder = DialogBuilder(hostActivity)
                            builder.setMessage(errorMessage)
                            builder.setTitle(title)
                            DialogHelper.addConfirmButton(
                                builder,
                                AwS40S1000000_16_I1(action, 31)
                            )
                            builder.cancelable = false
                            DialogPresenter(builder).show()
                        }
                    }
                }
            }
            "ec_pay_middle_successed" -> {
                val osp = tracker
                if (osp != null) {
                    var paymentMethod: PaymentMethod? = null
                    val info = viewModel.paymentInfo
                    if (info != null) {
                        paymentMethod = info.paymentMethod
                    }
                    try {
                        if (PipoSuccessReportGate.isEnabled()) {
                            val param = LinkedHashMap<String, Any>()
                            param.putAll(osp.trackParams)
                            val empty = ""
                            val id = paymentMethod?.id ?: ""
                            param["payment_method_id"] = id
                            param["pay_type"] = if (paymentMethod != null) paymentMethod.getPayType() else empty
                            param["is_poll_order"] = false
                            param["is_three_order_campaign"] = false
                            param["source"] = "FE_QUERY"
                            OspTracker.reportEvent("rd_pipo_payment_success", param)
                        }
                    } catch (t: Throwable) {
                        ErrorLogger.report(t)
                    }
                }
            }
        }
    }

    override fun onResume() {
        if (FeatureToggle.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(getActivity())
        ) {
            PageStackRecorder.record(MiniOspFragment::class.java.name)
        }
        super.onResume()
        tracker?.resumeTime = SystemClock.elapsedRealtime()
        PerfTracer.trace("MiniOspFragment#onResume", true)
        if (viewModel.refreshOnResume) {
            viewModel.refreshOnResume = false
            MiniOspViewModel.reloadBillInfo(viewModel, false, false, false, null, null, 127)
        }
    }

    override fun onStart() {
        super.onStart()
        val service: IECommerceHostService?
        if (ServiceLoadExperiment.isEnabled()) {
            ECServiceCenter.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            val found = service != null
            ServiceLoadReporter.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                found
            )
        } else {
            ECServiceCenter.ensureInit()
            service = ECServiceCenter.registry.get(IApplicationDependencyService::class.java)
        }
        val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
        if (rootPageMonitor != null && rootPageMonitor.isAppSwitching()) {
            val t = tracker
            if (t != null) {
                t.restartTime = SystemClock.elapsedRealtime()
                t.backgroundDuration += SystemClock.elapsedRealtime() - t.stopTime
            }
            val model = viewModel
            model.withState(AwS550S0100000_16_I1(model, 1159))
        }
    }

    override fun onStop() {
        super.onStop()
        val service: IECommerceHostService?
        if (ServiceLoadExperiment.isEnabled()) {
            ECServiceCenter.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            val found = service != null
            ServiceLoadReporter.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                found
            )
        } else {
            ECServiceCenter.ensureInit()
            service = ECServiceCenter.registry.get(IApplicationDependencyService::class.java)
        }
        val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
        if (rootPageMonitor != null && rootPageMonitor.isAppSwitching()) {
            tracker?.stopTime = SystemClock.elapsedRealtime()
            viewModel.payActionSource = "close"
            tracker?.reportExit(viewModel.payActionSource)
        }
        if (!TrackSwitches.exitReportDisabled) {
            val t = tracker
            if (t != null) {
                OspTracker.reportPageExit(
                    t,
                    viewModel.pageStatus,
                    viewModel.payActionSource,
                    viewModel.getUiStatus(true),
                    viewModel.pageParams.getTrackParams(),
                    viewModel.retryCount,
                    viewModel.getBlankType(),
                    viewModel.enterScene,
                    3576
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        orderRecyclerView = view.findViewById(R.id.sn9)
        topContainer = view.findViewById(R.id.z7k)
        navBar = view.findViewById(R.id.z7o)
        bottomContainer = view.findViewById(R.id.cig)
        contentContainer = view.findViewById(R.id.x73)
        rootLayout = view.findViewById(R.id.f16)
        if (!viewModel.getPageConfig().interceptViewCreated(this, view)) {
            if (getContext() != null) {
                val bar = navBar
                if (bar != null) {
                    val navActions = NavActions()
                    val context = getContext()
                    val color: Int? = if (context != null) AttrResolver.resolveColor(R.attr.a0b, context) else null
                    navActions.setBackgroundColor(color ?: 0)
                    navActions.title = buildSecurityBanner()
                    val actions = arrayOfNulls<NavAction>(1)
                    val closeAction = NavIconAction()
                    closeAction.useIconStyle()
                    closeAction.iconRes = R.raw.icon_x_mark_small
                    closeAction.tintIcon = true
                    closeAction.contentDescription = getString(2131823504)
                    closeAction.setOnClick(AwS519S0100000_16_I1(this, 1855))
                    actions[0] = closeAction
                    navActions.addEndActions(actions)
                    navActions.withDivider = true
                    bar.setNavActions(navActions)
                }
                contentContainer?.setContent(ViewUtils.inflate(ViewUtils.layoutInflater(requireContext()), R.layout.b4v, rootLayout, false))
                val perfService: IECommerceHostService?
                if (ServiceLoadExperiment.isEnabled()) {
                    ECServiceCenter.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    perfService = PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
                    val found = perfService != null
                    ServiceLoadReporter.report(
                        elapsedRealtime,
                        1,
                        IPerformanceOptDependencyService::class.java.name,
                        perfService?.javaClass?.name,
                        found
                    )
                } else {
                    ECServiceCenter.ensureInit()
                    perfService = ECServiceCenter.registry.get(IPerformanceOptDependencyService::class.java)
                }
                (perfService as IPerformanceOptDependencyService).createFpsMonitor("tiktokec_anchor_order_submit")
                    .attach(orderRecyclerView)
                getActivity()?.window?.let {
                    KeyBoardVisibilityUtil(lifecycle, it, view, null, AwS443S0200000_16_I1(this, view, 25))
                }
                if (!loadRequested) {
                    loadRequested = true
                    LifecycleBinder.launch(this, false, null, AwS548S0100000_14_I1(this, 459), 3)
                }
                orderRecyclerView?.itemAnimator = null
                orderRecyclerView?.addOnScrollListener(scrollListener)
            }
            LifecycleBinder.launch(this, false, null, AwS550S0100000_16_I1(this, 714), 3)
        }
        SubscribeHelper.subscribeProperty(this, viewModel, PageLoadStatusProperty, null, AwS581S0100000_16_I1(this, 262), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, LoadSuccessProperty, null, AwS581S0100000_16_I1(this, 185), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, PaymentStateProperty, null, AwS581S0100000_16_I1(this, 194), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, PassportToastProperty, null, AwS580S0100000_15_I1(this, 203), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, SummaryInfoProperty, null, AwS581S0100000_16_I1(this, 230), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, OrderSubmitStateProperty, null, AwS581S0100000_16_I1(this, 240), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, PaymentBarrierProperty, null, AwS581S0100000_16_I1(this, 249), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, ShowDialogStateProperty, null, AwS579S0100000_14_I1(this, 31), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, ShowPayStateProperty, null, AwS581S0100000_16_I1(this, 261), 6)
        val model = viewModel
        selectSubscribe(
            model,
            ShowPopupStateProperty,
            ShowPopupTitleProperty,
            SubscribeConfigs.of(model.usedInReusedScene),
            null,
            AwS611S0100000_16_I1(this, 20)
        )
        SubscribeHelper.subscribeProperty(this, viewModel, KeyboardVisibilityProperty, null, AwS581S0100000_16_I1(this, 193), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, PopupContentProperty, null, AwS581S0100000_16_I1(this, 210), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, AbnormalStatusProperty, null, AwS581S0100000_16_I1(this, 251), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, ItemListProperty, null, AwS581S0100000_16_I1(this, 256), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, DialogContentProperty, null, AwS581S0100000_16_I1(this, 167), 6)
        SubscribeHelper.subscribeProperty(this, viewModel, LoadingStateProperty, null, AwS581S0100000_16_I1(this, 177), 6)
        viewModel.moduleManager?.bindView(view)
    }

    override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback5<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback4<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback3<in ActualReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback2<in ActualReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    override fun releaseResources() {
        PageExitHolder.exitInfo = null
        FragmentNavigator.close(this, NavigationTarget)
    }

    companion object {
        @JvmField
        var instance: MiniOspFragment? = null

        @JvmField
        var wasShown: Boolean = false

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvHELIOSLGExKTYpZyAgOGs8KCg2ZgglJyYcOzUKOy40JSAiPQ=="

        @JvmField
        val perfTracer = PerfTracer()
    }
}
