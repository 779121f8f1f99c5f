/*
 * Runs a one-step order submission page as a fragment. It builds six view models through
 * scope-dependent lazy delegates, inflates the page layout, sets up a RecyclerView and bottom bar,
 * and subscribes state slices of the main and SKU view models to callbacks on itself. onCreate
 * attaches the module manager, publishes the companion instance, decides whether a cached preview
 * applies and registers twelve event names, each handled by name in onEvent. onViewCreated reads
 * the preview flags set in onCreate before it binds the module view models. onDestroy unregisters
 * the same names, releases the view model and finishes the host activity.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.page

import app.ui.AODView
import app.ui.ActionDialogBuilder
import app.ui.ActionDialogButtons
import app.ui.ActivityVMScope
import app.ui.ActualReceiver
import app.ui.AnimationType
import app.ui.AssemVMProviders
import app.ui.BannerView
import app.ui.CellRegistry
import app.ui.CellRegistryHelper
import app.ui.ChangeType
import app.ui.ClickTracker
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.DialogShower
import app.ui.DimensionUtils
import app.ui.DismissResult
import app.ui.DisplayConfigApplier
import app.ui.DisplayConfigProvider
import app.ui.EcDebugFlags
import app.ui.EcEventListener
import app.ui.EcSaasCore
import app.ui.EcServiceSwitch
import app.ui.EcToast
import app.ui.EcTrackUtils
import app.ui.EventCenter
import app.ui.ExceptionReporter
import app.ui.FeatureFlag
import app.ui.FragmentHostProvider
import app.ui.FragmentLifecycleOwnerProvider
import app.ui.FragmentNavigator
import app.ui.FragmentReceiverProvider
import app.ui.FragmentStoreOwnerProvider
import app.ui.FragmentViewOwnerProvider
import app.ui.HostActivity
import app.ui.HostScopeVMLazy
import app.ui.HostVMScope
import app.ui.ImmersionBarFactory
import app.ui.JsonUtils
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleTracker
import app.ui.LoadingView
import app.ui.LocalizedSizeFeature
import app.ui.MainPageCheckExperiment
import app.ui.MapLocationEvent
import app.ui.OspItemTouchListener
import app.ui.OspLayoutInflater
import app.ui.OspLinearLayoutManager
import app.ui.OspPageHost
import app.ui.PageStackRecorder
import app.ui.PageVisibilityObserver
import app.ui.PaymentBarrier
import app.ui.PaymentEventPayload
import app.ui.PreviewCache
import app.ui.ReceiverHolder
import app.ui.ScrollLayoutHolder
import app.ui.SeaOneStepPreviewLoader
import app.ui.ServiceLoadReporter
import app.ui.SheetCallback
import app.ui.SkuDialogWrapper
import app.ui.SkuEventParams
import app.ui.SkuSelectionHolder
import app.ui.SkuSelectionUtils
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfig
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.ToastBuilder
import app.ui.ToastHelper
import app.ui.ToastParams
import app.ui.ToastText
import app.ui.TrackContext
import app.ui.TrackLaneHost
import app.ui.TrackLanes
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewCorners
import app.ui.ViewState
import app.ui.ViewTreeHelper
import app.ui.ViewUtils

import X._0bki
import X._0blH
import X._0blY
import X._0blb
import X._0blf
import X._0bm1
import X._0bmA
import X._0bmD
import X._0bmH
import X._0bmK
import X._0bmN
import X._0bmO
import X._0bma
import X._0bmp
import X._0bmq
import X._0bmz
import X._0bn2
import X._0bnK
import X._0bnS
import X._0bnW
import X._0bnY
import X._0bna
import X._0bnb
import X._0bnp
import X._0bnr
import X._0bnv
import X._0bo6
import X._0bo8
import X._0boD
import X._0boF
import X._0boG
import X._0boJ
import X._0boT
import X._0boU
import X._0bol
import X._0bom
import X._0bon
import X._0boo
import X._0bop
import X._0boq
import X._0bou
import X._0bxC
import X._0bxD

import Y.AObjectS82S0100000_16_I1
import Y.ARunnableS112S0100000_16_I1
import Y.ARunnableS66S0200000_15_I1
import Y.ATListenerS354S0100000_16_I1
import Y.AUListenerS2S0112000_14_I1
import Y.AsS31S0100000_16_I1

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.system.TuxImmersionBar
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.EcChangeSupplyInfoEventParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentFailedPopupMessage
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoCollectionStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderSubmitRefreshEventParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PayMiddleFailedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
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

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS128S0101000_16_I1
import kotlin.jvm.internal.AwS16S0001000_16_I1
import kotlin.jvm.internal.AwS25S2100000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import kotlin.reflect.KProperty1
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

import naming.NamedView

/**
 * 一键下单页
 */
class SeaOneStepOrderSubmitFragment : ECBaseFragment(), OspPageHost, EcEventListener, NamedView, SheetCallback, TrackLaneHost {

    /**
     * Builds the delegate for the page's main view model. The run block executes while the
     * fragment is constructed, and the view model comes from the returned delegate when the
     * property is read. Because scope is the constant DefaultVMScope, the first branch is taken:
     * the holder is keyed by this fragment and the class, and it uses this fragment's own
     * ViewModel store, lifecycle, host, receiver and view owner providers.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = AObjectS82S0100000_16_I1(viewModelClass, 456)
        val stateFactory = _0bon.LL
        if (scope == DefaultVMScope) {
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleOwnerProvider(this, true),
                AObjectS82S0100000_16_I1(this, 442), stateFactory, FragmentHostProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentViewOwnerProvider(this, true)
            )
        } else if (scope is HostVMScope) {
            // Host-scoped path: HostScopeVMLazy.create reuses the same key factory and state
            // factory, gets its own AObjectS82S0100000_16_I1 instance and receives nulls for its
            // last three arguments.
            val hostFactory = AObjectS82S0100000_16_I1(this, 443)
            HostScopeVMLazy.create(
                this, scope, AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, hostFactory,
                stateFactory, null, null, null
            )
        } else {
            // A scope that is not the default, not a HostVMScope and not ActivityVMScope throws
            // IllegalArgumentException here, during fragment construction.
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // Activity-scoped path: the store and lifecycle owners come from the host activity
            // through AssemVMProviders, and the host, receiver and view-owner providers are built
            // with false instead of true.
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                AssemVMProviders.activityStoreOwner(this), AssemVMProviders.activityLifecycleOwner(this),
                AObjectS82S0100000_16_I1(this, 444), stateFactory, FragmentHostProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentViewOwnerProvider(this, false)
            )
        }
    }

    /**
     * Built by the same three-way scope selection as viewModel, with key and state factories for
     * OspAddressViewModel. In this class it is only passed to viewModel.bindModuleViewModels in
     * onViewCreated.
     */
    private val addressViewModel: OspAddressViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspAddressViewModel::class
        val keyFactory = AObjectS82S0100000_16_I1(viewModelClass, 445)
        val stateFactory = _0boo.LL
        if (scope == DefaultVMScope) {
            AssemVMLazy<OspAddressViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleOwnerProvider(this, true),
                AObjectS82S0100000_16_I1(this, 448), stateFactory, FragmentHostProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentViewOwnerProvider(this, true)
            )
        } else if (scope is HostVMScope) {
            val hostFactory = AObjectS82S0100000_16_I1(this, 449)
            HostScopeVMLazy.create(
                this, scope, AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, hostFactory,
                stateFactory, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<OspAddressViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                AssemVMProviders.activityStoreOwner(this), AssemVMProviders.activityLifecycleOwner(this),
                AObjectS82S0100000_16_I1(this, 446), stateFactory, FragmentHostProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentViewOwnerProvider(this, false)
            )
        }
    }

    /**
     * Same construction pattern. The fragment also reads this one directly: its state supplies the
     * selected SKU in onDestroy, setState receives restored quantities and pending dialog state,
     * and it holds the eventBlockBus that is set in onViewCreated and cleared in onDestroyView.
     */
    val skuSpecViewModel: SeaSkuSpecViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = SeaSkuSpecViewModel::class
        val keyFactory = AObjectS82S0100000_16_I1(viewModelClass, 447)
        val stateFactory = _0bop.LL
        if (scope == DefaultVMScope) {
            AssemVMLazy<SeaSkuSpecViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleOwnerProvider(this, true),
                AObjectS82S0100000_16_I1(this, 450), stateFactory, FragmentHostProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentViewOwnerProvider(this, true)
            )
        } else if (scope is HostVMScope) {
            val hostFactory = AObjectS82S0100000_16_I1(this, 451)
            HostScopeVMLazy.create(
                this, scope, AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, hostFactory,
                stateFactory, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<SeaSkuSpecViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                AssemVMProviders.activityStoreOwner(this), AssemVMProviders.activityLifecycleOwner(this),
                AObjectS82S0100000_16_I1(this, 452), stateFactory, FragmentHostProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentViewOwnerProvider(this, false)
            )
        }
    }

    /**
     * Same construction pattern. In this class it is used only as an argument to
     * bindModuleViewModels.
     */
    private val paymentInfoVM: PaymentInfoViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = PaymentInfoViewModel::class
        val keyFactory = AObjectS82S0100000_16_I1(viewModelClass, 453)
        val stateFactory = _0boq.LL
        if (scope == DefaultVMScope) {
            AssemVMLazy<PaymentInfoViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleOwnerProvider(this, true),
                AObjectS82S0100000_16_I1(this, 454), stateFactory, FragmentHostProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentViewOwnerProvider(this, true)
            )
        } else if (scope is HostVMScope) {
            val hostFactory = AObjectS82S0100000_16_I1(this, 455)
            HostScopeVMLazy.create(
                this, scope, AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, hostFactory,
                stateFactory, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<PaymentInfoViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                AssemVMProviders.activityStoreOwner(this), AssemVMProviders.activityLifecycleOwner(this),
                AObjectS82S0100000_16_I1(this, 457), stateFactory, FragmentHostProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentViewOwnerProvider(this, false)
            )
        }
    }

    /**
     * Same construction pattern. Besides bindModuleViewModels, it is asked to refresh the bottom
     * module after a pending SKU dialog is applied.
     */
    private val bottomVM: OspBottomViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspBottomViewModel::class
        val keyFactory = AObjectS82S0100000_16_I1(viewModelClass, 458)
        val stateFactory = _0bol.LL
        if (scope == DefaultVMScope) {
            AssemVMLazy<OspBottomViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleOwnerProvider(this, true),
                AObjectS82S0100000_16_I1(this, 435), stateFactory, FragmentHostProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentViewOwnerProvider(this, true)
            )
        } else if (scope is HostVMScope) {
            val hostFactory = AObjectS82S0100000_16_I1(this, 436)
            HostScopeVMLazy.create(
                this, scope, AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, hostFactory,
                stateFactory, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<OspBottomViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                AssemVMProviders.activityStoreOwner(this), AssemVMProviders.activityLifecycleOwner(this),
                AObjectS82S0100000_16_I1(this, 437), stateFactory, FragmentHostProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentViewOwnerProvider(this, false)
            )
        }
    }

    /**
     * Same construction pattern. It is passed to bindModuleViewModels together with the address,
     * payment and bottom view models.
     */
    private val shopVM: OspShopViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspShopViewModel::class
        val keyFactory = AObjectS82S0100000_16_I1(viewModelClass, 438)
        val stateFactory = _0bom.LL
        if (scope == DefaultVMScope) {
            AssemVMLazy<OspShopViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleOwnerProvider(this, true),
                AObjectS82S0100000_16_I1(this, 439), stateFactory, FragmentHostProvider(this, true),
                FragmentReceiverProvider(this, true), FragmentViewOwnerProvider(this, true)
            )
        } else if (scope is HostVMScope) {
            val hostFactory = AObjectS82S0100000_16_I1(this, 440)
            HostScopeVMLazy.create(
                this, scope, AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, hostFactory,
                stateFactory, null, null, null
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<OspShopViewModel>(
                AssemVMProviders.viewModelKey(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                AssemVMProviders.activityStoreOwner(this), AssemVMProviders.activityLifecycleOwner(this),
                AObjectS82S0100000_16_I1(this, 441), stateFactory, FragmentHostProvider(this, false),
                FragmentReceiverProvider(this, false), FragmentViewOwnerProvider(this, false)
            )
        }
    }

    /**
     * A handler bound to the main looper, so messages posted through it run on the UI thread
     * whichever thread posts them.
     */
    val batchHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * 暂时先使用原生 findViewById 获取
     */
    var loadingView: StatusView? = null
    /**
     * The view fields below are assigned by findViewById in onViewCreated only when a Context is
     * present, so every use of them goes through a null check.
     */
    var bottomBar: ConstraintLayout? = null
    /**
     * The page list. onViewCreated gives it a scroll listener, an item touch listener, a layout
     * manager, a cell registry binding and an FPS monitor, and detectBlankScreen inspects its
     * children and height.
     */
    var recyclerView: AODView? = null
    var bottomContainer: ViewGroup? = null
    var toastView: TuxTextView? = null
    var emptyFrame: FrameLayout? = null
    var contentLayout: FrameLayout? = null
    var pendingContainer: FrameLayout? = null
    var bottomFrame: FrameLayout? = null
    var emptyBanner: BannerView? = null
    var quantityView: FrameLayout? = null
    var emptyIcon: View? = null
    var loadingFrame: LoadingView? = null

    /**
     * The same instance that onViewCreated installs on recyclerView.
     */
    var layoutManagerHolder: OspLinearLayoutManager? = null
    /**
     * Set only when the host activity is a HostActivity.
     */
    var keyBoardUtil: KeyBoardVisibilityUtil? = null

    /**
     * The current tip height animation. updateTipVisibility cancels it before starting another,
     * and onDestroyView cancels it and drops the reference.
     */
    var heightAnimator: ValueAnimator? = null
    var maxEntranceIndex = 0
    var layoutHeightPx = 0
    /**
     * Becomes true the first time updateTipVisibility gets past its guards, and stays true after
     * that.
     */
    var hasShownSnsTip = false

    // 是否正在执行高度动画，防止动画重叠
    var isAnimating = false

    /**
     * pendingTag and pendingText are cleared, together with isPendingCheckout, by
     * applyPendingSkuDialog.
     */
    var pendingTag: Long? = null
    var pendingText: String? = null
    var mainHelper: PaymentBarrier? = null
    var panelHelper: DialogShower? = null
    var skuPanelHelper: DialogShower? = null
    /**
     * The source of the SKU state and redirect URL copied in applyPendingSkuDialog. That method
     * reads it but does not clear it.
     */
    var pendingDialogWrapper: SkuDialogWrapper? = null
    var lastClickTime = 0L
    var lastRefreshTime = 0L
    /**
     * Holds the last tip visibility accepted by updateTipVisibility and starts at true. On a fresh
     * page, a call with true returns at once, so the first animation can only be a hide.
     */
    var isInitialized = true
    var isExpressCheckout = false
    var hasTrackedShow = false
    /**
     * While true, interceptIfBusy reports busy and applyPendingSkuDialog does its work. That
     * method resets it to false.
     */
    var isPendingCheckout = false
    var isFirstShow = false
    var hasScrolled = false
    /**
     * Wall-clock time of the last busy toast. showBusyToast uses it to keep toasts at least 1000
     * ms apart.
     */
    var lastToastTime = 0L
    /**
     * Natural height of the tip text in pixels. It is measured on the first show and reused after
     * that; 0 means it has not been measured yet.
     */
    var entranceHeight = 0
    var pendingScrollPosition = 0
    /**
     * Wall-clock time of the last accepted updateTipVisibility call, used for its 200 ms debounce.
     */
    var lastAnimTime = 0L

    /**
     * Kept in a field so that onDestroyView removes exactly the instance that onViewCreated added.
     */
    val scrollListener = AsS31S0100000_16_I1(this, 4)

    /**
     * Binds the page tracker to this fragment under the given page string and shows the module for
     * the derived spm. It then publishes the tracker's params through the static
     * ClickTracker.pageParams, which onSheetDismiss clears.
     */
    override fun onContentReady() {
        viewModel.pageTracker.bindPage(this, "a2270.b2768", null)
        viewModel.moduleManager?.showModule(viewModel.pageTracker.getSpm("a2270.b2768"))

        ClickTracker.pageParams = viewModel.pageTracker.trackParams
    }

    /**
     * 页面中组件的 LifecycleOwner 会与本页面保持相同的生命周期
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    /**
     * page 的 name
     */
    override val pageName: String
        get() = "order_submit"

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * NamedView 的名称
     */
    override val viewName: String
        get() = "CombinedSkuOrderSubmitFragment"

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Adds blank-screen diagnostics to map and decides blankness in three steps: note an addon
     * order, ask viewModel, then fall back to the list's size. map is cast to HashMap whenever a
     * key is written, so callers must pass a HashMap in those cases.
     */
    override fun detectBlankScreen(map: Map<String, String>): Boolean {

        // region 添加addonOrder
        val data = viewModel.billInfoData
        val uiElements = if (data != null && data.addonOrder != null) {
            // Produces the literal "addon_order," (trailing comma included) when the bill data
            // carries an addon order. StringBuilderUtils hands out the builder and takes it back.
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("").append("addon_order,"))
        } else {
            ""
        }

        // The key is written only when the string is non-empty, so pages without an addon order
        // leave ui_elements_data absent rather than blank.
        if (uiElements.isNotEmpty()) {
            (map as HashMap<String, String>)["ui_elements_data"] = uiElements
        }
        // endregion

        if (viewModel.detectBlankScreen(map)) {
            // The view model's verdict wins. The list check below runs only when the view model
            // reports the page as not blank.
            return true
        }

        // With no list, for example before the view exists or when onViewCreated had no Context,
        // the page is reported as not blank.
        val recyclerView = this.recyclerView ?: return false

        // A list that has no children or has zero height counts as blank. For example, childCount
        // 0 with height 1800 gives blank_type "empty_view" and returns true.
        if (recyclerView.childCount <= 0 || recyclerView.height <= 0) {
            (map as HashMap<String, String>)["blank_type"] = "empty_view"

            return true
        }
        return false
    }

    /**
     * Undoes the view-bound setup from onViewCreated before the superclass tears down the view.
     */
    override fun onDestroyView() {
        recyclerView?.removeOnScrollListener(scrollListener)

        heightAnimator?.cancel()
        heightAnimator = null

        // Drops the SkuSelectionHolder, which points back at this fragment, that onViewCreated
        // placed on the SKU view model.
        skuSpecViewModel.eventBlockBus = null
        super.onDestroyView()
    }

    /**
     * An open summary panel consumes the back press and is closed. Otherwise exitMethod becomes
     * "return" and false lets the press fall through. On a root page, onStop later overwrites it
     * with "close" before exit tracking reads it.
     */
    override fun onBackPress(): Boolean {
        return if (viewModel.getState_2().isSummaryPanelOpen) {
            viewModel.closeSummaryPanel()
            true
        } else {
            viewModel.exitMethod = "return"
            false
        }
    }

    /**
     * Same logic as onBackPress, for the other back entry point. Keep both in step when changing
     * either one.
     */
    override fun onBackPressed(): Boolean {
        return if (viewModel.getState_2().isSummaryPanelOpen) {
            viewModel.closeSummaryPanel()
            true
        } else {
            viewModel.exitMethod = "return"
            false
        }
    }

    /**
     * Applies a SKU selection that was held back during checkout. It does nothing unless
     * isPendingCheckout is set. Otherwise it copies the wrapper into the SKU view model's state
     * and its tag into viewModel.redirectUrl, then clears the pending fields and refreshes the
     * bottom module.
     */
    fun applyPendingSkuDialog() {
        if (!isPendingCheckout) return
        pendingDialogWrapper?.let {
            skuSpecViewModel.setState(AwS550S0100000_16_I1(it, 610))
            viewModel.redirectUrl = it.tag
        }

        // Cleared even when pendingDialogWrapper is null, so a pending flag with no wrapper is
        // simply dropped.
        isPendingCheckout = false
        pendingTag = null
        pendingText = null

        bottomVM.refreshBottomModule()
    }

    /**
     * Returns the deepest shown view under the touch point, or null when view itself is null,
     * hidden or missed.
     */
    fun findTouchedView(event: MotionEvent, view: View?): View? {
        return if (view != null && view.isShown && isTouchInView(event, view)) {
            if (view is ViewGroup) {
                val count = view.childCount
                // Children are tried from the last index down, so the topmost in drawing order
                // goes first. With three overlapping children that all contain the point, child 2
                // is returned.
                for (i in count - 1 downTo 0) {
                    val child = view.getChildAt(i)
                    findTouchedView(event, child)?.let {
                        return it
                    }
                }
            }
            // No child matched, or view is not a ViewGroup, so the view itself is the hit.
            view
        } else {
            null
        }
    }

    /**
     * This page leaves the slide and state callbacks empty; among the sheet callbacks, only
     * onSheetDismiss acts.
     */
    override fun onSheetSlide(tuxSheet: TuxSheet, f: Float) {
    }

    override fun onSheetStateChanged(sheet: TuxSheet, i: Int) {
    }

    /**
     * Returns true after a throttled toast when a checkout is pending or isBusy holds. False means
     * neither condition holds, and no toast is shown.
     */
    fun interceptIfBusy(): Boolean {
        if (!isPendingCheckout && !isBusy()) {
            return false
        }
        showBusyToast()
        return true
    }

    /**
     * A missing list or a negative index is ignored. Otherwise the scroll action is built once,
     * from the list, the index and 0.
     */
    fun scrollToPosition(i: Int) {
        val rv = this.recyclerView ?: return
        if (i < 0) return
        val action = AwS128S0101000_16_I1(rv, i, 0)

        // 布局计算中时延后执行
        if (rv.isComputingLayout) {
            // While the list is computing a layout, the action is posted to the view's queue and
            // runs after that pass instead of during it.
            HandlerHook.viewPost(rv, ARunnableS112S0100000_16_I1(action, 11))
            return
        }
        action.invoke()
    }

    /**
     * Registers a callback that holds this fragment under the built-in business lane of the track
     * context.
     */
    override fun fillTrackContext(trackContext: TrackContext) {
        TrackLanes.register(trackContext, "lib_track_builtin_lane_business", AwS550S0100000_16_I1(this, 144))
    }

    /**
     * Shows the busy message at most once per 1000 ms. For example, calls at 0, 500 and 1200 ms
     * show it only at 0 and 1200.
     */
    fun showBusyToast() {
        val now = System.currentTimeMillis()
        // 限制 toast 至少间隔 1000 ms
        if (now - lastToastTime < 1000L) return

        // The time is stored before the toast is built, so the next window counts from this call.
        lastToastTime = now

        val toast = ToastHelper(this)
        // With no attached Context, the toast text is null.
        toast.setText(context?.getString(2131833778))
        toast.setDuration(1000L)
        toast.show()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(event: String, params: String) {
        // Dispatches cross-page events by name, with params as a JSON string. Each JSON branch
        // deserializes with the shared Gson instance through GsonProtectorUtils. The target type
        // comes from Kotlin reflection when the core config sets useKotlinType, and from a
        // TypeToken otherwise. A thrown s becomes null. Unknown names fall into the empty else
        // branch.
        when (event) {
            "ec_no_pay_after_save_address" -> {
                // Nothing to do when payment info exists and isValid is true. A null isValid
                // counts as not valid.
                val paymentInfo = viewModel.paymentInfo
                if (paymentInfo != null && paymentInfo.isValid == true) return

                // Otherwise jumps to the payment methods module and flags the pending jump on the
                // view model.
                OrderSubmitAssemViewModel.jumpToModule(viewModel, "payment_methods", false)
                viewModel.pendingPaymentJump = true
            }
            "ec_change_supply_info" -> {
                // Unparseable or mistyped params end the branch through the elvis return.
                val eventParam = try {
                    val gson = JsonUtils.gson()
                    val config = EcSaasCore.getConfig()
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        gson, params,
                        if (config != null && config.useKotlinType) typeOf<EcChangeSupplyInfoEventParams>().javaType
                        else object : TypeToken<EcChangeSupplyInfoEventParams>() {}.type
                    )
                    parsed as? EcChangeSupplyInfoEventParams
                } catch (e: s) {
                    null
                } ?: return
                val identityInfo = viewModel.identityInfo
                // The update applies only with STYLE1 identity collection, recipient identity info
                // present, and a scene code equal to the event's. For example, a local "A" against
                // an event "B" is ignored, while two null scene codes compare equal and pass.
                if (identityInfo == null || identityInfo.recipientIdentityInfo == null) return
                if (viewModel.identityInfo?.identityInfoCollectionStyle != IdentityInfoCollectionStyle.STYLE1) return
                val sceneCode = viewModel.identityInfo?.recipientIdentityInfo?.sceneCode
                if (sceneCode != eventParam.supplyInfo?.sceneCode) return

                val model = viewModel
                // Replaces only encryptedInfoId inside the recipient info of a copy of the bill's
                // identity info. If bill data is absent, updateIdentityInfo receives null.
                model.updateIdentityInfo(
                    viewModel.billInfoData?.identityInfo?.copy(
                        recipientIdentityInfo = viewModel.billInfoData?.identityInfo?.recipientIdentityInfo
                            ?.copy(encryptedInfoId = eventParam.supplyInfo?.encryptedInfoId)
                    )
                )
                // Requests a bill refresh tagged IDENTITY_INFO. Its positional arguments must stay
                // aligned with the parameter order of refreshBillInfo.
                OrderSubmitAssemViewModel.refreshBillInfo(
                    viewModel, false, false, null, false, false, false, null, null, false, null, null,
                    ChangeInfo(ChangeType.IDENTITY_INFO.value, null, null, null),
                    null, null, null, null, null, null, null, null, null, null, null, false, 33546239
                )
            }
            "ec_update_address_location" -> {
                val locationEvent = try {
                    val gson = JsonUtils.gson()
                    val config = EcSaasCore.getConfig()
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        gson, params,
                        if (config != null && config.useKotlinType) typeOf<MapLocationEvent>().javaType
                        else object : TypeToken<MapLocationEvent>() {}.type
                    )
                    parsed as? MapLocationEvent
                } catch (e: s) {
                    null
                }
                // An unparseable payload, or a location event from another page, ends here. The
                // match is against "order_submit", the same string that pageName returns.
                if (locationEvent == null || locationEvent.pageName != "order_submit") return
                // Same refresh call, tagged UPDATE_MAP_LOCATION. Unlike the other refreshes in
                // this method, its fifth argument is true.
                OrderSubmitAssemViewModel.refreshBillInfo(
                    viewModel, false, false, null, false, true, false, null, null, false, null, null,
                    ChangeInfo(ChangeType.UPDATE_MAP_LOCATION.value, null, null, null),
                    null, null, null, null, null, null, null, null, null, null, null, false, 33546205
                )
            }
            "ec_resend_pay_request" -> {
                // Handles the resend by reading viewModel's current state with a callback that
                // holds this fragment.
                SubscribeHelper.withState(viewModel, AwS550S0100000_16_I1(this, 145))
            }
            "ec_localized_size_changed" -> {
                viewModel.onLocalizedSizeChanged()
            }
            "restore_sku_quantity_event" -> {
                // Restores the quantity only when a snapshot with a non-null quantity exists, and
                // writes that quantity into the SKU view model's state.
                viewModel.skuQuantitySnapshot?.quantity?.let { quantity ->
                    skuSpecViewModel.setState(AwS16S0001000_16_I1(quantity, 23))
                }
            }
            "ec_payment_error_dialog" -> {
                // Takes the schema from the payload, or null when parsing fails. The state
                // callback still runs, with a null jump URL.
                val jumpUrl = try {
                    val gson = JsonUtils.gson()
                    val config = EcSaasCore.getConfig()
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        gson, params,
                        if (config != null && config.useKotlinType) typeOf<PaymentEventPayload>().javaType
                        else object : TypeToken<PaymentEventPayload>() {}.type
                    )
                    parsed as? PaymentEventPayload
                } catch (e: s) {
                    null
                }?.schema
                // Exceptions from the state callback are reported instead of propagated, so event
                // delivery continues.
                try {
                    SubscribeHelper.withState(viewModel, AwS25S2100000_16_I1(this, null, jumpUrl, 17))
                } catch (t: Exception) {
                    ExceptionReporter.report(t)
                }
            }
            "ec_osp_animation_show" -> {
                // Only a type equal to AnimationType.BONUS's value sets showBonusAnimation. A
                // non-Int type is treated as absent, and nothing in this method clears the flag.
                val map = JsonUtils.toMap(params)
                val type = map?.get("type") as? Int
                val model = viewModel
                if (type != null && type == AnimationType.BONUS.value) {
                    model.showBonusAnimation = true
                }
            }
            "payment_ccdc_bindcard_tips" -> {
                // Requires an attached Context. The toast text is the payload's message, which is
                // null when parsing fails.
                context?.let {
                    val bindCardTips = try {
                        val gson = JsonUtils.gson()
                        val config = EcSaasCore.getConfig()
                        val parsed: Any? = GsonProtectorUtils.fromJson(
                            gson, params,
                            if (config != null && config.useKotlinType) typeOf<PaymentEventPayload>().javaType
                            else object : TypeToken<PaymentEventPayload>() {}.type
                        )
                        parsed as? PaymentEventPayload
                    } catch (e: s) {
                        null
                    }?.message

                    EcToast.show(it, bindCardTips, null)
                }
            }
            "ec_pay_middle_failed" -> {
                // Builds a failure dialog that cannot be cancelled. The branch stops when the
                // payload yields no title or the fragment has no activity.
                val failedEvent = try {
                    val gson = JsonUtils.gson()
                    val config = EcSaasCore.getConfig()
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        gson, params,
                        if (config != null && config.useKotlinType) typeOf<PayMiddleFailedEvent>().javaType
                        else object : TypeToken<PayMiddleFailedEvent>() {}.type
                    )
                    parsed as? PayMiddleFailedEvent
                } catch (e: s) {
                    null
                }
                val message = failedEvent?.title() ?: return
                val activity = activity ?: return
                // The title and button text come from the PipoPaymentFailedPopupMessage config and
                // fall back to string resources when the config leaves them null.
                val title = PipoPaymentFailedPopupMessage.getConfig().title
                    ?: resources.getString(2131852601)
                val actionText = PipoPaymentFailedPopupMessage.getConfig().action
                    ?: resources.getString(2131852600)
                // The event's title text becomes the dialog body. An empty one is replaced by a
                // fallback resource string.
                val content = if (message.isEmpty()) resources.getString(2131833362) else message
                val builder = ActionDialogBuilder(activity)
                builder.setContent(content)
                builder.setTitle(title)
                ActionDialogButtons.setActionButton(builder, AwS112S1100000_16_I1(actionText, this, 50))
                // Marked non-cancelable, leaving the action button built above as the way to
                // dismiss it.
                builder.cancelable = false
                DialogShower(builder).show()
            }
            "ec_pay_middle_successed" -> {
                // Payment finished elsewhere: the result is tracked with the current payment
                // method, then the page closes.
                val paymentMethod = viewModel.paymentInfo?.paymentMethod

                EcTrackUtils.trackPaymentResult(paymentMethod, false, false, "FE_QUERY")
                finish()
            }
            "ec_order_submit_page_refresh" -> {
                val param = try {
                    val gson = JsonUtils.gson()
                    val config = EcSaasCore.getConfig()
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        gson, params,
                        if (config != null && config.useKotlinType) typeOf<OrderSubmitRefreshEventParams>().javaType
                        else object : TypeToken<OrderSubmitRefreshEventParams>() {}.type
                    )
                    parsed as? OrderSubmitRefreshEventParams
                } catch (e: s) {
                    null
                }
                val model = viewModel
                // Missing or unparseable params fall back to ChangeType.DEFAULT.
                val changeType = param?.changeType ?: ChangeType.DEFAULT.value
                OrderSubmitAssemViewModel.refreshBillInfo(
                    model, false, false, null, false, false, false, null, null, false, null, null,
                    ChangeInfo(changeType, null, null, null),
                    null, null, null, null, null, null, null, null, null, null, null, false, 33546239
                )
            }
            else -> {
            }
        }
    }

    /**
     * Page setup before any view exists. The module manager is attached first, and initPage runs
     * after the cache-preview decision, so initPage sees isCachePreview.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.moduleManager?.attach(this)
        val bar: TuxImmersionBar = ImmersionBarFactory.of(this)
        bar.statusBarColorAttr(R.attr.bx)
        bar.init()
        // Publishes this fragment in the companion slot until onDestroy clears it.
        instance = this
        EcTrackUtils.setEnterParams(viewModel.enterParams)
        EcTrackUtils.markPageEnter()
        // A cache preview is chosen only when there is no bill data yet and PreviewCache holds an
        // entry for this scene and request key. A null request gives a null key.
        val cacheKey = viewModel.billInfoRequest?.genCacheKey(null)
        if (viewModel.billInfoData == null) {
            if (PreviewCache.hasCache(viewModel.cacheScene, cacheKey)) {
                viewModel.isCachePreview = true
            }
        }
        viewModel.initPage()
        LifecycleTracker.onPageCreate("order_submit")
        LifecycleTracker.bind(this, "order_submit")
        // When localized sizing is on, the display config is applied to the host activity. Without
        // a Context, the activity argument is null.
        if (LocalizedSizeFeature.isEnabled()) {
            val ctx = context
            DisplayConfigApplier.apply(
                if (ctx != null) ViewUtils.findActivity(ctx) else null,
                DisplayConfigProvider.get()
            )
        }
        // Every name registered here has a matching unregister in onDestroy and a branch in
        // onEvent: eleven through the pluggable IEventCenter and one through EventCenter. A new
        // event name needs all three.
        pluggableSpi(IEventCenter::class.java)?.register("restore_sku_quantity_event", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_pay_middle_successed", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_pay_middle_failed", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_resend_pay_request", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_payment_error_dialog", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_no_pay_after_save_address", this)
        pluggableSpi(IEventCenter::class.java)?.register("payment_ccdc_bindcard_tips", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_update_address_location", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_change_supply_info", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_order_submit_page_refresh", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_osp_animation_show", this)
        EventCenter.getInstance().register("ec_localized_size_changed", this)
        // Runs after all event registrations.
        viewModel.onPageCreated()
    }

    /**
     * Inflates the page layout only when attached to an activity and returns null otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val hostActivity = activity
        val view: View? = if (hostActivity != null) {
            OspLayoutInflater.inflate(hostActivity, R.layout.awg, container, false)
        } else {
            null
        }
        // Sets the view-tree lifecycle, ViewModel store and saved-state owners on the root, so
        // components below can look them up. runCatching swallows any failure here, and the view
        // is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ViewTreeHelper.init(activity as? HostActivity)
            }
        }
        return view
    }

    /**
     * Teardown. When the page was entered from product_detail, it posts a close event. It then
     * clears the static instance, unregisters every event, releases the view model and finishes
     * the host activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.enterParams?.get("previous_page") == "product_detail") {
            viewModel.billInfoData?.skuSelection?.let { skuSelection ->
                var quantity = 0
                // quantity ends as the last non-null SKU quantity across all shop digests. For
                // example, digests holding 2 and then 3 give 3, and with no digests or no
                // quantities it stays 0.
                val digests = viewModel.shopDigests
                if (digests != null) {
                    for (digest in digests) {
                        val orderSKUs = digest.orderSKUs
                        if (orderSKUs != null) {
                            for (orderSKU in orderSKUs) {
                                val skuQuantity = orderSKU.quantity
                                if (skuQuantity != null) {
                                    quantity = skuQuantity
                                }
                            }
                        }
                    }
                }
                // Carries the product id, that quantity and the selected SKU id as JSON to
                // listeners of ec_sea_one_step_osp_panel_close.
                val skuEventParams = SkuEventParams(
                    skuSelection.productId,
                    quantity,
                    SkuSelectionUtils.getSkuId(skuSpecViewModel.getState_2().selectedSku)
                )
                EventCenter.getInstance()
                    .post("ec_sea_one_step_osp_panel_close", JsonUtils.toJson(skuEventParams))
            }
        }
        instance = null
        EcTrackUtils.onPageDestroy()
        viewModel.onPageDestroyed()
        LifecycleTracker.unbind(this)
        pluggableSpi(IEventCenter::class.java)?.unregister("restore_sku_quantity_event", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_pay_middle_successed", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_pay_middle_failed", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_resend_pay_request", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_payment_error_dialog", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_no_pay_after_save_address", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("payment_ccdc_bindcard_tips", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_update_address_location", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_change_supply_info", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_order_submit_page_refresh", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_osp_animation_show", this)
        EventCenter.getInstance()
            .unregister("ec_localized_size_changed", this)
        // Released after unregistering, so no event handler reaches the released view model.
        viewModel.release()

        // Finishing the host activity ends it together with this page.
        activity?.finish()
    }

    /**
     * When the experiment is on and the activity is not the main page, this class is recorded in
     * PageStackRecorder before super.onResume.
     */
    override fun onResume() {
        if (MainPageCheckExperiment.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageStackRecorder.record(SeaOneStepOrderSubmitFragment::class.java.name)
        }
        super.onResume()
        EcTrackUtils.onPageResume()
    }

    /**
     * Resolves the application dependency service, timing and reporting the lookup when the
     * service manager path is on. The cast after the branches needs a non-null service, and a
     * failed lookup throws there.
     */
    override fun onStart() {
        super.onStart()
        val service: IECommerceHostService?
        if (EcServiceSwitch.useServiceManager()) {
            EcSaasCore.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            val found = service != null
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, found
            )
        } else {
            EcSaasCore.ensureInit()
            service = EcSaasCore.registry.getService(IApplicationDependencyService::class.java)
        }
        val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
        // Start tracking and the state callback run only when a root page monitor exists and
        // reports a root page.
        if (rootPageMonitor != null && rootPageMonitor.isRootPage()) {
            EcTrackUtils.onPageStart()
            val model = viewModel
            model.withState(AwS550S0100000_16_I1(model, 1170))
        }
    }

    /**
     * Repeats onStart's service lookup, then records exit tracking.
     */
    override fun onStop() {
        super.onStop()
        val useServiceManager = EcServiceSwitch.useServiceManager()
        val service: IECommerceHostService?
        if (useServiceManager) {
            EcSaasCore.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            val found = service != null
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, found
            )
        } else {
            EcSaasCore.ensureInit()
            service = EcSaasCore.registry.getService(IApplicationDependencyService::class.java)
        }
        val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
        if (rootPageMonitor != null && rootPageMonitor.isRootPage()) {
            EcTrackUtils.pageStopTime = SystemClock.elapsedRealtime()
            // On a root page, the exit method becomes "close", overriding the "return" set by a
            // back press.
            viewModel.exitMethod = "close"
        }
        // Exit tracking is skipped only when the debug flag is set. It reads exitMethod after the
        // line above may have changed it.
        if (!EcDebugFlags.skipExitTrack) {
            val hasSubmitted = viewModel.hasSubmitted
            val exitMethod = viewModel.exitMethod
            val addressAutoFilled = viewModel.isAddressAutoFilled
            val paymentAutoSelected = viewModel.isPaymentAutoSelected
            val trackParams = viewModel.buildTrackParams(true)
            val sellerIds = viewModel.getSellerIds()
            val addonCount = viewModel.billInfoData?.addonOrder?.getOrderCount()
            // Arguments are matched to trackPageExit's parameters by position, so nulls and values
            // must stay aligned when one is added.
            EcTrackUtils.trackPageExit(
                EcTrackUtils, hasSubmitted, exitMethod, addressAutoFilled, paymentAutoSelected, trackParams,
                null, null, null, sellerIds, addonCount, viewModel.getSkuIds(), viewModel.getProductIds(),
                viewModel.pageTracker.getPageParams(), viewModel.getPaymentMethodName(),
                null, null, null, null, null, null, null, viewModel.enterMethod,
                null, null, null, null, null, null, null, null, null, null, null, null, -4226592, 3
            )
        }
    }

    /**
     * Closes the page through the navigator with DismissResult.
     */
    fun finish() {
        FragmentNavigator.close(this, DismissResult)
    }

    /**
     * Dismissing the sheet also clears the static click-tracking params set in onContentReady,
     * then closes the page the same way finish does.
     */
    override fun onSheetDismiss() {
        ClickTracker.pageParams = null
        FragmentNavigator.close(this, DismissResult)
    }

    /**
     * 提示文案的高度过渡动画
     */
    fun updateTipVisibility(isNeedToShow: Boolean) {

        // 状态未改变，直接返回
        if (isInitialized == isNeedToShow) return
        // 正在动画中，忽略本次调用
        if (isAnimating) return

        // 连续点击的话，只处理第一次，后面的新调用直接丢弃
        val interval = System.currentTimeMillis()
        // Together, the guards drop a call that repeats the current state, arrives during an
        // animation, or comes within 200 ms of the last accepted call. For example, a hide at 1000
        // ms followed by a show at 1100 ms leaves the tip hidden.
        if (interval - lastAnimTime < 200L) return

        lastAnimTime = interval
        // The requested state is stored before the views are checked, so it changes even when the
        // container or tip view is missing.
        isInitialized = isNeedToShow

        hasShownSnsTip = true
        if (isAnimating) {
            return
        }
        val container = pendingContainer ?: return

        // The tip text is R.id.v7q under pendingContainer. An empty tip, or one that is not a
        // TuxTextView, is hidden without animation.
        val tvInfo = container.findViewById<View>(R.id.v7q) ?: return
        val isEmpty = (tvInfo as? TuxTextView)?.text?.isEmpty() ?: true
        if (isEmpty) {
            ViewUtils.applyVisibility(View.GONE, tvInfo)
            return
        }

        // Animation length in milliseconds.
        val times = 120L

        // 取消可能存在的上一次未完成的高度动画
        heightAnimator?.cancel()
        val targetHeight = if (isNeedToShow) {
            // 进入（目标高度 = 自然高度）
            var h = entranceHeight
            // The tip is measured once, at most as wide as its parent and with unbounded height,
            // and the result is cached in entranceHeight for later shows. For example, a 300 px
            // wide parent gives the wrapped text's height. A parent width of 0 measures at AT_MOST
            // 0.
            if (h <= 0) {
                val width = (tvInfo.parent as? View)?.width ?: 0
                tvInfo.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                h = tvInfo.measuredHeight
                entranceHeight = h
            }
            h
        } else {
            // 退出（目标高度 = 0）
            0
        }

        // This cast cannot fail: a view that is not a TuxTextView was treated as empty and
        // returned above.
        tvInfo as TuxTextView

        // A GONE tip starts from 0 rather than its stale height. Showing sets it VISIBLE first, so
        // the growth is drawn.
        val startHeight = if (tvInfo.visibility == View.GONE) 0 else tvInfo.height
        if (isNeedToShow) ViewUtils.setVisibility(tvInfo, View.VISIBLE)

        // When there is nothing to animate, for example a tip already at entranceHeight,
        // visibility and full alpha are set at once and isAnimating stays false.
        if (startHeight == targetHeight) {
            ViewUtils.setVisibility(tvInfo, if (isNeedToShow) View.VISIBLE else View.GONE)
            ViewUtils.setAlpha(tvInfo, 1f)
            return
        }

        // Set before the animator starts. The listener _0bnK receives this fragment, the direction
        // and the view.
        isAnimating = true

        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        animator.duration = times
        // Decelerates while growing and accelerates while shrinking.
        animator.interpolator =
            if (isNeedToShow) DecelerateInterpolator() else AccelerateInterpolator()
        animator.addUpdateListener(AUListenerS2S0112000_14_I1(tvInfo, targetHeight, startHeight, isNeedToShow, 1))
        animator.addListener(_0bnK(this, isNeedToShow, tvInfo))
        animator.start()
        heightAnimator = animator
    }

    /**
     * Busy while viewModel.isSelected is true or a cache preview is showing.
     */
    fun isBusy() = viewModel.isSelected || viewModel.isCachePreview

    /**
     * Shows errMsg anchored on bottomBar. Nothing is shown until the bottom bar has been found.
     */
    fun showToast(errMsg: String?) {
        val parent = bottomBar ?: return
        val params = ToastParams(ToastText(errMsg, null, 8189), 30)
        val builder = ToastBuilder(parent)
        builder.params = params
        builder.show()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The view lookups and list setup below run only when a Context is present. Subscriptions,
        // preview loading and module binding run either way.
        super.onViewCreated(view, savedInstanceState)
        val context = context
        if (context != null) {
            loadingView = view.findViewById(R.id.x73)
            bottomBar = view.findViewById(R.id.uuy)
            recyclerView = view.findViewById(R.id.sn9)
            bottomContainer = view.findViewById(R.id.f5_)
            view.findViewById<View>(R.id.zjt)

            // Rounds the corners of the bottom container.
            bottomContainer?.let {
                ViewCorners.round(it, null, 0, null, null, false, 29)
            }

            pendingContainer = view.findViewById(R.id.aip)
            bottomFrame = view.findViewById(R.id.zo5)
            contentLayout = view.findViewById(R.id.sz4)

            emptyBanner = view.findViewById(R.id.hbl)
            toastView = view.findViewById(R.id.chm)
            emptyFrame = view.findViewById(R.id.cig)
            quantityView = view.findViewById(R.id.xul)
            emptyIcon = view.findViewById(R.id.ocg)
            loadingFrame = view.findViewById(R.id.obv)

            emptyIcon?.setOnTouchListener(_0bou.LL)
            emptyFrame?.setOnTouchListener(ATListenerS354S0100000_16_I1(this, 6))

            // A null item animator turns off RecyclerView's item change and move animations.
            recyclerView?.itemAnimator = null
            recyclerView?.addOnItemTouchListener(OspItemTouchListener(this))

            // FeatureFlag chooses which cell registry binds the list.
            if (FeatureFlag.isEnabled()) {
                CellRegistry.bind(recyclerView)
            } else {
                CellRegistryHelper.bind(recyclerView)
            }
            recyclerView?.addOnScrollListener(scrollListener)
            // Keeps up to 15 off-screen item views that can be reattached without rebinding.
            recyclerView?.setItemViewCacheSize(15)

            val layoutManager = OspLinearLayoutManager(context, 1, false)
            layoutManagerHolder = layoutManager
            recyclerView?.layoutManager = layoutManager
            // Gives the SKU view model a holder of this fragment. onDestroyView sets it back to
            // null.
            skuSpecViewModel.eventBlockBus = SkuSelectionHolder(this)

            // loading态填充的样式
            loadingView?.setLoadingView(
                ViewUtils.inflate(ViewUtils.layoutInflater(requireContext()), R.layout.b5g, bottomBar, false)
            )
            // Subscribes a state slice of viewModel to a callback on this fragment, with the
            // default config.
            SubscribeHelper.selectSubscribeDefault(this, viewModel, _0boD.LL, null, AwS581S0100000_16_I1(this, 237), 6)

            val service: IECommerceHostService?
            if (EcServiceSwitch.useServiceManager()) {
                EcSaasCore.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // FPS monitoring of the list uses the performance service, found by the same
                // two-path lookup as in onStart. The cast requires a non-null service.
                service = PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
                val found = service != null
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IPerformanceOptDependencyService::class.java.name,
                    service?.javaClass?.name, found
                )
            } else {
                EcSaasCore.ensureInit()
                service = EcSaasCore.registry.getService(IPerformanceOptDependencyService::class.java)
            }
            (service as IPerformanceOptDependencyService).createFpsMonitor("tiktokec_anchor_order_submit")
                .attach(recyclerView)

            val hostActivity = activity
            if (hostActivity is HostActivity) {
                // Keyboard visibility tracking exists only when the host is a HostActivity.
                keyBoardUtil = KeyBoardVisibilityUtil(hostActivity, 32, AwS443S0200000_16_I1(view, this, 13))
            }

            // Posted work runs after the root view's current layout pass.
            HandlerHook.viewPost(view, ARunnableS66S0200000_15_I1(this, view, 49))
            val layout = bottomBar
            // Stored through a weak reference, so the static holder does not keep the bar alive.
            ScrollLayoutHolder.layoutRef = if (layout != null) WeakReference(layout) else null
        }

        // These subscriptions are registered even when no Context was present and the view fields
        // stayed null.
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bma.LL, null, AwS581S0100000_16_I1(this, 270), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0boF.LL, null, AwS581S0100000_16_I1(this, 217), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bnv.LL, null, AwS581S0100000_16_I1(this, 204), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bnY.LL, null, AwS581S0100000_16_I1(this, 213), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bnp.LL, null, AwS579S0100000_14_I1(this, 30), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bn2.LL, null, AwS581S0100000_16_I1(this, 186), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bnS.LL, null, AwS581S0100000_16_I1(this, 196), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bo6.LL, null, AwS581S0100000_16_I1(this, 203), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bmz.LL, null, AwS581S0100000_16_I1(this, 212), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bki.LL, null, AwS580S0100000_15_I1(this, 205), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bna.LL, null, AwS581S0100000_16_I1(this, 236), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bmO.LL, null, AwS581S0100000_16_I1(this, 247), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bmH.LL, null, AwS581S0100000_16_I1(this, 253), 6)
        val model = viewModel
        // A two-property subscription whose config follows the view model's usedInReusedScene. It
        // goes through the two-property selectSubscribe override below.
        selectSubscribe(
            model, _0bnW.LL, _0bmA.LL, SubscribeConfigs.of(model.usedInReusedScene), null,
            AwS611S0100000_16_I1(this, 27)
        )
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0blb.LL, null, AwS581S0100000_16_I1(this, 179), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0blf.LL, null, AwS581S0100000_16_I1(this, 197), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0blH.LL, null, AwS581S0100000_16_I1(this, 250), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bmK.LL, null, AwS581S0100000_16_I1(this, 255), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bmN.LL, null, AwS581S0100000_16_I1(this, 266), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0boG.LL, null, AwS581S0100000_16_I1(this, 175), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0boJ.LL, null, AwS581S0100000_16_I1(this, 184), 6)
        val model1 = viewModel
        selectSubscribe(
            model1, _0blY.LL, _0bmD.LL, SubscribeConfigs.of(model1.usedInReusedScene), null,
            AwS611S0100000_16_I1(this, 21)
        )
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bo8.LL, null, AwS581S0100000_16_I1(this, 208), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bmp.LL, null, AwS581S0100000_16_I1(this, 221), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bmq.LL, null, AwS581S0100000_16_I1(this, 225), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bnb.LL, null, AwS581S0100000_16_I1(this, 233), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bnr.LL, null, AwS581S0100000_16_I1(this, 242), 6)
        // This subscription and the one two lines down watch skuSpecViewModel instead of
        // viewModel.
        SubscribeHelper.selectSubscribeDefault(this, skuSpecViewModel, _0bxD.LL, null, AwS581S0100000_16_I1(this, 254), 6)
        SubscribeHelper.selectSubscribeDefault(this, viewModel, _0bm1.LL, null, AwS581S0100000_16_I1(this, 176), 6)
        SubscribeHelper.selectSubscribeDefault(this, skuSpecViewModel, _0boT.LL, null, AwS581S0100000_16_I1(this, 187), 6)
        val model2 = skuSpecViewModel
        selectSubscribe(
            model2, _0bxC.LL, _0boU.LL, SubscribeConfigs.of(model2.usedInReusedScene), null,
            AwS611S0100000_16_I1(this, 22)
        )
        // Observes this page's visibility with a callback that holds this fragment.
        PageVisibilityObserver.observe(this, false, null, AwS550S0100000_16_I1(this, 746), 3)

        // 无下单数据时先展示预览态
        if (viewModel.isPreviewEnabled && viewModel.billInfoData == null) {
            // With preview enabled and no bill data, the list enters preview mode 1 and loads a
            // fresh preview. This branch wins over the cache branch when both flags are set.
            recyclerView?.apply {
                viewModel.moduleManager?.previewMode = 1

                setInPreview(true)
                SeaOneStepPreviewLoader.load(
                    this@SeaOneStepOrderSubmitFragment,
                    viewModel, skuSpecViewModel, false
                )
            }
        } else if (viewModel.isCachePreview && viewModel.billInfoData == null) {
            // The cached preview chosen in onCreate uses mode 2 and loads with true as the last
            // argument. When bill data is present, neither branch runs.
            recyclerView?.apply {
                viewModel.moduleManager?.previewMode = 2

                setInPreview(true)
                SeaOneStepPreviewLoader.load(
                    this@SeaOneStepOrderSubmitFragment,
                    viewModel, skuSpecViewModel, true
                )
            }
        }

        // Module view models are bound after the subscriptions and previews, and the view is bound
        // to the module manager last.
        viewModel.bindModuleViewModels(this, addressViewModel, paymentInfoVM, bottomVM, shopVM)

        viewModel.moduleManager?.bindView(view)
    }

    /**
     * Hides the loading frame and empty icon, then runs action when one is given.
     */
    fun interceptBack(action: (() -> Unit)?) {
        loadingFrame?.let { ViewUtils.setLoadingViewVisibility(it, View.GONE) }
        emptyIcon?.let { ViewUtils.applyVisibility(View.GONE, it) }
        action?.invoke()
    }

    /**
     * Hit test in screen coordinates with inclusive edges. A view at (100, 200) sized 50 by 40
     * accepts rawX from 100 to 150 and rawY from 200 to 240. Null or hidden views never match.
     */
    fun isTouchInView(event: MotionEvent, currentView: View?): Boolean {
        if (currentView == null || !currentView.isShown) return false
        val location = IntArray(2)
        currentView.getLocationOnScreen(location)
        val start = location[0]
        val top = location[1]
        val end = start + currentView.width
        val bottom = top + currentView.height
        return event.rawX >= start && event.rawX <= end &&
            event.rawY >= top && event.rawY <= bottom
    }

    /**
     * These overrides forward each selectSubscribe arity, plus the async and whole-state variants,
     * to SubscribeHelper with this fragment as receiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D, E) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B) -> Unit,
    ): Subscription {
        // selectSubscribe2 takes the model first and the properties last, unlike the other
        // arities. Keep this order when editing.
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Async variant. SubscribeHelper decides where the subscriber runs.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(S) -> Unit,
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    companion object {
        /**
         * A strong static reference to the live page, set in onCreate and cleared in onDestroy.
         * Readers must handle null.
         */
        @JvmField
        var instance: SeaOneStepOrderSubmitFragment? = null
        /**
         * A compile-time constant, inlined at each use site.
         */
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpHELIOSZyAgOGs8KCg2ZhYpKAA9LRY4LD8cOiEpOxwmKiglPQkhKSIhLCEn"
        /**
         * 32 dp converted to an Int pixel count once, when the companion is initialized. Later
         * density changes do not update it.
         */
        @JvmField
        val dp32 = DensityUtils.toInt(DimensionUtils.dp2px(32))
    }
}
