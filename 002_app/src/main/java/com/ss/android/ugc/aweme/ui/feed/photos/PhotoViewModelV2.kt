/*
 * Holds the per-post state of a multi-image feed item and turns page, load, swipe and search
 * callbacks into ViewState updates through setState and withState. setParams binds a
 * VideoItemParams and resets three shared holders that later callbacks read and write. avatarView
 * keeps per-index load results and display records, diContainer keeps event and page context plus
 * weak callbacks, and darkTextColors tracks position, end-reached flags and timing. Until
 * setParams runs, lifecycleHelper is null and adData is 1, so counts, hints and ad checks fall
 * back to their empty cases. init adds a debug account listener that onCleared removes under the
 * same flag.
 */
package com.ss.android.ugc.aweme.ui.feed.photos

import android.os.SystemClock
import app.ui.AdEligibilityChecker
import app.ui.AdPhotoFlag
import app.ui.AutoScrollAbilityRegistry
import app.ui.AutoScrollFlag
import app.ui.AutoScrollState
import app.ui.AwemeInfoMapper
import app.ui.AwemeTrackHelper
import app.ui.BackgroundExecutor
import app.ui.ClearPhotoState
import app.ui.ComponentProvider
import app.ui.DebugFlags
import app.ui.DefaultECommercePhotoConfig
import app.ui.ECommercePhotoConfig
import app.ui.EnterSourceAction
import app.ui.FeedContext
import app.ui.FragmentUtils5
import app.ui.FullPageState
import app.ui.HideProgressState
import app.ui.HideSwipeHintState
import app.ui.HostActivity
import app.ui.ImageInfo3
import app.ui.InitPhotoState
import app.ui.MaxSwipeHints
import app.ui.PageChangedState
import app.ui.PageSelectedState
import app.ui.PhotoAidStateUpdater
import app.ui.PhotoAttachAction
import app.ui.PhotoCallbackHolder
import app.ui.PhotoCaptionAction
import app.ui.PhotoCaptionState
import app.ui.PhotoDebugMatcher
import app.ui.PhotoDetachAction
import app.ui.PhotoEnabledState
import app.ui.PhotoEnterAction
import app.ui.PhotoEnterSource
import app.ui.PhotoIdleState
import app.ui.PhotoImageState
import app.ui.PhotoLoadTracker
import app.ui.PhotoLoadingState
import app.ui.PhotoPageState
import app.ui.PhotoScoreHolder
import app.ui.PhotoSwipePrefs
import app.ui.PlayerActiveState
import app.ui.PlayerObserver
import app.ui.PlayerPresenter
import app.ui.PlayerSeekCallback
import app.ui.PlayerSwitchCallback
import app.ui.PostModeState
import app.ui.ResetPromptState
import app.ui.ResultCode
import app.ui.SearchPhotoHelper
import app.ui.SearchStartState
import app.ui.ServiceListUtils
import app.ui.SetFlagState
import app.ui.SetSwipeLoadState
import app.ui.ShowProgressState
import app.ui.ShowSwipeHintState
import app.ui.SlideLoadStart
import app.ui.SlideLoadTask
import app.ui.SlideSetConfig
import app.ui.SwipeFlagAction
import app.ui.SwipeHintFlag
import app.ui.SwipeHintShownState
import app.ui.SwipeUpdateState
import app.ui.UserInfoProviderAlias
import app.ui.UserService2
import app.ui.ViewState
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.service.IECommercePhotoService
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MultiBitrateAdapterErrorCode
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.search.ISearchService
import java.lang.ref.WeakReference

/**
 * Both constructor arguments have defaults, so the class can be built with no arguments; the
 * passed holders are kept for the life of the view model and reset field by field in setParams
 * rather than replaced.
 */
open class PhotoViewModelV2(diContainer: PhotoCallbackHolder = PhotoCallbackHolder(false),
                            avatarView: PhotoPageState = PhotoPageState()
) : FeedBaseViewModel(), FeedContext {
    /**
     * Backing set for getFeatureSet, used only when featureFlags is zero or more; it is created on
     * the first call and then reused.
     */
    var featureEnabledCache: MutableSet<Int>? = null
    /**
     * Last params given to setParams, null before that call; getLogSource and onSearchStart read
     * its mEventType.
     */
    var editPreviewApi: VideoItemParams? = null
    override fun getVideoItemParams(): VideoItemParams? = editPreviewApi

    var aiLivePhotoApi = false

    /**
     * Copied into darkTextColors.playDuration by resetAfter; nothing shown here assigns it, so it
     * stays 0 unless set from outside.
     */
    var editStickerScene: Long = 0
    var changeAvatarApi = false

    var debugMatcherView: PhotoDebugMatcher? = null
    /**
     * When true, resetAfter skips darkTextColors.reportPlay.
     */
    var isPendingSwitch = false
    var FLAG_BITS = false
    var darkCardColors = false
    /**
     * Set true by onPhotoStart and back to false by setParams, and returned by isEditable.
     */
    var swipeDone = false

    /**
     * Aweme chosen in setParams; while null, getItemCount is 0 and updateAdState takes the non-ad
     * branch.
     */
    var lifecycleHelper: Aweme? = null
    /**
     * emptyCallbacks, delegatedProperties and isRefine are all derived from the fragment in
     * setParams, and any one being true makes hasFlags true.
     */
    var emptyCallbacks: Boolean = false
    var delegatedProperties = false
    var isRefine = false
    /**
     * Set true by onSearchStart and cleared by reset; while false, onSlideImageLoaded neither
     * creates nor updates firstLoadTracker.
     */
    var aimeRepository = false
    /**
     * When true, onSwipeUpdate(true) also runs PhotoAttachAction.
     */
    var isAdSecondary = false
    var promptText = false

    /**
     * Read once at construction; its sign fixes which backing getFeatureSet uses for the life of
     * this instance, so later changes to SlideSetConfig.mode do not affect it.
     */
    val featureFlags: Int = SlideSetConfig.mode

    val diContainer: PhotoCallbackHolder = diContainer
    val avatarView: PhotoPageState = avatarView

    var editExitApi = -1

    /**
     * Wall-clock millis recorded at onSearchStart; -1 until then.
     */
    var enterTime: Long = -1

    var buildFlag: Long = -1
    var creationVmLazy: Long = -1

    /**
     * Returned by getLogSource for photo posts; empty unless set from outside.
     */
    var debugMatchByView = ""
    val debugScoreView: PhotoScoreHolder = PhotoScoreHolder.instance
    /**
     * The seek callback, switch callback and observer all receive this view model, so the
     * presenter can call back into it; the observer is attached in also, after the presenter
     * exists.
     */
    val darkTextColors: PlayerPresenter =
        PlayerPresenter(PlayerSeekCallback(this), PlayerSwitchCallback(this)).also {
            it.observer = PlayerObserver(it, this)
        }

    // 每页包含的图片数
    var adData: Int = 1

    /**
     * Created only when featureFlags is negative, which is exactly the case in which getFeatureSet
     * reads it with !!, so that dereference cannot hit null.
     */
    val featureSetLazy: Lazy<MutableSet<Int>>? = if (featureFlags < 0) {
        lazy { LinkedHashSet<Int>() }
    } else null

    /**
     * Takes the config of the first registered IECommercePhotoService, falling back to the default
     * instance when none is registered or getPhotoConfig returns null; setParams binds it to each
     * new aweme.
     */
    private val ecommerceConfig: ECommercePhotoConfig =
        ServiceListUtils.firstOrNull(ServiceManager.get().getServices(IECommercePhotoService::class.java))
            ?.getPhotoConfig()
            ?: DefaultECommercePhotoConfig.instance

    /**
     * Evaluated once at construction and not refreshed later.
     */
    val ecommerceEnabled: Boolean = ecommerceConfig.isEnabled()

    /**
     * The listener is added only under the debug flag, and onCleared removes it under the same
     * check.
     */
    init {
        if (DebugFlags.isEnabled()) {
            ServiceManager.get().getService(IAccountService::class.java).addAccountListener(debugScoreView)
        }
    }

    // 已加载完成的图片下标
    fun getFeatureSet(): MutableSet<Int> {
        // Each call returns the same set instance, so the clear in setParams and the add in
        // onSlideImageLoaded act on one set; with featureFlags of -1 it is a LinkedHashSet that
        // keeps insertion order.
        if (featureFlags < 0) {
            return featureSetLazy!!.value
        } else {
            return featureEnabledCache?.let {
                return it
            } ?: mutableSetOf<Int>().also { set ->
                featureEnabledCache = set
            }
        }
    }

    /**
     * isFocused, isSelected and setSwipeLoading cast getState() to PostModeState, so any state set
     * here must remain that type or those casts throw ClassCastException.
     */
    override fun defaultState(): ViewState = PostModeState(0)

    /**
     * Returns false here; an override that returns true marks a photo post, which drives
     * isPhotoPost, getLogSource, darkTextColors.isPhotoPost and the flag passed to SlideLoadTask.
     */
    open fun updatePromptText(): Boolean {
        return false
    }

    override fun isPhotoPost(): Boolean = updatePromptText()

    override fun isFocused(): Boolean = (getState() as PostModeState).focused

    override fun isEditable(): Boolean = swipeDone

    override fun onReady() {
    }

    /**
     * Reports play through the presenter before removing the debug listener.
     */
    override fun onCleared() {
        super.onCleared()
        darkTextColors.reportPlay()
        if (DebugFlags.isEnabled()) {
            ServiceManager.get().getService(IAccountService::class.java).removeAccountListener(debugScoreView)
        }
    }

    companion object {

        /**
         * Static so Java callers can use it: it restores the default enter source and a full-page
         * state, copies editStickerScene into playDuration, then reports play unless a switch is
         * pending.
         */
        @JvmStatic
        fun resetAfter(v: PhotoViewModelV2) {
            v.setupRegisterSrc(PhotoEnterSource.DEFAULT)
            v.setState(FullPageState())
            val m = v.darkTextColors
            m.playDuration = v.editStickerScene
            if (!v.isPendingSwitch) {
                m.reportPlay()
            }
        }
    }

    override fun shouldHideFeed(): Boolean = hasFlags()

    override fun isEmptyCallbacks(): Boolean = emptyCallbacks

    /**
     * True once onSlideImageLoaded has run for index i since the last setParams, whatever that
     * load's status was.
     */
    override fun isSlideLoaded(i: Int): Boolean = getFeatureSet().contains(i)

    open fun setupRegisterSrc(source: PhotoEnterSource) {
        withState(EnterSourceAction(this, source))
    }

    /**
     * Applies PhotoEnterAction as state first, then runs the detach action against the updated
     * state.
     */
    fun showSwipeOverlay() {
        setState(PhotoEnterAction())
        withState(PhotoDetachAction(this))
    }

    fun showOverlay() {
        setState(ShowSwipeHintState())
    }

    fun hideOverlay() {
        setState(HideSwipeHintState())
    }

    /**
     * For non-photo posts only "homepage_hot" maps to "fyp"; any other event type, including null
     * params, gives "other".
     */
    fun getLogSource(): String {
        if (!updatePromptText()) {
            return when (editPreviewApi?.mEventType) {
                "homepage_hot" -> "fyp"
                else -> "other"
            }
        } else {
            return debugMatchByView
        }
    }

    /**
     * Integer division by images per page, skipped when adData is 0, and never below 1: 7 images
     * at 2 per page gives 3, and 0 images gives 1.
     */
    fun getPageCount(): Int {
        val count = getItemCount().let {
            if (adData != 0) {
                it / adData
            } else {
                it
            }
        }
        return if (count > 0) {
            count
        } else 1
    }

    fun getItemCount(): Int = lifecycleHelper?.let {
        AwemeInfoMapper.imageCount(it)
    } ?: 0

    /**
     * True if any of the three fragment-derived flags is set.
     */
    fun hasFlags(): Boolean = if (isEmptyCallbacks() || delegatedProperties) true else
        isRefine

    /**
     * Always applies SwipeUpdateState; the enabled state and, for secondary ads, the attach action
     * follow only when z is true.
     */
    fun onSwipeUpdate(z: Boolean) {
        setState(SwipeUpdateState(this))
        if (!z) return
        setState(PhotoEnabledState(this))
        if (isAdSecondary) {
            withState(PhotoAttachAction(this))
        }
    }

    fun setPhotoIdle() {
        setState(PhotoIdleState())
    }

    fun setPhotoLoading() {
        setState(PhotoLoadingState())
    }

    /**
     * reachedEnd is set only when the presenter reports the last page, and this method never
     * clears it.
     */
    fun onPhotoStart() {
        swipeDone = true
        setState(PlayerActiveState())
        val m = darkTextColors
        updatePromptText()
        if (!m.isAtLastPage()) return
        m.reachedEnd = true
    }

    /**
     * Negative indexes are never selected, whatever selectedIndex holds.
     */
    override fun isSelected(i: Int): Boolean = when {
        i < 0 -> false
        else -> (getState() as PostModeState).selectedIndex == i
    }

    /**
     * The three flags are cleared between InitPhotoState and ResetPromptState, so ResetPromptState
     * sees them already false; the tracker reset gets the current aid, which is null before
     * setParams.
     */
    fun reset() {
        setState(InitPhotoState())

        aimeRepository = false
        promptText = false
        FLAG_BITS = false
        setState(ResetPromptState(this))
        setupRegisterSrc(PhotoEnterSource.DEFAULT)
        ComponentProvider.instance.photoTracker()
            .reset(lifecycleHelper?.aid)
    }

    fun showSwipeHint() {
        setState(SwipeHintShownState())
    }

    /**
     * False on an empty-callbacks page, for posts with one image or none, once the global shown
     * count reaches the maximum, or when the per-post, per-user key is stored as true; posts with
     * a null or empty aid skip that last check.
     */
    fun canShowSwipeHintForPost(): Boolean {
        if (emptyCallbacks) {
            return false
        }
        if (getItemCount() <= 1) {
            return false
        }
        if (PhotoSwipePrefs.shownHintCount() >= MaxSwipeHints.count.value) {
            return false
        }
        lifecycleHelper?.let {
            val aid: String? = it.aid
            if (!aid.isNullOrEmpty()) {
                val curUserId = (UserService2.userService() as UserInfoProviderAlias).getCurUserId()
                // For aid "123" and user "u" the key is
                // "photo_mode_post_has_shown_swipe_hint|123|u", so the same post can show the hint
                // again to another user.
                if (PhotoSwipePrefs.storage.getBoolean("photo_mode_post_has_shown_swipe_hint|" + aid + '|' + curUserId, false)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Order matters: the fragment flags come first, then the aweme, then adData and isAdSecondary
     * computed from that aweme, then the holders are reset and the search helper and ecommerce
     * config are bound to it.
     */
    fun setParams(params: VideoItemParams?) {
        editPreviewApi = params
        emptyCallbacks = FragmentUtils5.isEmptyCallbacks(params?.fragment)
        delegatedProperties = FragmentUtils5.isDelegatedProperties(params?.fragment)
        isRefine = FragmentUtils5.isRefine(params?.fragment)

        lifecycleHelper = if (params != null && params.aweme?.isAdTraffic() == true) {
            params.aweme
        } else {
            AwemeTrackHelper.instance.isSearchEventType(params?.mEventType)
            params?.aweme
        }

        // May return 0; getPageCount guards against that division.
        adData = AdEligibilityChecker.slidesPerPage(lifecycleHelper)
        isAdSecondary = AdEligibilityChecker.isAdSecondary(lifecycleHelper)

        swipeDone = false
        // Resets the page state to index 0 with no load results and a fresh first-load tracker.
        avatarView.run {
            currentIndex = 0
            loadResults.clear()
            pendingCoverResult = false
            firstLoadTracker = PhotoLoadTracker()
            eventType = params?.mEventType ?: ""
            aweme = params?.aweme
        }
        // Null params leave empty strings and nulls here; lastIndex -1 marks that no index has
        // been recorded yet.
        diContainer.run {
            eventType = params?.mEventType ?: ""
            aweme = params?.aweme
            aid = params?.baseFeedPageParams?.param?.aid ?: ""
            exploreTabId = params?.baseFeedPageParams?.param?.navArgModel?.exploreTabID
            exploreTabName = params?.baseFeedPageParams?.param?.navArgModel?.exploreTabName
            fromExplorePage = params?.baseFeedPageParams?.param?.navArgModel?.fromExplorePage
            lastIndex = -1
            cachedParams = null
            pageName = params?.fragment?.let { FragmentUtils5.pageName(it) } ?: ""
        }
        // With null params the presenter keeps the previous post's context; only isPhotoPost is
        // refreshed below.
        if (params != null) {
            darkTextColors.run {
                eventType = params.mEventType ?: ""
                aweme = params.aweme
                enterMethod = params.mEnterMethodValue ?: ""
                position = params.currentPosition
                pageParam = params.baseFeedPageParams?.param
                pageName = FragmentUtils5.pageName(params.fragment)
            }
        }
        darkTextColors.isPhotoPost = updatePromptText()
        // Clearing stops isSlideLoaded from reporting indexes of the previous post.
        getFeatureSet().clear()
        pluggableSpi(ISearchService::class.java)?.let {
            it.getPhotoSearchHelper(params?.mEventType)?.bind(lifecycleHelper)
        }
        ecommerceConfig.bind(getAssemVMScope(), lifecycleHelper, PhotoAidStateUpdater(this))
    }

    /**
     * Setting aimeRepository turns on first-load tracking in onSlideImageLoaded for this session.
     */
    fun onSearchStart(j: HostActivity) {
        setState(SearchStartState())
        aimeRepository = true
        pluggableSpi(ISearchService::class.java)?.let {
            it.getPhotoSearchHelper(editPreviewApi?.mEventType)?.onPlay(lifecycleHelper)
        }
        avatarView.run {
            // If the pending cover result failed at the source image, the entry at the tracker's
            // index (or 0 when there is no tracker) is rebuilt with zero duration, the cache flag
            // true and no load start time.
            if (pendingCoverResult) {
                if (currentResult()?.isSourceImgFail == true) {
                    currentResult()?.let {
                        loadResults[firstLoadTracker?.index ?: 0] = PhotoImageState(
                            it.status,
                            it.imageInfo,
                            it.headFormat,
                            it.headDesc,
                            0L,
                            true,
                            it.isDownloadUseMultiBitRate,
                            it.allBitstream,
                            it.downloadGearType,
                            it.downloadUrlErrCode,
                            it.isSourceImgFail,
                            null,
                            it.fileSize,
                            it.subStatus,
                            it.srLevel,
                            it.playLadderCnt,
                            it.playLadderSelectedIndex
                        )
                    }
                }
                pendingCoverResult = false
            }
            // Per-slide records and display sets are emptied so each session counts its slides
            // afresh.
            slideRecords.clear()
            slideDurations.clear()
            slideEvents.clear()
            slideMetrics.clear()
            slideFlags.clear()
            cachedDisplayed.clear()
            freshDisplayed.clear()

            // Re-selects the tracker's index so the page state points at the first tracked slide.
            firstLoadTracker?.index?.let {
                selectPage(it)
            }
            flagPending = false
        }
        // The presenter's end flag is recomputed, it is marked started, hints are decided, and
        // timing restarts from zero before enterTime is stamped.
        darkTextColors.reachedEnd = darkTextColors.isAtLastPage()
        darkTextColors.started = true
        updateAdState(j)
        darkTextColors.resetTiming(0L, 0L)
        enterTime = System.currentTimeMillis()
        buildFlag = -1
    }

    /**
     * Passing true sets avatarView.flagPending, but passing false does not clear it; onSearchStart
     * clears it.
     */
    fun setFlagPending(b: Boolean) {
        setState(SetFlagState(b))
        if (b) {
            avatarView.flagPending = true
        }
    }

    /**
     * Only a WeakReference is kept, so the caller must hold a strong reference to the lambda or it
     * can be collected; null clears the callback.
     */
    fun setEnterMethodCallback(function: (() -> Boolean)?) {
        val holder = diContainer
        val reference = if (function != null) {
            WeakReference(function)
        } else {
            null
        }
        holder.enterMethodCallback = reference
    }

    /**
     * Same weak-reference rule as setEnterMethodCallback.
     */
    fun setTitleCallback(function: (() -> String)?) {
        val holder = diContainer
        val reference = if (function != null) {
            WeakReference(function)
        } else {
            null
        }
        holder.titleCallback = reference
    }


    /**
     * Records each index at most once, in cachedDisplayed if its stored result came from cache,
     * otherwise in freshDisplayed; an index with no result yet counts as fresh.
     */
    fun onSlideDisplayed(i: Int) {
        avatarView.run {
            val m = loadResults[i]
            if (m?.isSourceImgCache == true) {
                if (cachedDisplayed.containsKey(i)) return
                cachedDisplayed[i] = true
            } else {
                if (freshDisplayed.containsKey(i)) return
                freshDisplayed[i] = true
            }
        }
    }

    /**
     * For ads with AdPhotoFlag off, only carouselPlayType 2 continues; play types 1 and 3 always
     * hide progress. Otherwise, and for non-ads that pass the auto-scroll and flag checks, the
     * hint is marked shown; ShowProgressState follows only when the hint checks pass, so a non-ad
     * can get HideProgressState and then ShowProgressState.
     */
    fun updateAdState(j: HostActivity) {
        val aweme = lifecycleHelper
        if (aweme != null && aweme.isAdTraffic()) {
            // 广告按轮播类型决定是否展示滑动提示
            if (!AdPhotoFlag.enabled.value) {
                val current = lifecycleHelper
                if (current == null || !current.isAdTraffic()
                    || current.awemeRawAd?.photoCarouselInfo?.carouselPlayType != 2
                ) {
                    setState(HideProgressState())
                    return
                }
            }
            val current = lifecycleHelper
            if (current != null && current.isAdTraffic()) {
                val playType = current.awemeRawAd?.photoCarouselInfo?.carouselPlayType
                if (playType == 1 || playType == 3) {
                    setState(HideProgressState())
                    return
                }
            }
            showSwipeHint()
            if (canShowSwipeHintForPost()) {
                setState(ShowProgressState())
            }
            return
        }
        val ability = AutoScrollAbilityRegistry.find(j)
        if (ability?.getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
            setState(HideProgressState())
            return
        }
        if (hasFlags()) {
            showSwipeHint()
        } else {
            if (AutoScrollFlag.enabled.value) {
                showSwipeHint()
            } else {
                setState(HideProgressState())
            }
        }
        if (canShowSwipeHintPref()) {
            setState(ShowProgressState())
        }
    }

    /**
     * Stricter than canShowSwipeHintForPost: it also returns false once this user has swiped,
     * which onPhotoSwiped records, and then it depends on SwipeHintFlag.
     */
    fun canShowSwipeHintPref(): Boolean {
        if (!canShowSwipeHintForPost()) {
            return false
        }
        val curUserId = (UserService2.userService() as UserInfoProviderAlias).getCurUserId()
        return if (PhotoSwipePrefs.storage.getBoolean("photo_mode_user_has_swiped|" + curUserId, false)) {
            false
        } else SwipeHintFlag.enabled.value
    }

    /**
     * Skips the state update when the value is unchanged.
     */
    fun setSwipeLoading(z: Boolean) {
        if ((getState() as PostModeState).swipeLoading == z) return
        setState(SetSwipeLoadState(z))
    }

    fun onPageChanged(i: Int) {
        setState(PageChangedState(this, i))
        ComponentProvider.instance.photoTracker()
            .trackPageChanged(i, lifecycleHelper?.aid)
    }

    /**
     * firstSwipeDelay is measured once, at the first selection of an index above 0, from the
     * current result's load start, and stays null if there is no result. With 5 images, index 4
     * fires onReachEnd once and sets reachedEnd, while indexes 0 and 3 fire onLeaveEnd while
     * reachedEnd is true; reachedEnd is not cleared here, so onLeaveEnd can fire repeatedly.
     */
    fun onPageSelected(i: Int, z: Boolean) {
        withState(PageSelectedState(i, this, z))
        val pageState = avatarView
        pageState.selectPage(i)
        if (i > 0 && pageState.firstSwipeDelay == null) {
            pageState.firstSwipeDelay = pageState.currentResult()?.imageLoadStartTime?.let {
                SystemClock.elapsedRealtime() - it
            }
        }
        val m = darkTextColors
        val trackHelper = AwemeTrackHelper.instance
        if (trackHelper.isSearchEventType(m.eventType)) {
            m.searchParams = trackHelper.fetchSearchParams(m.eventType, "")
        }
        if (i == (m.aweme?.let { AwemeInfoMapper.imageCount(it) } ?: 0) - 1) {
            if (!m.reachedEnd) {
                m.onReachEnd.invoke()
            }
            m.reachedEnd = true
        } else if (i == 0 || i == (m.aweme?.let { AwemeInfoMapper.imageCount(it) } ?: 0) - 2) {
            if (m.reachedEnd) {
                m.onLeaveEnd.invoke()
            }
        }
        // Uses getItemCount, from lifecycleHelper, whereas the checks above count from the
        // presenter's aweme.
        if (i == getItemCount() - 1) {
            darkTextColors.reachedEnd = true
            changeAvatarApi = true
        }
    }

    /**
     * Stores the per-user swiped flag, after which canShowSwipeHintPref returns false for this
     * user.
     */
    fun onPhotoSwiped() {
        setState(ClearPhotoState())
        withState(SwipeFlagAction(this))
        val curUserId = (UserService2.userService() as UserInfoProviderAlias).getCurUserId()
        PhotoSwipePrefs.storage.storeBoolean("photo_mode_user_has_swiped|" + curUserId, true)
    }

    /**
     * Only the first result per index is stored and only then is SlideLoadTask queued on the
     * background executor; repeated callbacks for an index still update the tracker and the loaded
     * set.
     */
    fun onSlideImageLoaded(params: SlidesImageLoadParams) {
        setState(SlideLoadStart(params))
        avatarView.run {
            val z = aimeRepository
            val x53 = updatePromptText()
            if (!loadResults.containsKey(params.index)) {
                SearchPhotoHelper.instance.sessionId(null).let {
                    BackgroundExecutor.executor().execute(SlideLoadTask(this, params, it, x53))
                }
            }
            if (firstLoadTracker == null && z) {
                firstLoadTracker = PhotoLoadTracker()
            }
            firstLoadTracker?.let {
                if (z) {
                    // The tracker's loaded flag is set only on success, and its load duration is
                    // taken once, from the first callback for its index.
                    if (it.index == params.index && params.status == ResultCode.SUCCESS.code) {
                        it.loaded = true
                    }
                    if (it.index == params.index && it.loadDuration == null) {
                        it.loadDuration = SystemClock.elapsedRealtime() - params.imageLoadStartTime
                    }
                }
            }
            aweme?.aid
            val key = params.index
            if (!loadResults.containsKey(key)) {
                firstLoadTracker?.let {
                    if (key == it.index) {
                        it.useCoverImage = params.useCoverImage
                        it.imageCached = params.isImageCached
                    }
                }
                val z1 = params.status == ResultCode.SUCCESS.code

                val status = params.status

                val p1 = ImageInfo3(params.width ?: 0, params.height ?: 0)

                val headFormat = params.isHeicHardDecoded
                val headDesc = params.isHeicFormatSupport
                val duration: Long
                val isSourceImgCache: Boolean
                // Cover image only gives duration 0 and cache true; cached only gives 0 and true;
                // neither gives the real duration and cache false.
                if (!params.useCoverImage && !params.isImageCached) {
                    duration = params.duration
                    isSourceImgCache = params.isImageCached
                } else {
                    duration = 0L
                    isSourceImgCache = if (params.useCoverImage) true else params.isImageCached
                }

                val toggle = PhotoImageState(
                    status,
                    p1,
                    headDesc,
                    headFormat,
                    duration,
                    isSourceImgCache,
                    params.useMultiBitRate,
                    params.allBitrateGears,
                    params.playLadderGear ?: "-1",
                    params.playLadderErrCode ?: MultiBitrateAdapterErrorCode.DEFAULT_CODE.code,
                    if (params.useCoverImage) true else z1,
                    params.imageLoadStartTime,
                    params.fileSize,
                    null,
                    params.srLevel,
                    params.playLadderCnt,
                    params.playLadderSelectedIndex
                )
                loadResults[key] = toggle
                // Latches true on the first success or cover image and is never reset here.
                if (!anyImageLoaded) {
                    anyImageLoaded = (z1 || params.useCoverImage)
                }
            }
        }
        // Added whatever the status, so isSlideLoaded also reports failed loads.
        getFeatureSet().add(params.index)
    }


    /**
     * The caption state is set before the action that receives the caption values runs.
     */
    fun onCaption(f: Float?, b: Boolean?, f1: Float?, s: String?) {
        setState(PhotoCaptionState())
        withState(PhotoCaptionAction(this, f, b, f1, s))
    }


}
