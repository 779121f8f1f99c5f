/*
 * Shows a paid-series paywall inside this panel's container. ShortDramaSwitch decides whether the
 * paywall is drawn by the Lynx service through PaywallEventReporter or by an embedded Spark page.
 * onViewCreated caches the container and the detail page's content view. showPaywall checks that
 * the bound video is still the current one, renders the page, hides the content view, removes this
 * panel from the paid-content ability's items and logs an impression, and dismissPaywall undoes
 * those steps. Pages receive maps from buildPaywallParams, built from IPaidContentPanelAbility
 * data. The sign of sdkMode chooses lazy holders or cached fields for ability lookups.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdk.iap.IapSubscriptionProduct
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PaywallInfoModel
import com.ss.android.ugc.aweme.model.PurchaseOption
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * 短剧付费面板组件：根据开关选择 Lynx 服务或 Spark 页面渲染付费墙，
 * 负责面板的展示、参数下发、收起以及展示埋点上报。
 */
class SeriesPaywallPanel(
    val host: AssemHost
) : PanelLifecycle, PaywallPanel {

    /**
     * Cache used only when sdkMode is not negative. A null lookup result is stored as null, so the
     * next call searches again.
     */
    var paidContentAbility: IPaidContentPanelAbility? = null
    /**
     * Same caching rule as paidContentAbility, filled by getCurrentAweme.
     */
    var viewPagerAbility: IViewPagerComponentAbility? = null
    /**
     * Detail content view hidden while the paywall shows and restored by dismissPaywall. It is
     * null when no IDetailPageAbility was found.
     */
    var panelView: View? = null
    /**
     * Null when the created view is not a FrameLayout, and then showPaywall never sets
     * paywallShown on either render path.
     */
    var container: FrameLayout? = null

    /** 走 Spark 页面时的页面实例，非 null 时参数通过它下发。 */
    var sparkView: EventLogger5? = null

    /** 外部通过 [bindDisposables] 注入，[refreshLayout] 时清理。 */
    var eventListener: DisposableBag? = null
    /**
     * Compared by aid against the pager's current video before showing.
     */
    var aweme: Aweme? = null

    /** 面板当前是否处于展示状态，由 [showPaywall]/[dismissPaywall] 维护。 */
    var paywallShown = false

    /** 最近一次触发付费面板的入口，用于埋点。 */
    var clickSource: PaywallClickSource? = null

    /**
     * Read once at construction; a negative value routes every ability access through the lazy
     * holders below.
     */
    val sdkMode = FeatureFlags9.panelMode

    /**
     * sdkMode < 0 时通过懒加载获取能力实例；
     * 否则在首次使用时查找并缓存到对应字段。
     */
    val viewPagerLazy = if (sdkMode < 0) LazyFactory.create {
        // Runs on first access to the holder's value; holders are null when sdkMode is not
        // negative.
        AbilityLocator.find(
            AbilityLocator.locateHost(host), IFeedPanelPlatformAbility::class.java, null
        )?.getViewPagerAbility()
    } else null
    val paidAbilityLazy = if (sdkMode < 0) LazyFactory.create {
        AbilityLocator.find(
            AbilityLocator.locateHost(host), IPaidContentPanelAbility::class.java, null
        )
    } else null

    /**
     * Kept so refreshLayout can clear these subscriptions before re-showing.
     */
    override fun bindDisposables(disposable: DisposableBag) {
        eventListener = disposable
    }

    override fun onStart() {}

    override fun getLayoutId(): Int = R.layout.bis

    /**
     * 面板数据就绪时回调，把最新的购买选项等参数下发给 Lynx 服务或 Spark 页面。
     */
    override fun onPanelReady(
        purchaseOptions: List<PurchaseOption>?,
        products: List<PaywallProduct>?,
        value: PaywallInfoModel?,
        anchorInfo: PaywallProduct?
    ) {
        // Logging form: the state comes from getPanelStyle, and the source fields come from
        // whatever clickSource the last buildTrackingMap call recorded.
        val params = buildPaywallParams(
            purchaseOption = purchaseOptions,
            panelActions = products,
            paywallInfo = value,
            panelAction = anchorInfo,
            includeSource = false,
            isLogEvent = true
        )
        // Only one renderer receives the params. The Lynx path is skipped without a host context,
        // and sparkView stays null until showPaywall opens a page.
        if (ShortDramaSwitch.isLynxServiceEnabled()) {
            if (host.context != null) {
                PaywallEventReporter.reporter.updateParams(null, "short_drama_paywall", params)
            }
        } else {
            sparkView?.sendParams(params)
        }
    }

    /**
     * Restores the content view and re-adds this panel to the ability's items.
     */
    override fun onDestroy() {
        dismissPaywall()
    }

    override fun onBind(aweme: Aweme?) {
        this.aweme = aweme
    }

    /**
     * 缓存面板根容器，并从详情页能力中取出需要在展示付费墙时隐藏的内容视图。
     */
    override fun onViewCreated(view: View?) {
        container = view as? FrameLayout
        // Any missing fragment, ability or component leaves panelView null, so showing the paywall
        // hides nothing.
        val fragment = FragmentFinder.findFragment(host)
        val detailPageAbility = fragment?.let {
            AbilityLocator.find(
                FragmentUtils.getAbilityHost(it, null), IFeedFragmentAbility::class.java, null
            ) as? IDetailPageAbility
        }
        panelView = detailPageAbility?.pageComponent?.contentView
    }

    /**
     * 展示付费面板：仅当绑定的视频仍是当前视频时生效。
     * Lynx 开关打开时交给 Lynx 服务渲染，否则打开 Spark 页面并放入容器；
     * 展示后隐藏原内容视图并上报展示埋点。
     */
    override fun showPaywall() {
        // A null bound video passes. A video swiped away from, whose aid no longer matches the
        // pager's current one, returns without showing.
        if (aweme != null && aweme?.aid != getCurrentAweme()?.aid) return
        // Prevents a second render while already shown.
        if (!paywallShown) {
            if (ShortDramaSwitch.isLynxServiceEnabled()) {
                if (aweme != null && aweme?.aid != getCurrentAweme()?.aid) return
                // Without a context, return before anything is marked shown.
                val hostContext = host.context ?: return
                val params = buildTrackingMap()
                // The last lambda routes closing through dismissPaywall so restore and cleanup
                // stay in one place.
                PaywallEventReporter.reporter.showPanel(
                    "short_drama_paywall",
                    container,
                    params,
                    hostContext,
                    {},
                    { dismissPaywall() }
                )
            } else {
                val hostContext = host.context ?: return
                val collectionDetail = getPaidContentAbility()?.getCollectionDetail()
                val dramaId = collectionDetail?.collectionId
                val trackingParams = buildTrackingMap()
                // Under the AB test, the URL is built from scene, drama id and paywall info;
                // otherwise a fixed redirect URI is used.
                val urlTemplate = if (ShortDramaAbTest.isEnabled()) {
                    PaywallTracker.buildPaywallUrl(
                        PaywallScene.SHORT_DRAMA,
                        dramaId?.toString(),
                        getPaidContentAbility()?.getPaywallInfo()
                    )
                } else {
                    "aweme://roma_redirect/?spark_page=short_drama_iap_paywall"
                }
                // Kept in sparkView so onPanelReady can push later params and dismissPaywall can
                // pause it.
                val eventLogger = PaywallTracker.openSparkPage(hostContext, urlTemplate, trackingParams)
                sparkView = eventLogger
                // Page callbacks are routed back to this panel.
                eventLogger.sparkContext?.setCallbackListener(SparkCallbackListener(this))
                eventLogger.load()
                // An Android view may have only one parent, so the page is detached from any
                // previous parent before being added full-size; 0 is View.VISIBLE.
                container?.let { layout ->
                    ViewUtils.clearChildren(layout)
                    val sparkParent = eventLogger.parent as? ViewGroup
                    sparkParent?.let { ViewUtils.removeFromParent(eventLogger, it) }
                    layout.addView(
                        eventLogger,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    ViewUtils.setVisibility(0, layout)
                }
            }

            // Runs for both render paths, but only with a container. 8 is View.GONE for the
            // content view, and removePanelItem is mirrored by addPanelItem in dismissPaywall.
            if (container != null) {
                getPaidContentAbility()?.removePanelItem(this)
                panelView?.let { ViewUtils.setViewVisibility(8, it) }
                paywallShown = true
                val panelState = getPaidContentAbility()?.getPanelStyle()
                val paywallInfo = getPaidContentAbility()?.getPaywallInfo()
                // The impression is logged only when a panel style exists and the AB test is off.
                if (panelState != null && !ShortDramaAbTest.isEnabled()) {
                    // The discount flag is "1" when any purchase option has a discountId and "0"
                    // otherwise, including for an empty list. Null cycle types are dropped from
                    // the subscription list. clickSource was refreshed by buildTrackingMap above.
                    PaywallLogger.logPaywallEvent(
                        getPaidContentAbility()?.getCollectionDetail(),
                        panelState.fromAnchor,
                        panelState.isMember,
                        panelState.isTrial,
                        panelState.isPreview,
                        panelState.enterFrom,
                        clickSource?.key,
                        panelState.sourceIndex,
                        clickSource != PaywallClickSource.EPISODE_SELECTION_CLICK_LOCKED_VIDEO,
                        panelState.groupId,
                        getPaidContentAbility()?.getPurchaseOption()?.takeIf { it.isNotEmpty() && it.any { item -> item.discountId != null } }?.let { "1" } ?: "0",
                        getPaidContentAbility()?.getCollectionDetail()?.category,
                        panelState.anchorInfo,
                        panelState.hasVoucher,
                        panelState.isHotZone,
                        panelState.extraKey,
                        panelState.sourceInfo,
                        getPaidContentAbility()?.getSeriesEnterEntrance(),
                        "full",
                        PaywallParams(
                            "full",
                            false,
                            paywallInfo?.subsOptions?.let { options ->
                                options.mapNotNull { it.cycleType?.toCycleString() }
                            },
                            MapUtils2.emptyMap()
                        ),
                        panelState.trackingParams
                    )
                }
            }
        }
    }

    /**
     * 收起付费面板：恢复原内容视图，释放 Spark 页面，清理并隐藏容器。
     */
    override fun dismissPaywall() {
        // Only the content-view restore depends on the flag. Pausing, container reset and
        // addPanelItem run on every call.
        if (paywallShown) {
            panelView?.let { ViewUtils.setViewVisibility(0, it) }
        }
        paywallShown = false
        // Pauses the page before the reference is dropped at the end.
        sparkView?.setPaused(true)
        container?.let { ViewUtils.resetLayout(it) }
        container?.let { ViewUtils.setLayoutVisibility(8, it) }
        getPaidContentAbility()?.addPanelItem(this)
        sparkView = null
    }

    /**
     * 清理旧订阅，并在容器下一帧重新尝试展示付费面板。
     */
    override fun refreshLayout() {
        // Posting defers showPaywall until the container's message queue runs it, and the
        // current-video check still applies then.
        eventListener?.clear()
        container?.let { layout -> HandlerHook.viewPost(layout, Runnable { showPaywall() }) }
    }

    /**
     * 构造下发给付费页面的参数：iap_biz_data、可选的 iap_schema_config 与 iap_tracking_data。
     * 任一必需数据缺失时返回空 Map。
     *
     * @param includeSource 为 true 时使用 getPanelOption 的状态并记录其入口到 [clickSource]。
     * @param isLogEvent 为 true 时用 [clickSource] 覆盖埋点状态中的入口与是否合集字段。
     */
    fun buildPaywallParams(
        purchaseOption: List<PurchaseOption>?,
        panelActions: List<PaywallProduct>?,
        paywallInfo: PaywallInfoModel?,
        panelAction: PaywallProduct?,
        includeSource: Boolean,
        isLogEvent: Boolean
    ): Map<String, Any?> {
        // Each missing or empty input yields an empty map, so an empty purchase option list
        // returns an empty map even when everything else is present.
        val options = purchaseOption?.takeIf { it.isNotEmpty() } ?: return MapUtils2.emptyMap()
        val actions = panelActions?.takeIf { it.isNotEmpty() } ?: return MapUtils2.emptyMap()
        val pwInfo = paywallInfo ?: return MapUtils2.emptyMap()
        val panel = panelAction ?: return MapUtils2.emptyMap()
        val ability = getPaidContentAbility() ?: return MapUtils2.emptyMap()
        val drama = ability.getCollectionDetail() ?: return MapUtils2.emptyMap()
        val dramaId = drama.collectionId

        val subsOptions = pwInfo.subsOptions
        // The subscription branch needs both the flag and at least one subscription option; it
        // appends the ordered product list to the base JSON.
        val iapJson = if (SubscriptionFlag.isEnabled() && !subsOptions.isNullOrEmpty()) {
            val baseJson = PaywallTracker.buildPaywallJson(dramaId, drama, options, actions, pwInfo, panel)
            val layout = ability.getPanelLayout()
            // Products that are not IapSubscriptionProduct map to null values under their keys.
            val prods = layout?.products?.mapValues { it.value as? IapSubscriptionProduct } ?: MapUtils2.emptyMap()
            val prices = layout?.prices ?: MapUtils2.emptyMap()
            val discounts = layout?.discounts ?: MapUtils2.emptyMap()
            val orderList = ProductListBuilder.buildProductList(subsOptions, prices, discounts, prods)
            PaywallTracker.appendSubscriptionOptions(orderList, baseJson)
        } else {
            PaywallTracker.buildPaywallJson(dramaId, drama, options, actions, pwInfo, panel)
        }

        // iap_biz_data is always present in a non-empty result; the other two keys are added after
        // it.
        val result = MapUtils2.singleMutable("iap_biz_data" to iapJson)
        // Schema text is parsed into a JSONObject, whose constructor throws JSONException on text
        // that is not a valid object.
        ability.getPanel()?.let { panelInfo ->
            result.put("iap_schema_config", JSONObject(panelInfo.schema.toString()))
        }

        // With includeSource, clickSource is updated as a side effect from the panel option's
        // sourceWay.
        var state = if (includeSource) {
            ability.getPanelOption().also { clickSource = it.sourceWay }
        } else {
            ability.getPanelStyle()
        }
        // Rebuilds the state so the source is clickSource, or UNKNOWN when that is null. The
        // boolean becomes false only for EPISODE_SELECTION_CLICK_LOCKED_VIDEO; for example, a null
        // source gives UNKNOWN and true.
        if (isLogEvent) {
            val source = clickSource
            state = PaywallState(
                state.fromAnchor,
                state.isMember,
                state.isTrial,
                state.isPreview,
                state.enterFrom,
                source ?: PaywallClickSource.UNKNOWN,
                state.sourceIndex,
                source != PaywallClickSource.EPISODE_SELECTION_CLICK_LOCKED_VIDEO,
                state.groupId,
                state.anchorInfo,
                state.hasVoucher,
                state.isHotZone,
                state.extraKey,
                state.sourceInfo,
                state.extraSourceInfo,
                state.extraEntranceInfo,
                state.trackingParams
            )
        }
        val trackingData = PaywallTracker.buildTrackingData(dramaId, drama, state, null)
        result.put("iap_tracking_data", trackingData)
        return result
    }

    /** 用当前付费能力中的数据构造展示参数。 */
    fun buildTrackingMap(): Map<String, Any?> {
        // Uses includeSource true and isLogEvent false, which records clickSource for the
        // impression log and onPanelReady.
        val ability = getPaidContentAbility() ?: return MapUtils2.emptyMap()
        return buildPaywallParams(
            ability.getPurchaseOption(),
            ability.getProducts(),
            ability.getPaywallInfo(),
            ability.getSelectedProduct(),
            true,
            false
        )
    }

    /**
     * 获取 [IPaidContentPanelAbility]：sdkMode < 0 时取懒加载值，
     * 否则从宿主能力注册表查找并缓存到 [paidContentAbility]。
     */
    fun getPaidContentAbility(): IPaidContentPanelAbility? {
        // In lazy mode, a failed cast or missing holder gives null.
        if (sdkMode < 0) return paidAbilityLazy?.value as? IPaidContentPanelAbility
        return paidContentAbility ?: AbilityLocator.find(
            AbilityLocator.locateHost(host), IPaidContentPanelAbility::class.java, null
        ).also { paidContentAbility = it }
    }

    /**
     * 取当前正在展示的 [Aweme]：sdkMode < 0 时取懒加载的 viewPager 能力，
     * 否则经 [IFeedPanelPlatformAbility] 查找并缓存到 [viewPagerAbility]。
     */
    fun getCurrentAweme(): Aweme? {
        val pagerAbility: IViewPagerComponentAbility?
        if (sdkMode < 0) {
            // The holder is computed once, and its value is cast back to the pager ability type.
            pagerAbility = viewPagerLazy?.value as? IViewPagerComponentAbility
        } else {
            val cached = viewPagerAbility
            // Fast path: a cached pager ability answers directly without another lookup.
            if (cached != null) {
                return cached.getCurrentAweme()
            }
            pagerAbility = AbilityLocator.find(
                AbilityLocator.locateHost(host), IFeedPanelPlatformAbility::class.java, null
            )?.getViewPagerAbility()
            // Caching null keeps future calls looking up again.
            viewPagerAbility = pagerAbility
        }
        return pagerAbility?.getCurrentAweme()
    }
}
