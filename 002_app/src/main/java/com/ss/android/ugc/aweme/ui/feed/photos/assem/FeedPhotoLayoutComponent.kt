/*
 * Lays out photo-mode feed items: it works out the height and crop rectangle of each photo slide
 * and the content layout info around it. The inputs are the measured cell size and the interaction
 * area, meaning the music title, the bottom bar and the right margin. It keeps a PhotoSlideState
 * for the current item, filled on bind and cleared by resetPhotoState. When the view is created,
 * it subscribes to item and page change events from PhotoViewModelV2. Collaborating abilities come
 * from lazy delegates when lazyMode is negative, or otherwise from fields filled by getters on
 * first use. The measure and cell-ready abilities come from the PhotoSlideScope under
 * double-checked locking, and the component binds itself there as PhotoAnchorListener.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.graphics.Rect
import android.view.View
import common.AbilityHost
import common.AbilityLocator
import common.AbilityScope
import common.AccountServiceHolder
import app.ui.AwemeChecker
import common.CellReadyAbility
import app.ui.ContextUtils
import common.DebugFlags
import app.ui.DispatcherProvider
import common.FeatureFlags
import app.ui.FeedInteractionAreaInfo
import app.ui.FeedViewUtils
import common.FragmentStateUtils
import common.IndexChangedHandler
import common.ItemChangedObserver
import common.ItemEvents
import app.ui.LayoutInfoCache
import common.LayoutMeasureAbility
import common.MeasureParamsFactory
import common.PageChangedObserver
import common.PageEvents
import app.ui.PhotoAnchorListener
import app.ui.PhotoModeImageUtils
import common.PhotoSlideState
import common.PhotoViewModelFactory
import app.ui.PlayerViewHolder
import common.ScopeBindable
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ScreenUtils
import app.ui.SubscribeHelper
import common.UserService
import common.ViewModelLazies
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility
import com.ss.android.ugc.aweme.feed.assem.music.InteractInfoMusicTitleAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import java.util.ArrayList
import kotlin.Pair

class FeedPhotoLayoutComponent : BaseCellContentComponent(),
    PhotoAnchorListener, ScopeBindable, ScopeProvider {
    @JvmField
    var photoSlidesAbility: IPhotoSlidesAbility? = null

    @JvmField
    var photoSlideState: PhotoSlideState? = null

    @JvmField
    var descAbility: InteractInfoDescAbility? = null

    @JvmField
    var infoAreaAttachAbility: InteractInfoAreaAttachAbility? = null

    @JvmField
    var musicTitleAbility: InteractInfoMusicTitleAbility? = null

    @JvmField
    var bottomBarPriorityAbility: BottomBarPriorityAbility? = null

    @JvmField
    var areaCommonAbility: InteractAreaCommonAbility? = null

    @Volatile
    @JvmField
    var layoutMeasureAbility: LayoutMeasureAbility? = null

    /**
     * Read outside the lock in isCellReady, for the same reason as layoutMeasureAbility.
     */
    @Volatile
    @JvmField
    var cellReadyAbility: CellReadyAbility? = null

    @Volatile
    @JvmField
    var playerViewHolder: PlayerViewHolder? = null

    /**
     * Cached by getScopeAbility once found. While it is null, the next call searches for the host
     * again.
     */
    @JvmField
    var scopeHost: AbilityHost? = null

    @JvmField
    var scopeAbility: AbilityScope? = null

    // A negative mode resolves abilities through lazy delegates instead of cached lookups
    @JvmField
    val lazyMode = FeatureFlags.lazyMode

    @JvmField
    val photoViewModelLazy: Lazy<PhotoViewModelV2> =
        ViewModelLazies.assemViewModel(this, PhotoViewModelV2::class, PhotoViewModelFactory.instance)

    @JvmField
    val photoSlidesLazy: Lazy<IPhotoSlidesAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), IPhotoSlidesAbility::class.java, null) }
    } else null

    @JvmField
    val musicTitleLazy: Lazy<InteractInfoMusicTitleAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), InteractInfoMusicTitleAbility::class.java, null) }
    } else null

    @JvmField
    val bottomBarPriorityLazy: Lazy<BottomBarPriorityAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), BottomBarPriorityAbility::class.java, null) }
    } else null

    @JvmField
    val areaCommonLazy: Lazy<InteractAreaCommonAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null) }
    } else null

    @JvmField
    val infoAreaAttachLazy: Lazy<InteractInfoAreaAttachAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), InteractInfoAreaAttachAbility::class.java, null) }
    } else null

    @JvmField
    val descLazy: Lazy<InteractInfoDescAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), InteractInfoDescAbility::class.java, null) }
    } else null

    @JvmField
    val selfComponent = this

    /**
     * Built only when lazyMode is negative. Otherwise getPhotoSlideState creates the state and
     * caches it in photoSlideState. Every !! on a lazy field in this class relies on this same
     * lazyMode test.
     */
    @JvmField
    val photoSlideStateLazy: Lazy<PhotoSlideState>? = if (lazyMode < 0) {
        lazy { PhotoSlideState() }
    } else null

    @JvmField
    var pendingLayout = true

    /**
     * Gathers the inputs for FeedInteractionAreaInfo. The music title counts as shown only when a
     * music title ability exists and is not hidden, so a missing ability gives false. Bottom-bar
     * hiding and the right margin come from FeedViewUtils, using the view model's params.
     */
    override fun buildLayoutParams(): FeedInteractionAreaInfo {
        val context = context
        val aweme = (contentHolder?.params as VideoItemParams).aweme
        // The elvis binds inside the else branch. In lazy mode the delegate's value is used as is;
        // otherwise the cached field is used, or a fresh lookup that is then cached.
        val musicTitle = if (lazyMode < 0) musicTitleLazy!!.value else musicTitleAbility
            ?: AbilityLocator.locate(
                AbilityLocator.hostOf(this), InteractInfoMusicTitleAbility::class.java, null
            ).also { musicTitleAbility = it }
        val showMusicTitle = musicTitle?.let {
            !it.isHidden()
        } ?: false
        val hideBottomBar = FeedViewUtils.shouldHideBottomBar(
            photoViewModelLazy.value.videoParams, getBottomBarPriorityAbility()
        )
        val needsMarginRight = FeedViewUtils.needsMarginRight(
            (contentHolder?.params as VideoItemParams).aweme, photoViewModelLazy.value.item as VideoItemParams
        )
        return FeedInteractionAreaInfo(context, aweme, showMusicTitle, hideBottomBar, needsMarginRight)
    }

    /**
     * Uses the lazy delegate when lazyMode is negative. Otherwise it returns the cached field,
     * locating and storing it on first use; a null result is stored and looked up again next time.
     */
    fun getAreaCommonAbility(): InteractAreaCommonAbility? {
        if (lazyMode < 0) return areaCommonLazy!!.value
        var ability = areaCommonAbility
        if (ability == null) {
            ability = AbilityLocator.locate(
                AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null
            )
            areaCommonAbility = ability
        }
        return ability
    }

    /**
     * True only when the page type is 1000 and the item's author uid equals the current user's id.
     * Any other page type returns false without comparing uids.
     */
    fun isSelfAuthored(): Boolean {
        if ((contentHolder?.params as VideoItemParams).mPageType == 1000) {
            if ((contentHolder?.params as VideoItemParams).aweme.getAuthorUid() ==
                (AccountServiceHolder.getUserService() as UserService).getCurUserId()
            ) {
                return true
            }
        }
        return false
    }

    fun getBottomBarPriorityAbility(): BottomBarPriorityAbility? {
        if (lazyMode < 0) return bottomBarPriorityLazy!!.value
        var ability = bottomBarPriorityAbility
        if (ability == null) {
            ability = AbilityLocator.locate(
                AbilityLocator.hostOf(this), BottomBarPriorityAbility::class.java, null
            )
            bottomBarPriorityAbility = ability
        }
        return ability
    }

    fun getPhotoSlidesAbility(): IPhotoSlidesAbility? {
        if (lazyMode < 0) return photoSlidesLazy!!.value
        var ability = photoSlidesAbility
        if (ability == null) {
            ability = AbilityLocator.locate(
                AbilityLocator.hostOf(this), IPhotoSlidesAbility::class.java, null
            )
            photoSlidesAbility = ability
        }
        return ability
    }

    /**
     * Sets isViewCreated only if the panel fragment is already visible or resumed; otherwise the
     * flag is left unchanged. Both subscriptions deliver on the main dispatcher, with this
     * component passed as the subscriber.
     */
    override fun onViewCreated(rootView: View) {
        val state = getPhotoSlideState()
        val panel = hierarchyData.panelContext()
        if (panel != null && (FragmentStateUtils.isFragmentVisible(panel) || FragmentStateUtils.isFragmentResumed(panel))) {
            state.isViewCreated = true
        }

        SubscribeHelper.subscribe(
            this, photoViewModelLazy.value, ItemEvents.CHANGED,
            DispatcherProvider.mainDispatcher(), ItemChangedObserver(), 4
        )

        SubscribeHelper.subscribe(
            this, photoViewModelLazy.value, PageEvents.CHANGED,
            DispatcherProvider.mainDispatcher(), PageChangedObserver(), 4
        )
    }

    /**
     * Ad-traffic or invalid items return before the state is touched, so the previous event type
     * and item stay in place. A null aweme passes the check and is stored as null.
     */
    override fun onBind(data: Any?) {
        val params = data as VideoItemParams
        val state = getPhotoSlideState()
        val eventType = params.mEventType
        val aweme = params.aweme
        if (aweme != null && (aweme.isAdTraffic() || !AwemeChecker.isValid(aweme))) {
            return
        }
        state.eventType = eventType
        state.currentAweme = aweme
    }

    /**
     * Self-authored items skip this entirely. For other items, a ready cell returns at once. Only
     * a cell that is not ready yet gets a one-time IndexChangedHandler subscription on the view
     * model, carrying the new index.
     */
    override fun onIndexChanged(index: Int?) {
        if (!isSelfAuthored()) {
            if (isCellReady()) {
                return
            }
            SubscribeHelper.subscribeOnce(
                photoViewModelLazy.value,
                IndexChangedHandler(this@FeedPhotoLayoutComponent, index)
            )
        }
    }

    /**
     * Returns the photo height, capped at measuredHeight, paired with its rect. A cached layout
     * for the photo's aspect ratio and keys is used first. Example: a cached scale of 0.8 with
     * measuredHeight 2000 gives 1600 and the cached rect.
     */
    override fun calculateItemBounds(position: Int): Pair<Int, Rect?> {
        val aweme = (contentHolder?.params as VideoItemParams).aweme
        val context = context
        // Requires the measure ability; both dimensions are read from it before any other check.
        val maxWidth = getLayoutMeasureAbility()!!.measuredWidth
        val measuredHeight = getLayoutMeasureAbility()!!.measuredHeight
        val isSelf = isSelfAuthored()
        val interactionLayout = buildLayoutParams()
        val cellReady = isCellReady()
        val areaCommon = getAreaCommonAbility()
        val bottomPriority = getBottomBarPriorityAbility()
        // Check if photo layout is cached first
        val photoPosition = MeasureParamsFactory.createPhotoPosition(
            aweme, position, "", false, null
        )
        val layoutKey = photoPosition?.layoutKey
        val cachedLayout = photoPosition?.let {
            val aspectKey = it.aspectKey
            // A missing image aspect ratio is looked up as 0.
            val aspectRatio = it.image?.aspectRatio ?: .0f
            LayoutInfoCache.getCachedPhotoLayout(aspectRatio, aspectKey, layoutKey)
        }

        if (cachedLayout != null) {
            val scaledHeight = (cachedLayout.scale * measuredHeight).toInt()
            val scaledRect = cachedLayout.rect
            return scaledHeight.coerceAtMost(measuredHeight) to scaledRect
        }

        // Fall back to original computation if not cached
        val params = MeasureParamsFactory.create(
            aweme, "", false
        )
        val feedLayoutInfo = LayoutInfoCache.buildLayoutInfo(
            context, params, null, null, measuredHeight,
            interactionLayout, false, cellReady, areaCommon, bottomPriority
        )

        if (null == aweme) {
            return measuredHeight to null
        }
        val photoImage = PhotoModeImageUtils.getOrInitPhotoAt(aweme, position, false)
            ?: return measuredHeight to null
        val imageAspectRatio = photoImage.aspectRatio ?: return measuredHeight to null
        // Example: 1 title line plus 2 description lines gives 3, which is above the limit of 2.
        val exceedsLineLimit = feedLayoutInfo.titleLines + feedLayoutInfo.descriptionLines > 2
        // 9/16 is 0.5625, so an aspect ratio of 0.75 passes and 0.5 fails.
        val gte169 = imageAspectRatio >= (9f / 16)
        // Returns full height with no rect unless all of these hold: the new preview layout is
        // enabled, the item is neither self-authored nor an ad, and either the aspect ratio is at
        // least 0.5625 or there are more than two text lines.
        if (!DebugFlags.isUseNewPreviewLayout() || isSelf || !(gte169 || exceedsLineLimit) || aweme.isAd) return measuredHeight to null
        // Used only when the second photo lookup returns null. Example: measuredHeight 2000 minus
        // a total layout height of 400 gives 1600.
        val contentAreaHeight = measuredHeight - feedLayoutInfo.totalHeight

        val rect: Rect?
        val photoHeight: Int
        val image = PhotoModeImageUtils.getOrInitPhotoAt(aweme, position, false)
        if (image != null) {
            val width = image.width
            val height = image.height
            val itemContentMinHeight = FeedViewUtils.getMinContentHeight(
                0, context?.let { ContextUtils.toActivity(it) }
            )
            // Stays 0 when there is no context or the context does not resolve to an activity.
            var statusBarHeight = 0
            if (context != null) {
                val activity = ContextUtils.toActivity(context)
                if (activity != null) {
                    statusBarHeight = ScreenUtils.getStatusBarHeight(activity)
                }
            }
            val photoLayout = LayoutInfoCache.measurePhotoLayout(
                feedLayoutInfo, width, height, maxWidth, measuredHeight,
                itemContentMinHeight, statusBarHeight, photoPosition
            )
            rect = photoLayout.rect
            // The height is the layout's scale times measuredHeight, truncated to Int, then capped
            // at measuredHeight on return.
            photoHeight = (photoLayout.scale * measuredHeight).toInt()
        } else {
            rect = null
            photoHeight = contentAreaHeight
        }
        return photoHeight.coerceAtMost(measuredHeight) to rect
    }

    /**
     * Unlike calculateItemBounds, this passes the real event type and isMyProfile flag to
     * MeasureParamsFactory. It also requires the measure ability through !!.
     */
    override fun getContentLayoutInfo(): FeedContentLayoutInfo {
        val interactionLayout = buildLayoutParams()
        val context = context
        val aweme = (contentHolder?.params as VideoItemParams).aweme
        val eventType = (contentHolder?.params as VideoItemParams).mEventType
        val params = MeasureParamsFactory.create(
            aweme, eventType, (contentHolder?.params as VideoItemParams).isMyProfile
        )
        return LayoutInfoCache.buildLayoutInfo(
            context, params, null, null, getLayoutMeasureAbility()!!.measuredHeight,
            interactionLayout, false, isCellReady(),
            getAreaCommonAbility(), getBottomBarPriorityAbility()
        )
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(
            this, arrayOf<Class<*>>(PhotoSlideScope::class.java, VideoCellScope::class.java)
        )
    }

    /**
     * Lists the same two scopes, in the same order, that checkParentScope checks.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(PhotoSlideScope::class.java)
        list.add(VideoCellScope::class.java)
        return list
    }

    /**
     * In non-lazy mode the first call creates the state and later calls reuse it. resetPhotoState
     * clears the contents of this object instead of replacing it.
     */
    fun getPhotoSlideState(): PhotoSlideState {
        if (lazyMode < 0) return photoSlideStateLazy!!.value
        return photoSlideState ?: PhotoSlideState().also {
            photoSlideState = it
        }
    }

    /**
     * Double-checked locking: the volatile field is read once without the lock and again inside
     * it. A found ability goes through ScopeChecker.checkAbility before it is cached. If no
     * PhotoSlideScope is found, null is stored and returned, so a later call tries again.
     */
    fun getLayoutMeasureAbility(): LayoutMeasureAbility? {
        var ability = layoutMeasureAbility
        if (ability == null) {
            synchronized(this) {
                ability = layoutMeasureAbility
                if (ability == null) {
                    val scope = getScopeAbility()
                    val located = if (scope != null) {
                        (scope.getAbility(LayoutMeasureAbility::class.java) as LayoutMeasureAbility?).also {
                            ScopeChecker.checkAbility(it, LayoutMeasureAbility::class.java)
                        }
                    } else {
                        null
                    }
                    layoutMeasureAbility = located
                    return located
                }
            }
        }
        return ability
    }

    /**
     * Clears the current item, the event type and both record collections of the shared state.
     */
    override fun resetPhotoState(position: Int, aweme: Aweme?) {
        val state = getPhotoSlideState()
        state.currentAweme = null
        state.eventType = null
        state.itemRecords.clear()
        state.positionRecords.clear()
    }

    fun getInfoAreaAttachAbility(): InteractInfoAreaAttachAbility? {
        if (lazyMode < 0) return infoAreaAttachLazy!!.value
        var ability = infoAreaAttachAbility
        if (ability == null) {
            ability = AbilityLocator.locate(
                AbilityLocator.hostOf(this), InteractInfoAreaAttachAbility::class.java, null
            )
            infoAreaAttachAbility = ability
        }
        return ability
    }

    override fun onScopeUnbind(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(PhotoSlideScope::class.java)).unbindAbility(
            selfComponent, PhotoAnchorListener::class.java
        )
    }

    /**
     * Binds this component as PhotoAnchorListener in the enclosing PhotoSlideScope. onScopeUnbind
     * removes the same instance.
     */
    override fun onScopeBind(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(PhotoSlideScope::class.java)).bindAbility(
            selfComponent, PhotoAnchorListener::class.java
        )
    }

    /**
     * Host and scope are each cached once non-null. While the scope is still null, each call
     * searches again and reuses the cached host.
     */
    fun getScopeAbility(): AbilityScope? {
        var scope = scopeAbility
        if (scope == null) {
            var host = scopeHost
            if (host == null) {
                host = ScopeChecker.findHost(this)
                scopeHost = host
            }
            scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(PhotoSlideScope::class.java))
            scopeAbility = scope
        }
        return scope
    }

    /**
     * Finds the cell-ready ability with the same double-checked locking as
     * getLayoutMeasureAbility, then asks it whether the cell is ready. The !! means a cell-ready
     * ability must be available in the PhotoSlideScope.
     */
    fun isCellReady(): Boolean {
        var ability = cellReadyAbility
        if (ability == null) {
            synchronized(this) {
                ability = cellReadyAbility
                if (ability == null) {
                    val scope = getScopeAbility()
                    ability = if (scope != null) {
                        (scope.getAbility(CellReadyAbility::class.java) as CellReadyAbility?).also {
                            ScopeChecker.checkAbility(it, CellReadyAbility::class.java)
                        }
                    } else {
                        null
                    }
                    cellReadyAbility = ability
                }
            }
        }
        return ability!!.checkReady()
    }
}
