/*
 * Runs the bottom-banner slot of a feed cell's interaction area. It registers many banner and
 * bottom-bar triggers as priority protocols, lets a priority decider pick one winner for its
 * content view, and passes cell lifecycle, scroll and selection events on to child assems. The
 * decider and the looked-up abilities are made on first use, through the cached fields or, when
 * the lazy mode is negative, through the Kotlin lazies. All fcp node work (status, signals,
 * observers, middlewares) goes to the FeedSession set up in the init block. onViewCreated attaches
 * the container and starts the decider; onBind, onSelected, onPreSelect and unBind then trigger
 * and reset decisions for each item.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom

import common.AbilityBinder
import common.AbilityBindings
import common.AbilityHandle
import common.AbilityHost
import common.AbilityHost3
import common.AbilityLazyConfig
import common.AbilityLoadListener
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AnchorKeys
import common.AppBuildInfo
import common.AppServices
import common.AssemNode
import common.AssemSubscriptions
import common.AssemSupervisors
import common.AssemUiState
import common.AssemViewModels
import common.BannerContainerAbility
import common.BannerDebugLog
import common.BannerDecisionBlocker
import common.BannerFrameLayout
import common.BannerKeysProvider
import common.BannerLayoutSetting
import common.BannerNodeConfigProvider
import common.BannerNodeCreator
import common.BannerPerfCallback
import common.BannerPerfListener
import common.BannerPriorityComparator
import common.BannerPriorityFallback
import common.BannerRebindFix
import common.BannerStrategyProvider
import common.BannerTagInit
import common.BannerVisibilityPolicies
import common.BottomBarExtensions
import common.CellLifecycleDispatch
import common.CellLifecycleObserver
import common.ClearModeEnterHandler
import app.ui.ComponentDataProviders
import app.ui.ComponentType
import common.CompositePriorityMerger
import app.ui.DataSource2
import common.DeciderGroups
import common.DefaultPriorityDecider
import app.ui.DropxOptFlags
import common.EffectAction
import common.EffectStore
import common.EventRegistry
import app.ui.ExperimentManager
import common.FcpBindTraceSwitch
import common.FcpBindTracer
import common.FcpExecutors
import common.FcpLeafNode
import common.FcpNode
import common.FcpNodeConfig
import common.FcpNodeFactory
import common.FcpNodeHandle
import common.FcpNodeObserver
import common.FcpNodeObserverAdapter
import common.FcpNodePolicy
import common.FcpNodeState
import common.FcpNodeStatus
import common.FcpPerfExtra
import common.FcpPerfHook
import common.FcpPerfListener
import common.FcpPolicyResult
import common.FcpPools
import common.FcpRetryPolicy
import common.FcpScheduler
import common.FcpSignal
import common.FcpSignalTarget
import common.FcpStage
import common.FcpStrategy
import common.FcpTimeline
import common.FcpTimeoutPolicy
import common.FcpTreeNode
import common.FeedCellLifecycle
import common.FeedLogger
import app.ui.FeedSession
import common.FeedbarBannerDataListener
import app.ui.FeedbarVersionRevertHolder
import common.LayoutParamsHelper
import common.LayoutReadyHandler
import common.LayoutRefreshHandler
import common.ListenerRefMatcher
import common.MeasuredBannerLayout
import common.NodeEventHandler
import common.PerfMethod
import common.PerfReportingView
import common.PerfStages
import common.PerfSwitch
import common.PerfTraceSession
import common.PerfTraceable
import common.PerfTracer
import common.PolicyReadyHandler
import common.PriorityAdapterInit
import common.PriorityDecider
import common.PriorityDeciderConfig
import common.PriorityIds
import common.PriorityMerger
import common.PrioritySlot
import common.PriorityViewAdapter
import app.ui.ProtocolRegistry
import common.SceneContexts
import common.ScopeResolver
import common.SearchBarPriority
import common.SignalExtras
import common.SignalKeys
import common.SlotRequest
import common.StateAction
import common.StateStore
import common.StringBuilderPool
import common.TakedownBannerAttachListener
import common.TakedownBannerRefresh
import common.TimelineWriteMode
import common.TriggerBindTask
import common.VideoEventHandler
import common.VideoStateSelector
import common.VideoStateSubscriber
import common.VideoViewModelKey
import common.ViewLayoutHelper
import common.ViewReadyCallback
import common.ViewUtils

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.service.ICommercializeFeedService
import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService
import com.ss.android.ugc.aweme.feed.adapter.CellInteractAreaScope
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.addiction.AntiAddictionToastAssemTrigger
import com.ss.android.ugc.aweme.feed.assem.tns.banner.TnsBannerAssemTrigger
import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssemTrigger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.service.IPaidContentFeedSeries
import com.ss.android.ugc.aweme.story.experiment.StoryNoticeTakedownBannerFixSetting
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.FcpProtocolAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCOverLabelBannerAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCUnderLabelBannerAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.standard.verify.StandardBannerVerifyAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.AdFeedSearchBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.BottomSurveyAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EditCaptionBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EngagementCountBannerAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedEcSearchBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTriggerV2
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GameLiveBottomBarAssemTriggerV2
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GiftBagBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.LiveTaskBarBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PhotoModeAfterCreationFeedbackBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PhotoModeHighQualityBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PlayListBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReferralBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReplaceMusicBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ScheduleBottomBarAssemTrigger
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaHeightMobAbility
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import com.ss.android.ugc.feed.platform.componentmanager.maker.next.assem.FcpRootContainerAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import com.ss.android.ugc.feed.platform.container.scope.BottomBarComponentScope

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ForkJoinPool

import online.lihon.tiktok.R

/**
 * Acts as its own ability handle, fcp node, node observer and bind tracer, so many interface
 * methods below are one-line delegations to feedSession or return fixed values.
 */
class InteractBottomBannerComponent : BaseContainer<BottomBarPriorityProtocol, InteractBottomBannerComponent>(),
    BottomBarPriorityAbility, InteractBottomBarAbility, ComponentPriorityProtocol, BannerContainerAbility,
    FcpRootContainerAbility, FcpNode, FcpNodeObserver, FcpBindTracer, FeedCellLifecycle, PerfTraceable,
    AbilityProvider, AbilityHost3, AbilityBinder {

    /**
     * Used only when lazyMode is not negative; priorityDecider() creates it on first call and adds
     * it to the DeciderGroups group for this component.
     */
    var decider: DefaultPriorityDecider? = null

    /**
     * Null means not yet computed; isPersistentDecision fills it once in non-lazy mode and reuses
     * it afterwards.
     */
    var persistentDecision: Boolean? = null

    /**
     * Filled by policyAbility() in non-lazy mode. A lookup that finds nothing stores null, so the
     * next call searches again.
     */
    var cachedPolicyAbility: IFcpPolicyAbility? = null

    var cachedFunnelAbility: InteractAreaFunnelAbility? = null

    var cachedTag: String? = null

    /**
     * Filled lazily by onBind in non-lazy mode, with the same retry-on-null behaviour as the other
     * cached abilities.
     */
    var cachedHeightMobAbility: InteractAreaHeightMobAbility? = null

    /**
     * Filled by commonAbility() in non-lazy mode; a null result is looked up again on the next
     * call.
     */
    var cachedCommonAbility: InteractAreaCommonAbility? = null

    /**
     * Aid of the item a decision last ran for. triggerDecision skips a non-forced decision for the
     * same aid. unBind and onReusedBind clear it, but only when BannerRebindFix is enabled.
     */
    var lastAid: String? = null

    /**
     * Cleared together with bannerView by detachBannerView.
     */
    var bannerKey: String? = null

    /**
     * detachBannerView removes this view from its ViewGroup parent, if it has one, before dropping
     * the reference.
     */
    var bannerView: View? = null

    /**
     * Records the protocol-ability data source that resolvePriorityData last read; written only
     * when DropxOptFlags is enabled.
     */
    var fcpDataSource: DataSource2? = null

    /**
     * Records the component data provider last used as the fallback source by resolvePriorityData.
     */
    var fallbackDataSource: DataSource2? = null

    /**
     * Volatile so the fcpProtocolAbility getter can read it outside the lock in its double-checked
     * path.
     */
    @Volatile
    var fcpProtocolAbilityCache: FcpProtocolAbility? = null

    /**
     * Host of this component, resolved once by the fcpProtocolAbility getter and reused.
     */
    var abilityHost: AbilityHost? = null

    /**
     * Nearest parent host carrying CellInteractAreaScope. It is cached by the same getter and is
     * the place FcpProtocolAbility is asked from.
     */
    var interactAreaHost: AbilityHost3? = null

    // A negative mode resolves abilities through the lazies below instead of the cached fields above.
    val lazyMode: Int = AbilityLazyConfig.MODE

    /**
     * Backing object for every fcp node call; initFcpNode, signals, observers and node maps all
     * forward here.
     */
    val feedSession: FeedSession = FeedSession()

    val perfTraceSession: PerfTraceSession = PerfTraceSession()

    /**
     * Non-null only when lazyMode is negative. policyAbility() dereferences it with !! in that
     * mode only.
     */
    val policyAbilityLazy: Lazy<IFcpPolicyAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), IFcpPolicyAbility::class.java, null)
    } else null

    /**
     * Same rule as the non-lazy branch of isPersistentDecision: true only when the
     * persistent-banner experiment is on and the scene's fragment is not the feed page. It is
     * evaluated once.
     */
    val persistentDecisionLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        ExperimentManager.isPersistentBannerEnabled() &&
            !AppServices.instance.feedPageService().isFeedPage(sceneInfo().sceneContext()?.fragment)
    } else null

    /**
     * Registers this component as the fcp node "bottom_banner". Priority data comes from
     * resolvePriorityData, candidates merge through the banner comparator with a fallback, work
     * runs on the direct executor, and this object is the bind tracer only when the trace switch
     * is on. Unused hooks are passed as null.
     */
    init {
        initFcpNode(
            FcpNodeFactory(this, this, BannerNodeCreator(this)),
            "bottom_banner",
            FcpPools.defaultPool(),
            { resolvePriorityData() },
            CompositePriorityMerger(BannerPriorityComparator(this), BannerPriorityFallback(this)),
            BannerKeysProvider(this),
            null,
            FcpExecutors.DIRECT,
            if (FcpBindTraceSwitch.isEnabled()) this else null,
            null,
            BannerNodeConfigProvider(this),
            BannerStrategyProvider(this),
            null,
            null,
            null,
            null,
            null,
        )
    }

    /**
     * Lazy counterpart of cachedCommonAbility; non-null only in negative lazy mode.
     */
    val commonAbilityLazy: Lazy<InteractAreaCommonAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null)
    } else null

    /**
     * Lazy lookup of the funnel ability; non-null only in negative lazy mode.
     */
    val funnelAbilityLazy: Lazy<InteractAreaFunnelAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaFunnelAbility::class.java, null)
    } else null

    /**
     * Read by onBind in negative lazy mode instead of cachedHeightMobAbility.
     */
    val heightMobLazy: Lazy<InteractAreaHeightMobAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaHeightMobAbility::class.java, null)
    } else null

    /**
     * Builds the decider for the BOTTOM_BANNER slot with the persistent flag as it is when first
     * used. Later changes to that flag do not reach an existing decider. The new decider also
     * joins the DeciderGroups group.
     */
    val deciderLazy: Lazy<PriorityDecider>? = if (lazyMode < 0) lazy<PriorityDecider> {
        val created = DefaultPriorityDecider(PriorityDeciderConfig(PrioritySlot.BOTTOM_BANNER), this, isPersistentDecision())
        DeciderGroups.of(this)?.add(created)
        created
    } else null

    /**
     * Added to BannerDecisionBlocker in onViewCreated and removed in onRelease by reference match,
     * so the same instance must be used for both.
     */
    val dataListener: FeedbarBannerDataListener = FeedbarBannerDataListener(this)

    /**
     * VideoViewModel for this assem, first resolved in onViewCreated, where it is both observed
     * and select-subscribed.
     */
    val videoViewModelLazy: Lazy<VideoViewModel> =
        AssemViewModels.lazyViewModel(this, VideoViewModel::class, VideoViewModelKey.INSTANCE)

    /**
     * Tag initialised by BannerTagInit; null outside negative lazy mode.
     */
    val tagLazy: Lazy<String?>? = if (lazyMode < 0) lazy(BannerTagInit(this)) else null

    val sceneType: ComponentType = ComponentType.INTERACT_BOTTOM_BANNER_COMPONENT

    /**
     * Adapter handed to the decider together with the content view in onViewCreated; it is created
     * on that first access.
     */
    val priorityAdapter: Lazy<PriorityViewAdapter> = lazy(PriorityAdapterInit(this))

    /**
     * Slot-request callbacks keyed by request key. A repeated key replaces the earlier callback,
     * so only the latest one is answered. flushPendingCallbacks answers all entries and then
     * empties the map.
     */
    val pendingCallbacks: ConcurrentHashMap<String, (Boolean) -> Unit> = ConcurrentHashMap()

    /**
     * Double-checked lookup: a hit on the volatile cache returns without locking. On a miss it
     * locks this object and checks again, then resolves the host and the CellInteractAreaScope
     * parent (both cached), then asks that parent for FcpProtocolAbility. A missing parent or
     * ability caches null, which looks the same as unset, so the search repeats on later calls.
     */
    private val fcpProtocolAbility: FcpProtocolAbility?
        get() {
            var ability = fcpProtocolAbilityCache
            if (ability == null) {
                synchronized(this) {
                    ability = fcpProtocolAbilityCache
                    if (ability == null) {
                        var areaHost = interactAreaHost
                        if (areaHost == null) {
                            var host = abilityHost
                            if (host == null) {
                                host = ScopeResolver.hostOf(this)
                                abilityHost = host
                            }
                            areaHost = ScopeResolver.findParent(host, arrayOf<Class<*>>(CellInteractAreaScope::class.java))
                            interactAreaHost = areaHost
                        }
                        ability = areaHost?.getAbility(FcpProtocolAbility::class.java) as FcpProtocolAbility?
                        fcpProtocolAbilityCache = ability
                    }
                }
            }
            return ability
        }

    /**
     * A persistent decider is only unfrozen and keeps its current choice. Otherwise a forced
     * decision runs, which bypasses the same-aid skip in triggerDecision.
     */
    override fun refreshDecision() {
        if (isPersistentDecision()) {
            val current = priorityDecider()
            if (current is DefaultPriorityDecider) {
                current.setFrozen(false)
            }
            return
        }
        triggerDecision(true)
    }

    /**
     * Builds the banner container, either a measured layout or a plain banner frame layout
     * depending on the setting. Both get full-width, wrap-content margin params and the same view
     * id. A perf listener reports the P_BANNER_FCP stage to BannerPerfCallback.
     */
    fun createBannerView(): View {
        val layout: FrameLayout
        val perfView: PerfReportingView
        if (BannerLayoutSetting.useMeasuredLayout.value) {
            val measuredLayout = MeasuredBannerLayout(getContentView().context, null)
            layout = measuredLayout
            perfView = measuredLayout
            val params = ViewGroup.MarginLayoutParams(-1, -2)
            LayoutParamsHelper.prepare(layout)
            measuredLayout.layoutParams = params
            layout.id = R.id.eum
        } else {
            val frameLayout = BannerFrameLayout(getContentView().context)
            layout = frameLayout
            perfView = frameLayout
            val params = ViewGroup.MarginLayoutParams(-1, -2)
            LayoutParamsHelper.prepare(layout)
            layout.layoutParams = params
            layout.id = R.id.eum
        }
        val callback = BannerPerfCallback(this)
        val stage = FcpStage.P_BANNER_FCP
        perfView.setOnPerfListener(BannerPerfListener(layout, stage, callback))
        return layout
    }

    /**
     * Looks up the current winner's protocol by name. It returns false when there is no winner or
     * the winner is not a PriorityProtocol.
     */
    override fun isProtocolVisible(): Boolean {
        val protocol = priorityDecider().protocols()[priorityName()]
        if (protocol is PriorityProtocol) {
            return protocol.isShowing()
        }
        return false
    }

    /**
     * Only child assems that implement CellLifecycleObserver are notified; with no supervisor or
     * children this does nothing.
     */
    override fun dispatchResume() {
        AssemSupervisors.find(this)?.childAssems?.filterIsInstance<CellLifecycleObserver>()?.forEach {
            it.onResume()
        }
    }

    /**
     * Unregisters the data listener before dropping the banner view, so the blocker stops calling
     * back into a released component.
     */
    override fun onRelease() {
        BannerDecisionBlocker.listeners.removeAll(ListenerRefMatcher(dataListener))
        detachBannerView()
    }

    /**
     * Unselection goes to observer children through CellLifecycleDispatch; the duration is
     * recorded only when the perf switch is on.
     */
    override fun onUnselected() {
        val start = PerfTracer.now()
        AssemSupervisors.find(this)?.childAssems?.filterIsInstance<CellLifecycleObserver>()?.forEach {
            CellLifecycleDispatch.dispatchUnselected(it)
        }
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_ONUNSELECTED, start)
        }
    }

    /**
     * Returns zero or one key: the decider's current winner, or an empty list when there is none.
     */
    override fun priorityKeys(): List<String> {
        val key = priorityId()
        if (key != null) {
            return listOf(key)
        }
        return emptyList()
    }

    /**
     * Candidate names come straight from the decider, so they follow what the registered triggers
     * offered.
     */
    override fun priorityItems(): List<String> = priorityDecider().candidateNames()

    /**
     * When DropxOptFlags is enabled, the FcpProtocolAbility data source is tried first; if it or
     * its data is null, the component data providers are used. For example, an ability whose
     * source returns null data still leads to the fallback's data. With the flag off only the
     * fallback is used.
     */
    fun resolvePriorityData(): FeedComponentPriorityData? {
        if (DropxOptFlags.isEnabled()) {
            val source = fcpProtocolAbility?.priorityDataSource()
            fcpDataSource = source
            val data = source?.data()
            if (data != null) {
                return data
            }
            val fallback = ComponentDataProviders.of(this)
            fallbackDataSource = fallback
            return fallback?.data()
        }
        val fallback = ComponentDataProviders.of(this)
        fallbackDataSource = fallback
        return fallback?.data()
    }

    /**
     * Trace key built from the bound item's data and the scene info.
     */
    override fun traceKey(): String? = PerfTracer.traceKey(boundItem?.data, sceneInfo())

    /**
     * Logs the bound aid with a pooled StringBuilder; release hands back the built string for the
     * log call.
     */
    override fun onBindStart() {
        val builder = StringBuilderPool.acquire().append("start bind aid=")
        FeedLogger.info(
            "InteractBottomBannerComponent",
            StringBuilderPool.release(builder.append((boundItem?.data as VideoItemParams).aweme.aid)),
        )
    }

    /**
     * Mirrors onBindStart and logs the same aid at the end of binding.
     */
    override fun onBindEnd() {
        val builder = StringBuilderPool.acquire().append("end bind aid=")
        FeedLogger.info(
            "InteractBottomBannerComponent",
            StringBuilderPool.release(builder.append((boundItem?.data as VideoItemParams).aweme.aid)),
        )
    }

    /**
     * Asks the current visibility policy with the scene's page name, or with null when there is no
     * scene context. onFcpPolicy uses this to leave the container hidden.
     */
    fun shouldKeepHidden(): Boolean {
        val policy = BannerVisibilityPolicies.current()
        val context = sceneInfo().sceneContext()
        return policy.keepsHidden(if (context != null) SceneContexts.pageName(context) else null)
    }

    /**
     * In negative lazy mode the lazy value is used. Otherwise the result is computed once and
     * cached. Example: experiment on and scene fragment not the feed page gives true; experiment
     * off gives false without checking the page.
     */
    fun isPersistentDecision(): Boolean {
        if (lazyMode < 0) {
            return persistentDecisionLazy!!.value
        }
        var persistent = persistentDecision
        if (persistent == null) {
            persistent = if (ExperimentManager.isPersistentBannerEnabled()) {
                !AppServices.instance.feedPageService().isFeedPage(sceneInfo().sceneContext()?.fragment)
            } else {
                false
            }
            persistentDecision = persistent
        }
        return persistent
    }

    /**
     * Safe to call repeatedly: with no view or no ViewGroup parent it only clears both fields.
     */
    fun detachBannerView() {
        val view = bannerView
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                ViewUtils.removeFromParent(view, parent)
            }
        }
        bannerView = null
        bannerKey = null
    }

    /**
     * Root of the fcp node tree held by the feed session.
     */
    override fun rootNode(): FcpTreeNode? = feedSession.rootNode

    /**
     * Name of the decider's current winner; null or empty means no banner won.
     */
    override fun priorityName(): String? = priorityDecider().winnerName()

    // Search bars take part only when the item carries non-empty "feed_bar" suggest words.
    override fun requiredPriorityIds(): IntArray {
        // A missing bound item or data of another type makes aweme null, so no search words are
        // found and EMPTY is returned.
        val aweme = runCatching { (boundItem?.data as VideoItemParams).aweme }.getOrNull()
        var hasSearchWords = false
        if (aweme != null) {
            val componentInfo = aweme.standardComponentInfo
            // Search words are checked only when there is no standard component info, or when that
            // info allows the "bottom_banner_search_rs" banner.
            if (componentInfo == null || componentInfo.shouldShowBanner(aweme.banners, "bottom_banner_search_rs")) {
                val suggestWords = aweme.commentSuggestWordList?.suggestWords
                if (suggestWords != null && !suggestWords.isEmpty()) {
                    // True when at least one suggest-word struct has scene "feed_bar" and at least
                    // one non-empty word. A "feed_bar" struct whose words are all empty or null
                    // does not count.
                    hasSearchWords = suggestWords.any { struct ->
                        struct != null && struct.scene == "feed_bar" &&
                            struct.words?.any { !it?.word.isNullOrEmpty() } == true
                    }
                }
            }
        }
        if (!hasSearchWords) {
            return PriorityIds.EMPTY
        }
        return SearchBarPriority.IDS
    }

    /**
     * Takes the winner protocol's node policy; null when there is no winner name or the winner is
     * not a PriorityProtocol.
     */
    override fun winnerPolicy(): FcpNodePolicy? {
        val name = priorityName()
        var policy: FcpNodePolicy? = null
        if (!name.isNullOrEmpty()) {
            val protocol = priorityDecider().protocols()[priorityName()]
            if (protocol is PriorityProtocol) {
                policy = protocol.nodePolicy()
            }
        }
        return policy
    }

    /**
     * Refreshes after the next layout of the content view instead of immediately.
     */
    override fun requestLayoutRefresh() {
        ViewLayoutHelper.doOnLayout(getContentView(), LayoutRefreshHandler(this))
    }

    /**
     * Attaches to the ability locator after the parent is set, so host lookups done after this
     * point can resolve.
     */
    override fun onParentSet() {
        val start = PerfTracer.now()
        super.onParentSet()
        AbilityLocator.attach(this)
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_ONPARENTSET, start)
        }
    }

    /**
     * Same value as priorityName: the winner's name serves as the priority id.
     */
    override fun priorityId(): String? = priorityDecider().winnerName()

    override fun bannerContainerView(): View = getContentView()

    /**
     * Returns the winner protocol itself when it is also an FcpLeafNode; otherwise null.
     */
    override fun winnerNode(): FcpLeafNode? {
        val name = priorityName()
        var node: FcpLeafNode? = null
        if (!name.isNullOrEmpty()) {
            val protocol = priorityDecider().protocols()[priorityName()]
            if (protocol is FcpLeafNode) {
                node = protocol
            }
        }
        return node
    }

    /**
     * Clearing lastAid when the fix is enabled lets the next bind of the same aid decide again.
     * The decider is reset in every case.
     */
    override fun unBind() {
        val start = PerfTracer.now()
        if (BannerRebindFix.isEnabled()) {
            lastAid = null
        }
        priorityDecider().reset()
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_UNBIND, start)
        }
    }

    override fun sceneId(): String? = feedSession.sceneId

    override fun componentType(): ComponentType = sceneType

    /**
     * The create-stage start mark uses PUTIFABSENT, so an earlier start for the same aid is kept.
     * The height ability registers this area on every bind. With BannerRebindFix enabled a
     * non-forced decision runs, which lastAid can skip.
     */
    override fun onBind(params: VideoItemParams) {
        val start = PerfTracer.now()
        val aid = params.aweme.aid
        val stage = FcpStage.P_BANNER_CREATE
        FcpTimeline.mark(aid, stage.start, null, TimelineWriteMode.PUTIFABSENT, null, null)
        val heightMob: InteractAreaHeightMobAbility?
        if (lazyMode < 0) {
            heightMob = heightMobLazy!!.value
        } else {
            var cached = cachedHeightMobAbility
            if (cached == null) {
                cached = AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaHeightMobAbility::class.java, null)
                cachedHeightMobAbility = cached
            }
            heightMob = cached
        }
        heightMob?.registerArea(this)
        if (BannerRebindFix.isEnabled()) {
            triggerDecision(false)
        }
        val endAid = params.aweme.aid
        FcpTimeline.mark(endAid, stage.end, null, null, null, null)
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_ONBIND, start)
        }
    }

    /**
     * Pending slot callbacks are answered before the outreach signal is posted. The signal goes
     * out only when a banner was shown. The decision is reported for every result, shown or not.
     */
    override fun onDecisionResult(shown: Boolean) {
        val start = PerfTracer.now()
        val aid = (boundItem?.data as VideoItemParams).aweme.aid
        val stage = FcpStage.P_BANNER_DECISION
        FcpTimeline.mark(aid, stage.start, null, TimelineWriteMode.APPEND, null, null)
        // Callbacks receive the inverse of shown: if a banner is shown, waiting requesters get
        // false.
        flushPendingCallbacks(null, shown)
        if (shown) {
            postSignal(
                FcpSignal(SignalKeys.create(priorityName(), "outreach", SignalExtras.create()), FcpSignalTarget.INSTANCE, false, null, 12)
            )
        }
        PerfTracer.reportDecision(traceKey(), AnchorKeys.BANNER_KEY, stage, priorityName())
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_DECISION_RESULT, start)
        }
    }

    /**
     * With BannerRebindFix enabled, a null aid returns at once, and a non-forced call for the same
     * aid returns too. Example: two non-forced calls for aid "a" decide once, while a forced call
     * decides again. When the blocker is active no decision runs, but the time is still recorded.
     */
    fun triggerDecision(force: Boolean) {
        if (BannerRebindFix.isEnabled()) {
            val aid = (boundItem?.data as VideoItemParams).aweme.aid ?: return
            if (!force && lastAid == aid) {
                return
            }
            lastAid = aid
        }
        val start = PerfTracer.now()
        if (!BannerDecisionBlocker.isBlocked()) {
            priorityDecider().decide(true)
        }
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_DECISION_TRIGGER, start)
        }
    }

    /**
     * Passes true to the decider for every forced show requested from outside.
     */
    override fun forceShowProtocol(protocol: PriorityProtocol) {
        priorityDecider().forceShow(protocol, true)
    }

    /**
     * Passes the scroll state to observer child assems only.
     */
    override fun dispatchScrollState(state: Int) {
        AssemSupervisors.find(this)?.childAssems?.filterIsInstance<CellLifecycleObserver>()?.forEach {
            it.onScrollState(state)
        }
    }

    /**
     * Passes the scroll offset to observer child assems only.
     */
    override fun dispatchScrollOffset(offset: Int) {
        AssemSupervisors.find(this)?.childAssems?.filterIsInstance<CellLifecycleObserver>()?.forEach {
            it.onScrollOffset(offset)
        }
    }

    /**
     * Rebinds every registered protocol whose slot name equals key. Slot components rebind
     * directly, and the "bottom_banner_tcm" key is force-shown first. Trigger content components
     * also refresh their active state and their slot children's state before rebinding. Protocols
     * that match no branch are skipped.
     */
    override fun rebindProtocol(key: String?) {
        val protocols = ProtocolRegistry.getAll(AbilityLocator.hostOf(this), BottomBarPriorityProtocol::class.java, false)
        if (protocols != null) {
            for (protocol in protocols) {
                val params = boundItem?.data as VideoItemParams?
                if (key == protocol.slotName()) {
                    if (protocol is BaseCellSlotComponent) {
                        if ("bottom_banner_tcm" == key) {
                            forceShowProtocol(protocol)
                        }
                        protocol.onBind(params)
                        continue
                    }
                    if (protocol is BaseCellContentComponent) {
                        if (protocol is BaseCellTriggerComponent) {
                            (protocol as ReusedAssem<*>).activeState = isActive(params)
                            AssemSupervisors.find(protocol as AssemNode)?.childAssems
                                ?.filterIsInstance<BaseCellSlotComponent>()
                                ?.forEach { it.updateActive(params) }
                        }
                        protocol.onBind(params)
                    }
                }
            }
        }
    }

    /**
     * Asks for a relayout only when the changed key is the current winner; a change to a losing
     * protocol has no effect here.
     */
    override fun onProtocolChanged(key: String?) {
        val name = priorityName()
        if (!name.isNullOrEmpty() && name == key) {
            commonAbility()?.requestRelayout(this)
        }
    }

    /**
     * Clear-mode entry is handled by ClearModeEnterHandler for this component.
     */
    override fun eventInit(registry: EventRegistry) {
        registry.subscribe("event_enter_clear_mode", ClearModeEnterHandler(this))
    }

    /**
     * Rebinds protocols matching key the same way as rebindProtocol, but without a forced show or
     * child updates. The decider then rebinds the last match, or null if nothing matched.
     */
    override fun refreshProtocol(key: String?) {
        val protocols = ProtocolRegistry.getAll(AbilityLocator.hostOf(this), BottomBarPriorityProtocol::class.java, false)
        var matched: PriorityProtocol? = null
        if (protocols != null) {
            for (protocol in protocols) {
                val params = boundItem?.data as VideoItemParams?
                if (key == protocol.slotName()) {
                    if (protocol is BaseCellSlotComponent) {
                        protocol.onBind(params)
                    } else if (protocol is BaseCellContentComponent) {
                        if (protocol is BaseCellTriggerComponent) {
                            (protocol as ReusedAssem<*>).activeState = isActive(params)
                        }
                        protocol.onBind(params)
                    }
                    matched = protocol
                }
            }
        }
        priorityDecider().rebind(matched, false, true)
    }

    /**
     * The first key of the node map decides the outcome. With a key, the content view is made
     * visible unless the policy keeps it hidden, and the common ability is told which key
     * succeeded. With an empty map the ability receives a failure.
     */
    override fun onFcpPolicy(result: FcpPolicyResult) {
        val start = PerfTracer.now()
        (boundItem?.data as VideoItemParams).aweme.aid
        BannerDebugLog.log()
        val key = fcpNodeMap().keys.firstOrNull()
        if (key != null) {
            (boundItem?.data as VideoItemParams).aweme.aid
            BannerDebugLog.log()
            if (!shouldKeepHidden()) {
                // 0 is View.VISIBLE.
                ViewUtils.setVisibility(0, getContentView())
            }
            val ability = commonAbility()
            if (ability != null) {
                ability.onPolicyResult(key, this, true)
            } else {
                commonAbility()?.onPolicyResult(null, this, false)
            }
        } else {
            commonAbility()?.onPolicyResult(null, this, false)
        }
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_ONFCPPOLICY, start)
        }
    }

    /**
     * The order follows the decider's needs: attach the container and adapter, subscribe to the
     * policy channel, start the decider and add node observers. Only then are triggers registered
     * and bound.
     */
    override fun onViewCreated(view: View) {
        val start = PerfTracer.now()
        super.onViewCreated(view)
        val contentView = getContentView()
        if (contentView is ViewGroup) {
            priorityDecider().attachContainer(contentView, priorityAdapter.value, null)
        }
        policyAbility()?.policyChannel()?.let {
            it.subscriber().invoke(PolicyReadyHandler(this))
        }
        priorityDecider().start()
        addNodeObserver(this)
        addNodeObserver(FcpNodeObserverAdapter(NodeEventHandler(this)))
        ViewLayoutHelper.doOnLayout(getContentView(), LayoutReadyHandler(this))
        val host = AbilityLocator.hostOf(this)
        val info = sceneInfo()
        // A lite page always counts as a story scene. Otherwise the page config must say it is a
        // story page.
        val isStoryScene = if (!SceneContexts.isLitePage(info.sceneContext())) {
            info.sceneContext()?.pageConfig?.isStoryPage() == true
        } else {
            true
        }
        val isPreview = SceneContexts.isPreviewPage(info.sceneContext())
        // Story, lite and preview pages only get the reduced trigger set.
        val triggers = ArrayList<Any?>()
        if (!isStoryScene && !isPreview) {
            // The verify trigger is added only for the "local_test" build channel.
            if (AppBuildInfo.channel == "local_test") {
                triggers.add(StandardBannerVerifyAssemTrigger())
            }
            triggers.add(AIGCOverLabelBannerAssemTrigger())
            triggers.add(AIGCUnderLabelBannerAssemTrigger())
            triggers.add(ReferralBottomBarAssemTrigger())
            triggers.add(GiftBagBottomBarAssemTrigger())
            triggers.add(EditCaptionBottomBarAssemTrigger())
            triggers.add(TnsBannerAssemTrigger())
            triggers.add(EngagementCountBannerAssemTrigger())
            triggers.add(PlayListBottomBarAssemTrigger())
            triggers.add(LiveTaskBarBottomBarAssemTrigger())
            triggers.add(GameLiveBottomBarAssemTriggerV2())
            // A revert version of 1 selects the V2 search bar trigger; any other value selects the
            // original.
            if ((FeedbarVersionRevertHolder.revertVersion.value as Number).toInt() == 1) {
                triggers.add(FeedSearchBottomBarAssemTriggerV2())
            } else {
                triggers.add(FeedSearchBottomBarAssemTrigger())
            }
            triggers.add(AdFeedSearchBottomBarAssemTrigger())
            triggers.add(FeedEcSearchBottomBarAssemTrigger())
            triggers.add(ScheduleBottomBarAssemTrigger())
            triggers.add(ReplaceMusicBottomBarAssemTrigger())
            triggers.add(VideoReviewStatusBarAssemTrigger())
            triggers.add(AntiAddictionToastAssemTrigger())
            triggers.add(PhotoModeHighQualityBottomBarAssemTrigger())
            triggers.add(PhotoModeAfterCreationFeedbackBottomBarAssemTrigger())
            // Service triggers are added whatever their value, so a null from a service is
            // registered as null.
            triggers.add(ServiceManager.get().getService(ICommercializeFeedService::class.java).bottomBarTrigger())
            triggers.add(ServiceManager.get().getService(ICommercializeFeedService::class.java).bannerTrigger())
            triggers.add(ServiceManager.get().getService(ITcmService::class.java).tcmBannerTrigger())
            triggers.add(BottomSurveyAssemTrigger())
            triggers.add(BottomBarExtensions.instance.createTrigger())
            val series = pluggableSpi(IPaidContentFeedSeries::class.java)
            val seriesTrigger = series?.bottomBarTrigger()
            // The paid-series trigger is added only when it is a BottomBarPriorityProtocol.
            if (seriesTrigger is BottomBarPriorityProtocol) {
                triggers.add(seriesTrigger)
            }
            val commercializeService = pluggableSpi(ICommercializeFeedService::class.java)
            if (commercializeService != null) {
                triggers.add(commercializeService.extraBottomBarTrigger())
                triggers.add(commercializeService.extraBannerTrigger())
            }
            triggers.add(FeedCommonBannerTrigger())
            // The POI assem is added only when both the service and its assem are non-null.
            val poiService = pluggableSpi(IPoiService::class.java) as IPoiAnchorService?
            if (poiService != null) {
                val poiBottomBarAssem = poiService.getPoiBottomBarAssem()
                if (poiBottomBarAssem != null) {
                    triggers.add(poiBottomBarAssem)
                }
            }
        } else {
            triggers.add(AIGCOverLabelBannerAssemTrigger())
            triggers.add(AIGCUnderLabelBannerAssemTrigger())
            triggers.add(TnsBannerAssemTrigger())
            triggers.add(EngagementCountBannerAssemTrigger())
            triggers.add(VideoReviewStatusBarAssemTrigger())
            triggers.add(AntiAddictionToastAssemTrigger())
            triggers.add(ServiceManager.get().getService(ITcmService::class.java).tcmBannerTrigger())
            triggers.add(FeedCommonBannerTrigger())
        }
        // Each trigger is registered under this host as its own single-element list and cast to
        // the nullable protocol type.
        for (trigger in triggers) {
            ProtocolRegistry.register(host, BottomBarPriorityProtocol::class.java, listOf(trigger as BottomBarPriorityProtocol?))
        }
        // Reads back every protocol registered for the host, including earlier registrations, and
        // binds them as a perf stage.
        val protocols = ProtocolRegistry.getAll(AbilityLocator.hostOf(this), BottomBarPriorityProtocol::class.java, false)
        PerfStages.run(this, TriggerBindTask(this, protocols))
        BannerDecisionBlocker.addListener(dataListener)
        ViewModelObservers.observe(this, videoViewModelLazy.value, VideoEventHandler(this))
        // With the takedown fix enabled, on feed or story pages the refresh is posted to the view
        // when it is attached. Otherwise it waits for the attach event.
        if (StoryNoticeTakedownBannerFixSetting.isEnabled()) {
            val pageService = AppServices.instance.feedPageService()
            if (pageService.isFeedPage(sceneInfo().sceneContext()?.fragment) ||
                sceneInfo().sceneContext()?.pageConfig?.isStoryPage() == true
            ) {
                if (getContentView().isAttachedToWindow) {
                    HandlerHook.viewPost(getContentView(), TakedownBannerRefresh(this))
                } else {
                    getContentView().addOnAttachStateChangeListener(TakedownBannerAttachListener(this))
                }
            }
        }
        // Subscribes to the selected video state, with its own subscriber alongside the observer
        // registered above.
        AssemSubscriptions.selectSubscribe(this, videoViewModelLazy.value, VideoStateSelector.INSTANCE, null, VideoStateSubscriber(), 6)
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_VIEWCREATED, start)
        }
    }

    /**
     * Always reports active; the perf switch only adds timing.
     */
    override fun isActive(params: VideoItemParams?): Boolean {
        val start = PerfTracer.now()
        val active = true
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_ISACTIVE, start)
        }
        return active
    }

    /**
     * Visibility changes go to the decider with fixed flags true and false.
     */
    override fun setProtocolVisible(protocol: PriorityProtocol, visible: Boolean) {
        priorityDecider().setVisible(protocol, visible, true, false)
    }

    // Answers every waiting requester once the decision is known; they are told whether they may show.
    fun flushPendingCallbacks(key: String?, shown: Boolean) {
        // Every pending callback is answered, not just the one matching key.
        for (entry in pendingCallbacks.entries) {
            entry.value.invoke(!shown)
        }
        pendingCallbacks.clear()
    }

    /**
     * Observer children are told of selection first. onBannerSelected is then skipped when the
     * item was already decided under the fix, decisions are blocked, or there is no winner.
     */
    override fun onSelected(position: Int, aweme: Aweme?) {
        val start = PerfTracer.now()
        AssemSupervisors.find(this)?.childAssems?.filterIsInstance<CellLifecycleObserver>()?.forEach {
            CellLifecycleDispatch.dispatchSelected(it, position, aweme)
        }
        val alreadyDecided = BannerRebindFix.isEnabled() &&
            lastAid == (boundItem?.data as VideoItemParams).aweme.aid
        if (!alreadyDecided && !BannerDecisionBlocker.isBlocked() && !TextUtils.isEmpty(priorityName())) {
            commonAbility()?.onBannerSelected(this)
        }
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_ONSELECTED, start)
        }
    }

    /**
     * Clearing lastAid under the fix makes the reused cell decide again even if the aid is
     * unchanged.
     */
    override fun onReusedBind(position: Int, aweme: Aweme?) {
        val start = PerfTracer.now()
        if (BannerRebindFix.isEnabled()) {
            lastAid = null
        }
        AssemSupervisors.find(this)?.childAssems?.filterIsInstance<CellLifecycleObserver>()?.forEach {
            it.onReuseBind(position, aweme)
        }
        if (PerfSwitch.isEnabled()) {
            PerfTracer.record(this, PerfMethod.M_ONREUSEDBIND, start)
        }
    }

    /**
     * The exclusive flag comes from the protocol. The view callback is wrapped with this
     * component.
     */
    override fun requestShow(protocol: PriorityProtocol, onViewReady: (View) -> Unit) {
        priorityDecider().show(protocol, ViewReadyCallback(onViewReady, this), protocol.isExclusive())
    }

    /**
     * The callback waits for onDecisionResult. Without a common ability and with an inactive
     * fragment, all pending callbacks are answered at once with true, because
     * flushPendingCallbacks inverts false. With BannerRebindFix enabled every request is answered
     * immediately the same way.
     */
    override fun requestSlot(request: SlotRequest, callback: (Boolean) -> Unit) {
        pendingCallbacks[request.requestKey()] = callback
        (boundItem?.data as VideoItemParams).aweme.aid
        BannerDebugLog.log()
        if (commonAbility() == null) {
            val fragment = sceneInfo().sceneContext()?.fragment
            if (fragment != null && SceneContexts.isFragmentInactive(fragment)) {
                flushPendingCallbacks(request.requestKey(), false)
                return
            }
        }
        if (BannerRebindFix.isEnabled()) {
            (boundItem?.data as VideoItemParams).aweme.aid
            BannerDebugLog.log()
            flushPendingCallbacks(request.requestKey(), false)
        }
    }

    /**
     * A non-persistent decider is reset before the next item is selected; a persistent one keeps
     * its choice.
     */
    override fun onPreSelect(position: Int, aweme: Aweme?) {
        super.onPreSelect(position, aweme)
        if (!isPersistentDecision()) {
            priorityDecider().reset()
        }
    }

    /**
     * Candidate nodes are whatever the feed session currently holds.
     */
    override fun candidateNodes(): Map<String, FcpNodeProtocol> = feedSession.candidateNodes()

    override fun nodeName(): String? = feedSession.nodeName()

    /**
     * Forwards all seventeen arguments unchanged to the feed session.
     */
    override fun initFcpNode(
        nodeFactory: (FcpTreeNode) -> FcpNodeHandle,
        name: String,
        pool: ForkJoinPool,
        priorityDataProvider: () -> FeedComponentPriorityData?,
        priorityMerger: PriorityMerger<*>,
        keysProvider: () -> List<String>,
        nodeFilter: ((FcpNodeProtocol) -> Boolean)?,
        executor: Executor,
        bindTracer: FcpBindTracer?,
        enabledProvider: (() -> Boolean)?,
        configProvider: () -> FcpNodeConfig,
        strategyProvider: () -> FcpStrategy<*>,
        retryPolicy: FcpRetryPolicy?,
        timeoutPolicy: FcpTimeoutPolicy?,
        ownerAssem: AssemNode?,
        parentNode: FcpNodeProtocol?,
        statusProvider: (() -> FcpNodeStatus)?,
    ) {
        feedSession.initFcpNode(
            nodeFactory, name, pool, priorityDataProvider, priorityMerger, keysProvider, nodeFilter, executor,
            bindTracer, enabledProvider, configProvider, strategyProvider, retryPolicy, timeoutPolicy, ownerAssem,
            parentNode, statusProvider,
        )
    }

    /**
     * Current node status as reported by the feed session.
     */
    override fun currentStatus(): FcpNodeStatus? = feedSession.currentStatus()

    /**
     * Signals, including the outreach signal from onDecisionResult, are handled by the feed
     * session.
     */
    override fun postSignal(signal: FcpSignal) {
        feedSession.postSignal(signal)
    }

    override fun perfListener(): FcpPerfListener? = null

    override fun isBlocking(): Boolean = false

    override fun slotKey(): String = "bottom_banner"

    /**
     * Lazy in negative mode, otherwise cached after the first non-null lookup; a null result is
     * retried on the next call.
     */
    fun policyAbility(): IFcpPolicyAbility? {
        if (lazyMode < 0) {
            return policyAbilityLazy!!.value
        }
        var ability = cachedPolicyAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), IFcpPolicyAbility::class.java, null)
            cachedPolicyAbility = ability
        }
        return ability
    }

    /**
     * Initial node status as reported by the feed session.
     */
    override fun initialStatus(): FcpNodeStatus? = feedSession.initialStatus()

    override fun notifyNodeReady() {
        feedSession.notifyNodeReady()
    }

    /**
     * State middlewares and any number of effect middlewares are spread into the feed session
     * call.
     */
    override fun addMiddlewares(
        stateMiddlewares: Array<(StateStore<FcpNodeState>) -> ((StateAction) -> StateAction) -> (StateAction) -> StateAction>,
        vararg effectMiddlewares: (EffectStore<FcpNodeState>) -> ((EffectAction) -> EffectAction) -> (EffectAction) -> EffectAction,
    ) {
        feedSession.addMiddlewares(stateMiddlewares, *effectMiddlewares)
    }

    override fun perfHook(): FcpPerfHook? = null

    /**
     * Same pattern as policyAbility: lazy in negative mode, otherwise cached with retry on null.
     */
    fun commonAbility(): InteractAreaCommonAbility? {
        if (lazyMode < 0) {
            return commonAbilityLazy!!.value
        }
        var ability = cachedCommonAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null)
            cachedCommonAbility = ability
        }
        return ability
    }

    override fun onNodeCreated() {}

    /**
     * Non-lazy twin of deciderLazy: the decider is made once with the persistent flag of that
     * moment and added to the group.
     */
    fun priorityDecider(): PriorityDecider {
        if (lazyMode < 0) {
            return deciderLazy!!.value
        }
        var current = decider
        if (current == null) {
            current = DefaultPriorityDecider(PriorityDeciderConfig(PrioritySlot.BOTTOM_BANNER), this, isPersistentDecision())
            DeciderGroups.of(this)?.add(current)
            decider = current
        }
        return current
    }

    override fun onChildAssemReady(assem: ReusedUIAssem<out AssemUiState>, onReady: () -> Unit) {}

    override fun bannerName(): String = "bottom_banner"

    override fun onVisibilityHint(visible: Boolean) {}

    /**
     * Binding is recorded for this component with the given class key; unbindAbility undoes it
     * with the same arguments.
     */
    override fun bindAbility(ability: Any, clazz: Class<*>) {
        AbilityBindings.bind(this, ability, clazz)
    }

    /**
     * Checks that the parent scope is BottomBarComponentScope.
     */
    override fun checkParentScope() {
        ScopeResolver.checkParent(this, arrayOf<Class<*>>(BottomBarComponentScope::class.java))
    }

    override fun resetNode() {
        feedSession.resetNode()
    }

    /**
     * Always null, so abilities are not served through this path; provideAbility serves them
     * instead.
     */
    override fun getAbility(clazz: Class<*>): Any? = null

    /**
     * Lists both the interaction-area scope and the bottom-bar scope as parents, in that order.
     */
    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(CellInteractAreaScope::class.java)
        scopes.add(BottomBarComponentScope::class.java)
        return scopes
    }

    /**
     * The only scope this component provides is BottomBarComponentScope.
     */
    override fun getScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(BottomBarComponentScope::class.java)
        return scopes
    }

    override fun perfExtra(): FcpPerfExtra? = null

    /**
     * Node map from the feed session; onFcpPolicy reads its first key.
     */
    override fun fcpNodeMap(): Map<String, FcpNodeProtocol> = feedSession.fcpNodeMap()

    override fun isLazyNode(): Boolean = false

    // Serves only the three ability names this component answers for, matched by hash code.
    override fun provideAbility(name: String): AbilityHandle? {
        // Only the hash is compared, so any name with one of these three hash codes gets this
        // component as its handle.
        val hashCode = name.hashCode()
        if (hashCode != -87748674 && hashCode != -20851065 && hashCode != 223331207) {
            return null
        }
        return this
    }

    override fun releaseNode() {
        feedSession.releaseNode()
    }

    override fun removeNodeObserver(observer: FcpNodeObserver) {
        feedSession.removeNodeObserver(observer)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun onProtocolViewSwap(
        protocol: PriorityProtocol,
        onAttached: (View) -> Unit,
        onDetached: (View) -> Unit,
    ) {}

    /**
     * Always true for this container.
     */
    override fun clearOnShow(): Boolean = true

    /**
     * Scheduler taken from the feed session, which may be null.
     */
    override fun scheduler(): FcpScheduler? = feedSession.scheduler()

    override fun addNodeObserver(observer: FcpNodeObserver) {
        feedSession.addNodeObserver(observer)
    }

    override fun fcpChildNodes(): Map<String, FcpNodeProtocol> = feedSession.fcpChildNodes()

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        AbilityBindings.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun onNodeAttached() {}

    override fun onNodeDetached() {}
}
