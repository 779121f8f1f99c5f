/*
 * Shows the sub payment methods under one parent payment method, either full screen or inside a
 * half-screen container. onViewCreated restores the parent method and the entry params from Keva
 * as JSON, using fallbackEnterParams when the params are missing, and stops early if either one is
 * absent. It then builds tracking params, reports the page enter event, mounts SubPaymentListAssem
 * with the parent method, the params and the TrackParams2 it created, subscribes to
 * ec_payment_change and sets up the nav bar. Every close path goes through getCloseCallback, and
 * onDestroy reports the leave event on the same TrackParams2 and unsubscribes.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AddressBillingTracker
import app.ui.AssemLoader
import app.ui.BackPressHandler
import app.ui.BulletinRecyclerView
import app.ui.ChangeType
import app.ui.DimenUtils
import app.ui.ECEventSubscriber
import app.ui.ErrorLogger
import app.ui.EventDataParser
import app.ui.EventReporter
import app.ui.FeatureFlagCheck
import app.ui.GsonProvider3
import app.ui.HalfScreenConfig
import app.ui.HalfScreenHeader
import app.ui.HalfScreenUtils
import app.ui.ImageLoader4
import app.ui.ImageScaleType
import app.ui.KTypeFactory
import app.ui.MapUtils2
import app.ui.MonsterPluginSwitch
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.PaymentLogger
import app.ui.PaymentParamsFactory
import app.ui.PerfReporter
import app.ui.ServiceLocator
import app.ui.SmartImageHolder
import app.ui.SubTypeTokenEnterParams
import app.ui.SubTypeTokenPaymentMethod
import app.ui.TextResolverHelper
import app.ui.ToastBuilder
import app.ui.TrackParams2
import app.ui.TypeUtils
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.navigation.TuxNavBar
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import ecommerce.clicklisteners.KevaStore
import online.lihon.tiktok.R

class SubPaymentListFragment : Fragment(), ECEventSubscriber, BackPressHandler {

    // ── Views（onDestroyView 清空）──
    private var navBar: TuxNavBar? = null
    private var recyclerView: BulletinRecyclerView? = null

    // ── 页面状态 ──
    private var paymentMethod: PaymentMethod? = null
    /**
     * Set only after both inputs parse in onViewCreated, so a page that returned early has no
     * leave report in onDestroy.
     */
    private var enterTrack: TrackParams2? = null
    var isInitialized = false

    // ── 入参读取失败时的兜底 ──
    var fallbackEnterParams: EnterParams? = null

    // ── 埋点基础设施 ──
    private val pageMonitor = AddressBillingTracker()
    /**
     * Stays empty when the feature flag is off or building the params fails; it is merged into the
     * enter event and passed to reportLeave.
     */
    private var trackParams: Map<String, Any> = MapUtils2.emptyMap()
    private var sourceTag: String = ""
    private var pageSource: String = ""
    /**
     * Used only when building TrackParams2; pageType is decided separately by looking up the
     * half-screen container.
     */
    var isFromHalfScreen: Boolean = false

    // 导航栏配置：默认仅左侧返回图标
    private var navBarConfig: HalfScreenConfig = HalfScreenConfig(
        header = HalfScreenHeader(
            icon = R.raw.icon_arrow_left_ltr,
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflated view is cast with as?, so a null result skips owner registration and is
        // returned unchanged.
        val view = ViewUtils.inflate(inflater, R.layout.aru, container, false) as? View
        // Registers lifecycle, ViewModel store and saved-state owners on the root so assem
        // components can resolve them from the view tree; runCatching drops any failure during
        // this step.
        runCatching {
            // 为 assem 组件注册 ViewTree 的 owner
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // The activity is passed only if it implements ActivityHost, otherwise null is
                // bound.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity-stack service comes from the Monster plugin path, which also reports load
        // timing and success, or from ServiceLocator when the switch is off.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            PerfReporter.reportServiceLoad(
                startTime,
                1,
                IActivityStackDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
        } else {
            ServiceLocator.ensureInit()
            service = ServiceLocator.loader.getService(IActivityStackDependencyService::class.java)
        }
        // The leave reason is close when the app is in the background and return otherwise, e.g.
        // backing out while in the foreground reports return.
        val sb = if ((service as IActivityStackDependencyService).isAppBackGround()) "close" else "return"
        enterTrack?.reportLeave(sb, trackParams)
        // Unsubscribes even when onViewCreated returned before subscribing.
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_payment_change", this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 离屏后清空 View 引用
        navBar = null
        recyclerView = null
    }

    /**
     * Any ec_payment_change event closes the page; when the reason is not the
     * reimbursement-voucher value, a toast is shown first.
     */
    override fun onEvent(eventName: String, data: String?) {
        if (eventName != "ec_payment_change") return
        val map = EventDataParser.parse(data)
        if (map?.get("payment_change_reason") != ChangeType.REIMBURSEMENT_VOUCHER.value) {
            activity?.let {
                ToastBuilder(it).apply {
                    setText(2131833941)
                    show()
                }
            }
            getCloseCallback().invoke()
            return
        }
        getCloseCallback().invoke()
    }

    // ── onViewCreated ────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 父付款方式
        val parentJson = KevaStore.repo.getString("sub_payment_list_parent_payment_method", null)
        // The parent method is read from Keva, and a Gson exception of type s yields null, which
        // ends setup below.
        val parentMethod: PaymentMethod? = try {
            val gson = GsonProvider3.getGson()
            val config = ServiceLocator.getConfig()
            // config.useKType chooses a Java Type derived from the Kotlin type; otherwise a
            // TypeToken subclass supplies the type.
            val result: Any? = GsonProtectorUtils.fromJson(
                gson,
                parentJson,
                if (config != null && config.useKType) {
                    TypeUtils.toJavaType(KTypeFactory.typeOf(PaymentMethod::class.java))
                } else {
                    SubTypeTokenPaymentMethod().type
                },
            )
            result as? PaymentMethod
        } catch (e: s) {
            null
        }

        // 入参：优先从 Keva 恢复，读不到或解析失败再用 fallbackEnterParams
        val enterJson = KevaStore.repo.getString("sub_payment_list_enter_params", null)
        val enterParams: EnterParams? = (
            try {
                val gson = GsonProvider3.getGson()
                val config = ServiceLocator.getConfig()
                val result: Any? = GsonProtectorUtils.fromJson(
                    gson,
                    enterJson,
                    if (config != null && config.useKType) {
                        TypeUtils.toJavaType(KTypeFactory.typeOf(EnterParams::class.java))
                    } else {
                        SubTypeTokenEnterParams().type
                    },
                )
                result as? EnterParams
            } catch (e: s) {
                null
            }
            ) ?: fallbackEnterParams

        // Without both inputs the page gets no tracking, no content, no event subscription and no
        // nav bar actions.
        if (parentMethod == null || enterParams == null) {
            return
        }
        // Kept for the title icon lookup below.
        paymentMethod = parentMethod

        // A fragment with no half-screen container, e.g. one hosted directly in an activity, is
        // tracked as payment_full.
        val pageType = if (HalfScreenUtils.findContainer(this) == null) "payment_full" else "payment_half"

        // With the flag on, this registers the page monitor with the entry SPM, initializes page
        // params with the monitor's page SPM and builds the tracking map; any failure is logged,
        // reported and replaced by an empty map.
        trackParams = if (!FeatureFlagCheck.isEnabled()) {
            MapUtils2.emptyMap()
        } else runCatching {
            pageMonitor.sourceSpm = enterParams.sourceSpm
            pageMonitor.register(this, "a2270.b89866", null)

            val spaceId = pageMonitor.pageSpm
            PaymentParamsFactory.initPageParams(this, spaceId, enterParams, pageType, "bank_selection", null)

            TextResolverHelper.buildTrackParams(pageMonitor, "a2270.b89866")
        }.onFailure { error ->
            PaymentLogger.logError { error.toString() }
            ErrorLogger.report(error)
        }.getOrElse { MapUtils2.emptyMap() }

        // 进入页面埋点
        val track = TrackParams2(enterParams, isFromHalfScreen, pageType)
        // Enter event params start from the TrackParams2 base params and are then merged with
        // trackParams.
        val eventParams = LinkedHashMap<String, Any?>()
        eventParams.putAll(track.baseParams)
        TrackParams2.mergeParams(eventParams, trackParams)
        EventReporter.onEvent("tiktokec_enter_page", eventParams)
        // Stamped after the enter event is sent and kept on enterTrack, which onDestroy uses for
        // reportLeave.
        track.enterTime = System.currentTimeMillis()
        enterTrack = track

        AssemLoader.launch(this) {
            // 挂载子付款方式列表内容
            SubPaymentListAssem(this@SubPaymentListFragment, parentMethod, enterParams, track)
        }

        pluggableSpi(IEventCenter::class.java)?.subscribe("ec_payment_change", this)

        // 导航栏：有标题图标时展示图标（深色模式使用暗色图标），否则展示标题文案
        val navActions = NavActions()
        // uiMode masked with 0x30 is the night-mode field, and 32 means night mode is on, which
        // selects the dark title icon.
        val isDarkMode = (resources.configuration.uiMode and 0x30) == 32
        val titleIconUrl = if (isDarkMode) {
            paymentMethod?.halfScreenTitleDarkIconUrl
        } else {
            paymentMethod?.halfScreenTitleIconUrl
        }
        // A non-blank icon URL replaces the text title with a 120x32 dp image scaled to fit
        // center.
        if (!titleIconUrl.isNullOrBlank()) {
            val imageView = SmartImageView(requireContext())
            ViewUtils.setLayoutParams(
                imageView,
                ViewGroup.LayoutParams(DimenUtils.dp2px(120), DimenUtils.dp2px(32)),
            )
            val request = ImageLoader4.load(titleIconUrl)
            request.scaleType = ImageScaleType.FIT_CENTER
            request.into(imageView)
            ViewUtils.submit(request)
            navActions.title = SmartImageHolder().apply { customView = imageView }
        } else {
            // Uses the string resource when the header has no title.
            val titleText = navBarConfig.header
                ?.title
                ?: resources.getString(2131833863)
            navActions.title = NavBarItemModel().apply { text = titleText }
        }
        // The header icon becomes a left button that closes the page, which with the default
        // config is the left arrow.
        navBarConfig.header?.icon?.let { iconRes ->
            val iconConfig = NavBarIconConfig()
            iconConfig.useDefaultStyle()
            iconConfig.iconRes = iconRes
            iconConfig.needRoundBg = true
            iconConfig.setClickAction { getCloseCallback().invoke() }
            navActions.setLeftActions(iconConfig)
        }
        // A darkIcon, if set, adds a right button with the same close action.
        navBarConfig.header?.darkIcon?.let { iconRes ->
            val iconConfig = NavBarIconConfig()
            iconConfig.useDefaultStyle()
            iconConfig.iconRes = iconRes
            iconConfig.needRoundBg = true
            iconConfig.setClickAction { getCloseCallback().invoke() }
            navActions.setRightActions(iconConfig)
        }
        // The divider is shown unless the header sets showDivide.
        navActions.showDivider = navBarConfig.header?.showDivide ?: true
        (navBar ?: getView()?.findViewById<TuxNavBar>(R.id.prj).also { navBar = it })!!.setNavActions(navActions)

        // 列表禁用嵌套滚动
        (recyclerView ?: getView()?.findViewById<BulletinRecyclerView>(R.id.rdb).also { recyclerView = it })!!
            .isNestedScrollingEnabled = false
    }

    /**
     * The container is looked up at call time; the lambda dismisses that container, or finishes
     * the activity when there is none.
     */
    fun getCloseCallback(): () -> Unit {
        val container = HalfScreenUtils.findContainer(this)
        if (container == null) {
            return { activity?.finish() }
        }
        return { container.dismiss() }
    }

    /**
     * Returns false for every back press.
     */
    override fun onBackPressed(): Boolean = false

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyAgOGHELIOSs8KDY+LSs4ZzwmKjUtMCI2JjFiGjoxGCQ1JCo9PAklOjsVOiQrJCo9PA=="
    }
}
