/*
 * Works out which photo a photo-mode feed cell opens at, applies that index to the pager and view
 * model, and saves the viewing position when the cell is unbound or its position is set by another
 * component. onBind either computes the index right away and broadcasts it through
 * notifyPositionChanged, or defers the work to a PhotoBindAction with a BindPositionCallback.
 * onPositionSet moves the pager through a PlayerViewHolder taken from the photo slide scope and
 * writes the index into PhotoViewModelV2. The scope, abilities and position session are looked up
 * on first use and cached in fields; when FeatureFlags9.mode is negative, Lazy delegates replace
 * the nullable caches.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemEventBinder
import app.ui.AssemScope
import app.ui.AssemScopes
import app.ui.BindPositionCallback
import app.ui.ConfigurationFactory
import app.ui.FeatureFlags9
import app.ui.FeatureToggles
import app.ui.FragmentFinder
import app.ui.PageShowPositionCallback
import app.ui.PhotoAfterHandler
import app.ui.PhotoBindAction
import app.ui.PhotoChangeHandler
import app.ui.PhotoFeatureGate
import app.ui.PhotoFlags
import app.ui.PhotoFlags6
import app.ui.PhotoModeChecker
import app.ui.PhotoPageAction
import app.ui.PhotoReleaseHandler
import app.ui.PhotoSessionBuilder
import app.ui.PhotoSlideAbility
import app.ui.PhotoViewModelFactory
import app.ui.PlayerState
import app.ui.PlayerViewHolder
import app.ui.PostModeSession
import app.ui.ProductTrackState
import app.ui.SelectedStateUpdater
import app.ui.SubscribeOptions
import app.ui.SwipeDirection
import app.ui.ViewModelLazyFactory
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.assem.ability.findHomeTabAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoAfterViewPagerItemSetProtocol
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoDetailNavigationProtocol
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoGetInitPositionProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class PhotoInitPositionComponent :
    BaseCellLogicComponent(), PhotoDetailNavigationProtocol,
    AbilityBinder {
    /**
     * Host that getPhotoSlideScope searches for the PhotoSlideScope; it is resolved once and then
     * reused.
     */
    var scopeOwner: AbilityHost? = null
    /**
     * Volatile because getPhotoSlideAbility reads it outside the lock. A value written inside the
     * synchronized block is then visible to other threads on their first, unlocked read.
     */
    @Volatile
    var photoSlideAbilityCache: PhotoSlideAbility? = null
    var photoSlideScope: AssemScope? = null
    val viewModelLazy: Lazy<*>
    /**
     * Set by onPositionSet and consumed by the next onPageShow, which skips one rebind while it is
     * true and then clears it.
     */
    var pendingPosition: Boolean = false
    /**
     * Read once when the component is built, so later changes to ProductTrackState do not reach
     * this instance.
     */
    var photoModeEnabled: Boolean = ProductTrackState.getInstance().photoModeEnabled
    var positionHelper: PostModeSession? = null
    /**
     * Fixed at construction. A negative value selects the two Lazy delegates below; otherwise both
     * are null, and the !! reads of them are only reached when mode < 0.
     */
    val mode: Int = FeatureFlags9.mode
    val positionHelperLazy: Lazy<PostModeSession?>? = if (mode < 0) lazy {
        PhotoSessionBuilder.create(this, getPhotoSlideAbility())
    }
    else null
    val homeTabAbilityLazy: Lazy<HomeTabAbility?>? = if (mode < 0) lazy {
        findHomeTabAbility(AbilityLocator.getAbilityHost(this))
    }
    else null
    /**
     * Volatile for the same double-checked locking in onPositionSet as photoSlideAbilityCache.
     */
    @Volatile
    var internalAbilityCache: PlayerViewHolder? = null
    var homeTabAbilityCache: HomeTabAbility? = null

    init {
        this.viewModelLazy =
            ViewModelLazyFactory.lazyViewModel(
                this,
                PhotoViewModelV2::class,
                PhotoViewModelFactory.INSTANCE
            )
    }

    /**
     * Saves the reading position before the cell leaves its item, so a later computeInitPosition
     * can restore it.
     */
    override fun onUnbind() {
        updateInitPosition()
    }

    /**
     * A null result from findScope is not remembered, so the lookup runs again on the next call
     * until a scope is found.
     */
    fun getPhotoSlideScope(): AssemScope? {
        var photoSlideScope = this.photoSlideScope
        if (photoSlideScope == null) {
            var scopeOwner = this.scopeOwner
            if (scopeOwner == null) {
                scopeOwner = AssemScopes.getScopeHost(this)
                this.scopeOwner = scopeOwner
            }
            photoSlideScope = AssemScopes.findScope(scopeOwner, PhotoSlideScope::class.java)
            this.photoSlideScope = photoSlideScope
        }
        return photoSlideScope
    }

    /**
     * Double-checked locking: the second read inside the lock stops two threads from both querying
     * the scope. A null ability is stored, but the outer check treats it as missing and looks it
     * up again.
     */
    fun getPhotoSlideAbility(): PhotoSlideAbility? {
        val ability = this.photoSlideAbilityCache
        if (ability != null) {
            return ability
        } else {
            synchronized(this) {
                val ability1 = this.photoSlideAbilityCache
                if (ability1 != null) {
                    return ability1
                } else {
                    val scope = getPhotoSlideScope()
                    var ability2: PhotoSlideAbility? = null
                    if (scope != null) {
                        ability2 = scope.getAbility(PhotoSlideAbility::class.java) as PhotoSlideAbility?
                        AssemScopes.checkAbility(
                            ability2,
                            PhotoSlideAbility::class.java
                        )
                    }

                    this.photoSlideAbilityCache = ability2
                    return ability2
                }
            }
        }
    }

    /**
     * The component requires a PhotoSlideScope ancestor; getParentScopes reports the same single
     * class.
     */
    override fun checkParentScope() {
        AssemScopes.verifyParentScope(
            this, PhotoSlideScope::class.java
        )
    }

    override fun getParentScopes(): List<Class<*>> {
        return ArrayList<Class<*>>().apply {
            add(
                PhotoSlideScope::class.java
            )
        }
    }

    override fun onEvent(direction: SwipeDirection) {
    }

    /**
     * The lazy is typed Lazy<*>, so the cast is needed; it holds the PhotoViewModelV2 built in
     * init.
     */
    fun getViewModel(): PhotoViewModelV2 {
        return this.viewModelLazy.value as PhotoViewModelV2
    }

    // Adds the session progress to the stored position and records it for the current item.
    fun updateInitPosition() {
        val toggles = FeatureToggles.INSTANCE
        if (toggles.isEnabled()) {
            // Requires contentHolder to carry VideoItemParams; the non-null cast throws if it is
            // absent or of another type.
            val params = contentHolder?.params as VideoItemParams
            // Ad items and items opened from detail are not saved. The !! requires the slide
            // ability to be present.
            if (!params.getAweme().isAdTraffic() && !getPhotoSlideAbility()!!
                    .isFromDetail()
            ) {
                val fragment = FragmentFinder.findFragment(this)
                if (fragment != null) {
                    if (PhotoModeChecker.isFeedFragment(fragment)) {
                        // When no home tab ability is found, empty strings are used as the
                        // enterFrom and groupId keys.
                        val enterFrom: String = (getHomeTabAbility()?.getEnterFrom() ?: "")
                        val groupId: String = (getHomeTabAbility()?.getGroupId() ?: "")
                        var offset: Long = 0
                        // With mode < 0 the shared lazy session is used; otherwise the session is
                        // built on first use and kept in positionHelper.
                        val session: PostModeSession? = if (mode < 0) this.positionHelperLazy!!
                            .value
                        else {
                            var session = this.positionHelper
                            if (session == null) {
                                session = PhotoSessionBuilder.create(
                                    this,
                                    this.getPhotoSlideAbility()
                                )
                                this.positionHelper = session
                            }

                            session
                        }
                        if (session == null) {
                            offset = 0
                        } else {
                            val progress = session.getProgress()
                            // For example, progress.position 3 and progress.offset 2 give offset
                            // 5; a saved offset of 10 then makes initPosition 15.
                            offset = if (progress != null) progress.position + progress.offset else 0
                        }
                        getViewModel().initPosition = toggles.getSavedOffset(
                            enterFrom,
                            groupId,
                            (
                                contentHolder?.params as VideoItemParams
                                ).getAweme()
                                .getAid()
                        ) + offset
                        val aid = (
                            contentHolder?.params as VideoItemParams
                            ).getAweme()
                            .getAid()
                        // Records the view model's current index together with the combined
                        // position and the atLastPhoto flag, keyed by enterFrom, groupId and aid.
                        toggles.recordPosition(
                            (
                                getViewModel().currentState as PlayerState
                                ).currentIndex,
                            enterFrom,
                            getViewModel().initPosition,
                            aid,
                            groupId,
                            getViewModel().atLastPhoto
                        )
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Both subscriptions attach handlers to view model events with default options; the
        // trailing 4 is passed through unchanged.
        AssemEventBinder.subscribe(
            this,
            getViewModel(),
            PhotoPageAction.INSTANCE,
            SubscribeOptions.defaultOptions(),
            PhotoAfterHandler(),
            4
        )
        AssemEventBinder.subscribe(
            this,
            getViewModel(),
            PhotoChangeHandler.INSTANCE,
            SubscribeOptions.defaultOptions(),
            PhotoReleaseHandler(),
            4
        )
        // Captured once so the ON_DESTROY observer unregisters from the same host it registered
        // with.
        val host: AbilityHost? = AbilityLocator.getAbilityHost(this)
        ConfigurationFactory.register(
            host,
            PhotoDetailNavigationProtocol::class.java,
            listOf<PhotoDetailNavigationProtocol>(this)
        )
        // Unregisters the protocol once the component is destroyed.
        lifecycle?.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    lifecycleOwner: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (event == Lifecycle.Event.ON_DESTROY) ConfigurationFactory.unregister(
                        host,
                        PhotoDetailNavigationProtocol::class.java,
                        this@PhotoInitPositionComponent
                    )
                }
            }
        )
    }

    override fun onPageShow(position: Int) {
        // A pending position from onPositionSet suppresses this rebind once. Otherwise, when
        // PhotoFeatureGate allows it, the position is rebound through PhotoBindAction.
        if (!pendingPosition && PhotoFeatureGate.isEnabled()) {
            val callback = PageShowPositionCallback(this)
            AssemEventBinder.withState(
                this.getViewModel(),
                PhotoBindAction(this, callback)
            )
        }
        pendingPosition = false
    }

    /**
     * Another component has set the position, so the current one is saved at once.
     */
    override fun onPositionSetBy(position: Int) {
        this.updateInitPosition()
    }

    // Resolves the photo index the item opens at.
    fun computeInitPosition(i: Int): Int {
        // Each null link in the params chain gives -1, which later means "no story index".
        val params = getViewModel().params
        val baseFeedPageParams = if (params != null) params.baseFeedPageParams else null
        val param = if (baseFeedPageParams != null) baseFeedPageParams.param else null
        val storyToPostPhotomodeIndex = if (param != null) param.getStoryToPostPhotomodeIndex() else (-1)
        // video holds the search photo index, or -1 when no search service is plugged in.
        val service = pluggableSpi(ISearchService::class.java) as ISearchService?
        val video = if (service != null) service.getSearchPhotoIndex(
            (
                contentHolder?.params as VideoItemParams
                ).getAweme()
        ) else -1
        val params2 =
            contentHolder?.params as VideoItemParams
        var initPosition = i
        // Sources are tried in priority order: ad service, then photo mode or detail entry, then
        // story index, then saved feed index, then search index. The argument i is kept when none
        // applies.
        if (params2.getAweme().isAdTraffic()) {
            val instance = ServiceManager.get()
            val service1 = instance.getService(IAdPhotoModeService::class.java)
            initPosition = service1.getInitPhotoIndex(
                (
                    contentHolder?.params as VideoItemParams
                    ).getAweme()
            )
        } else if (photoModeEnabled || getPhotoSlideAbility()!!.isFromDetail()) {
            // A non-negative detail index wins. Otherwise, in photo mode, a search photo opens at
            // video, which can be -1 when the search service is missing.
            if (ProductTrackState.getInstance().detailPhotoIndex < 0) {
                if (photoModeEnabled) {
                    val service1 = pluggableSpi(ISearchService::class.java) as ISearchService?

                    if (service1 != null && service1.isSearchPhoto(
                      (
                        contentHolder?.params as VideoItemParams
                        )
                        .getAweme(),
                      (contentHolder?.params as VideoItemParams
                        ).mEventType)) {
                      initPosition = video
                    }
                }
            } else {
                initPosition = ProductTrackState.getInstance().detailPhotoIndex
            }
        } else {
            if (storyToPostPhotomodeIndex != -1) {
                initPosition = storyToPostPhotomodeIndex
            } else {
                val toggles = FeatureToggles.INSTANCE
                if (toggles.isEnabled()) {
                    val fragment = FragmentFinder.findFragment(this)
                    if (fragment != null) {
                        if (PhotoModeChecker.isFeedFragment(fragment)) {
                            // Cleared first and set again only when a non-zero index is restored,
                            // so a cell starting at photo 0 is not marked as in photo mode.
                            getViewModel().inPhotoMode = false
                            val enterFrom: String = (getHomeTabAbility()?.getEnterFrom() ?: "")
                            val groupId: String = (getHomeTabAbility()?.getGroupId() ?: "")
                            val savedIndex: Int? = toggles.getSavedIndex(
                                enterFrom,
                                groupId,
                                (
                                    contentHolder?.params as VideoItemParams
                                    ).getAweme()
                                    .getAid() ?: ""
                            )
                            // No saved index means the first photo.
                            initPosition = savedIndex ?: 0
                            if (PhotoFlags.enabled.value as Boolean) {
                                val v3 = getViewModel()
                                val aid: String = (
                                    contentHolder?.params as VideoItemParams
                                    ).getAweme()
                                    .getAid() ?: ""
                                // A completed item is flagged as at its end even if the restored
                                // index is not the last photo.
                                if (toggles.isCompleted(
                                        enterFrom,
                                        groupId,
                                        aid
                                    )
                                ) {
                                    v3.flagHolder.reachedEnd = true
                                    v3.atLastPhoto = true
                                }
                            }

                            if (initPosition != 0) getViewModel().inPhotoMode =
                                true
                            // Out-of-range saved indices restart at 0. With 4 photos, a saved 5
                            // becomes 0 and a saved 3 marks the last photo as reached.
                            if (initPosition >= getViewModel().getPhotoCount()) initPosition = 0
                            if (initPosition == getViewModel().getPhotoCount() - 1) {
                                val v4 = getViewModel()
                                v4.flagHolder.reachedEnd = true
                                v4.atLastPhoto = true
                            }
                            // Returns early, so a restored feed position skips the search lookup
                            // below.
                            return initPosition
                        }
                    }
                }
                // Reached when the toggles are off or the fragment is not a feed fragment.
                val service1 = pluggableSpi(ISearchService::class.java) as ISearchService?
                if (service1 != null) {
                    val params3 = contentHolder?.params as VideoItemParams
                    if (service1.isFromSearch(params3.mEventType) && video != -1) {
                        val service2 = pluggableSpi(ISearchService::class.java) as ISearchService?

                        val b: Boolean? = if (service2 != null) {
                            val itemParams = contentHolder?.params as VideoItemParams
                            service2.shouldStartFromFirst(itemParams.getAweme())
                        } else null
                        // A null answer is treated like false, so the search index is used.
                        initPosition = if (b == true) 0 else video
                    }
                }
            }
        }
        return initPosition
    }

    /**
     * Sends the index to every registered PhotoAfterViewPagerItemSetProtocol and then to every
     * PhotoGetInitPositionProtocol. An empty or null list sends nothing.
     */
    fun notifyPositionChanged(i: Int) {
        val afterProtocols =
            ConfigurationFactory.getProtocols(
                AbilityLocator.getAbilityHost(this),
                PhotoAfterViewPagerItemSetProtocol::class.java, false
            )
        if (afterProtocols != null) {
            for (protocol in afterProtocols as List<PhotoAfterViewPagerItemSetProtocol>) {
                protocol.onItemSet(
                    i,
                    true
                )
            }
        }
        val list =
            ConfigurationFactory.getProtocols(
                AbilityLocator.getAbilityHost(this),
                PhotoGetInitPositionProtocol::class.java, false
            )
        if (list != null) {
            for (protocol in list as List<PhotoGetInitPositionProtocol>) {
                protocol.onInitPosition(1, i)
            }
        }
    }

    override fun onBind(t: Any?) {
        // The synchronous path needs mode 1, photo mode, and a lifecycle of at least CREATED.
        // Otherwise the index is resolved through PhotoBindAction with a callback.
        if ((PhotoFlags6.mode.value as Number).toInt() == 1 && photoModeEnabled && this.lifecycle
                .currentState.isAtLeast(Lifecycle.State.CREATED)
        ) this.notifyPositionChanged(
            this.computeInitPosition(
                (
                    this.getViewModel().currentState as PlayerState
                    ).currentIndex
            )
        )
        else {
            val callback = BindPositionCallback(this)
            AssemEventBinder.withState(
                this.getViewModel(),
                PhotoBindAction(this, callback)
            )
        }
    }

    override fun onPositionSet(position: Int, force: Boolean) {
        // Same double-checked pattern as getPhotoSlideAbility. A missing scope or holder is cached
        // as null and looked up again on the next call.
        var internalAbility = internalAbilityCache
        if (internalAbility == null) {
            synchronized(this) {
                internalAbility = internalAbilityCache
                if (internalAbility == null) {
                    val scope = getPhotoSlideScope()
                    internalAbility = if (scope != null) {
                        scope.getAbility(PlayerViewHolder::class.java) as PlayerViewHolder?
                    } else null
                    internalAbilityCache = internalAbility
                }
            }
        }
        // Called even for negative positions, but only indices of 0 or more update the view
        // model's position, selection state and initIndex.
        internalAbility?.setCurrentItem(position, false, true)
        if (position > -1) {
            getViewModel().updatePosition(position)
            getViewModel().setState(SelectedStateUpdater(force))
            getViewModel().initIndex = position
        }
        // Set even when the position is negative, so the next onPageShow still skips its rebind.
        this.pendingPosition = true
    }

    override fun bindContent() {
    }

    override fun onNavigationEnd() {
    }

    /**
     * Only a non-null result is cached, so a missing ability is searched for again on each call.
     */
    fun getHomeTabAbility(): HomeTabAbility? {
        if (mode < 0) return homeTabAbilityLazy!!.value
        val homeTabAbility = homeTabAbilityCache
        return homeTabAbility ?: findHomeTabAbility(
            AbilityLocator.getAbilityHost(
                this
            )
        )?.also { homeTabAbilityCache = it }
    }
}
