/*
 * Shows the feed anchor tags for one video item and keeps them in step with the item's view models
 * and feed abilities. onParentSet registers the e-commerce index-set and description-expand
 * protocols in the item's scope. onViewCreated then builds the AnchorPresenter and subscribes
 * handlers to the tag, video, event-dispatch and play view models. Later hooks hand the anchor
 * view to the photo-slides controller and report timing when tracing is on. Abilities come either
 * from lazy delegates or from lookups cached in fields, chosen by initMode. resolvePriorityData
 * supplies the title and other readers with priority data from the FCP protocol ability or a
 * fallback provider.
 */
package com.ss.android.ugc.aweme.fcpanchor.access

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActiveAware
import app.ui.AnchorClickCallback
import app.ui.AnchorDismissCallback
import app.ui.AnchorEventReporter
import app.ui.AnchorExposeCallback
import app.ui.AnchorHideCallback
import app.ui.AnchorKeyInit
import app.ui.AnchorPresenter
import app.ui.AnchorPresenterCallbacks
import app.ui.AnchorShowCallback
import app.ui.AnchorStateListener
import app.ui.AnchorTypeResolver
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.BindableItem
import app.ui.CollectionUtils
import app.ui.ColorConstants
import app.ui.ComponentDataProviders
import app.ui.ComponentTraceEvent
import app.ui.ComponentTraceSwitch
import app.ui.DispatchEventHandler
import app.ui.DispatchEventKey
import app.ui.DispatcherProvider
import app.ui.DropxOptFlags
import app.ui.DslBuilderHolder
import app.ui.EventDispatchVmInit
import app.ui.EventDispatcher
import app.ui.ExperimentHelper
import app.ui.FcpPolicyInit
import app.ui.FeedAbility
import app.ui.FeedComponentSource
import app.ui.FragmentFinder
import app.ui.HideHandler
import app.ui.HideKey
import app.ui.InteractAbilityInit
import app.ui.InteractHelper
import app.ui.LazyAbilityConfig
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.PhotoSlidesInit
import app.ui.PlayMainStateHandler
import app.ui.PlayMainStateKey
import app.ui.PlayStateHandler
import app.ui.PlayStateKey
import app.ui.PlayVmInit
import app.ui.PriorityDataSource
import app.ui.PropertyReference
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopedAbilityStore
import app.ui.ShowHandler
import app.ui.ShowKey
import app.ui.SubscribeHelper
import app.ui.TagBinder
import app.ui.TagChangeHandler
import app.ui.TagChangeKey
import app.ui.TagVmDefaultFactory
import app.ui.TagVmKeyProvider
import app.ui.TitleInit
import app.ui.TraceUtils
import app.ui.VideoMainStateHandler
import app.ui.VideoMainStateKey
import app.ui.VideoStateHandler
import app.ui.VideoStateKey
import app.ui.VideoVmInit
import app.ui.ViewCreatedTrace
import app.ui.ViewCreatedTraceBlock
import app.ui.ViewModelLazyFactory

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceFYPPlayerService
import com.ss.android.ugc.aweme.feed.adapter.CellInteractAreaScope
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.FcpProtocolAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

import online.lihon.tiktok.R

/**
 * The feed anchor showing related State
 */
class VideoFeedMultiTagAssem :
    BaseFeedMultiTagAssem<VideoFeedMultiTagAssem>(),
    ActiveAware, AbilityProvider {

    /**
     * Cache for getPhotoSlidesAbility, filled on first successful lookup when initMode is zero or
     * more.
     */
    @JvmField
    var photoSlidesAbility: IPhotoSlidesAbility? = null

    /**
     * Cache for getFcpPolicyAbility, used only when initMode is zero or more.
     */
    @JvmField
    var fcpPolicyAbility: IFcpPolicyAbility? = null

    @JvmField
    var pendingFlag: Boolean? = null

    /**
     * Cache for anchorKey when initMode is zero or more; stays null until a non-null key is
     * resolved.
     */
    @JvmField
    var cachedAnchorKey: String? = null

    /**
     * Cache for getInteractAreaAbility when initMode is zero or more.
     */
    @JvmField
    var cachedInteractAbility: InteractAreaCommonAbility? = null

    /**
     * Priority data source last taken from the FCP protocol ability in resolvePriorityData; it is
     * overwritten on each optimized call, even with null.
     */
    @JvmField
    var lastDataProvider: PriorityDataSource? = null

    /**
     * Fallback provider last taken from ComponentDataProviders in resolvePriorityData.
     */
    @JvmField
    var fallbackDataProvider: PriorityDataSource? = null

    /**
     * Volatile so the unsynchronized first read in resolvePriorityData sees a value written inside
     * the synchronized block by another thread.
     */
    @JvmField
    @Volatile
    var cachedFcpAbility: FcpProtocolAbility? = null

    /**
     * Host found by ScopeChecker.hostOf, kept so resolvePriorityData looks it up at most once
     * while it is non-null.
     */
    @JvmField
    var protocolRegistry: AbilityHost? = null

    /**
     * Scope store found under CellInteractAreaScope, from which resolvePriorityData takes the FCP
     * protocol ability.
     */
    @JvmField
    var abilityHost: ScopedAbilityStore? = null

    // A negative mode resolves the abilities through lazy delegates
    @JvmField
    val initMode: Int = LazyAbilityConfig.mode

    @JvmField
    val dispatcher = EventDispatcher()

    /**
     * Backs the tagVM property; properties[0] is the property reference handed to its getValue.
     */
    @JvmField
    val tagVmDelegate = ViewModelLazyFactory.assemViewModel(
        this,
        AssemVMFactory.defaultKey(this, VideoFeedMultiTagVM::class),
        null,
        DslBuilderHolder.defaultBuilder,
        TagVmKeyProvider(VideoFeedMultiTagVM::class),
        null,
        TagVmDefaultFactory.INSTANCE,
    )

    /**
     * The event-dispatch, video and play view models load lazily; onViewCreated reads their values
     * and casts them to AssemViewModel to subscribe.
     */
    @JvmField
    val eventDispatchViewModelLazy: LazyValue<VideoEventDispatchViewModel?> =
        ViewModelLazyFactory.lazyViewModel(this, VideoEventDispatchViewModel::class, EventDispatchVmInit.INSTANCE)

    @JvmField
    val videoViewModelLazy: LazyValue<VideoViewModel?> =
        ViewModelLazyFactory.lazyViewModel(this, VideoViewModel::class, VideoVmInit.INSTANCE)

    @JvmField
    val videoPlayViewModelLazy: LazyValue<VideoPlayViewModel?> =
        ViewModelLazyFactory.lazyViewModel(this, VideoPlayViewModel::class, PlayVmInit.INSTANCE)

    /**
     * These lazy values exist only when initMode is negative; in any other mode they are null and
     * the getters use the cached fields instead.
     */
    @JvmField
    val interactAbilityLazy: LazyValue<InteractAreaCommonAbility>? =
        if (initMode < 0) LazyFactory.create(InteractAbilityInit(this)) else null

    @JvmField
    val anchorKeyLazy: LazyValue<String>? =
        if (initMode < 0) LazyFactory.create(AnchorKeyInit(this)) else null

    @JvmField
    val titleLazy: LazyValue<String>? =
        if (initMode < 0) LazyFactory.create(TitleInit(this)) else null

    @JvmField
    val fcpPolicyLazy: LazyValue<IFcpPolicyAbility?>? =
        if (initMode < 0) LazyFactory.create(FcpPolicyInit(this)) else null

    @JvmField
    val photoSlidesLazy: LazyValue<IPhotoSlidesAbility?>? =
        if (initMode < 0) LazyFactory.create(PhotoSlidesInit(this)) else null

    /**
     * Instance registered under DescExpandModeProtocol in onParentSet.
     */
    @JvmField
    val descExpandProtocol = DescExpandModeProtocolImpl()

    /**
     * Instance registered under ECommercePhotoOnIndexSetProtocol in onParentSet; it routes
     * matching index updates into tagVM.
     */
    @JvmField
    val eCommerceProtocol = ECommerceIndexSetProtocolImpl(this)

    private val properties = arrayOf(
        PropertyReference(
            VideoFeedMultiTagAssem::class.java,
            "tagVM",
            "getTagVM()Lcom/ss/android/ugc/aweme/fcpanchor/access/VideoFeedMultiTagVM;",
            0,
        ),
        PropertyReference(
            VideoFeedMultiTagAssem::class.java,
            "fcpProtocolAbility",
            "getFcpProtocolAbility()Lcom/ss/android/ugc/feed/platform/cell/interact/FcpProtocolAbility;",
            0,
        ),
    )

    @JvmField
    val interactHelper = InteractHelper(this)

    @JvmField
    val tagBinder = TagBinder(this)

    /**
     * False when the presenter is not yet built; otherwise it follows the presenter's
     * secondaryActive flag.
     */
    override val anchorVisible: Boolean
        get() = anchorPresenter?.secondaryActive == true

    /**
     * Does no work of its own here; it only reports timing when component tracing is on.
     */
    override fun onUnselected() {
        val startTime = AnchorEventReporter.startTime()
        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_ONUNSELECTED, startTime)
        }
    }

    override fun shouldBlockCheckColor(): Boolean {
        // True only for a non-null aweme in photo mode while the blockCheckColor setting is on.
        val aweme: Aweme? = (boundItem?.params as VideoItemParams).aweme
        return aweme != null && aweme.isPhotoMode() && ColorConstants.settings().blockCheckColor
    }

    override val anchorTitleText: String
        get() {
            val resolver = AnchorTypeResolver.INSTANCE
            val data = resolvePriorityData()
            // The title comes from the priority data (possibly null) together with the anchors of
            // the bound aweme.
            return AnchorTypeResolver.resolveTitle(resolver, data, (boundItem?.params as VideoItemParams).aweme.anchors)
        }

    val tagVM: VideoFeedMultiTagVM
        get() = tagVmDelegate.getValue(this, properties[0]) as VideoFeedMultiTagVM

    /**
     * Returns the secondary tag's view while the secondary tag is active, otherwise the primary
     * tag's view; null before onViewCreated assigns a presenter.
     */
    override val anchorView: View?
        get() = anchorPresenter?.let {
            (if (it.secondaryActive) it.secondaryTag else it.primaryTag).tagView()
        }

    /**
     * The parent is set first, then the component attaches to AbilityLocator, so the scope lookups
     * below run after attachment.
     */
    override fun onParentSet() {
        val startTime = AnchorEventReporter.startTime()

        super.onParentSet()
        AbilityLocator.attach(this)
        val feedContext = AbilityLocator.scopeOf(this)
        // The e-commerce protocol is registered in the feed scope, and the observer added next
        // unregisters it from that same scope on ON_DESTROY.
        ProtocolRegistry.register(
            feedContext,
            ECommercePhotoOnIndexSetProtocol::class.java,
            ListUtils.listOf(eCommerceProtocol),
        )
        (this as LifecycleOwner).lifecycle.addObserver(
            ParentSetProtocolObserver(
                feedContext,
                eCommerceProtocol,
            ),
        )
        // The description-expand protocol is registered in the scope returned by a fresh scopeOf
        // call.
        ProtocolRegistry.register(
            AbilityLocator.scopeOf(this),
            DescExpandModeProtocol::class.java,
            ListUtils.listOf(descExpandProtocol),
        )

        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_ONPARENTSET, startTime)
        }
    }

    /**
     * After the base refresh, a photo-mode item with photo anchors enabled has its slides
     * controller redraw against the current anchor view.
     */
    override fun refreshIfEnabled() {
        super.refreshIfEnabled()
        if (ColorConstants.isPhotoAnchorEnabled()) {
            if ((boundItem?.params as VideoItemParams).aweme.isPhotoMode()) {
                getPhotoSlidesAbility()?.slidesController()?.refreshAnchorView(anchorView)
            }
        }
    }

    override fun unBind() {
        val startTime = AnchorEventReporter.startTime()
        super.unBind()
        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_UNBIND, startTime)
        }
    }

    /**
     * Attaches the hosting fragment to the first registered IECommerceFYPPlayerService; nothing
     * happens when there is no fragment or no such service.
     */
    override fun dispatchFragmentToService() {
        val fragment = FragmentFinder.findFragment(this)
        fragment?.let { fragmentNonNull ->
            val eCommPlayerVesrice: IECommerceFYPPlayerService? =
                CollectionUtils.firstOrNull(ServiceManager.get().getServices(IECommerceFYPPlayerService::class.java))
            eCommPlayerVesrice?.let {
                it.attachFragment(fragmentNonNull)
            }
        }
    }

    override fun checkActive(params: VideoItemParams): Boolean {
        val startTime = AnchorEventReporter.startTime()
        // A null result from the base check counts as active, so this returns true unless the base
        // explicitly says false.
        val checkActive = super.checkActive(params) ?: true
        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_ISACTIVE, startTime)
        }
        return checkActive
    }

    override fun onBind(params: VideoItemParams) {
        val startTime = AnchorEventReporter.startTime()

        super.onBind(params)
        if (ColorConstants.isPhotoAnchorEnabled()) {
            // After the base bind, the slides controller gets the current anchor view; that view
            // is null if onViewCreated has not yet built the presenter.
            getPhotoSlidesAbility()?.slidesController()?.bindAnchorView(anchorView)
        }

        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_ONBIND, startTime)
        }
    }

    // The requested ability name is matched by its hash code only
    override fun provideAbility(name: String): FeedAbility? = if (name.hashCode() == 2025602746) this else null

    /**
     * Always reports the ability as disabled, whatever provideAbility returns.
     */
    override fun isAbilityEnabled() = false

    override fun getEventTag() = AnchorEventReporter.buildTag(null, null)

    override fun onViewCreated(view: View) {
        val startTime = AnchorEventReporter.startTime()
        TraceUtils.begin("VideoFeedMultiTagAssem.onViewCreated", ViewCreatedTrace(this))

        super.onViewCreated(view)
        // One callbacks object is used twice, inside FeedComponentSource and as the presenter's
        // last argument.
        val proxy = AnchorPresenterCallbacks(this)
        val presenter = AnchorPresenter(hostContext(),
            view.findViewById(R.id.feed_multi_tag_layout),
            FeedComponentSource(
                AnchorShowCallback(this), proxy,
                AnchorHideCallback(this), AnchorClickCallback(this),
                (view.findViewById<FrameLayout>(R.id.i_d)), AnchorExposeCallback(this),
                AnchorDismissCallback(this),
            ), proxy,
        )
        // Assigned before the state listener and subscriptions are set up, so anchorView and
        // anchorVisible read the new presenter from here on.
        anchorPresenter = presenter
        // The presenter gets the item's scope only while the experiment is enabled; otherwise it
        // is attached with a null host.
        val host = ExperimentHelper.isEnabled()
            .let { if (it) AbilityLocator.scopeOf(this) else null }

        anchorPresenter?.let { it.primaryTag.setStateListener(AnchorStateListener(this)) }
        anchorPresenter?.attach(pageScene(), host)


        // Tag, video, event-dispatch and play state changes each get their own handler; the two
        // main-state keys are delivered on the main dispatcher.
        SubscribeHelper.selectSubscribe(this, tagVM, TagChangeKey.INSTANCE, handler = TagChangeHandler())
        SubscribeHelper.selectSubscribe(this, tagVM, ShowKey.INSTANCE, handler = ShowHandler())
        SubscribeHelper.selectSubscribe(this, tagVM, HideKey.INSTANCE, handler = HideHandler())
        SubscribeHelper.selectSubscribe(this, videoViewModelLazy.value as AssemViewModel, VideoStateKey.INSTANCE, handler = VideoStateHandler())
        SubscribeHelper.selectSubscribe(this, videoViewModelLazy.value as AssemViewModel, VideoMainStateKey.INSTANCE, DispatcherProvider.mainDispatcher(), VideoMainStateHandler())
        SubscribeHelper.selectSubscribe(this, eventDispatchViewModelLazy.value as AssemViewModel, DispatchEventKey.INSTANCE, handler = DispatchEventHandler())
        SubscribeHelper.selectSubscribe(this, videoPlayViewModelLazy.value as AssemViewModel, PlayStateKey.INSTANCE, handler = PlayStateHandler())
        SubscribeHelper.selectSubscribe(this, videoPlayViewModelLazy.value as AssemViewModel, PlayMainStateKey.INSTANCE, DispatcherProvider.mainDispatcher(), PlayMainStateHandler())

        // Closes the trace section opened at the start of this method, so everything above is
        // measured inside it.
        TraceUtils.end("VideoFeedMultiTagAssem.onViewCreated", ViewCreatedTraceBlock(this))
        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_VIEWCREATED, startTime)
        }
    }

    override fun getLayoutId() = R.layout.dee

    /**
     * Payloads are ignored; both payload variants forward to the plain AssemBindable bind.
     */
    override fun onBind(params: VideoItemParams, payloads: List<Any>) {
        (this as AssemBindable).onBind(params as Any)
    }

    override fun onBind(holder: BindableItem, payloads: List<Any>) {
        (this as AssemBindable).onBind(holder)
    }

    /**
     * Only reports timing, under the selected event; it does no other work.
     */
    override fun onAwemeChanged(position: Int, prevAweme: Aweme?) {
        val startTime = AnchorEventReporter.startTime()

        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_ONSELECTED, startTime)
        }
    }

    override fun onPageSelected(position: Int, prevAweme: Aweme?) {
        val startTime = AnchorEventReporter.startTime()

        // The base handles the page change, and timing is reported under the reused-bind event.
        super.onPageSelected(position, prevAweme)

        if (ComponentTraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentTraceEvent.M_ONREUSEDBIND, startTime)
        }
    }

    val anchorKey: String?
        get() = if (initMode < 0) {
            anchorKeyLazy?.value
        } else {
            cachedAnchorKey ?: AnchorTypeResolver.resolveKey(anchorItem())
                .apply { cachedAnchorKey = this }
        }

    /**
     * Negative initMode uses the lazy value. Otherwise the first non-null lookup in this
     * component's scope is cached in fcpPolicyAbility, and a null lookup is repeated on the next
     * call.
     */
    fun getFcpPolicyAbility(): IFcpPolicyAbility? {
        return if (initMode < 0)
            fcpPolicyLazy?.value
        else
            fcpPolicyAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this),
                IFcpPolicyAbility::class.java, null).apply {
                fcpPolicyAbility = this
            }

    }

    /**
     * Same two-mode lookup as getFcpPolicyAbility, cached in cachedInteractAbility.
     */
    fun getInteractAreaAbility(): InteractAreaCommonAbility? {
        return if (initMode < 0)
            interactAbilityLazy?.value
        else
            cachedInteractAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this),
                InteractAreaCommonAbility::class.java, null).apply {
                cachedInteractAbility = this
            }
    }

    /**
     * Same two-mode lookup, cached in photoSlidesAbility; used by onBind and refreshIfEnabled.
     */
    fun getPhotoSlidesAbility(): IPhotoSlidesAbility? {
        return if (initMode < 0)
            photoSlidesLazy?.value
        else
            photoSlidesAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this),
                IPhotoSlidesAbility::class.java, null).apply {
                photoSlidesAbility = this
            }
    }

    fun resolvePriorityData(): FeedComponentPriorityData? {
        // With the optimization on, the FCP protocol ability is resolved once under double-checked
        // locking on this instance. The host and scope store are cached on the way.
        if (DropxOptFlags.isOptEnabled()) {
            val ability = cachedFcpAbility ?: synchronized(this) {
                cachedFcpAbility ?: run {
                    val store = abilityHost ?: run {
                        val registry = protocolRegistry
                            ?: ScopeChecker.hostOf(this).also { protocolRegistry = it }
                        ScopeChecker.findScope(registry, arrayOf(CellInteractAreaScope::class.java))
                            .also { abilityHost = it }
                    }
                    // A null ability is stored as null too, so later calls take the lock and try
                    // the lookup again.
                    store?.getAbility(FcpProtocolAbility::class.java)
                        .also { cachedFcpAbility = it }
                }
            }

            // The FCP source wins only when it yields non-null data. For example, if its
            // priorityData is null, the method falls through to the ComponentDataProviders
            // fallback, and returns null if that provider is also missing.
            val localProvider1 = ability?.priorityDataSource()

            lastDataProvider = localProvider1
            localProvider1?.let {
                it.priorityData()?.let {
                    return (it)
                }
            }

            val localProvider2 = ComponentDataProviders.providerFor(this)
            this.fallbackDataProvider = localProvider2
            localProvider2?.let {
                return it.priorityData()
            }
        } else {
            // Without the optimization, only the fallback provider is consulted.
            val localProvider2 = ComponentDataProviders.providerFor(this)
            this.fallbackDataProvider = localProvider2
            localProvider2?.let {
                return it.priorityData()
            }
        }

        return null
    }


}
