/*
 * Drives the anchor tag area of a video feed cell: it decides whether the area should be active
 * for a bound video item, picks the view configuration to build, and records trace stages while
 * binding and deciding. Abilities such as the multi-anchor, funnel and protocol abilities are
 * looked up from the host and cached in fields, or taken from lazy delegates when the load mode is
 * negative. Priority data comes from the protocol ability's provider when available, otherwise
 * from a fallback provider. onBind runs the trigger, hides the container and attaches only when
 * computeActive passes. notifyDecision runs once per cycle, guarded by a flag that
 * resetDecisionDone clears.
 */
package com.ss.android.ugc.aweme.fcpanchor.access

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityConfig
import app.ui.AbilityHost
import app.ui.AbilityLoadFlags
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.ActualReceiver
import app.ui.AdapterSpec
import app.ui.AnchorBindAction
import app.ui.AnchorComponentContract
import app.ui.AnchorDebugFlags
import app.ui.AnchorEventReporter
import app.ui.AnchorKeys
import app.ui.AnchorMonitor
import app.ui.AnchorMonitorTask
import app.ui.AnchorSessionHolder
import app.ui.AnchorStage
import app.ui.AnchorTracer
import app.ui.AnchorTypeResolver
import app.ui.AnchorUnbindAction
import app.ui.AnchorViewFactory
import app.ui.AnchorWriteMode
import app.ui.AreaListener
import app.ui.AssemHost
import app.ui.AssemKeyResolver
import app.ui.AwemeUtils
import app.ui.BindEndAction
import app.ui.BindTraceAction
import app.ui.BubbleAvailability
import app.ui.BubbleEligibility
import app.ui.ComponentDataProviders
import app.ui.DecisionDoneAction
import app.ui.DecisionEndAction
import app.ui.DefaultBindAction
import app.ui.DefaultUnbindAction
import app.ui.DefaultViewFactory
import app.ui.DropxOptFlags
import app.ui.EmptyPayload
import app.ui.ExperimentManager
import app.ui.ExtraTypeSpec
import app.ui.InteractAttachAction
import app.ui.LazyCommonAbility
import app.ui.LazyCtaAbility
import app.ui.LazyEmptyPolicy
import app.ui.LazyFunnelAbility
import app.ui.LazyLayoutAbility
import app.ui.LazyMultiAnchorAbility
import app.ui.PlaceholderSpec
import app.ui.PoiBindAction
import app.ui.PoiTypeSpec
import app.ui.PoiUnbindAction
import app.ui.PoiViewFactory
import app.ui.PriorityDataProvider
import app.ui.ScopeChecker
import app.ui.StringBuilderUtils
import app.ui.TraceTag
import app.ui.TraceTagResolver
import app.ui.TraceUtils
import app.ui.ValidityResult
import app.ui.ViewTagKeys
import app.ui.ViewUtils
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.IFcpTraceRecorderService
import com.ss.android.ugc.aweme.anchor.expriment.AnchorMonitorSettings
import com.ss.android.ugc.aweme.feed.adapter.CellInteractAreaScope
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.FcpProtocolAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import kotlin.reflect.KClass
import online.lihon.tiktok.R

/**
 * Every method that reads contentHolder casts its params to VideoItemParams, so it must only be
 * called while a video item is held; a null holder makes the cast throw.
 */
class VideoFeedMultiTagTrigger : BaseCellTriggerComponent<VideoFeedMultiTagTrigger>(), ComponentPriorityProtocol,
    AnchorComponentContract {
    
    private var policyAbility: IFcpPolicyAbility? = null
    private var funnelAbility: InteractAreaFunnelAbility? = null
    private var lastTag: String? = null
    private var traceRecorderService: IFcpTraceRecorderService? = null
    private var multiAnchorAbility: FeedMultiAnchorAbility? = null
    private var commonAbility: InteractAreaCommonAbility? = null
    /**
     * Set by notifyDecision and cleared only by resetDecisionDone, so a second decision in the
     * same cycle is ignored.
     */
    private var decisionDone = false
    
    /**
     * Both provider fields are overwritten by every resolvePriorityData call, on whichever branch
     * it takes.
     */
    private var priorityProvider: PriorityDataProvider? = null
    private var fallbackProvider: PriorityDataProvider? = null
    /**
     * Host and scope are cached so that the scope search in resolvePriorityData runs until it
     * first succeeds.
     */
    private var abilityHost: AbilityHost? = null
    private var abilityScope: AbilityScope? = null
    
    /**
     * Volatile so that the double-checked lookup in resolvePriorityData sees a value published by
     * another thread without taking the lock.
     */
    @Volatile
    private var fcpProtocolAbility: FcpProtocolAbility? = null

    // A negative mode resolves abilities through the lazy delegates instead of the cached fields.
    private val flagValue = AbilityLoadFlags.loadMode
    private val lazyLayoutAbility: Lazy<*>? =
        if (flagValue < 0) lazy(LazyLayoutAbility(this)) else null
    private val lazyFunnelAbility: Lazy<InteractAreaFunnelAbility?>? =
        if (flagValue < 0) lazy(LazyFunnelAbility(this)) else null
    private val lazyMultiAnchorAbility: Lazy<FeedMultiAnchorAbility?>? =
        if (flagValue < 0) lazy(LazyMultiAnchorAbility(this)) else null
    private val lazyCommonAbility: Lazy<*>? =
        if (flagValue < 0) lazy(LazyCommonAbility(this)) else null
    private val lazyCtaAbility: Lazy<*>? =
        if (flagValue < 0) lazy(LazyCtaAbility(this)) else null
    private val lazyEmptyPolicy: Lazy<*>? =
        if (flagValue < 0) lazy(LazyEmptyPolicy()) else null

    private val tagPoiTypes: Set<String> = setOf(
        "poi_cta_btn_container", "poi_cta_text_container")

    /**
     * The fallback configuration that getViewTypeSpec returns in every case except the
     * multi-anchor case and the single POI anchor with a CTA.
     */
    private val defaultConfig = AbilityConfig(DefaultViewFactory(this), DefaultBindAction(this), DefaultUnbindAction(this))
    /**
     * Returned by getViewTypeSpec only for an "anchor_poi" type with exactly one anchor whose POI
     * service yields a CTA.
     */
    private val anchorConfig = AbilityConfig(AnchorViewFactory(this), AnchorBindAction(this), AnchorUnbindAction(this))

    /**
     * Uses the same multi-anchor condition that makes getViewTypeSpec return the POI type spec, so
     * binding counts as invalid whenever that spec would be used.
     */
    override fun checkBindValidity(): ValidityResult {
        val multiAnchor = getMultiAnchorAbility()
        if (multiAnchor != null && multiAnchor.hasAnchor()) {
            return ValidityResult.INVALID
        }
        return ValidityResult.VALID
    }

    override fun createEmptyPayload(): EmptyPayload = EmptyPayload("", null)

    override fun resetDecisionDone() {
        decisionDone = false
    }

    override fun resolveCacheKey(): String = AssemKeyResolver.resolve(this)

    override fun onBeforeAttach() {
        TraceUtils.info("VideoFeedMultiTagTrigger",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("start bind aid=")
                    .append((contentHolder?.params as VideoItemParams).aweme.aid)))
    }

    override fun onAfterAttach() {
        TraceUtils.info("VideoFeedMultiTagTrigger",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("end bind aid=")
                    .append((contentHolder?.params as VideoItemParams).aweme.aid)))
    }

    /**
     * With the optimisation flag off, the fallback data provider is used directly. With it on, the
     * protocol ability's provider is tried first, and its data is returned only when non-null.
     */
    fun resolvePriorityData(): FeedComponentPriorityData? {
        if (!DropxOptFlags.isOptEnabled()) {
            val provider = ComponentDataProviders.getDataProvider(this)
            fallbackProvider = provider
            return provider?.priorityData()
        }
        
        // Double-checked lookup of the protocol ability from the interact area scope.
        var ability = fcpProtocolAbility
        if (ability == null) {
            synchronized(this) {
                ability = fcpProtocolAbility
                if (ability == null) {
                    // If no CellInteractAreaScope is found, both the scope and the ability stay
                    // null, so the search is repeated on the next call instead of being cached as
                    // absent.
                    val scope = abilityScope ?: run {
                        val host = abilityHost ?: ScopeChecker.resolveHost(this).also { abilityHost = it }
                        val found = ScopeChecker.findScope(host, arrayOf<Class<*>>(CellInteractAreaScope::class.java))
                        abilityScope = found
                        found
                    }
                    ability = scope?.getAbility(FcpProtocolAbility::class.java).also { fcpProtocolAbility = it }
                }
            }
        }
        
        val dataProv = ability?.getPriorityProvider()
        priorityProvider = dataProv
        
        // A provider that exists but yields null data still falls through to the fallback provider
        // below.
        dataProv?.priorityData()?.let { return it }
        val fb = ComponentDataProviders.getDataProvider(this)
        fallbackProvider = fb
        return fb?.priorityData()
    }

    /**
     * Calls resolvePriorityData each time, so every type lookup also refreshes the cached provider
     * fields.
     */
    override fun resolveAnchorType(): String = AnchorTypeResolver.resolve(
        resolvePriorityData(), (contentHolder?.params as VideoItemParams).aweme.anchors)

    override fun getExtraTypeSpec(): ExtraTypeSpec? = null

    override fun supportsReuse(): Boolean = true

    override fun getAdapterSpec(): AdapterSpec? = null

    /**
     * Checks run in priority order: an existing multi-anchor wins, then a single POI anchor with a
     * CTA. For example, an "anchor_poi" type with two anchors falls through to defaultConfig.
     */
    override fun getViewTypeSpec(): AbilityConfig {
        val multiAnchor = getMultiAnchorAbility()
        if (multiAnchor != null && multiAnchor.hasAnchor()) {
            return PoiTypeSpec(PoiViewFactory(), PoiUnbindAction(), PoiBindAction(this))
        }
        val tag = resolveAnchorType()
        if (tag == "anchor_poi") {
            val aweme = (contentHolder?.params as VideoItemParams).aweme
            // A null anchor list means there is nothing to size-check, so the default
            // configuration is used.
            val anchors = aweme.anchors ?: return defaultConfig
            if (anchors.size == 1) {
                val poiService = pluggableSpi(IPoiService::class.java) as IPoiAnchorService?
                if (poiService?.getPoiAnchorCta(aweme) != null) {
                    return anchorConfig
                }
            }
        }
        return defaultConfig
    }

    override fun getPlaceholderSpec(): PlaceholderSpec? = null

    override fun getContentView(): View = getContainerView()

    override fun isInteractSafe(): Boolean = false

    /**
     * The POI button is only looked up inside the container when the multi-anchor ability reports
     * an anchor; otherwise no view is returned.
     */
    override fun findPoiButtonView(): View? {
        val multiAnchor = getMultiAnchorAbility()
        return if (multiAnchor != null && multiAnchor.hasAnchor()) {
            getContainerView().findViewById(R.id.i_d)
        } else null
    }

    override fun shouldHoldLayout(): Boolean = true

    /**
     * Records the decision stage start, marks the decision done, then reports by outcome. A
     * present anchor sends a monitor report tagged FCP_AVOID, while an absent one asks the
     * multi-anchor ability to refresh. In both cases visibility is updated and an event is
     * reported with the resolved anchor type.
     */
    override fun notifyDecision(hasAnchor: Boolean) {
        if (decisionDone) return
        
        val aid = (contentHolder?.params as VideoItemParams).aweme.aid
        AnchorTracer.record(aid, AnchorStage.P_ANCHOR_DECISION.getStart(), null, AnchorWriteMode.APPEND, null, null)
        // The flag is set before the traced section so that any re-entrant call during reporting
        // returns at the guard above.
        decisionDone = true
        
        TraceUtils.beginSection("VideoFeedMultiTagTrigger.notifyDecisionDone", DecisionDoneAction(this))

        val eventType = (contentHolder?.params as VideoItemParams).mEventType
        val aweme = (contentHolder?.params as VideoItemParams).aweme
        val videoId = aweme.aid
        // An empty trace context is passed when the item has no custom business trace info.
        val traceContext = aweme.contentModel?.customBizInfo?.awemeTrace ?: ""

        if (hasAnchor) {
            val tags = TraceTagResolver.resolve(emptyList(), traceContext, TraceTag.FCP_AVOID)
            AnchorMonitor.report(eventType, videoId, tags)
        } else {
            getMultiAnchorAbility()?.refreshIfEnabled()
        }

        getMultiAnchorAbility()?.setUserVisible(hasAnchor)

        val session = AnchorSessionHolder.INSTANCE.current(null)
        // When monitor settings are enabled, the monitor task is handed to the shared executor, so
        // it runs off the calling path.
        val settings = AnchorMonitorSettings.isEnabled()

        if (settings) {
            AnchorMonitor.executor.value.execute(AnchorMonitorTask(session, eventType, videoId))
        }

        // resolveAnchorType is evaluated here again, which repeats the priority-data lookup.
        AnchorEventReporter.report((contentHolder?.params as VideoItemParams).aweme.aid, AnchorKeys.ANCHOR_KEY,
            AnchorStage.P_ANCHOR_DECISION, resolveAnchorType())
        TraceUtils.endSection("VideoFeedMultiTagTrigger.notifyDecisionDone", DecisionEndAction(this))
    }

    override fun getType(): KClass<out ReusedUISlotAssem<out ActualReceiver>> = VideoFeedMultiTagAssem::class

    /**
     * Order matters: the create stage is opened, the trigger runs, the container is hidden, the
     * interact area is attached only if computeActive allows it, and then the create stage is
     * closed.
     */
    override fun onBind(params: VideoItemParams) {
        if (AnchorDebugFlags.debugEnabled && AwemeUtils.shouldShowAnchor(params.aweme)) {
            getContainerView().setTag(ViewTagKeys.ANCHOR_TAG_KEY, "")
        }

        val aid = params.aweme.aid
        // PUTIFABSENT keeps the first recorded start for this aid, so a rebind of the same item
        // does not move the start time.
        AnchorTracer.record(aid, AnchorStage.P_ANCHOR_CREATE.getStart(), null, AnchorWriteMode.PUTIFABSENT, null, null)
        
        TraceUtils.beginSection("VideoFeedMultiTagAssem.onBind", BindTraceAction(this, params))
        
        tryTrigger(params)
        
        // Hidden on every bind regardless of the trigger result; attachment below is the only path
        // that follows for active items.
        ViewUtils.setVisibility(View.GONE, getContainerView())
        
        if (computeActive(params)) {
            val funnel: InteractAreaAttachAbility? = AbilityLocator.locate(AbilityLocator.getHost(this),
                InteractInfoAreaAttachAbility::class.java, null)
            funnel?.attach(this, InteractAttachAction(this, params))
        }
        
        TraceUtils.endSection("VideoFeedMultiTagAssem.onBind", BindEndAction(this, params))
        AnchorTracer.record(params.aweme.aid, AnchorStage.P_ANCHOR_CREATE.getEnd(), null, null, null, null)
    }

    /**
     * Missing page params count as active. Otherwise the item needs a non-empty anchor list, must
     * not come from "from_publish_add_video", must not be bubble-eligible while failing the
     * availability check, and must not be skipped by the experiment settings. For example, one
     * anchor with source "from_publish_add_video" gives false.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        val pageParams = params.baseFeedPageParams ?: return true
        
        val aweme = params.aweme
        if (aweme == null) return false
        
        val anchors = aweme.anchors
        if (anchors == null || anchors.isEmpty()) return false
        
        if ("from_publish_add_video" == pageParams.param?.from) return false
        
        if (!BubbleAvailability.check(aweme, BubbleEligibility.isEligible(pageParams, aweme, null))) {
            if (BubbleEligibility.isEligible(pageParams, aweme, null)) return false
        }
        
        if (ExperimentManager.service.settings().shouldSkip(pageParams.param, hierarchyData.hierarchyInfo)) {
            return false
        }
        
        return true
    }

    /**
     * A located ability is cached. A null result leaves the field null, so the lookup is retried
     * on the next call; the lazy delegate is used instead when the load mode is negative.
     */
    fun getMultiAnchorAbility(): FeedMultiAnchorAbility? {
        if (flagValue < 0) return lazyMultiAnchorAbility?.value
        if (multiAnchorAbility == null) {
            multiAnchorAbility = AbilityLocator.locate(
                AbilityLocator.getHost(this), FeedMultiAnchorAbility::class.java, null)
        }
        return multiAnchorAbility
    }

    /**
     * Follows the same caching rules as getMultiAnchorAbility, but for the funnel ability.
     */
    fun getFunnelAbility(): InteractAreaFunnelAbility? {
        if (flagValue < 0) return lazyFunnelAbility?.value
        if (funnelAbility == null) {
            funnelAbility = AbilityLocator.locate(
                AbilityLocator.getHost(this), InteractAreaFunnelAbility::class.java, null)
        }
        return funnelAbility
    }

    /**
     * Uses the same single-POI-anchor test as getViewTypeSpec and returns the CTA's style, or 0
     * when the type, anchor count, service or CTA does not match.
     */
    fun getAnchorStyle(tag: String): Int {
        if (tag != "anchor_poi") return 0
        
        val aweme = (contentHolder?.params as VideoItemParams).aweme
        val anchors = aweme.anchors ?: return 0
        if (anchors.size != 1) return 0
        
        return (pluggableSpi(IPoiService::class.java) as IPoiAnchorService?)?.getPoiAnchorCta(aweme)?.style ?: 0
    }

    /**
     * Every listed condition must hold. For example, a page opened from "STORY_ENTRANCE_ARCHIVE",
     * or one with hidePoiAnchor set, never triggers.
     */
    override fun shouldTriggerForPage(params: BaseFeedPageParams, hierarchyMode: Int): Boolean =
        "from_publish_add_video" != params.param.from
            && !params.param.hidePoiAnchor
            && !params.param.isFromDuetModeDetail 
            && !params.param.isFromEffectDiscover 
            && "STORY_ENTRANCE_ARCHIVE" != params.param.from

    /**
     * Forwards the update to each child of the supervisor that is an AreaListener. The monitor is
     * marked dirty even when no supervisor is found.
     */
    override fun onAwemeUpdated(flags: Int, aweme: Aweme) {
        val supervisor: AssemSupervisor? = AssemHost.findSupervisor(this)
        supervisor?.children?.filterIsInstance<AreaListener>()?.forEach {
            it.onAwemeUpdated(flags, aweme)
        }
        AnchorMonitor.dirty.set(true)
    }

    companion object {
        /**
         * Maps a style to a view type: a non-POI tag or a style of 0 or less gives 0, and a style
         * of 2 or more gives 1. Style 1 gives 1 only when the root's ANCHOR_TYPE_KEY tag already
         * holds the Int 1; with no tag, it gives 0.
         */
        @JvmStatic
        fun resolveViewType(style: Int, root: ViewGroup?, tag: String?): Int {
            if (tag != "anchor_poi") return 0
            if (style <= 0) return 0
            if (style == 1) {
                val savedType = root?.getTag(ViewTagKeys.ANCHOR_TYPE_KEY)
                return if (savedType is Int && savedType == 1) 1 else 0
            }
            return 1
        }
    }
}
