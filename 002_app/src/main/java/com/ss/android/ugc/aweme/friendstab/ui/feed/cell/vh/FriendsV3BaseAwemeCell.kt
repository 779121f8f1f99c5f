/*
 * Provides an abstract friends-feed video cell that connects a recycled list cell to the ability
 * and view-model framework. When the item view is created, it builds the view (through the assem
 * path or the superclass) and assembles page parameters from the panel context. It then binds a
 * VideoCellHolder and registers the cell under CommonCellAbility and IFriendsV3VHAbility in its
 * own ability scope; onDestroy removes those same two registrations. Playback is driven by
 * updatePlayState, which stores the new state in the cell-area view model and starts or stops
 * playback through the two video view models. Player callbacks are forwarded either to those view
 * models or to the play-host ability.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh

import android.os.SystemClock
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.AbilityBinder
import app.AbilityHostView
import app.AbilityLazies
import app.AbilityLoadListener
import app.AbilityManager
import app.AbilityOwner
import app.AbilityScope
import app.AbilityScopes
import app.ui.ActualReceiver
import app.ui.AssemUtils
import app.AssemViewModels
import app.BooleanState
import app.ui.CellAnimHelper
import app.CellAreaOwnerProvider
import app.CellLifecycle
import app.DefaultCellRegistry
import app.DefaultCellRepo
import app.DefaultPlayerStateHolder
import app.DefaultTransition
import app.EmptyAwemeProvider
import app.FeatureFlags
import app.FeedItem
import app.FeedLaunchMonitor
import app.ui.FeedParam
import app.ui.FirstFrameInfo
import app.ui.FragmentHolder
import app.InitialState
import app.ui.InnerFeedListener
import app.ItemTracker
import app.LaunchStage
import app.PageSource
import app.ui.PanelContext
import app.ui.PlayCell
import app.PlayError
import app.PlayProgressReducer
import app.ui.PlayReason
import app.PlayerSession
import app.RenderConfig
import app.ResumeCounter
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.SharedElementSource
import app.ui.SurfaceLifecycleListener
import app.VideoCellHolder
import app.VideoCellHolderBuilder
import app.VideoOwnerProvider
import app.VideoPlayOwnerProvider
import app.ViewFactory

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3CellPlayHostAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3SharedElementSourceAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.IFriendsV3VHAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3LegacyAbility
import com.ss.android.ugc.feed.platform.container.scope.CommonVideoCellScope

import scopes.CellHostScopes

/**
 * ASSEM is bounded to a reused UI slot assem and T is the bound feed item type; most hosting
 * overrides are final, so subclasses can change only the open members such as scopes, getAbility
 * and the single-argument onBindItemView.
 */
abstract class FriendsV3BaseAwemeCell<ASSEM : ReusedUISlotAssem<out ActualReceiver>, T : FeedItem>() : AssemPowerCell<T>(),
    ScopedCell,
    PlayCell,
    AbilityHostView,
    CommonCellAbility, InnerFeedListener, IFriendsV3VHAbility,
    AbilityOwner,
    ScopeProvider {

    /**
     * Starts null and is filled on first access through viewModelStoreOwner; because it is a
     * public JvmField, other code can also replace it.
     */
    @JvmField
    var cellViewModelStore: ViewModelStore? = null

    @JvmField
    val sourceType: Int = FeatureFlags.DEFAULT

    /**
     * Created only when sourceType is negative; otherwise this stays null, so readers must handle
     * null.
     */
    @JvmField
    val fallbackViewModelStore: Lazy<ViewModelStore>? = if (sourceType < 0) lazy { ViewModelStore() } else null

    /**
     * The getter returns cellViewModelStore, creating and storing a new ViewModelStore only when
     * it is null, so repeated calls return the same store until the field is replaced.
     */
    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner> = lazy {
        object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore
                get() = cellViewModelStore ?: ViewModelStore().also { cellViewModelStore = it }
        }
    }

    /**
     * Looked up in this cell's own ability scope; callers read the value with safe calls and treat
     * a missing ability as null.
     */
    private val legacyAbility = AbilityLazies.of {
        AbilityManager.find(AbilityScopes.of(this), FriendsV3LegacyAbility::class.java, null)
    }

    private val playHostAbility = AbilityLazies.of {
        AbilityManager.find(AbilityScopes.of(this), FriendsV3CellPlayHostAbility::class.java, null)
    }

    private val panelContext = AbilityLazies.of {
        AbilityManager.find(AbilityScopes.of(this), PanelContext::class.java, null)
    }

    /**
     * Each of the three view models uses a different owner provider and requests synchronized lazy
     * initialization, so concurrent first reads share one instance.
     */
    val videoPlayViewModel: VideoPlayViewModel by AssemViewModels.create(
        this,
        VideoPlayViewModel::class,
        VideoPlayOwnerProvider,
        LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val videoViewModel: VideoViewModel by AssemViewModels.create(
        this,
        VideoViewModel::class,
        VideoOwnerProvider,
        LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val cellAreaViewModel: FriendsV3CellAreaViewModel by AssemViewModels.create(
        this,
        FriendsV3CellAreaViewModel::class,
        CellAreaOwnerProvider,
        LazyThreadSafetyMode.SYNCHRONIZED
    )

    final override fun onAttach() = Unit

    final override fun canPlay() = true

    final override fun getHostScope(): AbilityScope = CellHostScopes.of(this)

    final override fun asAbilityHost() = this

    /**
     * The old featureEnabledCache is read before the write because the write replaces the state,
     * and the view model is written only when the whole state differs. Playback changes only when
     * featureEnabledCache itself changes. True binds the adapter position and forces playback to
     * start; false stops playback and force-resumes the aweme by its aid; null leaves playback
     * alone. Example: old false and new true starts playback, while old true and new true returns
     * early.
     */
    final override fun updatePlayState(newState: BooleanState) {
        val oldState = cellAreaViewModel.getState_2().featureEnabledCache

        val model = cellAreaViewModel
        if (model.getState_2() != newState) {
            model.setStateImmediate { newState }
        }

        val newFeatureState = newState.featureEnabledCache
        if (newFeatureState == oldState) {
            return
        }
        if (newFeatureState == true) {
            videoViewModel.bindPosition(adapterPosition, null)
            videoPlayViewModel.startFeedPlayback(force = true)
        } else if (newFeatureState == false) {
            videoPlayViewModel.stopFeedPlayback()
            videoViewModel.resumeAweme(aweme?.aid, force = true)
        }
    }

    /**
     * Looked up again on every read instead of cached; yields null when the ability is missing or
     * does not implement SharedElementSource.
     */
    final override val sharedElementSource: SharedElementSource?
        get() = AbilityManager.find(
            AbilityScopes.of(this),
            FriendsV3SharedElementSourceAbility::class.java,
            null
        ) as? SharedElementSource

    final override fun getBindingPosition() = this.bindingAdapterPosition

    final override fun resolveViewModelStoreOwner(): ViewModelStoreOwner? {
        return viewModelStoreOwner.value
    }

    final override fun getSharedElementView(): View? {
        return AbilityManager.find(
            AbilityScopes.of(this),
            FriendsV3SharedElementSourceAbility::class.java,
            null
        )?.getSharedElementView()
    }

    final override fun getCell() = this

    /**
     * Releases through the play-host ability and does nothing when that ability is not registered.
     */
    final override fun pause() {
        getPlayHostAbility()?.release()
    }

    override fun getInitialState(): InitialState {
        return InitialState.NONE
    }

    final override fun asCellHost(): ScopedCell? {
        return this
    }

    override fun bindAbility(o: Any?, clazz: Class<*>?) {
        AbilityBinder.bind(this, o, clazz)
    }

    final override fun onDetach() = Unit

    /**
     * Checks against the same single CommonVideoCellScope that getParentScopes and scopes report.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(CommonVideoCellScope::class.java))
    }

    fun getPlayHostAbility(): FriendsV3CellPlayHostAbility? = playHostAbility.value

    /**
     * A missing play host counts as not ready, the same as a host that is not playing.
     */
    final override fun isPlayHostReady() = getPlayHostAbility()?.isPlaying() == true

    override fun getAbility(clazz: Class<*>?): Any? {
        return null
    }

    final override val customSurfaceLifecycleListener: SurfaceLifecycleListener?
        get() = null

    /**
     * Returns a new empty map on every call, so entries a caller adds are not kept for the next
     * call.
     */
    final override fun getParams(): HashMap<String, Any>? {
        return HashMap<String, Any>()
    }

    /**
     * Builds a fresh mutable list on each call, so callers may change it without affecting later
     * results.
     */
    override fun getParentScopes(): List<Class<*>> {
        val rst: MutableList<Class<*>> = ArrayList()
        rst.add(CommonVideoCellScope::class.java)
        return rst
    }

    final override val playViewContainer: FrameLayout?
        get() = getPlayHostAbility()?.getContainerLayout()

    override val scopes: List<Class<*>>
        get() {
            val rst: MutableList<Class<*>> = ArrayList()
            rst.add(CommonVideoCellScope::class.java)
            return rst
        }

    final override val surface: Surface?
        get() = getPlayHostAbility()?.getSurface()

    /**
     * Only VideoItemParams items get the current adapter position written back and take part in
     * launch tracking; any other item type goes straight to the superclass.
     */
    override fun onBindItemView(data: T) {
        val itemParam = item
        if (itemParam is VideoItemParams) {
            itemParam.currentPosition = adapterPosition
            // Records the first bound feed item once for launch tracking
            if (!FeedLaunchMonitor.reported) {
                FeedLaunchMonitor.firstAweme = itemParam.aweme
                // Measured with elapsedRealtime, which does not move with wall-clock changes.
                FeedLaunchMonitor.bindCost = SystemClock.elapsedRealtime() - FeedLaunchMonitor.startTime
                FeedLaunchMonitor.report(LaunchStage.FEED_LIST)
            }
        }
        super.onBindItemView(data)
    }

    final override fun dispatchPlayerEvent(dispatcher: (() -> Unit)?) {
        getPlayHostAbility()?.setPlayerListener(dispatcher)
    }

    /**
     * Passes the current adapterPosition, data and payloads to d6 and does not fall back to the
     * single-argument overload.
     */
    final override fun onBindItemView(data: T, payloads: MutableList<Any>?) {
        d6(adapterPosition, data, payloads)
    }

    final override fun onCreateItemView(inflater: ViewGroup): View {
        // With assem rendering enabled, the view is built by ViewFactory from the result of hR1,
        // stored in LLJJIII, and read back through LJJIZ after gZ1; otherwise the superclass
        // creates it.
        val v = if (RenderConfig.isAssemEnabled()) {
            val assem = hR1() as ReusedUISlotAssem<*>
            LLJJIII = ViewFactory.createView(
                inflater.context,
                assem.dr(),
                inflater,
                false,
                false,
                52
            )
            gZ1(LJJIZ(), this)
            LJJIZ()
        } else {
            super.onCreateItemView(inflater)
        }

        // Each value falls back when the panel context or its feedParam is missing: the event type
        // stays null, the param becomes a new FeedParam and the page type becomes 0.
        val feedParams = BaseFeedPageParams.newBuilder()
        feedParams.setAwemeFromPage(PageSource.fromPage(activity, currentFragment))
        feedParams.setEventType(panelContext.value?.feedParam?.eventType)
        feedParams.setParam(panelContext.value?.feedParam ?: FeedParam())
        feedParams.setPageType(panelContext.value?.feedParam?.pageType ?: 0)

        val cellHolderBuilder = VideoCellHolderBuilder()
        cellHolderBuilder.position = Gr()
        // Missing legacy abilities or fragment are replaced by EmptyAwemeProvider, a new
        // DefaultPlayerStateHolder and a bare Fragment, so holder construction does not fail on
        // them; a null event type becomes an empty string.
        cellHolderBuilder.fragmentHolder = FragmentHolder(
            itemView = v,
            provider = legacyAbility.value?.legacyCompatAssem ?: EmptyAwemeProvider,
            fragment = currentFragment ?: Fragment(),
            repo = DefaultCellRepo,
            feedParams = feedParams,
            playerState = legacyAbility.value?.legacyCompat ?: DefaultPlayerStateHolder(),
            animHelper = CellAnimHelper(),
            registry = DefaultCellRegistry,
            transition = DefaultTransition,
            eventType = feedParams.eventType ?: "",
            pageType = feedParams.pageType,
            createViewStartTs = System.currentTimeMillis(),
            viewPool = ItemTracker(),
            extras = LinkedHashMap(),
            adapterPosition = adapterPosition
        )
        cellHolderBuilder.feedParams = feedParams
        val cellHolder = VideoCellHolder(cellHolderBuilder)

        // The holder is bound twice: to this cell through the lifecycle observer, and to the assem
        // inside AssemUtils.withAssem.
        CellLifecycle.observe(this) { cellHolder.bind(this@FriendsV3BaseAwemeCell) }
        val assem = hR1()
        AssemUtils.withAssem(assem, null) {
            cellHolder.bind(assem)
        }

        // These two registrations must match the two unregistrations in onDestroy, with the same
        // scope and interfaces, or lookups would keep finding a destroyed cell.
        val scope = AbilityScopes.of(this)
        AbilityManager.register(scope, this, CommonCellAbility::class.java, null, null)
        AbilityManager.register(scope, this, IFriendsV3VHAbility::class.java, null, null)

        return v

    }

    final override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and removes exactly the interfaces registered in
        // onCreateItemView.
        val scope = AbilityScopes.of(this)
        AbilityManager.unregister(scope, CommonCellAbility::class.java, null)
        AbilityManager.unregister(scope, IFriendsV3VHAbility::class.java, null)
    }

    /**
     * Ignores the id and the session and only tells the play view model that playback completed.
     */
    final override fun onPlayCompletedFirstTime(vid: String?, playerSession: PlayerSession) {
        videoPlayViewModel.onPlayCompleted()
    }

    final override fun onPlayFailed(
        vid: String?,
        error: PlayError?,
        playerSession: PlayerSession
    ) {
        // Does nothing when the play host ability is absent, so the failure is not reported
        // anywhere else from this cell.
        getPlayHostAbility()?.onPlayFailed(vid, error, playerSession)
    }

    final override fun onPlayProgressChange(vid: String?, curPos: Long, duration: Long) {
        // The position is divided by 1000 into a float, so 2500 becomes 2.5f; duration is not
        // used.
        videoPlayViewModel.setState(PlayProgressReducer(curPos / 1000.0f))
    }

    final override fun onPlaying(vid: String?, playerSession: PlayerSession) {
        getPlayHostAbility()?.onPlaying(vid, playerSession)
    }

    final override fun onRenderFirstFrame(vid: String?, ffi: FirstFrameInfo?) {
        videoPlayViewModel.onRenderFirstFrame(vid)
    }

    final override fun onResumePlay(vid: String?, playerSession: PlayerSession) {
        videoPlayViewModel.onResumePlay(vid)
    }

    final override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Only when the counter value is exactly 1 does detaching push an all-false state with
        // reason ON_DETACHED through updatePlayState; any other count leaves the play state
        // untouched.
        if ((ResumeCounter.counter.value as Number).toInt() == 1) {
            updatePlayState(BooleanState(false, false, false, PlayReason.ON_DETACHED))
        }
    }

    /**
     * Load listeners are accepted but never stored or notified, and unregistering is likewise a
     * no-op.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) = Unit

    /**
     * Mirrors bindAbility by passing the same object and class to AbilityBinder.
     */
    override fun unbindAbility(o: Any?, clazz: Class<*>?) {
        AbilityBinder.unbind(this, o, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) = Unit
}
