/*
 * Turns the feed pager's scroll and selection callbacks for one list panel into player control, ad
 * preloading and panel bookkeeping. onPageSelected runs per selection: it either calls the
 * one-argument onPageSelectedInternal directly or hands a task to SelectScheduler or
 * PlayerController. onScrollToItemStart and the two-argument onPageSelectedInternal first call
 * switchPlayback, which stops the previous item, tries to start the new one and records the result
 * in the player component's tryPlayReturned flag. The one-argument onPageSelectedInternal later
 * reads that flag to decide whether to finish its player stage. onPageScrolled drives prerender
 * and live pre-pull while a drag is in progress. onPageScrollStateChanged tracks drag and idle,
 * and onPageScrolledEnd leads to onPageIdle; the fields here, plus the panel's currentIndex,
 * isFirstVideo and isSetItem, carry state between these calls.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.fastscroll.IAdFastScrollService
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IUgAllService
import com.ss.android.ugc.aweme.ab.HeadStateChangeConfig
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.appdiff.ICommonFeedAppDiffProtocol
import com.ss.android.ugc.aweme.commercialize.measurement.IMeasurementService
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.ecommerce.ug.common.service.IEcUgCommonService
import com.ss.android.ugc.aweme.feed.adapter.VideoBaseCell
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.controller.PlayerController
import com.ss.android.ugc.aweme.feed.experiment.LiveStatusBatchUpdateExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.awemeRawAdIdStr
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.secAuthorUid
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.spi.ICommonFeedCustomLogic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.googleonetap.IGoogleOneTapService
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.feed.platform.ab.FeedComponentScatterConfig
import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponentTemp
import com.ss.android.ugc.feed.platform.panel.player.IVideoPlayBehaviorMobAbility
import com.ss.android.ugc.feed.platform.panel.player.PlayerComponentTemp
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import java.lang.ref.WeakReference

/**
 * Listens to the pager of one BaseListFragmentPanel; the view is only handed on to PlaylistHelper
 * when a playlist scene is selected.
 */
class FeedPageChangeListener(
    val panel: BaseListFragmentPanel,
    touchHandler: FeedTouchListener?,
    val view: View
) : BasePageChangeListener("feed_panel") {
    /**
     * onPageSelected gives the newly selected item to this listener only when it is an
     * AwemeTouchListener; other listener types are kept but never called from here.
     */
    val touchListener: View.OnTouchListener? = touchHandler
    /**
     * Set to true by onPageScrolled as soon as a scroll callback reports a non-zero i1; no method
     * here sets it back to false, so after the first drag every selection takes the "slide"
     * enter-method branch in onPageSelectedInternal.
     */
    var hasDragged = false
    /**
     * Starts at -1 so that the first selection counts as forward (any index >= 0 is >= -1); the
     * plain selection path overwrites it only after unselecting the old holder, so code before
     * that point sees the previous selection.
     */
    var lastSelectedIndex = -1
    /**
     * Last state given to onPageScrollStateChanged, or -1 before any state callback;
     * onPageScrolled skips prerender while it is still -1 and reads 1 as an active drag.
     */
    var scrollState = -1
    /**
     * Copied from panel.isFirstVideo on every scroll callback; onPageIdle sets panel.leftFirstPage
     * once this is false.
     */
    var isFirstPage = true
    /**
     * Non-null only when PageTrackFlag was on at construction; onPageSelectedInternal then takes
     * the tracker branch and returns before the plain path.
     */
    var tracker: PageSelectTracker? = null

    init {
        // The flag is read once here, so turning it on later never creates a tracker;
        // onPageSelectedInternal checks the flag again and falls through to the plain path while
        // tracker is null.
        if (PageTrackFlag.isEnabled()) {
            this.tracker = PageSelectTracker(panel)
            panel.pagerAbility.registerTracker(tracker)
        }
    }

    /**
     * Warms ad preloaders around the selected index after a user drag ends (called from
     * onPageScrollStateChanged). Each ad operation goes either to AdOperationManager or to local
     * preloaders whose follow-up tasks are posted on the panel handler with a 100 ms delay, so
     * they run after this method returns with the list and index captured now.
     */
    fun prefetchAdjacent(index: Int) {
        // Only the home feed preloads; every other feed returns before touching the adapter.
        if (!panel.isHomeFeed()) return

        val adapter = panel.feedAdapter ?: return
        val listData: List<Aweme>? = adapter.awemeList
        // With the flag on, the method scans items index+2 up to end and returns unless one of
        // them is ad traffic; with the flag off no scan happens and listData may still be null
        // when passed to the preloaders below.
        if (ExpFlags.enabledFlag.value as Boolean) {
            // With the flag on, only go on when an ad lies within the look-ahead window
            if (listData == null) return
            val size = listData.size
            var position = index + 2
            if (position >= size) return
            // getCount() == -1 means the window runs to the last item. Example: index 5, size 20,
            // count 3 gives position 7 and end min(8, 19) = 8, so only items 7 and 8 are checked;
            // with count -1, end is 19.
            val end = if (ExpFlags.getCount() == -1) {
                size - 1
            } else {
                Math.min(ExpFlags.getCount() + index, size - 1)
            }
            // When count is 0 or 1, end falls below index+2 and the method returns without
            // scanning.
            if (position > end) return
            while (true) {
                // A failed read or a null item ends the whole method, not just the scan.
                val aweme = runCatching { listData[position] }.getOrNull() ?: return
                if (aweme.isAdTraffic) {
                    break
                }
                // Reaching end without finding ad traffic returns, so no preloader runs for that
                // selection.
                if (position == end) return
                position++
            }
        }

        System.currentTimeMillis()
        val adOps = AdOperationManager.instance
        val tabScene = OperationType.CARD_OPERATION
        // Card preloading: when the manager handles the card scene it gets the whole job;
        // otherwise the card preloader from IFeedAdService is fed twice, once through
        // AdPreloadHelper and once through CardPreloadHelper.
        if (adOps.isEnabled(tabScene)) {
            adOps.dispatch(panel.context, FeedScene.FEED, index, listData, tabScene)
        } else {
            val cardPreloader = ServiceManager.get().getService(IFeedAdService::class.java).getCardPreloader()
            AdPreloadHelper.preload(index, cardPreloader, listData)
            val cardPreloaderForCards = ServiceManager.get().getService(IFeedAdService::class.java).getCardPreloader()
            CardPreloadHelper.preloadCards(cardPreloaderForCards, listData, index)
        }

        val stickerScene = OperationType.STICKER_OPERATION
        // Sticker preloading falls back to the local path only when the Lynx preload switch is on;
        // with both off nothing is done for stickers.
        if (adOps.isEnabled(stickerScene)) {
            adOps.dispatch(panel.context, FeedScene.FEED, index, listData, stickerScene)
        } else if (AdLynxPreloadSwitch.isPreloadEnabled()) {
            val stickerPreloader = ServiceManager.get().getService(IFeedAdService::class.java).getStickerPreloader()
            AdPreloadHelper.preload(index, stickerPreloader, listData)
            val stickerTask = AdPreTaskOne(this, listData, index)
            panel.handler.postDelayed(stickerTask, 100L)
        }

        val superLikeScene = OperationType.SUPER_LIKE_OPERATION
        // The super-like preloader is prepared with the adapter's current list, and AdPreTaskFour
        // is then posted to follow up 100 ms later.
        if (adOps.isEnabled(superLikeScene)) {
            adOps.dispatch(panel.context, FeedScene.FEED, index, listData, superLikeScene)
        } else {
            val ability: IViewPagerComponentAbility = panel.pagerAbility
            PanelTrace.record("BaseListFragmentPanel")
            val superLikePreloader = ServiceManager.get().getService(IFeedAdService::class.java).getSuperLikePreloader()
            superLikePreloader.prepare(index, panel.context, panel.feedAdapter.awemeList)
            val superLikeTask = AdPreTaskFour(panel, ability, superLikePreloader, index)
            panel.handler.postDelayed(superLikeTask, 100L)
        }

        // Interaction preloading depends only on the scatter flag, not on AdOperationManager.
        if (FeedComponentScatterConfigFlags.isEnabled()) {
            val interactionPreloader = ServiceManager.get().getService(IFeedAdService::class.java).getInteractionPreloader()
            AdPreloadHelper.preload(index, interactionPreloader, listData)
            val interactionTask = AdPreTaskTwo(this, listData, index)
            panel.handler.postDelayed(interactionTask, 100L)
        }

        // The pager and pager-extra preloaders below run on every call that passes the early
        // checks, with no operation-manager alternative.
        val ability: IViewPagerComponentAbility = panel.pagerAbility
        val pagerPreloader = ServiceManager.get().getService(IFeedAdService::class.java).getPagerPreloader()
        pagerPreloader.prepare(index, panel.context, panel.feedAdapter.awemeList)
        val pagerTask = AdPreTaskFive(panel, ability, pagerPreloader, index)
        panel.handler.postDelayed(pagerTask, 100L)

        val pagerExtraPreloader = ServiceManager.get().getService(IFeedAdService::class.java).getPagerExtraPreloader()
        pagerExtraPreloader.prepare(index, panel.context, panel.feedAdapter.awemeList)
        val pagerExtraTask = AdPreTaskSix(panel, ability, pagerExtraPreloader, index)
        panel.handler.postDelayed(pagerExtraTask, 100L)

        // The pre-renderer is created once per panel and stored on it; later calls reuse it and
        // only ask it to pre-render again.
        if (panel.adList == null) {
            panel.adList = ServiceManager.get().getService(IFeedAdService::class.java).createPreRenderer(AdListCallback(panel))
        }
        panel.adList.preRender()

        // The feed and feed-extra preloaders each get a follow-up task; AdPreTaskFive2 is posted
        // last with no preloader of its own.
        val feedPreloader = ServiceManager.get().getService(IFeedAdService::class.java).getFeedPreloader()
        AdPreloadHelper.preload(index, feedPreloader, listData)
        val feedTask = AdPreTaskThree(this, listData, index)
        panel.handler.postDelayed(feedTask, 100L)

        val feedExtraPreloader = ServiceManager.get().getService(IFeedAdService::class.java).getFeedExtraPreloader()
        AdPreloadHelper.preload(index, feedExtraPreloader, listData)
        val feedExtraTask = AdPreTaskFour2(this, listData, index)
        panel.handler.postDelayed(feedExtraTask, 100L)

        val lastTask = AdPreTaskFive2(this, listData, index)
        panel.handler.postDelayed(lastTask, 100L)
    }

    /**
     * Runs when the pager settles (from onPageScrolledEnd): it records the settled index on the
     * panel, refreshes live status and the play button, and may resume or start playback for the
     * settled item.
     */
    fun onPageIdle(index: Int) {
        // A pending view-tracking check is cancelled first, so it cannot fire for the page that
        // was just left.
        if (AdLiveCheckSwitch.isEnabled()) {
            ViewTrackHelper.cancelCheck()
        }
        // currentIndex is set before checkLoadMore so that loading more is judged from the settled
        // position.
        panel.currentIndex = index
        panel.checkLoadMore()

        panel.resetSearchState()

        // The fast-scroll ad service is skipped for the first video and outside feed scenes;
        // scroll state 2 is passed on as "settling".
        if (ServiceManager.get().getService(IAdFastScrollService::class.java).isEnabled()) {
            if (!panel.isFirstVideo && FeedSceneChecker.isFeedScene(panel.eventType)) {
                val isSettling = panel.pageState.getScrollInfo().state == 2
                ServiceManager.get().getService(IAdFastScrollService::class.java)
                    .onPageIdle(panel.feedAdapter.getItem(index), index, isSettling)
            }
        }

        // Live status runs unless all three hold: optCheckLiveStatus is on, this is the home feed,
        // and DelayedTask has not finished; it is also skipped when a non-empty event type is in
        // the config's removeLoopCheckList.
        if (!LiveSettings.get().optCheckLiveStatus || !panel.isHomeFeed() || DelayedTask.isFinished()) {
            val eventType = panel.eventType
            if (eventType.isNullOrEmpty() ||
                !(HeadStateConfigHolder.config.value as HeadStateChangeConfig).removeLoopCheckList.contains(eventType)
            ) {
                if (LiveStatusBatchUpdateExp.isEnabled(panel.eventType)) {
                    panel.batchUpdateLiveStatus()
                } else {
                    panel.checkLiveStatus()
                }
            }
        }

        panel.refreshOnIdle()

        // The play button is hidden on idle unless offline mode, auto-scroll and the
        // "offline_mode_page" event type all apply at once.
        if (!ConfigHolder.instance.isOfflineModeEnabled() || !AutoScrollConfig.get().enabled ||
            !TextUtils.equals(panel.eventType, "offline_mode_page")
        ) {
            val playButton: PlayButtonComponentTemp? = panel.playButton
            playButton?.updateAlpha(0.0F)
            panel.setPlayButtonAlpha(0.0F)
        }

        if (!isFirstPage) {
            panel.leftFirstPage = true
        }

        // Both the player component and its panel must exist; without either, nothing after this
        // point runs.
        val playerComponentTemp = panel.playerComponent ?: return
        playerComponentTemp.playerListener?.onScrollIdle()

        val panelRef = playerComponentTemp.panel ?: return
        val awemeInfo = panelRef.feedAdapter.getItem(index)
        // Only live or playable items are handled; the holder must show video (or content type 2),
        // the item must not be marked deleted, the player must be visible, and the ad data must
        // not ask to skip play.
        if (awemeInfo != null && (awemeInfo.isLive || awemeInfo.isCanPlay)) {
            PlayTrackHelper.track(awemeInfo, PlayState.P_S_END, null)
            pluggableSpi(ICommonFeedCustomLogic::class.java)?.onPageIdle()
            val viewHolder = playerComponentTemp.panel?.getCurrentViewHolder()
            if ((AwemeTypeChecker.isVideoHolder(viewHolder) || (viewHolder != null &&
                        viewHolder.getContentInfo() != null && viewHolder.getContentInfo().contentType == 2)) &&
                awemeInfo.statusSafety?.isDelete != true &&
                playerComponentTemp.isUserVisible() && PlayerComponentTemp.canPlay(panelRef) &&
                !AdDataUtils.shouldSkipPlay(awemeInfo)
            ) {
                // An unavailable photo item shows a toast and returns before any play call.
                if (PhotoFeedChecker.isUnavailable(awemeInfo)) {
                    val toast = ToastBuilder(panelRef.context)
                    toast.setText(2131861141)
                    toast.show()
                    return
                }
                // A live item with live preview enabled and a current holder starts its live view
                // and returns; otherwise a live item falls through with nothing started.
                if (awemeInfo.isLive) {
                    StateHolder.get()
                    if (LivePreviewConfig.enabled && panelRef.getCurrentViewHolder() != null) {
                        panelRef.getCurrentViewHolder()?.startLive()
                        return
                    }
                } else {
                    val playerManager = playerComponentTemp.playerManager
                    playerManager.setPlayListener(playerComponentTemp.playerListener?.getPlayListener())
                    // Resumes here only when live preview config is on; the resume below is
                    // governed by a separate one-shot flag.
                    if (LivePreviewConfig.enabled && panelRef.getCurrentViewHolder() != null) {
                        playerComponentTemp.playerManager.resume()
                    }
                    // compareAndSet(true, false) consumes a pending skip: if the flag was true, it
                    // is cleared and this resume is skipped exactly once. Otherwise the player
                    // resumes when ActivityGuard rejects the host activity or the player has
                    // already scrolled.
                    if (!PlayFlags.skipResumeOnIdle.compareAndSet(true, false)) {
                        val host = playerComponentTemp.panel
                        if (host != null && (!ActivityGuard.check(host.activity) || playerComponentTemp.hasScrolled)) {
                            playerComponentTemp.playerManager.resume()
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the selected index and list to the ecommerce UG service, but only for the home,
     * follow and friends feeds.
     */
    fun notifyEcommerceService(index: Int) {
        // && binds tighter than ||, so this returns when the feed is none of the three or the
        // adapter is null. Example: "homepage_follow" with an adapter present continues; any feed
        // with a null adapter returns.
        if (!panel.isHomeFeed() && !TextUtils.equals(panel.eventType, "homepage_follow") &&
            !TextUtils.equals(panel.eventType, "homepage_friends") || panel.feedAdapter == null
        ) {
            return
        }
        // The service is optional; when the SPI yields null the call is simply skipped.
        val service = pluggableSpi(IEcUgCommonService::class.java)
        if (service != null) {
            val context: Context = panel.context
            panel.fragment
            service.onFeedPageSelected(context, panel.eventType, panel.feedAdapter.awemeList, index)
        }
    }

    /**
     * Does the body of a selection: view-holder select/unselect, callbacks, state on the panel,
     * the player stage and everything after it. It has a tracker branch that always returns early
     * and a plain branch below it; switchPlayback is expected to have run for this selection,
     * because the player stage reads the tryPlayReturned flag that it sets.
     */
    fun onPageSelectedInternal(index: Int) {
        if (panel.isViewDestroyed()) {
            return
        }

        // The null-adapter guard is applied only while the flag is on.
        if (AdapterCheckFlags.enabled.value as Boolean && panel.feedAdapter == null) {
            return
        }

        if (panel.isHomeFeed() && LaunchFlags.isEnabled()) {
            BootTasks.run()
        }
        val eventType = panel.eventType
        // The scatter trigger fires at most once per pending session: pending is cleared as the
        // trigger fires, and it needs timing 1 plus either a shown first frame or a frame count
        // above 0.
        if (ScatterSession.pending && ScatterHelper.isEnabled() && ScatterHelper.isScatterPage(eventType) && ScatterHelper.isEnabled()) {
            if ((ScatterHelper.config.value as FeedComponentScatterConfig).timing == 1 &&
                (LaunchState.firstFrameShown || LaunchState.frameCount > 0)
            ) {
                ScatterSession.pending = false
                FeatureToggle.trigger(FeedComponentPoint.FEED_COMPONENT_P0)
            }
        }
        // The tracker branch repeats the early and critical steps of the plain path but keeps its
        // indices on the tracker. It returns at the end, so the later steps of the plain path
        // (slide notices, holder onPageSelected, after-play, profile routing, client AI and the
        // final pageSelectedOnce update) are never reached from here.
        if (PageTrackFlag.isEnabled()) {
            val tracker = this.tracker
            if (tracker != null) {
                val trackerPanel = tracker.panel
                val aweme = trackerPanel.getCurrentAweme()
                tracker.stateTracker.start(trackerPanel.eventType)
                // Both indices are reset to -1 at the start; selectedIndex becomes index only on
                // critical success, so -1 left over marks a selection that failed or stopped
                // early.
                tracker.selectingIndex = -1
                tracker.selectedIndex = -1
                tracker.selectStartTime = SystemClock.uptimeMillis()
                // A destroyed view or a missing adapter aborts the state tracker instead of
                // marking a failure.
                if (!trackerPanel.isViewDestroyed() && trackerPanel.feedAdapter != null) {
                    if (DebugConfigFlags.isEnabled() || DebugConfigProvider.enabled) {
                        StageLogger.get(1, trackerPanel.eventType).log("onpage_select")
                    }
                    if (HotFlags.isEnabled() && trackerPanel.pageParams.eventType != null &&
                        "homepage_hot" == trackerPanel.pageParams.eventType
                    ) {
                        val hotPageState = HotPageState.get()
                        if (HotFlags.isEnabled()) {
                            hotPageState.setFinished(false)
                            if (!(HotTaskFlags.enabled.value as Boolean)) {
                                MainThreadExecutor.post(HotPageTask(hotPageState))
                            }
                        }
                    }
                    val item = trackerPanel.feedAdapter.getItem(index)
                    PlayTrackHelper.track(item, PlayState.P_S_INTERNAL, null)
                    val stageTracker = StageTrackerHolder.tracker
                    stageTracker.begin(StageName.PAGE_SELECT_INTERNAL_TOTAL)
                    stageTracker.begin(StageName.PAGE_SELECT_BEFORE)
                    AbTestRecorder.begin("tryplay_onpageselected_internal", true)
                    AbTestRecorder.mark("feed_ui_to_video", "ui_to_video_commit_page_select")
                    if (trackerPanel.fragment.activity != null) {
                        if (trackerPanel.pageParams.eventType != null) {
                            stageTracker.eventType = trackerPanel.pageParams.eventType
                        }
                        val selectedHolder = trackerPanel.getCurrentViewHolder()
                        val pageType = trackerPanel.pageType
                        if (selectedHolder != null && (pageType == 0 || pageType == 1)) {
                            // Equal indices count as forward. Example: lastSelectedIndex 3 and
                            // index 3 give true, and 2 after 3 gives false.
                            selectedHolder.onSlideDirection(index >= tracker.lastSelectedIndex)
                        }
                        val curIndex = trackerPanel.currentIndex
                        // Direction is judged against the panel's currentIndex before it is
                        // overwritten at the end of this branch.
                        trackerPanel.isScrollForward = index >= curIndex
                        // While a programmatic setItem is pending, selections of any other index
                        // are dropped; reaching the target index clears isSetItem.
                        if (trackerPanel.isSetItem && index != curIndex) {
                            FeedLogger.instance.log(
                                "common_feed", 6, "BaseListFragmentPanel",
                                "onPageSelected-> mSetItem && position != mCurIndex return!"
                            )
                            PlayTrackHelper.trackAbort(
                                trackerPanel.getCurrentAid(),
                                PlayState.P_S_INTERNAL.toString(),
                                "onPageSelected-> mSetItem && position != mCurIndex return!"
                            )
                        } else {
                            if (index == curIndex) {
                                trackerPanel.isSetItem = false
                            }
                            stageTracker.end(StageName.PAGE_SELECT_BEFORE)
                            stageTracker.begin(StageName.PAGE_SELECT_INVOKE_SELECT)
                            stageTracker.begin(StageName.PAGE_SELECT_UN_SELECT)
                            // The old holder is unselected only when the pager's last selected
                            // holder differs by reference from the current one, so selecting the
                            // same holder again does not unselect it.
                            if (trackerPanel.pagerAbility.getLastSelectedViewHolder() !== trackerPanel.getCurrentViewHolder()) {
                                val oldViewHolder = trackerPanel.pagerAbility.getLastSelectedViewHolder()
                                trackerPanel.unselectViewHolder(tracker.lastSelectedIndex, oldViewHolder, trackerPanel.isScrollForward)
                            }
                            stageTracker.end(StageName.PAGE_SELECT_UN_SELECT)
                            tracker.selectingIndex = index
                            val currentHolder = trackerPanel.getCurrentViewHolder()
                            tracker.selectedIndex = -1
                            if (tracker.stateTracker.enabled) {
                                SystemClock.elapsedRealtime()
                                tracker.stateTracker.mark("enter_critical")
                            }
                            if (!trackerPanel.isViewDestroyed() && trackerPanel.feedAdapter != null && tracker.selectingIndex == index) {
                                val delayed: Boolean
                                // Before any page has been selected (pageSelectedOnce false) the
                                // callback always runs inline; afterwards it is scheduled through
                                // PerfFlags when all-async is on, posted to the front of the main
                                // queue when asyncSelectCallback is on, or else run inline.
                                // delayed records which happened.
                                if (BaseListFragmentPanel.pageSelectedOnce && CritFlags.isAllAsync()) {
                                    PerfFlags.schedule(TrackerSelectCallbackTask(tracker, index), "invokeSelectCallback", true)
                                    delayed = true
                                } else if (!BaseListFragmentPanel.pageSelectedOnce || !(CritFlags.asyncSelectCallback.value as Boolean)) {
                                    trackerPanel.invokeSelectCallback(index)
                                    delayed = false
                                } else {
                                    ViewUtils.postAtFront(AppContextHolder.getMainHandler(), TrackerSelectCallbackPostTask(tracker, index))
                                    delayed = true
                                }
                                if (tracker.stateTracker.enabled) {
                                    tracker.stateTracker.mark("invoke_callback")
                                    tracker.stateTracker.extras.put("callback_delayed", delayed)
                                }
                                if (currentHolder is VideoViewCell) {
                                    currentHolder.awaitingSelect = false
                                }
                                // The old lastSelectedIndex is kept as previousSelectedIndex
                                // before it is replaced.
                                tracker.previousSelectedIndex = tracker.lastSelectedIndex
                                tracker.wasFirstVideo = trackerPanel.isFirstVideo
                                val pager = trackerPanel.viewPager
                                // isFirstVideo is cleared only once the pager has at least one
                                // child, so a selection before layout keeps first-video handling
                                // for the next one.
                                if (pager != null && pager.childCount > 0) {
                                    trackerPanel.isFirstVideo = false
                                }
                                tracker.lastSelectedIndex = index
                                trackerPanel.currentIndex = index
                                trackerPanel.context
                                trackerPanel.feedLogger.logSelect(
                                    "onPageSelected position=$index,page=${trackerPanel.eventType}",
                                    aweme
                                )
                                SelectedAwemeHolder.aweme = aweme
                                trackerPanel.updateSelectedAweme(trackerPanel.getSelectedAweme(), true)
                                if (tracker.stateTracker.enabled) {
                                    tracker.stateTracker.mark("state_update")
                                }
                                // A page change caused by preload stops the branch before the
                                // player stage and marks it as critical failure.
                                if (!PreloadFlags.ignorePreloadChange && trackerPanel.willPageChangeByPreload) {
                                    FeedLogger.instance.log(
                                        "common_feed", 6, "BaseListFragmentPanel",
                                        "onPageSelected-> mWillPageChangeByPreLoad return!"
                                    )
                                    if (tracker.stateTracker.enabled) {
                                        tracker.stateTracker.mark("critical_failed")
                                    }
                                } else {
                                    stageTracker.end(StageName.PAGE_SELECT_INVOKE_SELECT)
                                    stageTracker.begin(StageName.PAGE_SELECT_PLAYER)
                                    val playerComponent = trackerPanel.playerComponent
                                    // No player component, or a try-play that did not return
                                    // early, counts as success; only then does selectedIndex take
                                    // the index.
                                    if (playerComponent == null || !playerComponent.tryPlayReturned) {
                                        stageTracker.end(StageName.PAGE_SELECT_PLAYER)
                                        tracker.stateTracker.onPlayerStage(false)
                                        if (tracker.stateTracker.enabled) {
                                            tracker.stateTracker.mark("critical_success")
                                        }
                                        tracker.selectedIndex = index
                                    } else {
                                        trackerPanel.feedLogger.logReturn(
                                            "[onPageSelectedInternal] return because try play timing opt already returned, position=$index,aid=${aweme?.aid}"
                                        )
                                        tracker.stateTracker.onPlayerStage(true)
                                        if (tracker.stateTracker.enabled) {
                                            tracker.stateTracker.mark("critical_failed")
                                        }
                                    }
                                }
                            } else {
                                if (tracker.stateTracker.enabled) {
                                    tracker.stateTracker.mark("critical_failed")
                                }
                            }
                        }
                    }
                } else {
                    // The view was destroyed or the adapter was gone.
                    tracker.stateTracker.abort()
                }
                return
            }
        }

        // Plain path: a new PageStateTracker is started for the event type, and later steps mark
        // and report through further PageStateTracker instances.
        PageStateTracker().start(panel.eventType)

        if (DebugConfigFlags.isEnabled() || DebugConfigProvider.enabled) {
            StageLogger.get(1, panel.eventType).log("onpage_select")
        }

        // On the hot feed the hot-page state is reset to unfinished; its task is posted on the
        // main thread only while HotTaskFlags is off.
        if (HotFlags.isEnabled() && panel.pageParams.eventType != null &&
            "homepage_hot" == panel.pageParams.eventType
        ) {
            val hotPageState = HotPageState.get()
            if (HotFlags.isEnabled()) {
                hotPageState.setFinished(false)
                if (!(HotTaskFlags.enabled.value as Boolean)) {
                    MainThreadExecutor.post(HotPageTask(hotPageState))
                }
            }
        }
        val curAweme = panel.feedAdapter.getItem(index)
        PlayTrackHelper.track(curAweme, PlayState.P_S_INTERNAL, null)
        // Start time for the total duration recorded near the end of this method.
        val startTime = SystemClock.uptimeMillis()

        val stageTracker = StageTrackerHolder.tracker
        stageTracker.begin(StageName.PAGE_SELECT_INTERNAL_TOTAL)
        stageTracker.begin(StageName.PAGE_SELECT_BEFORE)

        AbTestRecorder.begin("tryplay_onpageselected_internal", true)
        AbTestRecorder.mark("feed_ui_to_video", "ui_to_video_commit_page_select")

        // Without an activity the selection is logged, the state tracker is aborted, and nothing
        // else runs.
        val activity = panel.fragment.activity ?: kotlin.run {
            panel.feedLogger.logReturn(
                "[onPageSelectedInternal] return because activity null, position=${index}"
            )
            PageStateTracker().abort()
            return
        }
        // Index 0 never counts as a slide.
        if (index > 0) {
            ActivityHelper.onSlide(activity)
        }
        if (panel.pageParams.eventType != null) {
            stageTracker.eventType = panel.pageParams.eventType
        }

        // The slide notice fires only for pageType 0 and only when moving past the last selected
        // index. Example: lastSelectedIndex -1 and index 0 fire it; going back from 5 to 4 does
        // not.
        if (panel.pageType == 0 && index > lastSelectedIndex) {
            ServiceManager.get().getService(IUgAllService::class.java).onFeedSlide(panel.context)
        }

        // Pending cached items are flushed only when the special activity is enabled and the feed
        // is home or "homepage_friends".
        if (!FeedCacheHolder.get(panel.eventType).pendingItems.isEmpty() &&
            ServiceManager.get().getService(ISpecActService::class.java).isActivityEnabled()
        ) {
            if (panel.isHomeFeed() || TextUtils.equals(panel.eventType, "homepage_friends")) {
                FeedCacheHolder.get(panel.eventType).flush()
            }
        }

        val selectedHolder = panel.getCurrentViewHolder()
        val pageType = panel.pageType
        if (selectedHolder != null && (pageType == 0 || pageType == 1)) {
            selectedHolder.onSlideDirection(index >= lastSelectedIndex)
        }

        // Any selection after the first video dismisses a swipe-up guide that is showing, logging
        // its disappearance first when guide logging is on.
        if (!panel.isFirstVideo) {
            val guide = panel.swipeUpGuide
            if (guide != null && guide.isShowing()) {
                if (AdFlags.guideLogEnabled) {
                    val data = ParamBuilder()
                    data.put("disappear_method", "swipe_up")
                    data.put("ui_type", "middle")
                    EventLogger.onEvent("swipe_up_guide_disappear", data.params)
                }
                panel.swipeUpGuide.dismiss()
                panel.guideManager.onGuideDismissed()
            }
        }

        panel.onAwemeShown(panel.activity, panel.getCurrentAweme(), 0L, 0L)

        panel.feedAdapter?.setSelectedPosition(index)

        panel.pageHelper?.onSelect()

        // Direction uses the old currentIndex. The neighbour passed on is the item being left:
        // index-1 when moving forward, index+1 when moving back. Example: currentIndex 4 and index
        // 5 give forward and item 4.
        panel.isScrollForward = index >= panel.currentIndex
        var nextAwemeInfo: Aweme? = if (panel.isScrollForward) {
            panel.feedAdapter.getItem(index - 1)
        } else {
            panel.feedAdapter.getItem(index + 1)
        }

        // When the neighbour lookup yields null, the selected item itself stands in as the
        // previous item.
        if (nextAwemeInfo == null) {
            nextAwemeInfo = panel.feedAdapter.getItem(index)
        }

        if (!panel.slideNotifyDisabled && AdSupport.instance.shouldNotifySlide(panel.isFirstVideo)) {
            panel.onSlideAwemeChanged(panel.isScrollForward, nextAwemeInfo, panel.feedAdapter.getItem(index))
        }
        if (FeatureFlags.sliderInfoEnabled.value as Boolean) {
            val slideForward = if (panel.isScrollForward) 1 else 0
            // A failure in the business-log call is swallowed, so it cannot stop the selection.
            try {
                ApiBridge.getInstance().setBusinessLogOtherInfo("slider_info", "", slideForward)
            } catch (e: Exception) {
            }
        }
        // Same setItem guard as the tracker branch, but here the mismatch is also logged with the
        // current aid before returning.
        if (panel.isSetItem && index != panel.currentIndex) {
            FeedLogger.instance.log(
                "common_feed", 6, "BaseListFragmentPanel",
                "onPageSelected-> mSetItem && position != mCurIndex return!"
            )
            PlayTrackHelper.trackAbort(
                panel.getCurrentAid(),
                PlayState.P_S_INTERNAL.toString(),
                "onPageSelected-> mSetItem && position != mCurIndex return!"
            )

            panel.feedLogger.logReturn(
                "[onPageSelectedInternal] return because mSetItem mismatch, position=${index},curIndex=${panel.currentIndex},currentAid=${panel.getCurrentAid()}"
            )
            return
        }

        if (index == panel.currentIndex) {
            panel.isSetItem = false
        }

        stageTracker.end(StageName.PAGE_SELECT_BEFORE)
        stageTracker.begin(StageName.PAGE_SELECT_INVOKE_SELECT)
        stageTracker.begin(StageName.PAGE_SELECT_UN_SELECT)
        // lastSelectedIndex still holds the previous selection here, because it is updated only
        // further down.
        if (panel.pagerAbility.getLastSelectedViewHolder() !== panel.getCurrentViewHolder()) {
            val oldViewHolder = panel.pagerAbility.getLastSelectedViewHolder()
            panel.unselectViewHolder(lastSelectedIndex, oldViewHolder, panel.isScrollForward)
        }
        stageTracker.end(StageName.PAGE_SELECT_UN_SELECT)

        val callbackDelayed: Boolean
        // Same three-way dispatch as in the tracker branch: inline until the first selection has
        // completed, then scheduled, posted to the front of the main queue, or inline depending on
        // the flags.
        if (BaseListFragmentPanel.pageSelectedOnce && CritFlags.isAllAsync()) {
            PerfFlags.schedule(SelectCallbackTask(this, index), "invokeSelectCallback", true)
            callbackDelayed = true
        } else if (!BaseListFragmentPanel.pageSelectedOnce || !(CritFlags.asyncSelectCallback.value as Boolean)) {
            panel.invokeSelectCallback(index)
            callbackDelayed = false
        } else {
            ViewUtils.postAtFront(AppContextHolder.getMainHandler(), SelectCallbackPostTask(this, index))
            callbackDelayed = true
        }

        val invokeTracker = PageStateTracker()
        if (invokeTracker.enabled) {
            invokeTracker.mark("invoke_callback")
            invokeTracker.extras.put("callback_delayed", callbackDelayed)
        }

        // Clears the awaiting-select mark that switchPlayback sets on a VideoViewCell through
        // setPendingSelect.
        if (panel.getCurrentViewHolder() is VideoViewCell) {
            val cell = panel.getCurrentViewHolder() as VideoViewCell?
            if (cell != null) {
                cell.awaitingSelect = false
            }
        }

        val currentHolder = panel.getCurrentViewHolder()
        // After any drag the enter method becomes "slide" and the holder's onPageSelected is
        // dispatched in the same three ways as the callback; holders with awemeType 101 are
        // skipped. Without a drag only the first video gets an inline onPageSelected.
        if (hasDragged) {
            panel.pageParams.enterMethodValue = "slide"
            if (currentHolder != null) {
                currentHolder.setEnterMethod(panel.pageParams.enterMethodValue)
                if (currentHolder.awemeType != 101) {
                    if (BaseListFragmentPanel.pageSelectedOnce && CritFlags.isAllAsync()) {
                        PerfFlags.schedule(ViewHolderSelectTask(index, currentHolder), "viewHolder_onPageSelected", true)
                    } else if (BaseListFragmentPanel.pageSelectedOnce && (CritFlags.asyncViewHolderSelect.value as Boolean)) {
                        ViewUtils.post(AppContextHolder.getMainHandler(), ViewHolderSelectPostTask(this, currentHolder, index))
                    } else {
                        currentHolder.onPageSelected(index)
                    }
                }
            }
        } else if (panel.isFirstVideo && currentHolder != null && currentHolder.awemeType != 101) {
            currentHolder.onPageSelected(index)
        }

        PageStateTracker().onSelected(hasDragged, panel.isFirstVideo)

        val previousSelected = lastSelectedIndex
        val previousIndex = index - 1
        // The survey and share-status tasks run only on a one-step forward move or for the first
        // video. Example: 6 then 7 runs them; 6 then 9, or 7 then 6, does not. Each flag value is
        // handed to PerfFlags.schedule with the task name.
        if (previousSelected == previousIndex || panel.isFirstVideo) {
            val surveyAsync: Boolean = FeedFlags.forceVideoSurveyAsync.value as Boolean
            PerfFlags.schedule(ForceVideoSurveyInsertTask(this, index), "tryInsertForceVideoSurveyAweme", surveyAsync)
            val shareAsync: Boolean = FeedFlags.resetShareStatusAsync.value as Boolean
            PerfFlags.schedule(ShareStatusResetTask(this), "resetClickedShareStatus", shareAsync)
        }
        if (panel.isFirstVideo && AdLiveCheckSwitch.isEnabled()) {
            ViewTrackHelper.cancelCheck()
        }
        val pager = panel.viewPager
        // isFirstVideo is cleared here only when the pager has children; the two-argument caller
        // clears it unconditionally.
        if (pager != null && pager.childCount > 0) {
            panel.isFirstVideo = false
        }

        // From here on lastSelectedIndex is the new index, which the next selection uses for
        // direction and unselect.
        lastSelectedIndex = index
        panel.context
        val aweme = panel.feedAdapter.getItem(index)
        panel.feedLogger.logSelect("onPageSelected position=$index,page=${panel.eventType}", aweme)

        val stateTracker = PageStateTracker()
        if (stateTracker.enabled) {
            stateTracker.mark("state_update")
        }

        FeedScrollHelper.onPageSelected(index, aweme, panel.eventType)

        val isNewUserJourneyTrack: Boolean = FeedFlags.newUserJourneyAsync.value as Boolean
        PerfFlags.schedule(NewUserJourneyTask(this, aweme), "NewUserJourneyServiceGetter_watchVideo", isNewUserJourneyTrack)
        EffectsTracker.instance.getReporter().setPageType(panel.pageParams.pageType)
        val isVideoChangeEvent: Boolean = FeedFlags.videoChangeEventAsync.value as Boolean
        PerfFlags.schedule(VideoChangeEventTask(this, aweme), "BaseListFragmentPanelVideoChangeEvent", isVideoChangeEvent)

        // The panel's selected item is published to the shared SelectedAwemeHolder before the
        // panel's own state is updated.
        val selectedAweme = panel.getSelectedAweme()
        SelectedAwemeHolder.aweme = selectedAweme
        panel.updateSelectedAweme(panel.getSelectedAweme(), true)

        // A preload-driven page change ends the method after state is updated but before the
        // player stage and everything after it.
        if (!PreloadFlags.ignorePreloadChange && panel.willPageChangeByPreload) {
            panel.feedLogger.logReturn(
                "[onPageSelectedInternal] return because page changed by preload, position=${index},aid=${aweme?.aid}"
            )
            return
        }

        stageTracker.end(StageName.PAGE_SELECT_INVOKE_SELECT)
        stageTracker.begin(StageName.PAGE_SELECT_PLAYER)
        val playerComponent = panel.playerComponent
        // tryPlayReturned is written by switchPlayback as "did not start"; when it is true, the
        // rest of this method (after-play, profile routing, client AI, pageSelectedOnce) is
        // skipped.
        if (playerComponent != null && playerComponent.tryPlayReturned) {
            panel.feedLogger.logReturn(
                "[onPageSelectedInternal] return because try play timing opt already returned, position=${index},aid=${aweme?.aid}"
            )
            PageStateTracker().onPlayerStage(true)
            return
        }

        stageTracker.end(StageName.PAGE_SELECT_PLAYER)
        stageTracker.begin(StageName.PAGE_SELECT_AFTER)
        PageStateTracker().onPlayerStage(false)
        // Profile routing follows the feed only while the fragment's userVisibleHint is true; a
        // null item is still passed on, with a monitor line logged instead of the aid.
        if (panel.userVisibleHint) {
            val awemeData = panel.feedAdapter.getItem(index)
            if (awemeData != null) {
                FeedLogger.instance.log(
                    "common_feed",
                    4,
                    "feed2profile",
                    "feed call onFeedAwemeChange, aid: ${awemeData.aid}, secUid: ${awemeData.secAuthorUid}, fragment:${panel.fragment}, mPageResumed:${panel.pageResumed} panel = ${this}"
                )
            } else {
                panel.feedLogger.logInfo(
                    "Feed2ProfileMonitor: true"
                )
            }

            // The profile change is posted to the main handler when the async flag is on,
            // otherwise it runs inline.
            if (ProfileFlags.asyncProfile.value as Boolean) {
                val hostActivity = panel.activity as FragmentActivity?
                ViewUtils.post(AppContextHolder.getMainHandler(), ProfileRunnable(this, hostActivity, awemeData))
            } else {
                FeedAwemeRouter.onFeedAwemeChange(panel.activity as FragmentActivity?, awemeData)
            }
        } else {
            panel.feedLogger.logInfo(
                "Feed2ProfileMonitor userVisibleHint=false, fragment:${panel.fragment}, mPageResumed:${panel.pageResumed} panel = ${this}"
            )
        }
        val afterPlayRunnable = AfterPlayRunnable(this, index)
        // Unlike the select callback, both deferred branches require pageSelectedOnce, so the
        // first completed selection always runs the after-play runnable inline.
        if (BaseListFragmentPanel.pageSelectedOnce && CritFlags.isAllAsync()) {
            PerfFlags.schedule(afterPlayRunnable, "afterPlayRunnable", true)
        } else if (BaseListFragmentPanel.pageSelectedOnce && (CritFlags.asyncAfterPlay.value as Boolean)) {
            ViewUtils.post(AppContextHolder.getMainHandler(), afterPlayRunnable)
        } else {
            afterPlayRunnable.run()
        }
        ServiceManager.get().getService(IFeedAdService::class.java).getSelectHandler()
            .onPageSelected(index, panel.feedAdapter.awemeList)

        // Items needing adaptation trigger the panel's adaptation and refresh right after the ad
        // select handler.
        if (AdDataUtils.needsAdaptation(aweme)) {
            panel.adaptation()
            panel.refreshAdaptation()
        }

        // Per-key tracking is notified only when the panel has a non-empty trackKey.
        if (!TextUtils.isEmpty(panel.trackKey)) {
            AwemeTrackHelper.get(panel.trackKey).onAwemeSelected(AwemeConverter.getAid(panel.feedAdapter.getItem(index)))
        }

        // currentIndex is updated this late, so the direction and setItem checks above compared
        // against the previous value.
        panel.currentIndex = index
        val oneTapService = ServiceManager.get().getService(IGoogleOneTapService::class.java)
        // The one-tap service gets the activity only through a weak reference, so holding it does
        // not keep the activity reachable.
        val activityReference = WeakReference<Any?>(panel.activity)
        oneTapService.tryShow(panel.isOneTapAllowed(true), activityReference)

        if (panel.isHomeFeed()) {
            ServiceManager.get().getService(ISpecActService::class.java).onHomeFeedSelected()
        }

        pluggableSpi(ISpecActService::class.java)?.onPageSelected(index, panel.eventType)
        panel.onSelectFinished(index)

        // The watch callbacks are posted to the main handler when async watch is on; otherwise the
        // special-activity service and the panel are told inline, in that order.
        if (PageFlags.isAsyncWatch()) {
            ViewUtils.post(AppContextHolder.getMainHandler(), PageRunnable(this, aweme))
        } else {
            ServiceManager.get().getService(ISpecActService::class.java).onWatchVideo(aweme)
            panel.onAwemeWatched(aweme)
        }

        val fragmentVisible = FragmentUtils.isFragmentVisible(panel.fragment)
        var activityRef: WeakReference<Any?>? = null
        var fragmentRef: WeakReference<Any?>? = null
        // Without the weak-ref flag, AiRunnable receives null for both references.
        if (ClientAiFlags.useWeakRefs()) {
            activityRef = WeakReference<Any?>(panel.activity)
            fragmentRef = WeakReference<Any?>(panel.fragment)
        }

        val clientAiRunnable = AiRunnable(this, aweme, index, fragmentVisible, activityRef, fragmentRef)
        // In mode 1 the runnable is also stored on the panel in addition to being dispatched
        // below.
        if ((ClientAiMode.mode.value as Number).toInt() == 1) {
            panel.clientAiRunnable = clientAiRunnable
        }
        // Same dispatch rule as the after-play runnable: inline until the first completed
        // selection.
        if (BaseListFragmentPanel.pageSelectedOnce && CritFlags.isAllAsync()) {
            PerfFlags.schedule(clientAiRunnable, "clientAiRunnable", true)
        } else if (BaseListFragmentPanel.pageSelectedOnce && (CritFlags.asyncClientAi.value as Boolean)) {
            ViewUtils.post(AppContextHolder.getMainHandler(), clientAiRunnable)
        } else {
            clientAiRunnable.run()
        }

        stageTracker.end(StageName.PAGE_SELECT_AFTER)
        // The stage report describes item index-1 as the previous item, which is not necessarily
        // lastSelectedIndex. Example: a jump from 2 to 7 reports item 6.
        if (stageTracker.shouldReport()) {
            stageTracker.previousAwemeInfo = PageHelper.describe(panel.feedAdapter.getItem(previousIndex))
            stageTracker.currentAwemeInfo = PageHelper.describe(aweme)
            stageTracker.reported = true
        }
        // This process-wide flag is set only here, at the end of a plain selection that reached
        // the player stage; every early return above leaves it unchanged, and it enables the
        // deferred dispatch paths for later selections.
        BaseListFragmentPanel.pageSelectedOnce = true

        val currentAweme = panel.getCurrentAweme()
        if (currentAweme != null) {
            val resolvedAweme = panel.resolveAweme(currentAweme)
            if (resolvedAweme != null) {
                // The pager's intercept helper is turned off while a live item is current and
                // turned back on for any non-live item.
                val allowIntercept = !resolvedAweme.isLive
                val viewPager: VerticalViewPager? = panel.viewPager
                if (viewPager != null) {
                    viewPager.interceptHelper.enabled = allowIntercept
                }
            }
        }

        val pageEventType = panel.pageParams.eventType
        val previousPageWithPlaylistScene = panel.pageParams.previousPageWithPlaylistScene

        if (aweme != null) {
            // Playlist handling runs when either the current or the previous page's event type is
            // a playlist scene.
            if (EventTypeChecker.isPlaylistScene(pageEventType) || EventTypeChecker.isPlaylistScene(previousPageWithPlaylistScene)) {
                PlaylistHelper.instance.onPageSelected(
                    view,
                    panel.pageParams.eventType,
                    panel.pageParams.previousPageWithPlaylistScene,
                    index,
                    aweme,
                    panel.pageParams.isUpdateSearchResultId
                )
                SearchHelper.instance.onPlaylistPageSelected()
            }
        }

        AbTestRecorder.end("tryplay_onpageselected_internal", true)
        stageTracker.end(StageName.PAGE_SELECT_INTERNAL_TOTAL)
        val recorder = PerfTrackerHolder.get().getRecorder()
        val type = StageName.PAGE_SELECT_INTERNAL_TOTAL.type
        // The start time is back-computed as now minus duration, and the record call holds the
        // recorder's monitor so it is serialized with any other code that locks on the same
        // recorder.
        val duration = SystemClock.uptimeMillis() - startTime
        synchronized(recorder) {
            recorder.record(duration, System.currentTimeMillis() - duration, System.currentTimeMillis(), type)
        }

        AbTestRecorder.end("feed_commit_duration", true)
        AbTestRecorder.begin("feed_commit_to_render_ready", true)
        AbTestRecorder.mark("feed_ui_to_video", "ui_to_video_after_commit")

        if (HotFlags.isEnabled() && panel.pageParams.eventType != null &&
            "homepage_hot" == panel.pageParams.eventType
        ) {
            HotPageState.get().onSelectEnd()
        }

        if (DebugConfigFlags.isEnabled() || DebugConfigProvider.enabled) {
            StageLogger.get(1, panel.eventType).log("select_end")
        }
        // selectDuration is updated on every selection, not only on the hot feed.
        val hotPageState = HotPageState.get()
        hotPageState.selectDuration = System.currentTimeMillis() - hotPageState.selectStartTime
        val reportTracker = PageStateTracker()
        if (reportTracker.enabled) {
            // The page-state report is built off the main thread on the IO executor.
            ExecutorHolder.getIoExecutor().execute(PageStateReportTask(reportTracker))
        }
    }

    /**
     * The one-argument overload does nothing; only the two-argument form starts a playback switch.
     */
    override fun onScrollToItemStart(i: Int) {}

    /**
     * Starts switching playback as soon as the pager begins moving to an item, unless selection is
     * being deferred or the first feed is downgraded.
     */
    override fun onScrollToItemStart(i: Int, z: Boolean) {
        PlayTrackHelper.trackEvent(PageEvent.S_SCROLL_TO_ITEM.toString())
        if (!SelectScheduler.isDeferring() && !FirstFeedFlags.isDowngraded()) {
            switchPlayback(i, z)
        }
    }

    /**
     * Called for every scroll frame: it hides the play button at the start of a scroll, keeps
     * prerender holders current, asks the player listener to prerender, and may pre-pull a live
     * stream on the page being dragged in.
     */
    override fun onPageScrolled(i: Int, f: Float, i1: Int) {
        if (panel.fragment.activity == null) {
            return
        }
        // scrollStarted is reset to false in onPageScrollStateChanged when the pager is idle, so
        // the button is hidden once per scroll.
        if (!panel.scrollStarted) {
            panel.scrollStarted = true
            panel.setPlayButtonVisible(false)
        }
        val playerComponent = panel.playerComponent
        if (playerComponent != null) {
            val lastScrollState = scrollState
            // Prerender needs at least one state callback (scrollState not -1) and prerender
            // enabled globally or on the player.
            if ((FeatureFlags.isPrerenderEnabled() || playerComponent.isPrerenderEnabled()) && lastScrollState != -1) {
                val ec = playerComponent.panel
                if (ec != null) {
                    // A last offset of 0 means the previous frame was at rest, so this is the
                    // first moving frame. i + f above the current position prerenders the next
                    // holder, otherwise the previous one. Example: current 3, i 3, f 0.2 gives
                    // 3.2, so "up"; i 2, f 0.8 gives 2.8, so "down".
                    if (playerComponent.lastOffsetPixels == 0) {
                        if (i + f > ec.getCurrentPosition()) {
                            playerComponent.prerender(ec.getNextViewHolder(), "up")
                        } else {
                            playerComponent.prerender(ec.getPrevViewHolder(), "down")
                        }
                        playerComponent.prerender(ec.getCurrentViewHolder(), "current")
                        playerComponent.prevPrerenderHolder = ec.getPrevViewHolder()
                        playerComponent.currentPrerenderHolder = ec.getCurrentViewHolder()
                        playerComponent.nextPrerenderHolder = ec.getNextViewHolder()
                    } else if (playerComponent.lastScrollPosition != i) {
                        playerComponent.prevPrerenderHolder = ec.getPrevViewHolder()
                        playerComponent.currentPrerenderHolder = ec.getCurrentViewHolder()
                        playerComponent.nextPrerenderHolder = ec.getNextViewHolder()
                        if (i + f > ec.getCurrentPosition()) {
                            playerComponent.prerender(playerComponent.nextPrerenderHolder, "up")
                        } else {
                            playerComponent.prerender(playerComponent.prevPrerenderHolder, "down")
                        }
                    }
                }
                // Offset and position are saved for the next frame's comparison, then the frame is
                // passed to all three cached holders with the state as it was before this frame.
                playerComponent.lastOffsetPixels = i1
                playerComponent.lastScrollPosition = i
                playerComponent.dispatchScroll(
                    playerComponent.prevPrerenderHolder,
                    i,
                    f,
                    i1,
                    lastScrollState
                )
                playerComponent.dispatchScroll(
                    playerComponent.currentPrerenderHolder,
                    i,
                    f,
                    i1,
                    lastScrollState
                )
                playerComponent.dispatchScroll(
                    playerComponent.nextPrerenderHolder,
                    i,
                    f,
                    i1,
                    lastScrollState
                )
            }
            playerComponent.scrollOffset = f

            val ec = playerComponent.panel
            if (ec != null) {
                val curIndex = ec.currentIndex
                // scrolledAway is true whenever the frame's position differs from the panel's
                // current index; at idle it decides whether pre-pull flags are reset.
                playerComponent.scrolledAway = i != curIndex
                // Only during a drag (state 1): moving past the current item prerenders at i with
                // true; dragging back below it prerenders at i with false, gated by the local flag
                // or by a settings value of 1.
                if (lastScrollState == 1) {
                    if (i == curIndex && f > 0.0F) {
                        playerComponent.playerListener?.preRenderAt(i, true)
                    } else if (i < curIndex) {
                        val prevEnabled = if (PrerenderConfig.useLocal) {
                            PrerenderFlags.prevEnabled.value as Boolean
                        } else {
                            SettingsManager.get().getIntValue(31744, 1, "player_prerender_prev_enable", true) == 1
                        }
                        if (prevEnabled) {
                            playerComponent.playerListener?.preRenderAt(i, false)
                        }
                    }
                }
            }
        }

        isFirstPage = panel.isFirstVideo
        if (i1 != 0) {
            hasDragged = true
        }
        // A page change caused by preload is consumed here: the flag is cleared and this frame
        // skips pre-pull and the play-button check.
        if (!PreloadFlags.ignorePreloadChange && panel.willPageChangeByPreload) {
            panel.willPageChangeByPreload = false
            return
        }
        val playerComponentTemp = panel.playerComponent
        if (playerComponentTemp != null) {
            val state = scrollState
            val ece = playerComponentTemp.panel
            if (ece != null) {
                val curFeedAweme = ece.feedAdapter.getItem(ece.currentIndex)
                // Pre-pull is tried once per gesture and only while dragging on a live page whose
                // current item is not live, with neither prePulled nor prePullChecked set.
                if (PageNameChecker.isLivePage(ece.pageParams.eventType) && curFeedAweme != null &&
                    !curFeedAweme.isLive && !playerComponentTemp.prePulled && !playerComponentTemp.prePullChecked && state == 1
                ) {
                    // Pre-pull the live stream of the page being dragged in
                    if (f > 0.5f) {
                        // Above half the offset, the live item at position i is pulled through the
                        // previous holder; otherwise the item at i+1 is pulled through the next
                        // holder. Example: f 0.7 looks at item i, f 0.3 looks at item i+1.
                        val nextItem = ece.feedAdapter.getItem(i)
                        if (nextItem != null && nextItem.isLive) {
                            val viewHolder = ece.getPrevViewHolder()
                            // A holder that is already previewing is kept as prePullHolder, so its
                            // preview can be stopped at idle if it does not become current.
                            if (viewHolder != null && viewHolder.isPreviewing()) {
                                playerComponentTemp.prePullHolder = viewHolder
                            }
                            // && binds tighter than ||: the pull runs for a holder that is not
                            // PrePullAware, or one lacking the drag-pull capability while preview
                            // flag 128 is off, and only if the holder exists and canPrePull.
                            if ((viewHolder !is PrePullAware ||
                                        !viewHolder.hasCapability(PrePullFlag.LIVE_PREVIEW_PRE_PULL_STREAM_ON_DRAGGING) &&
                                        !PreviewFlags.isEnabled(128)) &&
                                viewHolder != null && viewHolder.canPrePull()
                            ) {
                                playerComponentTemp.tryPlay(0, viewHolder, nextItem, false, false)
                                playerComponentTemp.prePulled = true
                            }
                            // prePullChecked is set once a live neighbour was examined, whether or
                            // not a pull happened, which blocks further attempts until idle resets
                            // it.
                            playerComponentTemp.prePullChecked = true
                        }
                    } else {
                        val nextItem = ece.feedAdapter.getItem(i + 1)
                        if (nextItem != null && nextItem.isLive) {
                            val viewHolder = ece.getNextViewHolder()
                            if (viewHolder != null && viewHolder.isPreviewing()) {
                                playerComponentTemp.prePullHolder = viewHolder
                            }
                            if ((viewHolder !is PrePullAware ||
                                        !viewHolder.hasCapability(PrePullFlag.LIVE_PREVIEW_PRE_PULL_STREAM_ON_DRAGGING) &&
                                        !PreviewFlags.isEnabled(128)) &&
                                viewHolder != null && viewHolder.canPrePull()
                            ) {
                                playerComponentTemp.tryPlay(0, viewHolder, nextItem, false, false)
                                playerComponentTemp.prePulled = true
                            }
                            playerComponentTemp.prePullChecked = true
                        }
                    }
                }
                // hasScrolled is set on every frame that gets past the preload guard;
                // switchPlayback and onPageIdle read it to decide whether to stop or resume.
                playerComponentTemp.hasScrolled = true
            }
        }

        // A frame at rest (f == 0) on a position other than the pager's current item asks
        // onPageSelected to reset the play button; any other frame clears that request.
        if (i != panel.pagerAbility.getCurrentItem() && f == 0.0f) {
            panel.needResetPlayButton = true
            return
        }
        panel.needResetPlayButton = false
    }

    /**
     * Called when scrolling ends; normally this goes straight to onPageIdle.
     */
    override fun onPageScrolledEnd(i: Int, f: Float, i1: Int) {
        if (ScrollEndFlags.enabled) {
            DebugDialogHelper.show(panel.getCurrentViewHolder(), null)
            // In the downgraded first-feed experiment, the end work is queued as a pending player
            // task and the queue is flushed at once instead of calling onPageIdle directly.
            if (AbTestRecorder.isEnabled("optimize_first_feed_downgrade_pageseleted_part3_4240") &&
                DowngradeFlags.enabled && DowngradeFlags.isActive()
            ) {
                if (DowngradeMarkFlag.enabled) {
                    DowngradeFlags.triggered = true
                }
                PlayerController.postPendingTask(ScrolledEndTask(this, i, f, i1))
                PlayerController.flushPendingTasks()
                return
            }
        }

        onPageIdle(i)
    }

    /**
     * Tracks drag and idle across state callbacks: the previous state is still in scrollState on
     * entry and is replaced after the first check.
     */
    override fun onPageScrollStateChanged(i: Int) {
        // MethodIDManager.end is called only when begin returned true, so the pair stays balanced.
        val z = MethodIDManager.begin(71641)
        // Leaving idle records where the gesture started and clears userDragged; a state of 1 then
        // marks it as a user drag.
        if (scrollState == 0) {
            panel.indexAtScrollStart = panel.currentIndex
            panel.userDragged = false
        }
        scrollState = i
        if (i == 1) {
            panel.userDragged = true
        }
        // A user drag that ends at idle triggers ad prefetch and the ecommerce notice for the
        // current index. If the gesture did not change the page and the next item is ad traffic,
        // that ad is told to reshow. Example: start 3, current still 3, and item 4 is an ad, so it
        // reshows.
        if (panel.userDragged && i == 0) {
            prefetchAdjacent(panel.currentIndex)
            notifyEcommerceService(panel.currentIndex)
            val nextHolder = panel.getNextViewHolder()
            if (panel.indexAtScrollStart == panel.currentIndex && nextHolder != null && nextHolder.aweme != null &&
                nextHolder.aweme.isAdTraffic
            ) {
                if (nextHolder.aweme.awemeRawAd != null) {
                    nextHolder.aweme.awemeRawAd.reshowFormat = true
                }
                val adController = nextHolder.getAdController()
                adController?.reshow()
            }
        }
        val currentHolder = panel.getCurrentViewHolder()
        currentHolder?.onScrollStateChanged(i)
        // On the hot feed, the first drag marks that the first video will be left, once per toggle
        // point and only while the activity exists.
        if (FeedPlayFlags.isLeaveCheckEnabled() && "homepage_hot" == panel.eventType && i == 1) {
            if (panel.fragment.activity != null && !FeatureToggle.isDone(FeedComponentPoint.FIRST_VIDEO_WILL_LEAVE)) {
                FeatureToggle.markFirstVideoWillLeave()
            }
        }
        if (i == 1) {
            panel.getDragHelper()?.onDragStart()
            currentHolder?.onDragStart()
        } else if (i == 0) {
            panel.scrollStarted = false
        }
        val playerComponentTemp = panel.playerComponent
        if (playerComponentTemp != null) {
            // At idle the three prerender holders cached by onPageScrolled are released and
            // cleared, so the next scroll starts with a fresh set.
            if ((FeatureFlags.isPrerenderEnabled() || playerComponentTemp.isPrerenderEnabled()) && i == 0 &&
                playerComponentTemp.panel != null
            ) {
                playerComponentTemp.releasePrerender(playerComponentTemp.currentPrerenderHolder)
                playerComponentTemp.releasePrerender(playerComponentTemp.prevPrerenderHolder)
                playerComponentTemp.releasePrerender(playerComponentTemp.nextPrerenderHolder)
                playerComponentTemp.currentPrerenderHolder = null
                playerComponentTemp.prevPrerenderHolder = null
                playerComponentTemp.nextPrerenderHolder = null
            }
            val ec = playerComponentTemp.panel
            if (ec != null) {
                if (i == 0) {
                    // A pre-pulled holder that did not become current has its preview stopped; the
                    // reference is dropped either way.
                    val vh = playerComponentTemp.prePullHolder
                    if (vh != null) {
                        if (ec.getCurrentViewHolder() !== vh) {
                            vh.stopPreview()
                        }
                        playerComponentTemp.prePullHolder = null
                    }

                    // Pre-pull flags and the live-state record are reset only when the last scroll
                    // frame ended on the current index.
                    if (!playerComponentTemp.scrolledAway) {
                        playerComponentTemp.prePulled = false
                        playerComponentTemp.prePullChecked = false
                        val curItem = ec.getCurrentViewHolder()
                        if (curItem != null) {
                            curItem.onScrollIdle()
                            if (PageNameChecker.isLivePage(ec.pageParams.eventType) &&
                                !BaseListFragmentPanel.isLiveViewHolder(curItem)
                            ) {
                                StateHolder.get().recordLiveState(ec.pageParams.eventType)
                            }
                        }
                    }
                } else if (i == 2) {
                    playerComponentTemp.playerListener?.onScrollSettling()
                }
                playerComponentTemp.playerListener?.onPageScrollStateChanged(i)

                if (CjFlags.scrollEventEnabled.value as Boolean) {
                    playerComponentTemp.playerManager.dispatchEvent(PlayerScrollEvent(i != 0))
                }
                if (StrategyFlags.enabled) {
                    StrategySceneTracker.instance.onScene(i, "StrategyScene_ON_PAGE_SCROLL_STATE_CHANGE")
                }

                if (IdlePrerenderFlags.enabled || PrerenderOptFlags.enabled || PrerenderExpFlags.enabled) {
                    if (DebugFlags.enabled) {
                        DebugFlags.log(
                            "PlayerComponentTemp",
                            "onPageScrollStateChanged. state:${i}"
                        )
                    }
                    // PrerenderState.scrolling flips to true on the first non-idle state, and back
                    // on idle, which posts one PrerenderIdleTask per scroll.
                    if (PrerenderState.scrolling) {
                        // Idle prerender runs once scrolling has settled
                        if (i == 0) {
                            PrerenderState.scrolling = false
                            ViewUtils.post(PrerenderState.handler, PrerenderIdleTask())
                        }
                    } else if (i != 0) {
                        PrerenderState.scrolling = true
                        PrerenderState.setScrolling(true)
                    }
                }
            }
        }

        if (!(ScrollEventFlags.disabled.value as Boolean)) {
            EventBusHelper.post(ScrollStateEvent(i, panel.getCurrentAweme(), panel.eventType))
        }

        // The panel hears about the state after this listener has finished its own handling.
        panel.onPageScrollStateChanged(i)
        if (z) {
            MethodIDManager.end()
        }
    }

    /**
     * Entry for selections that must switch playback in the same step: switchPlayback runs first,
     * then the selection body runs inline, posted to the front of the main queue, or deferred
     * through SelectScheduler.
     */
    fun onPageSelectedInternal(index: Int, isMultiInvoke: Boolean) {
        if (panel.isViewDestroyed()) {
            return
        }
        switchPlayback(index, isMultiInvoke)
        if (SelectPostFlags.enabled.value as Boolean) {
            ViewUtils.postAtFront(AppContextHolder.getMainHandler(), PageSelectPostTask(this, index, isMultiInvoke))
        } else if (LaunchSelectFlags.isEnabled() && panel.isHomeFeed() && DelayedTask.isFinished() && LaunchState.firstFrameShown) {
            SelectScheduler.postLater(PageSelectDeferredTask(this, index, isMultiInvoke))
        } else {
            onPageSelectedInternal(index)
        }
        SelectScheduler.selected = true
        panel.isFirstVideo = false
    }

    /**
     * Stops the item that was playing and tries to start item i, then records in tryPlayReturned
     * whether a start was reached. The guard returns at the top and the missing-player return
     * leave that flag as it was.
     */
    fun switchPlayback(i: Int, isMultiInvoke: Boolean) {
        // While a programmatic setItem is pending, switches to any other index are dropped.
        if (panel.isSetItem && i != panel.currentIndex) {
            val currentAid = panel.getCurrentAid()
            PlayTrackHelper.trackAbort(
                currentAid, PlayState.P_S_INTERNAL.toString(),
                "onScrollToItemStart-> mSetItem && position!= mCurIndex return!"
            )
            return
        }

        if (FeedSceneChecker.isFeedScene(panel.eventType)) {
            // The cache is given the current item before the switch happens.
            AdPlayCache.record(i, panel.getCurrentAweme())
        }

        val playerComponentTemp = panel.playerComponent ?: return

        val isFirst = panel.isFirstVideo
        val selectingHolder = playerComponentTemp.panel?.getCurrentViewHolder()
        // Marks the VideoViewCell as waiting for select; onPageSelectedInternal clears this mark
        // later.
        if (selectingHolder is VideoViewCell) {
            val itemViewHolder = selectingHolder as VideoBaseCell?
            itemViewHolder?.setPendingSelect(true)
        }

        playerComponentTemp.selectProgress = 0F
        // While the first select is still pending and the player is playing, the current holder's
        // preview is paused.
        if (playerComponentTemp.hasPendingFirstSelect && playerComponentTemp.playerManager.isPlaying) {
            val host = playerComponentTemp.panel
            if (host != null && host.getCurrentViewHolder() != null) {
                playerComponentTemp.panel?.getCurrentViewHolder()?.pausePreview()
            }
        }
        val perfMonitor = PerfMonitor.instance
        if (perfMonitor != null) {
            // The monitor key is the event type followed by the fragment's identity hash, and the
            // aid falls back to "" when there is no current item.
            val name = "${playerComponentTemp.panel?.eventType}" +
                    System.identityHashCode(playerComponentTemp.panel?.fragment)
            val aid = playerComponentTemp.panel?.getCurrentAweme()?.aid ?: ""
            perfMonitor.onPageSelected(name, aid)
        }
        if (StrategyFlags.enabled) {
            StrategySceneTracker.instance.onScene(i, "StrategyScene_ON_PAGE_SELECTED")
        }
        val ece = playerComponentTemp.panel
        var started = false
        if (ece != null) {
            // Background check: a PausableActivity reports itself; any other activity counts as
            // paused when it is not the top record. With checkBackground off the activity is
            // treated as active.
            val isActivityPaused: Boolean = if (playerComponentTemp.checkBackground()) {
                val target: Any? = ActivityRecordFinder.find(ece.fragment)?.target
                if (target is PausableActivity) {
                    target.isPaused()
                } else {
                    ActivityStack.getTopRecord()?.target != target
                }
            } else {
                false
            }
            // Invisible only when both the player and the panel's userVisibleHint say so.
            val isFragmentInvisible = !playerComponentTemp.isUserVisible() && !ece.userVisibleHint

            // && binds tighter than ||: either all play conditions hold without a multi-invoke, or
            // force-play is on. With force-play on, the innermost branch is skipped, so nothing is
            // stopped.
            if (!isActivityPaused && !isFragmentInvisible && PlayerComponentTemp.canPlay(ece) &&
                (!playerComponentTemp.hasPendingFirstSelect || playerComponentTemp.firstSelectHandled) && !isMultiInvoke ||
                ForcePlayFlags.isEnabled()
            ) {
                // The previous item is kept playing for the first video, before any scroll, or
                // when the page came from chat, as long as the activity passes ActivityGuard.
                if (ActivityGuard.check(ece.activity) && (ece.isFirstVideo || !playerComponentTemp.hasScrolled ||
                            TextUtils.equals(ece.pageParams.from, "from_chat"))
                ) {
                    FeedLogger.instance.info("do not call stopPlay in onPageSelected for first video, position is $i, isFirst is ${ece.isFirstVideo}")
                } else if (ece.pageInvisible) {
                    FeedLogger.instance.info("do not call stopPlay in onPageSelected for current fragment is invisible$i, mPageIsInvisible is ${ece.pageInvisible}")
                } else if (!ForcePlayFlags.isEnabled()) {
                    // lastPlayIndex still refers to the item played before this switch; it is
                    // overwritten after this block.
                    val lastItem: Aweme? = ece.feedAdapter?.getItem(playerComponentTemp.lastPlayIndex)
                    val lastAid = AwemeConverter.getAid(lastItem)
                    playerComponentTemp.playerListener?.stopPlay(lastAid)
                    if (!SelectScheduler.isDeferring()) {
                        val curItem: Aweme? = ece.feedAdapter?.getItem(i)
                        // The one-shot skipStopOnSelect flag is consumed here, and brand or
                        // top-view ads at the new index also keep the manager from stopping.
                        if (!PlayFlags.skipStopOnSelect.compareAndSet(true, false) &&
                            (curItem == null || !AdAwemeUtils.isBrandAd(curItem) && !AdAwemeUtils.isTopViewAd(curItem))
                        ) {
                            // For ad traffic the playback position is recorded before stopping,
                            // with -1 when the listener reports no position.
                            if (lastItem != null && lastItem.isAdTraffic && OptConfig.get().enableRecordPosBeforeStop) {
                                ServiceManager.get().getService(IMeasurementService::class.java).recordStop()
                                PosRecorder.record(
                                    playerComponentTemp.playerListener?.getCurrentPosition() ?: -1L,
                                    lastItem.requestId,
                                    lastItem.awemeRawAdIdStr
                                )
                            }
                            playerComponentTemp.playerManager.stop()
                        }
                    }
                }
            } else {
                FeedLogger.instance.log(
                    "common_feed",
                    4,
                    "PlayerComponentTemp",
                    "onPageSelected-> not pause lastHolder cause activityBackground:$isActivityPaused,fragmentInvisible:$isFragmentInvisible"
                )
            }

            // Set whether or not a stop happened, so the next switch stops this item.
            playerComponentTemp.lastPlayIndex = i

            val adapter = ece.feedAdapter
            val aweme: Aweme?
            if (adapter != null) {
                aweme = adapter.getItem(i)
                if (aweme != null) {
                    PlayTrackHelper.track(aweme, PlayState.P_S_S_PLAY, null)
                    // On live pages a live item pauses any video when the player is visible; a
                    // non-live item records live state on every page type.
                    if (PageNameChecker.isLivePage(ece.pageParams.eventType)) {
                        if (aweme.isLive) {
                            if (playerComponentTemp.isUserVisible() && PlayerComponentTemp.canPlay(ece)) {
                                playerComponentTemp.playerListener?.pauseVideo()
                            }
                        } else {
                            StateHolder.get().recordLiveState(ece.pageParams.eventType)
                        }
                    } else {
                        StateHolder.get().recordLiveState(ece.pageParams.eventType)
                    }
                }
            } else {
                aweme = null
            }
            val currentViewHolder = ece.getCurrentViewHolder()
            playerComponentTemp.playerListener?.onItemSelected(i, currentViewHolder, isFirst)
            // A non-live item that cannot play and has its comment post invisible is skipped by
            // the panel, and started stays false.
            if (aweme != null && !aweme.isLive && !aweme.isCanPlay && aweme.isCommentPostInvisible) {
                FeedLogger.instance.log("common_feed", 6, "BaseListFragmentPanel", "onPageSelected-> aweme can't play!")
                PlayTrackHelper.track(aweme, PlayState.P_SELECTED, "onPageSelected-> aweme can't play!")
                ece.onAwemeCannotPlay(ece.feedAdapter.getItem(i))
                ece.skipUnplayable(i, isFirst)
                started = false
            } else {
                // return@selection leaves only this block; started is still set to true
                // afterwards, even for the unavailable-photo toast.
                run selection@{
                    val selectAdapter = ece.feedAdapter
                    if (selectAdapter != null) {
                        val selectedItem = selectAdapter.getItem(i)
                        if (PhotoFeedChecker.isUnavailable(selectedItem)) {
                            val toast = ToastBuilder(ece.context)
                            toast.setText(2131861141)
                            toast.show()
                            return@selection
                        }
                    }
                    // The first pending select is consumed once: it pauses the preview instead of
                    // trying to play.
                    if (playerComponentTemp.hasPendingFirstSelect && !playerComponentTemp.firstSelectHandled) {
                        playerComponentTemp.firstSelectHandled = true
                        ece.getCurrentViewHolder()?.pausePreview()
                    } else if (aweme == null || !AdAwemeUtils.isBrandAd(aweme) || !AdPlayCache.skipBackwardPlay || ece.currentIndex > i) {
                        if (isMultiInvoke) {
                            FeedLogger.instance.log(
                                "common_feed",
                                4,
                                "PlayerComponentTempTemp",
                                "onPageSelectStartPlay>>>  isMultiInvoke:$isMultiInvoke"
                            )
                        } else if (!isActivityPaused && !isFragmentInvisible || ForcePlayFlags.isEnabled()) {
                            PlayTracer.mark(AwemeConverter.getAid(aweme), "onPageSelected")
                            val protocol: ICommonFeedAppDiffProtocol = AppDiffHelper.get()
                            ece.pageParams.eventType
                            protocol.onTryPlay()

                            // On live pages, a live item that was already pre-pulled during the
                            // drag is not played again here.
                            if (!SelectScheduler.isDeferring()) {
                                if (!PageNameChecker.isLivePage(ece.pageParams.eventType)) {
                                    PlayTrackHelper.track(aweme, PlayState.P_S_T_PLAY, null)
                                    PlayTracer.trace(
                                        "tryPlay",
                                        playerComponentTemp.tryPlay(0, currentViewHolder, aweme, false, true)
                                    )
                                } else if (aweme != null && !aweme.isLive || !playerComponentTemp.prePulled) {
                                    StateHolder.get().recordLiveState(ece.pageParams.eventType)
                                    PlayTrackHelper.track(aweme, PlayState.P_S_T_PLAY, null)
                                    PlayTracer.trace(
                                        "tryPlay",
                                        playerComponentTemp.tryPlay(0, currentViewHolder, aweme, false, true)
                                    )
                                }
                            }
                            // prePulled is reset after every non-multi-invoke start attempt.
                            playerComponentTemp.prePulled = false
                            val offset = playerComponentTemp.scrollOffset
                            // Resume only when the pager has come to rest
                            if ((1 - offset < 1e-10F || offset < 1e-10F) && aweme != null &&
                                AwemeTypeChecker.isVideoHolder(currentViewHolder) &&
                                aweme.statusSafety?.isDelete != true && playerComponentTemp.isUserVisible() &&
                                PlayerComponentTemp.canPlay(ece)
                            ) {
                                if (aweme.isLive) {
                                    StateHolder.get()
                                } else {
                                    val playerManager = playerComponentTemp.playerManager
                                    playerManager.setPlayListener(playerComponentTemp.playerListener?.getPlayListener())
                                    // The one-shot skipResumeOnSelect flag is consumed here;
                                    // otherwise the player resumes when ActivityGuard rejects the
                                    // host activity or a scroll has happened.
                                    if (!PlayFlags.skipResumeOnSelect.compareAndSet(true, false)) {
                                        val host = playerComponentTemp.panel
                                        if (host != null && (!ActivityGuard.check(host.activity) || playerComponentTemp.hasScrolled)) {
                                            playerComponentTemp.playerManager.resume()
                                        }
                                    }
                                }
                            }
                        } else {
                            FeedLogger.instance.log(
                                "common_feed",
                                4,
                                "PlayerComponentTemp",
                                "onPageSelected-> not pause activityBackground:$isActivityPaused,fragmentInvisible:$isFragmentInvisible,mHidden:false"
                            )
                        }
                    }
                }
                started = true
            }
        }
        // Read by onPageSelectedInternal: true means no start was reached, for example a null
        // panel or an unplayable item.
        playerComponentTemp.tryPlayReturned = !started
    }

    /**
     * Pager callback for a new selection: it starts timing, handles first-video tasks, then
     * chooses how the selection body runs (inline, downgraded pending task, or a SelectScheduler
     * task), and finally notifies play-behaviour and page-select listeners.
     */
    override fun onPageSelected(index: Int, isMultiInvoke: Boolean) {
        val adapter = panel.feedAdapter
        if (adapter != null) {
            PlayTrackHelper.track(adapter.getItem(index), PlayState.P_SELECTED, null)
        }
        // The perf span is started only if it has not been started before, and ended below only if
        // it has not already ended.
        if (!PerfTracker.get().isStarted("feed_ui_duration_onpageselected")) {
            PerfTracker.get().start("feed_ui_duration_onpageselected", false)
        }
        // For the first video, FirstPageSelectTask is scheduled subject to its flag, and
        // FirstPageSelectAction runs asynchronously only when an activity exists and the async
        // flag is on; otherwise it runs inline.
        if (panel.isFirstVideo) {
            PerfFlags.scheduleIf(
                FirstPageFlags.asyncSelect.value as Boolean,
                FirstPageSelectTask(this, index)
            )
            val activity: Activity? = panel.activity
            val asyncFirstSelect = CoreFlags.asyncFirstSelect.value as Boolean
            val firstSelectAction = FirstPageSelectAction(this, index)
            if (activity != null && asyncFirstSelect) {
                PerfFlags.scheduleIf(asyncFirstSelect, firstSelectAction)
            } else {
                firstSelectAction.invoke()
            }
        }

        val listener = touchListener
        if (listener is AwemeTouchListener) {
            listener.setAweme(panel.feedAdapter.getItem(index))
        }

        // A touch event fires when the selected item's aid differs from TouchFlags.currentAid,
        // including when the item is null.
        if (OtherPageSelectFlag.isEnabled()) {
            val item = panel.feedAdapter.getItem(index)
            if (item?.aid != TouchFlags.currentAid) {
                TouchFlags.instance.onEvent(TouchEvent.ON_OTHER_PAGE_SELECT)
            }
        }

        // The body runs inline unless selection is deferred or the first feed is downgraded; those
        // cases go to a pending player task (flushed at once) or to SelectScheduler with the
        // multi-invoke flag.
        if (!SelectScheduler.isDeferring() && !FirstFeedFlags.isDowngraded()) {
            onPageSelectedInternal(index)
        } else if (!CommitFlags.disabled && FirstFeedFlags.isDowngraded() &&
            AbTestRecorder.isEnabled("optimize_first_feed_downgrade_commit_3740") &&
            DowngradeFlags.enabled && DowngradeFlags.isActive()
        ) {
            if (DowngradeMarkFlag.enabled) {
                DowngradeFlags.triggered = true
            }
            PlayerController.postPendingTask(PageSelectDowngradeTask(this, index, isMultiInvoke))
            PlayerController.flushPendingTasks()
        } else if (CommitOptFlags.isEnabled()) {
            SelectScheduler.post(PageSelectCommitTask(this, index, isMultiInvoke))
        } else {
            SelectScheduler.post(PageSelectFallbackTask(this, index, isMultiInvoke))
        }
        // On the hot feed, before DelayedTask finishes, a first-frame trigger warms up the hot
        // page.
        if (CommitOptFlags.isEnabled() && "homepage_hot" == panel.pageParams.eventType && !DelayedTask.isFinished() &&
            CommitOptFlags.isEnabled()
        ) {
            FirstFrameTrigger.trigger(ViewUtils.getMainScope(), HotPageWarmup.instance)
        }

        if (!PerfTracker.get().isEnded("feed_ui_duration_onpageselected")) {
            PerfTracker.get().end("feed_ui_duration_onpageselected", false)
        }
        if (!PerfTracker.get().isStarted("feed_ui_duration_onpageselected_finish_to_end")) {
            PerfTracker.get().start("feed_ui_duration_onpageselected_finish_to_end", false)
        }

        // isFirstVideo is cleared only after the pager has children and nothing is being deferred,
        // so a deferred first selection still sees it.
        if (panel.isFirstVideo) {
            val content = panel.viewPager
            if (content != null && content.childCount > 0 && !SelectScheduler.isDeferring()) {
                panel.isFirstVideo = false
            }
        }
        val ability: IVideoPlayBehaviorMobAbility? = panel.playBehaviorMob
        ability?.onIndexSelected(panel.currentIndex)

        // Consumes the reset request left by onPageScrolled and hides the play button.
        if (panel.needResetPlayButton) {
            panel.needResetPlayButton = false
            panel.playButton.updateAlpha(0.0F)
            panel.setPlayButtonAlpha(0.0F)
        }

        if (panel.feedAdapter != null) {
            panel.fragment
            val list: List<Aweme> = panel.feedAdapter.awemeList
            val listeners: List<PageSelectListener> = PageSelectListeners.listeners
            // Listeners get one event built from the position and the adapter's full list, called
            // in list order.
            if (!listeners.isEmpty()) {
                val builder = PageSelectEventBuilder()
                val position: Int? = index
                builder.awemeList = list
                requireNotNull(position) { "position is null" }
                val event = PageSelectEvent(position, builder.awemeList)
                for (pageSelectListener in listeners) {
                    pageSelectListener.onPageSelected(event)
                }
            }
        }
    }

    /**
     * The one-argument selection callback is a no-op; all work goes through the two-argument
     * overload.
     */
    override fun onPageSelected(index: Int) {}
}
