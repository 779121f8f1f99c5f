package com.ss.android.ugc.aweme.ecommerce.base.osp.page

import X._0bP3
import X._0bkY
import X._0bkb
import X._0bkf
import X._0bkj
import X._0blI
import X._0blZ
import X._0blc
import X._0blg
import X._0bm9
import X._0bmE
import X._0bmF
import X._0bmI
import X._0bmL
import X._0bmQ
import X._0bmX
import X._0bmd
import X._0bmf
import X._0bmn
import X._0bmo
import X._0bn0
import X._0bn4
import X._0bnQ
import X._0bnT
import X._0bnX
import X._0bnd
import X._0bng
import X._0bnh
import X._0bni
import X._0bnt
import X._0bo3
import X._0bo4
import X._0bo9
import X._0boA
import X._0boC
import X._0boH
import X._0boK
import X._0boM
import X._0boO
import X._0bob
import X._0boc
import X._0bod
import X._0boe
import X._0bof
import X._0d9t
import Y.AObjectS82S0100000_16_I1
import Y.AsS31S0100000_16_I1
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.powerlist.page.config.OptimizeAbility
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.addnote.USCombinedSkuAddNoteCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.payment.USCombinedSkuExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.shopify.USCombinedSkuEmailAuthorizeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.USCombinedSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.span.USCombinedSkuSpanCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.USCombinedSkuBioCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USCombineAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.refundable.USRefundableSampleCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.right.USUserBenefitPanelCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable.USHalfPageUnreachableCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust.HalfPageUserTrustCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address.USHalfAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift.USHalfFreeGiftCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.insurance.UsCombinedSkuInsuranceCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.logistics.USHalfLogisticsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.quantity.USHalfQuantityCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.sns.OneStepSnsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.virtual.USHalfDigitalDeliveryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.virtual.USHalfVirtualInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.virtual.USPodModuleInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentFailedPopupMessage
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PayMiddleFailedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.view.USHalfPaymentCell
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcCombinedSkuOspRollbackConfig
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IPerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import events.EventListener
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS25S2100000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import online.lihon.tiktok.R
import shared.ActivityHost
import shared.ActivityHostBinder
import shared.ActivityVMScope
import shared.AppContextProvider
import shared.ArrayHelper
import shared.AssemVMProviders
import shared.BackRetainHandler
import shared.BottomPanelHolder
import shared.BulletinRecyclerView
import shared.ChatContentType
import shared.CollectionHelper
import shared.ColorSpec
import shared.CustomScopeVMLazy
import shared.CustomVMScope
import shared.DebugFlag
import shared.DefaultVMFactory
import shared.DefaultVMScope
import shared.DialogBuilder
import shared.DialogHelper
import shared.DialogInfoFactory
import shared.DialogPresenter
import shared.DimensionUtils
import shared.EcTrackUtils
import shared.EmptyContext
import shared.ErrorLogger
import app.ui.EventCenter3
import shared.EventRouter
import shared.FeatureFlag6
import shared.FeatureToggle
import shared.FlagChecker
import shared.FragmentLifecycleProvider
import app.ui.FragmentNavigator
import shared.FragmentReceiverHolderProvider
import shared.FragmentReceiverProvider
import shared.FragmentSavedStateProvider
import shared.FragmentStoreOwnerProvider
import shared.GsonProvider3
import shared.ImmersionBarFactory
import shared.ItemDisplayAware
import shared.LazyFactory
import shared.LazyInitConfig
import shared.LifecycleHolder
import shared.LifecycleTracker
import shared.ListConfig
import shared.ListLoadState
import shared.NumberHelper
import shared.OrderPaymentUtils
import shared.OrderSubmitHelper
import app.ui.OrderSubmitState
import shared.OrderSummaryToggle
import shared.OrderTracker
import shared.OspFeatureSwitch
import shared.PageBlankChecker
import shared.PageDebugChecker
import shared.PageTaskLauncher
import shared.PanelHelper
import shared.PaymentBarrier
import shared.PaymentChecker
import shared.PaymentFailedToast
import shared.PaymentInfoHolder
import shared.PerfReporter
import shared.PopupBuilder
import shared.PopupGravity
import shared.PreloadApplier
import shared.PreloadCache
import shared.PreloadDataBinder
import shared.PreloadHelper
import shared.PreloadResult
import shared.PreloadStatus
import shared.QuantityView
import shared.ReceiverHolder
import shared.RecyclerLayout
import shared.ReflectionHelper
import shared.ResumeCheckSetting
import shared.RetainSettings
import app.ui.ScopeProvider
import app.ui.ScrollListenerBase
import shared.ServiceLocator2
import shared.SkuEventParams
import shared.SkuPanelHelper
import shared.SnsCellItem
import shared.StatusView
import shared.StringBuilderUtils
import shared.SubscribeConfigs
import app.ui.SubscribeHelper
import shared.TipPopup
import shared.ToastBuilder
import shared.ToastConfig
import shared.ToastText
import shared.TrackEvent
import shared.TransitionHelper
import shared.TypeHelper
import shared.ViewModelCoroutines
import shared.ViewScroller
import shared.ViewTrack
import shared.ViewUtils
import ecommerce.clicklisteners.AjS638S0100000_16_I1

/**
 * CombinedSkuOrderSubmitFragment is the order submit page which supports combined sku.
 */
class CombinedSkuOrderSubmitFragment : ECBaseFragment(), ScopeProvider, PageBlankChecker, EventListener,
    ItemDisplayAware, ScrollListenerBase {
    override val pageName: String get() = "order_submit"

    // A negative value makes the helpers below come from lazy values instead of cached fields.
    @JvmField
    val scopeKind: Int = LazyInitConfig.mode

    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val argumentsProvider = AObjectS82S0100000_16_I1(viewModelClass, 404)
        val argumentsAcceptor = _0bob.LL
        if (scope == scope) {
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentSavedStateProvider(this, true),
                AObjectS82S0100000_16_I1(this, 390), argumentsAcceptor, FragmentLifecycleProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentReceiverHolderProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val hostProvider = AObjectS82S0100000_16_I1(this, 391)
            CustomScopeVMLazy.create(
                this, scope, AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, hostProvider,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                AssemVMProviders.activityStoreOwnerOf(this), AssemVMProviders.activityOwnerOf(this),
                AObjectS82S0100000_16_I1(this, 392), argumentsAcceptor, FragmentLifecycleProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentReceiverHolderProvider(this, false)
            )
        }
    }

    private val addressViewModel: OspAddressViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspAddressViewModel::class
        val argumentsProvider = AObjectS82S0100000_16_I1(viewModelClass, 393)
        val argumentsAcceptor = _0boc.LL
        if (scope == scope) {
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentSavedStateProvider(this, true),
                AObjectS82S0100000_16_I1(this, 394), argumentsAcceptor, FragmentLifecycleProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentReceiverHolderProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val hostProvider = AObjectS82S0100000_16_I1(this, 395)
            CustomScopeVMLazy.create(
                this, scope, AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, hostProvider,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                AssemVMProviders.activityStoreOwnerOf(this), AssemVMProviders.activityOwnerOf(this),
                AObjectS82S0100000_16_I1(this, 396), argumentsAcceptor, FragmentLifecycleProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentReceiverHolderProvider(this, false)
            )
        }
    }

    private val paymentInfoVM: PaymentInfoViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = PaymentInfoViewModel::class
        val argumentsProvider = AObjectS82S0100000_16_I1(viewModelClass, 397)
        val argumentsAcceptor = _0bod.LL
        if (scope == scope) {
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentSavedStateProvider(this, true),
                AObjectS82S0100000_16_I1(this, 398), argumentsAcceptor, FragmentLifecycleProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentReceiverHolderProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val hostProvider = AObjectS82S0100000_16_I1(this, 399)
            CustomScopeVMLazy.create(
                this, scope, AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, hostProvider,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                AssemVMProviders.activityStoreOwnerOf(this), AssemVMProviders.activityOwnerOf(this),
                AObjectS82S0100000_16_I1(this, 400), argumentsAcceptor, FragmentLifecycleProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentReceiverHolderProvider(this, false)
            )
        }
    }

    private val bottomVM: OspBottomViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspBottomViewModel::class
        val argumentsProvider = AObjectS82S0100000_16_I1(viewModelClass, 401)
        val argumentsAcceptor = _0boe.LL
        if (scope == scope) {
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentSavedStateProvider(this, true),
                AObjectS82S0100000_16_I1(this, 402), argumentsAcceptor, FragmentLifecycleProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentReceiverHolderProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val hostProvider = AObjectS82S0100000_16_I1(this, 403)
            CustomScopeVMLazy.create(
                this, scope, AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, hostProvider,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                AssemVMProviders.activityStoreOwnerOf(this), AssemVMProviders.activityOwnerOf(this),
                AObjectS82S0100000_16_I1(this, 405), argumentsAcceptor, FragmentLifecycleProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentReceiverHolderProvider(this, false)
            )
        }
    }

    private val shopVM: OspShopViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspShopViewModel::class
        val argumentsProvider = AObjectS82S0100000_16_I1(viewModelClass, 406)
        val argumentsAcceptor = _0bof.LL
        if (scope == scope) {
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentSavedStateProvider(this, true),
                AObjectS82S0100000_16_I1(this, 387), argumentsAcceptor, FragmentLifecycleProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentReceiverHolderProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val hostProvider = AObjectS82S0100000_16_I1(this, 388)
            CustomScopeVMLazy.create(
                this, scope, AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, hostProvider,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMProviders.keyOf(this, viewModelClass), argumentsProvider, DefaultVMFactory(),
                AssemVMProviders.activityStoreOwnerOf(this), AssemVMProviders.activityOwnerOf(this),
                AObjectS82S0100000_16_I1(this, 389), argumentsAcceptor, FragmentLifecycleProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentReceiverHolderProvider(this, false)
            )
        }
    }

    @JvmField
    val trackerLazy = LazyFactory.create(AwS519S0100000_16_I1(this, 1020))

    @JvmField
    val skuPanelHelperLazy = if (scopeKind < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1022)) else null

    @JvmField
    val panelHelperLazy = if (scopeKind < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1021)) else null

    @JvmField
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    @JvmField
    val orderTrackerLazy = if (scopeKind < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1023)) else null

    @JvmField
    val scrollDispatcher = AsS31S0100000_16_I1(this, 1)

    @JvmField
    var skuPanelHelper: SkuPanelHelper? = null

    @JvmField
    var panelHelper: PanelHelper? = null

    @JvmField
    var orderTracker: OrderSubmitHelper? = null

    @JvmField
    var quantityView: QuantityView? = null

    @JvmField
    var pendingFlag: Boolean = false

    @JvmField
    var hasShownSnsTip: Boolean = false

    @JvmField
    var keyboardHeight: Int = 0

    @JvmField
    var contentOffset: Int = 0

    @JvmField
    var dialogWrapper: DialogPresenter? = null

    @JvmField
    var pendingDialogWrapper: DialogPresenter? = null

    @JvmField
    var hasRequestedPreload: Boolean = false

    @JvmField
    var recyclerLayout: RecyclerLayout? = null

    @JvmField
    var loadingView: StatusView? = null

    @JvmField
    var contentLayout: ConstraintLayout? = null

    @JvmField
    var recyclerView: BulletinRecyclerView? = null

    @JvmField
    var bottomBar: PaymentBarrier? = null

    @JvmField
    var frameContainer: FrameLayout? = null

    @JvmField
    var clickableLayout: ConstraintLayout? = null

    @JvmField
    var emptyIcon: TuxIconView? = null

    @JvmField
    var emptyText: TuxTextView? = null

    @JvmField
    var emptyRoot: View? = null

    @JvmField
    var emptyLayout: ConstraintLayout? = null

    @JvmField
    var summaryTipShown: Boolean = false

    @JvmField
    var isPageVisible: Boolean = false

    @JvmField
    var bottomPanelHolder: BottomPanelHolder? = null

    @JvmField
    var viewScroller: ViewScroller? = null

    fun getPanelHelper(): PanelHelper? {
        if (scopeKind < 0) {
            return panelHelperLazy!!.value as PanelHelper
        }
        var helper = panelHelper
        if (helper == null) {
            val activity = activity
            helper = if (activity != null) {
                PanelHelper(activity)
            } else {
                null
            }
            panelHelper = helper
        }
        return helper
    }

    fun getSkuPanelHelper(): SkuPanelHelper? {
        if (scopeKind < 0) {
            return skuPanelHelperLazy!!.value as SkuPanelHelper
        }
        var helper = skuPanelHelper
        if (helper == null) {
            val activity = activity
            helper = if (activity != null) {
                SkuPanelHelper(activity, AppContextProvider.get())
            } else {
                null
            }
            skuPanelHelper = helper
        }
        return helper
    }

    fun getOrderTracker(): OrderTracker {
        if (scopeKind < 0) {
            return orderTrackerLazy!!.value as OrderTracker
        }
        var tracker = orderTracker
        if (tracker == null) {
            tracker = OrderSubmitHelper(viewModel)
            orderTracker = tracker
        }
        return tracker
    }

    override val actualLifecycleOwner: LifecycleOwner get() = this
    override val actualReceiverHolder: ReceiverHolder<ChatContentType> get() = this

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getActualReceiver(): ChatContentType = this
    override fun getHostLifecycleOwner(): LifecycleOwner? = null
    override fun getReceiverForHostVM(): ChatContentType? = null

    override fun getViewName(): String = "CombinedSkuOrderSubmitFragment"

    override fun onContentReady() {
        viewModel.spmTracker.bindPage(this, "a2270.b2768", null)
        val moduleManager = viewModel.moduleManager
        if (moduleManager != null) {
            moduleManager.onPageShown(viewModel.spmTracker.getSpmInfo("a2270.b2768"))
        }
        ViewTrack.currentSpm = viewModel.spmTracker.currentSpm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.moduleManager?.attach(this)

        val immersionBar = ImmersionBarFactory.with(this)
        immersionBar.setBackgroundColorAttr(R.attr.bx)
        immersionBar.commit()

        instance = this

        EcTrackUtils.setPageParams(viewModel.pageParams)
        EcTrackUtils.onPageCreate()

        val request = viewModel.billInfoRequest
        val preFetchCacheKey = request?.genCacheKey(null)

        if (viewModel.billInfoData == null) {
            if (PreloadCache.hasPreload(viewModel.preloadScene, preFetchCacheKey)) {
                viewModel.usePreload = true
            }
        }
        viewModel.initPageData()

        LifecycleTracker.start("order_submit")
        LifecycleTracker.bind(this, "order_submit")

        if (FlagChecker.isEnabled()) {
            val context = context
            PreloadResult.preload(
                if (context != null) ViewUtils.toActivity(context) else null,
                AppContextProvider.get()
            )
        }

        ServiceManager.get().getService(IEventCenter::class.java).register("restore_sku_quantity_event", this)
        ServiceManager.get().getService(IEventCenter::class.java).register("ec_pay_middle_successed", this)
        ServiceManager.get().getService(IEventCenter::class.java).register("ec_pay_middle_failed", this)
        ServiceManager.get().getService(IEventCenter::class.java).register("ec_resend_pay_request", this)
        ServiceManager.get().getService(IEventCenter::class.java).register("ec_payment_error_dialog", this)
        ServiceManager.get().getService(IEventCenter::class.java).register("payment_ccdc_bindcard_tips", this)
        EventCenter3.getInstance().register("ec_localized_size_changed", this)

        viewModel.onPageCreated()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = activity
        val view = (if (activity != null) {
            PreloadHelper.getView(activity, R.layout.b4q, container, false)
        } else {
            null
        }) as? View

        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this
                )
                ActivityHostBinder.bind(getActivity() as? ActivityHost)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            // ── Cache all view references ──
            recyclerLayout = view.findViewById(R.id.uuy)
            loadingView = view.findViewById(R.id.x73)
            contentLayout = view.findViewById(R.id.f16)
            recyclerView = view.findViewById(R.id.sn9)
            bottomBar = view.findViewById(R.id.cdd)
            frameContainer = view.findViewById(R.id.cig)
            clickableLayout = view.findViewById(R.id.ea1)
            emptyIcon = view.findViewById(R.id.jpn)
            emptyText = view.findViewById(R.id.jpq)
            emptyRoot = view.findViewById(R.id.jpo)
            emptyLayout = view.findViewById(R.id.jpm)

            // ── RecyclerView setup ──
            recyclerView?.itemAnimator = null
            val list = recyclerView
            if (list != null) {
                val listConfig = ListConfig()
                listConfig.optimizeAbility = OptimizeAbility(1, true, 4)
                list.setListConfig(listConfig)
            }

            val uiParams = viewModel.pageParams
            val sourcePageType = uiParams?.get("source_page_type") as? String

            if (FeatureFlag6.isEnabled()) {
                recyclerView?.registerCells(
                    USHalfAddressCell::class.java,
                    USCombinedSkuMainOrderCell::class.java,
                    USHalfQuantityCell::class.java,
                    USCombinedSkuCell::class.java,
                    USHalfPaymentCell::class.java,
                    USCombinedSkuBioCell::class.java,
                    HalfPageUserTrustCell::class.java,
                    USCombinedSkuExtraFeeCell::class.java,
                    USHalfFreeGiftCell::class.java,
                    USHalfPageBonusCell::class.java,
                    USCombinedSkuSpanCell::class.java,
                    USCombinedSkuEmailAuthorizeCell::class.java,
                    USCombinedSkuAddNoteCell::class.java,
                    USPaymentInfoCell::class.java,
                    USUserBenefitPanelCell::class.java,
                    USHalfLogisticsCell::class.java,
                    if (OrderSummaryToggle.isEnabled(sourcePageType)) USOrderSummaryCell::class.java
                    else USHalfPageOrderSummaryCell::class.java,
                    USHalfVirtualInfoCell::class.java,
                    USHalfDigitalDeliveryCell::class.java,
                    USPlatformDiscountsCell::class.java,
                    USCombineAggregationOrderCell::class.java,
                    USHalfPageUnreachableCell::class.java,
                    OneStepSnsCell::class.java,
                    UsCombinedSkuInsuranceCell::class.java,
                    USRefundableSampleCell::class.java,
                    USPodModuleInfoCell::class.java
                )
            } else {
                recyclerView?.registerCells(
                    USHalfAddressCell::class.java,
                    USCombinedSkuMainOrderCell::class.java,
                    USHalfQuantityCell::class.java,
                    USCombinedSkuCell::class.java,
                    USHalfPaymentCell::class.java,
                    USCombinedSkuBioCell::class.java,
                    HalfPageUserTrustCell::class.java,
                    USCombinedSkuExtraFeeCell::class.java,
                    USHalfFreeGiftCell::class.java,
                    USHalfPageBonusCell::class.java,
                    USCombinedSkuSpanCell::class.java,
                    USCombinedSkuEmailAuthorizeCell::class.java,
                    USCombinedSkuAddNoteCell::class.java,
                    USPaymentInfoCell::class.java,
                    USUserBenefitPanelCell::class.java,
                    USHalfLogisticsCell::class.java,
                    if (OrderSummaryToggle.isEnabled(sourcePageType)) USOrderSummaryCell::class.java
                    else USHalfPageOrderSummaryCell::class.java,
                    USHalfVirtualInfoCell::class.java,
                    OneStepSnsCell::class.java,
                    USPodModuleInfoCell::class.java,
                    USHalfDigitalDeliveryCell::class.java,
                    USPlatformDiscountsCell::class.java,
                    USCombineAggregationOrderCell::class.java,
                    USHalfPageUnreachableCell::class.java,
                    USRefundableSampleCell::class.java
                )
            }

            recyclerView?.addOnScrollListener(scrollDispatcher)
            val listState = recyclerView?.state
            if (listState != null) {
                listState.loadMode = ListLoadState.BUFFER
            }

            val isFlat = recyclerView?.layoutManager is LinearLayoutManager

            val layout = clickableLayout
            if (layout != null) {
                ViewUtils.setOnClick(AjS638S0100000_16_I1(this, 80), layout)
            }

            TransitionHelper().register(this, AFwS179S0000000_16_I1.`get$arr$`(556))

            val statusView = loadingView
            if (statusView != null) {
                statusView.setContent(
                    ViewUtils.inflate(
                        ViewUtils.getLayoutInflater(requireContext()),
                        R.layout.b4r,
                        contentLayout,
                        false
                    )
                )
            }

            selectSubscribe(viewModel, _0boC.LL, subscriber = AwS581S0100000_16_I1(this, 229))
            if (OspFeatureSwitch.isEnabled()) {
                selectSubscribe(viewModel, _0boM.LL, subscriber = AwS581S0100000_16_I1(this, 239))
            }
            selectSubscribe(viewModel, _0bo3.LL, subscriber = AwS581S0100000_16_I1(this, 248))

            val perfService: IECommerceHostService?
            if (FeatureToggle.isEnabled()) {
                ServiceLocator2.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                perfService =
                    PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
                PerfReporter.onServiceCreated(
                    elapsedRealtime, 1, IPerformanceOptDependencyService::class.java.name,
                    perfService?.javaClass?.name, perfService != null
                )
            } else {
                ServiceLocator2.ensureInit()
                perfService = ServiceLocator2.registry.lookupOrNull(IPerformanceOptDependencyService::class.java)
            }
            (perfService as IPerformanceOptDependencyService)
                .createFpsMonitor("tiktokec_anchor_order_submit")
                .attach(recyclerView)

            val activity = activity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    KeyBoardVisibilityUtil(lifecycle, window, view, null, AwS443S0200000_16_I1(this, view, 28))
                }
            }

            if (viewModel.needPreload && !hasRequestedPreload) {
                hasRequestedPreload = true
                PageTaskLauncher.launch(this, action = AwS550S0100000_16_I1(this, 687))
            }
        }

        selectSubscribe(
            viewModel, _0bmf.LL, _0bmX.LL,
            SubscribeConfigs.unique(viewModel.usedInReusedScene), null, AwS611S0100000_16_I1(this, 26)
        )
        selectSubscribe(viewModel, _0bnt.LL, subscriber = AwS581S0100000_16_I1(this, 189))
        selectSubscribe(viewModel, _0bo4.LL, subscriber = AwS581S0100000_16_I1(this, 202))
        selectSubscribe(viewModel, _0bn4.LL, subscriber = AwS581S0100000_16_I1(this, 215))
        selectSubscribe(viewModel, _0bnT.LL, subscriber = AwS581S0100000_16_I1(this, 206))
        selectSubscribe(viewModel, _0bn0.LL, subscriber = AwS581S0100000_16_I1(this, 216))
        selectSubscribe(viewModel, _0bkj.LL, subscriber = AwS580S0100000_15_I1(this, 204))
        selectSubscribe(viewModel, _0bm9.LL, subscriber = AwS581S0100000_16_I1(this, 231))
        selectSubscribe(viewModel, _0boO.LL, subscriber = AwS581S0100000_16_I1(this, 246))
        selectSubscribe(viewModel, _0bnd.LL, subscriber = AwS581S0100000_16_I1(this, 259))
        selectSubscribe(viewModel, _0bmQ.LL, subscriber = AwS581S0100000_16_I1(this, 269))
        selectSubscribe(viewModel, _0bmF.LL, subscriber = AwS581S0100000_16_I1(this, 170))
        selectSubscribe(viewModel, _0bnQ.LL, subscriber = AwS581S0100000_16_I1(this, 180))
        selectSubscribe(viewModel, _0bkY.LL, subscriber = AwS581S0100000_16_I1(this, 188))
        selectSubscribe(
            viewModel, _0bkb.LL, _0bkf.LL,
            SubscribeConfigs.unique(viewModel.usedInReusedScene), null, AwS611S0100000_16_I1(this, 23)
        )
        selectSubscribe(viewModel, _0boA.LL, subscriber = AwS581S0100000_16_I1(this, 214))
        selectSubscribe(viewModel, _0blc.LL, subscriber = AwS581S0100000_16_I1(this, 223))
        selectSubscribe(viewModel, _0blg.LL, subscriber = AwS581S0100000_16_I1(this, 238))
        selectSubscribe(viewModel, _0blI.LL, subscriber = AwS581S0100000_16_I1(this, 201))
        selectSubscribe(viewModel, _0bmI.LL, subscriber = AwS581S0100000_16_I1(this, 209))
        selectSubscribe(viewModel, _0bmL.LL, subscriber = AwS581S0100000_16_I1(this, 218))
        selectSubscribe(viewModel, _0boH.LL, subscriber = AwS581S0100000_16_I1(this, 224))
        selectSubscribe(viewModel, _0boK.LL, subscriber = AwS581S0100000_16_I1(this, 228))
        selectSubscribe(
            viewModel, _0blZ.LL, _0bmE.LL, _0bmd.LL,
            SubscribeConfigs.unique(viewModel.usedInReusedScene), null, _0d9t(this, 6)
        )
        selectSubscribe(viewModel, _0bo9.LL, subscriber = AwS581S0100000_16_I1(this, 267))
        selectSubscribe(viewModel, _0bmn.LL, subscriber = AwS581S0100000_16_I1(this, 171))
        selectSubscribe(viewModel, _0bmo.LL, subscriber = AwS581S0100000_16_I1(this, 181))
        selectSubscribe(viewModel, _0bnX.LL, subscriber = AwS581S0100000_16_I1(this, 192))

        // Apply preloaded bill info when the page was opened with a preload request.
        if (viewModel.usePreload && viewModel.billInfoData == null) {
            viewModel.moduleManager?.loadType = 2
            val model = viewModel
            val startTime = System.currentTimeMillis()
            val request = model.billInfoRequest
            val cacheKey = request?.genCacheKey(null)
            val entry = PreloadCache.getEntry(model.billInfoRequest?.buyType, cacheKey)
            if (entry != null) {
                var skuCount: Int? = null
                val countRequest = model.billInfoRequest
                if (countRequest != null) {
                    skuCount = countRequest.countSkuNum()
                }
                val status = entry.status
                if (status == PreloadStatus.DONE) {
                    if (model.billInfoData == null && model.usePreload) {
                        model.pageParams?.put("is_preload", 1)
                        PreloadDataBinder.bind(
                            OrderSubmitFragment.instance, entry, true, PreloadStatus.DONE, skuCount, null
                        )
                        ModuleManager.preloadDuration = System.currentTimeMillis() - startTime
                        val response = entry.response
                        PreloadApplier.apply(response?.data as BillInfoData?, model)
                    }
                } else if (status == PreloadStatus.PRELOADING) {
                    ViewModelCoroutines.launch(model, EmptyContext, _0bP3(model, startTime, entry, skuCount, null))
                }
            }
            if (!hasRequestedPreload) {
                hasRequestedPreload = true
                PageTaskLauncher.launch(this, action = AwS550S0100000_16_I1(this, 687))
            }
        }

        viewModel.bindViewModels(this, addressViewModel, paymentInfoVM, bottomVM, shopVM)
        viewModel.moduleManager?.bindView(view)
    }

    fun showSummaryTipIfVisible(view: RecyclerView) {
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            var position = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (position != -1 && lastPosition != -1 && position <= lastPosition) {
                var summaryVisible = false
                var pointsVisible = false
                while (true) {
                    val itemView = layoutManager.findViewByPosition(position)
                    if (itemView != null) {
                        val tag = itemView.tag as? String
                        if (tag == "us_order_summary_item_view") {
                            summaryVisible = true
                        } else if (tag == "s_points_item_view") {
                            pointsVisible = true
                        }
                        if (summaryVisible || pointsVisible) {
                            val summaryTip = viewModel.summaryTip
                            if (summaryTip != null) {
                                summaryTipShown = true
                                summaryTip.show()
                                return
                            }
                        }
                    }
                    if (position == lastPosition) {
                        return
                    }
                    position++
                }
            }
        }
    }

    fun showSnsTipIfVisible(view: RecyclerView) {
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            var position = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            if (position != -1 && lastPosition != -1 && position <= lastPosition) {
                while (true) {
                    val itemView = layoutManager.findViewByPosition(position)
                    if (itemView != null && itemView.tag == "one_step_sns_view_tag") {
                        val anchor = itemView.findViewById<View>(R.id.qdc)
                        val items = (viewModel.getState() as OrderSubmitState).listItems
                        val snsItem = CollectionHelper.pickOrNull(items.filterIsInstance<SnsCellItem>()) as SnsCellItem?
                        val snsPeriodModule = snsItem?.moduleData?.snsPeriodModule
                        val unSelectedToast = snsPeriodModule?.unSelectedToast
                        if (anchor != null && anchor.visibility == View.VISIBLE && unSelectedToast != null &&
                            unSelectedToast.length != 0
                        ) {
                            val model = viewModel
                            val snsTip: TipPopup? = model.snsTip
                            AwS519S0100000_16_I1(model, 2109)
                            snsTip?.dismiss()
                            val tipModel = viewModel
                            val builder = PopupBuilder(anchor.context)
                            builder.text = unSelectedToast
                            val params = builder.params
                            params.anchorView = anchor
                            params.gravity = PopupGravity.TOP
                            params.dismissOnOutsideTouch = true
                            params.showArrow = true
                            builder.setDismissCallback(null, true)
                            val offsetY = NumberHelper.roundToInt(DimensionUtils.dpToPx(20))
                            val offsetParams = builder.params
                            offsetParams.offsetY = offsetY
                            offsetParams.autoDismiss = true
                            offsetParams.consumeTouch = false
                            offsetParams.duration = 5000L
                            tipModel.snsTip = builder.build()
                            viewModel.snsTip?.show()
                            viewModel.snsTipPending = false
                        }
                        return
                    }
                    if (position == lastPosition) {
                        return
                    }
                    position++
                }
            }
        }
    }

    fun showToast(text: String) {
        val layout = contentLayout
        if (layout != null) {
            val config = ToastConfig(ToastText(text = text))
            val builder = ToastBuilder(layout)
            builder.config = config
            builder.show()
        }
    }

    override fun onResume() {
        if (ResumeCheckSetting.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageDebugChecker.recordPage(CombinedSkuOrderSubmitFragment::class.java.name)
        }
        super.onResume()
        EcTrackUtils.onPageResume()
    }

    override fun onStart() {
        super.onStart()
        val service: IECommerceHostService?
        if (FeatureToggle.isEnabled()) {
            ServiceLocator2.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            PerfReporter.onServiceCreated(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceLocator2.ensureInit()
            service = ServiceLocator2.registry.lookupOrNull(IApplicationDependencyService::class.java)
        }
        val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
        if (rootPageMonitor != null && rootPageMonitor.isRootPageActive()) {
            EcTrackUtils.onPageStart()
            val model = viewModel
            model.withState(AwS550S0100000_16_I1(model, 1170))
        }
    }

    override fun onStop() {
        super.onStop()
        val service: IECommerceHostService?
        if (FeatureToggle.isEnabled()) {
            ServiceLocator2.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            PerfReporter.onServiceCreated(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceLocator2.ensureInit()
            service = ServiceLocator2.registry.lookupOrNull(IApplicationDependencyService::class.java)
        }
        val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
        if (rootPageMonitor != null && rootPageMonitor.isRootPageActive()) {
            EcTrackUtils.pageStopTime = SystemClock.elapsedRealtime()
            viewModel.exitReason = "close"
        }

        if (!DebugFlag.disableLeaveTrack) {
            val hasSubmitted = viewModel.hasSubmitted
            val exitReason = viewModel.exitReason
            val paymentChanged = viewModel.paymentChanged
            val quantityChanged = viewModel.quantityChanged
            val trackParams = viewModel.buildTrackParams(true)
            val orderType = viewModel.getOrderType()
            val addonCount = viewModel.billInfoData?.addonOrder?.getAddonCount()
            val enterMethod = viewModel.getEnterMethod()
            val sourcePage = viewModel.getSourcePage()
            val hasAddress = viewModel.addressState.hasAddress()
            val shopOrders = viewModel.billInfoData?.newShopOrders
            val commonParams = viewModel.spmTracker.getCommonParams()
            val extraParams = viewModel.getExtraTrackParams()
            val isCombinedSku = viewModel.isCombinedSku
            val hasVirtualItem = OrderPaymentUtils.hasVirtualItem(viewModel.billInfoData)
            EcTrackUtils.trackPageLeave(
                hasSubmitted = hasSubmitted,
                exitReason = exitReason,
                paymentChanged = paymentChanged,
                quantityChanged = quantityChanged,
                trackParams = trackParams,
                orderType = orderType,
                addonCount = addonCount,
                enterMethod = enterMethod,
                sourcePage = sourcePage,
                commonParams = commonParams,
                extraParams = extraParams,
                hasVirtualItem = hasVirtualItem,
                isCombinedSku = isCombinedSku,
                hasAddress = hasAddress,
                shopOrders = shopOrders
            )
        }
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onParamsReceived(params: MutableMap<String, String>): Boolean {
        val v = viewModel.billInfoData
        var data = ""
        if (v != null && v.addonOrder != null) {
            data = StringBuilderUtils.release(StringBuilderUtils.obtain().append("").append("addon_order,"))
        }
        if (data.isNotEmpty()) {
            (params as HashMap<String, String>)["ui_elements_data"] = data
        }
        if (viewModel.onParamsReceived(params)) {
            return true
        }
        val list = recyclerView
        if (list != null && (list.childCount <= 0 || list.height <= 0)) {
            (params as HashMap<String, String>)["blank_type"] = "empty_view"
            return true
        }
        return false
    }

    override fun onBackPress(): Boolean {
        viewModel.exitReason = "return"
        return interceptBack()
    }

    override fun onBackPressed(): Boolean {
        viewModel.exitReason = "return"
        return interceptBack()
    }

    fun interceptBack(): Boolean {
        val monitor: BackRetainHandler? = viewModel.backRetainHandler
        if (monitor != null && monitor.shouldIntercept(this, viewModel)) {
            val context = context
            if (context != null) {
                viewModel.backRetainHandler?.show(context)
                return true
            }
        }

        if (viewModel.shouldPassBack()) {
            return false
        }

        if (RetainSettings.disableBackRetain.value as Boolean) {
            return false
        }

        val hasPaymentRetain = viewModel.hasPaymentRetain()
        if (viewModel.isAddressEdited || viewModel.hasPromotion || hasPaymentRetain || viewModel.formState.isModified) {
            val fallback = viewModel.backRetainHandler
            if (fallback != null) {
                val shouldShow = PaymentChecker.shouldShow(fallback.retainConfig)
                if (shouldShow && fallback.hasShown != true && shouldShow) {
                    EcTrackUtils.trackEvent("quit_checkout", isPopupShow = true)
                    val activity = activity
                    val hasPromotion = viewModel.hasPromotion
                    if (activity != null) {
                        val info = DialogInfoFactory.create(if (hasPaymentRetain) 1 else if (hasPromotion) 2 else 0)
                        val builder = DialogBuilder(activity)
                        builder.withTitle(info.title)
                        builder.withMessage(info.message)
                        DialogHelper.addActions(builder, AwS381S0200000_16_I1(this, info, 257))
                        builder.cancelable = false
                        DialogPresenter(builder).show()
                    }
                    return true
                }
            }
        }

        viewModel.onLeavePage(AwS550S0100000_16_I1(this, 135))
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!EcCombinedSkuOspRollbackConfig.getValue().checkedSpecsToPdpRollback) {
            val pageParams = viewModel.pageParams
            if (pageParams?.get("previous_page") == "product_detail") {
                val data = viewModel.billInfoData
                if (data != null) {
                    val skuSelection = data.skuSelection
                    if (skuSelection != null) {
                        val digests = viewModel.shopDigests
                        var quantity = 0
                        if (digests != null) {
                            for (digest in digests) {
                                val orderSKUs = digest.orderSKUs
                                if (orderSKUs != null) {
                                    for (sku in orderSKUs) {
                                        val skuQuantity = sku.quantity
                                        if (skuQuantity != null) {
                                            quantity = skuQuantity
                                        }
                                    }
                                }
                            }
                        }
                        val skuIds = viewModel.skuIds
                        val v = SkuEventParams(
                            skuSelection.productId,
                            quantity,
                            if (skuIds != null) ArrayHelper.toList(skuIds) else null
                        )
                        EventCenter3.getInstance().post(
                            "ec_combined_sku_osp_panel_close",
                            GsonProvider3.toJson(v)
                        )
                    }
                }
            }
        }
        instance = null
        EcTrackUtils.onPageDestroy()
        viewModel.onPageDestroyed()
        LifecycleTracker.unbind(this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("restore_sku_quantity_event", this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_pay_middle_successed", this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_pay_middle_failed", this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_resend_pay_request", this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_payment_error_dialog", this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("payment_ccdc_bindcard_tips", this)
        EventCenter3.getInstance().unregister("ec_localized_size_changed", this)
        viewModel.release()

        activity?.finish()
    }

    fun finish() {
        FragmentNavigator.close(this, ColorSpec.DEFAULT)
    }

    override fun dismissPage() {
        ViewTrack.currentSpm = null
        FragmentNavigator.close(this, ColorSpec.DEFAULT)
    }

    override fun onEvent(key: String, data: String) {
        when (key) {
            "ec_resend_pay_request" -> {
                SubscribeHelper.withState(viewModel, AwS550S0100000_16_I1(this, 136))
            }
            "ec_localized_size_changed" -> {
                viewModel.onLocalizedSizeChanged()
            }
            "restore_sku_quantity_event" -> {
                val restoredQuantity = viewModel.quantitySnapshot?.quantity
                if (restoredQuantity != null) {
                    quantityView?.setQuantity(restoredQuantity)
                }
            }
            "ec_payment_error_dialog" -> {
                val errorInfo = try {
                    val gson = GsonProvider3.getGson()
                    val config = ServiceLocator2.getConfig()
                    val parsed = GsonProtectorUtils.fromJson(
                        gson, data,
                        if (config != null && config.useKotlinType) {
                            TypeHelper.toJavaType(ReflectionHelper.typeOf(PaymentInfoHolder::class.java))
                        } else {
                            _0bnh().type
                        }
                    )
                    (parsed as? PaymentInfoHolder)?.errorInfo
                } catch (e: s) {
                    null
                }
                try {
                    SubscribeHelper.withState(viewModel, AwS25S2100000_16_I1(this, null, errorInfo, 15))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
            "payment_ccdc_bindcard_tips" -> {
                val context = context
                if (context != null) {
                    val tips = try {
                        val gson = GsonProvider3.getGson()
                        val config = ServiceLocator2.getConfig()
                        val parsed = GsonProtectorUtils.fromJson(
                            gson, data,
                            if (config != null && config.useKotlinType) {
                                TypeHelper.toJavaType(ReflectionHelper.typeOf(PaymentInfoHolder::class.java))
                            } else {
                                _0bni().type
                            }
                        )
                        (parsed as? PaymentInfoHolder)?.tips
                    } catch (e: s) {
                        null
                    }
                    PaymentFailedToast.show(context, tips, null)
                }
            }
            "ec_pay_middle_failed" -> {
                var event: PayMiddleFailedEvent? = null
                try {
                    val gson = GsonProvider3.getGson()
                    val config = ServiceLocator2.getConfig()
                    val parsed = GsonProtectorUtils.fromJson(
                        gson, data,
                        if (config != null && config.useKotlinType) {
                            TypeHelper.toJavaType(ReflectionHelper.typeOf(PayMiddleFailedEvent::class.java))
                        } else {
                            _0bng().type
                        }
                    )
                    event = parsed as? PayMiddleFailedEvent
                } catch (e: s) {
                    // A malformed payload is handled as a missing event.
                }
                if (viewModel.isPaying()) {
                    viewModel.updatePaying(false)
                    return
                }
                if (event != null) {
                    val msg = event.getErrorMessage()
                    if (msg != null) {
                        val safeActivity = activity
                        if (safeActivity != null) {
                            val title = PipoPaymentFailedPopupMessage.getValue().title
                                ?: resources.getString(2131852601)
                            val action = PipoPaymentFailedPopupMessage.getValue().action
                                ?: resources.getString(2131852600)
                            val message = if (msg.length == 0) resources.getString(2131833362) else msg
                            val builder = DialogBuilder(safeActivity)
                            builder.setMessage(message)
                            builder.setTitle(title)
                            DialogHelper.addActions(builder, AwS112S1100000_16_I1(action, this, 47))
                            builder.cancelable = false
                            DialogPresenter(builder).show()
                        }
                    }
                }
            }
            "ec_pay_middle_successed" -> {
                val paymentMethod = viewModel.paymentInfo?.paymentMethod
                EcTrackUtils.trackPayResult(paymentMethod, false, false, "FE_QUERY")
                finish()
            }
        }
    }

    override fun onSheetSlide(sheet: TuxSheet, state: Int) {
    }

    override fun onSheetDrag(sheet: TuxSheet, dragRatio: Float) {
    }

    override fun onTrackEvent(event: TrackEvent) {
        EventRouter.dispatch(event, "lib_track_builtin_lane_business", AwS550S0100000_16_I1(this, 134))
    }

    companion object {
        @JvmField
        var instance: CombinedSkuOrderSubmitFragment? = null

        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyHELIOSAgOGs8KCg2ZgYjJC06JiAoGiQmBzcoLD0APSchIDsVOiQrJCo9PA=="
    }
}
