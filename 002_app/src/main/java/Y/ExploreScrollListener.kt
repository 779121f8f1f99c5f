/*
 * Routes RecyclerView scroll callbacks to one of four handlers chosen by caseIndex, and each
 * handler casts target to the type its case expects: 0 a PhotoViewerFragment, 1 an
 * ExploreFeedComponent, 2 an ExploreRecommendTopicListComponent, 3 a GalleryViewerState. The
 * handlers live in the companion object and take the listener as a parameter, so they read and
 * write its shared scrollState. The viewer cases store the previous RecyclerView scroll state
 * there, while the explore cases add downward scroll distance to it. The viewer handlers keep the
 * target's current position in step with the view found for its itemId. The feed handlers run a
 * shared scroll timer, cancel and schedule music and slide-end preloading, and log scroll depth
 * once a quarter of the screen height is passed.
 */
package Y

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.CoroutineLauncher
import app.ui.DeviceInfoHelper
import app.ui.Dispatchers2
import app.ui.ExploreScrollTimerHolder
import app.ui.ExploreTopicUtils
import app.ui.GalleryHost2
import app.ui.GalleryViewerState
import app.ui.ImagePreloadManager
import app.ui.LoadingPageState
import app.ui.PreloadMusicConfigs
import app.ui.ScrollListenerBase
import app.ui.ScrollTimer
import app.ui.SlideEndConfigHolder
import app.ui.SlideEndMusicPreloadAction
import app.ui.SlideEndPreloadContinuation
import app.ui.ViewFinder9
import com.ss.android.ugc.aweme.ecommerce.galleryviewer.core.PhotoViewerFragment
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager

/**
 * target must match caseIndex, because every handler casts it without checking, and a mismatch
 * throws ClassCastException on the first callback. Index 2 handles only onScrolled, and any other
 * index falls back to ScrollListenerBase.
 */
class ExploreScrollListener(
   var target: Any,
   val caseIndex: Int
) : ScrollListenerBase() {

   companion object {

      /**
       * newState uses RecyclerView's values (0 idle, 1 dragging, 2 settling) and is compared
       * against the previous state held in explore.scrollState, which is updated at the end of
       * every call.
       */
      private fun handlePhotoViewerScrollState(
         explore: ExploreScrollListener,
         recyclerView: RecyclerView,
         newState: Int
      ) {
         when {
            newState == 0 -> {
               // The position is re-synced only when a drag or fling has just come to rest,
               // because settling into idle is when the view bound to itemId has its final place.
               if (explore.scrollState == RecyclerView.SCROLL_STATE_SETTLING || explore.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                  val fragment= explore.target as PhotoViewerFragment
                  val recyclerView1=fragment.recyclerView
                  if (recyclerView1 != null) {
                     val view = ViewFinder9.findView(recyclerView1, fragment.itemId)
                     if (view != null) {
                        recyclerView.layoutManager?.let {
                           (explore.target as PhotoViewerFragment).updateCurrentPosition(it.getPosition(view))
                        }
                     }
                  }
               }
               (explore.target as PhotoViewerFragment).scrollLocked = false
            }
            newState == 1 -> {
               // Called only when a drag starts from rest, not when a drag interrupts a fling that
               // is still settling.
               if (explore.scrollState == 0) {
                  (explore.target as PhotoViewerFragment).onScrollSettled()
               }
            }
            newState == 0 -> {
               (explore.target as PhotoViewerFragment).scrollLocked = false
            }
         }
         explore.scrollState = newState
      }

      private fun handleExploreFeedScrollState(
         explore: ExploreScrollListener,
         recyclerView: RecyclerView,
         newState: Int
      ) {
         // Idle runs the end-of-scroll work (timer stop, position report, preloads, idle check,
         // selected index). Dragging and settling only cancel pending preloads, so a preload
         // starts only after the list stops.
         when {
            newState == 0 -> {
               // Stops the timer that the dragging branch created or reused; this is a null-safe
               // call, so idle without a prior drag does nothing.
               ExploreScrollTimerHolder.scrollTimer?.stop()
               val layoutManager = recyclerView.layoutManager
               if (layoutManager is ExploreStaggeredGridLayoutManager) {
                  val target = explore.target as ExploreFeedComponent
                  val lastVisiblePositions = IntArray(layoutManager.spanCount)
                  // The array has one entry per span and is filled by LJIJJ. lastPos takes the
                  // larger of its first entry and its maximum, with 0 for an empty array, so [-1,
                  // 7] gives 7, [-1, -1] gives -1 (skipped below), and spanCount 0 gives 0.
                  layoutManager.LJIJJ(lastVisiblePositions)
                  val lastPos = maxOf(lastVisiblePositions.firstOrNull() ?: 0, lastVisiblePositions.maxOrNull() ?: 0)
                  if (lastPos != -1) {
                     val loadingPageState = target.createErrorState()
                     // End-of-scroll work is skipped only while createErrorState returns a
                     // LoadingPageState whose isLoading is true.
                     if (loadingPageState !is LoadingPageState || !loadingPageState.isLoading) {
                        target.viewModel.feedStore().onPositionChanged(lastPos)
                        val musicConfigLazy = PreloadMusicConfigs.configLazy
                        val musicEnable = musicConfigLazy.value.enable
                        val slideEndEnable = SlideEndConfigHolder.current().isSlideEndEnable()
                        if (musicEnable || slideEndEnable) {
                           val firstVisibleItems = IntArray(layoutManager.spanCount)
                           // firstPos is the smallest entry LJIJ writes, and it is null only when
                           // spanCount is 0. The range is clamped to the list, so firstPos 3,
                           // lastPos 10 and 8 items give items 3..7. A range that starts past the
                           // list end, or a negative firstPos, gives an empty list.
                           layoutManager.LJIJ(firstVisibleItems)
                           val firstPos = firstVisibleItems.minOrNull()
                           val visibleItems = if (firstPos != null && firstPos >= 0 && lastPos >= firstPos) {
                              val list = target.assem().listItems
                              val end = lastPos.coerceAtMost(list.size - 1)
                              if (firstPos > end) emptyList() else (firstPos..end).asSequence().map {
                                 list[it]
                              }.toList()
                           } else {
                              emptyList()
                           }
                           if (musicEnable) {
                              val feedStore = target.viewModel.feedStore()
                              // Any earlier music job is cancelled before a new one is scheduled,
                              // so at most one is held in musicPreloadJob.
                              feedStore.musicPreloadJob?.cancel(null)
                              feedStore.musicPreloadJob = null
                              if (musicConfigLazy.value.enable) {
                                 val delaySeconds = musicConfigLazy.value.delayTimeSecond
                                 // A negative delay counts as zero, and seconds become
                                 // milliseconds, so 1.5 gives 1500. With a delay of 0 no music job
                                 // is launched, so this scroll only cancels the previous one.
                                 val delayMs = ((if (delaySeconds < 0.0) 0.0 else delaySeconds) * 1000).toLong()
                                 if (delayMs > 0L) {
                                    // The job runs in feedStore.scope, or fallbackScope when that
                                    // is null. With neither, nothing is scheduled and
                                    // musicPreloadJob stays null.
                                    val scope = feedStore.scope ?: feedStore.fallbackScope
                                    if (scope != null) {
                                       feedStore.musicPreloadJob = CoroutineLauncher.launch(
                                          scope,
                                          Dispatchers2.background,
                                          null,
                                          SlideEndMusicPreloadAction(delayMs, feedStore, visibleItems, null),
                                          2
                                       )
                                    }
                                 }
                              }
                           }
                           if (slideEndEnable) {
                              val feedStore = target.viewModel.feedStore()
                              feedStore.cancelSlideEndPreload()
                              if (SlideEndConfigHolder.current().isSlideEndEnable()) {
                                 val delaySeconds = SlideEndConfigHolder.current().slideEndDelayTimeSecond
                                 val delayMs = (1000 * (if (!(delaySeconds < 0.0)) delaySeconds else 0.0)).toLong()
                                 // Unlike music preloading, a zero or negative delay preloads
                                 // right away on the calling thread instead of skipping. For
                                 // example, -2 seconds becomes 0 ms and runs preloadSlideEndAwemes
                                 // directly.
                                 if (delayMs <= 0L) {
                                    ImagePreloadManager.preloadSlideEndAwemes(visibleItems)
                                 } else {
                                    val scope = feedStore.scope ?: feedStore.fallbackScope
                                    if (scope != null) {
                                       feedStore.slideEndJob = CoroutineLauncher.launch(
                                          scope,
                                          Dispatchers2.background,
                                          null,
                                          SlideEndPreloadContinuation(delayMs, feedStore, visibleItems, null),
                                          2
                                       )
                                    }
                                 }
                              }
                           }
                        }
                        // Runs after the preload scheduling whenever the loading check passed,
                        // even when both preload features are off.
                        target.idleCoordinator?.scheduleIdleCheck()
                     }
                  }
               }
               (explore.target as ExploreFeedComponent).also {
                  // The selected index is the position of the current aweme's aid in aidList, so
                  // an absent aid gives -1. This runs on every idle, outside the lastPos and
                  // loading checks.
                  it.withStateSafe(it.viewModel) { state ->
                     val index = state.aidList.indexOf(state.currentAweme?.aid)
                     it.viewModel.feedStore().updateInitialSelectedIndex(index)
                  }
               }
            }
            newState == 1 -> {
               val target = explore.target as ExploreFeedComponent
               // A new drag cancels both kinds of pending preload, so a delayed job from the last
               // idle never fires for items that are scrolling away.
               target.viewModel.feedStore().cancelSlideEndPreload()
               val feedStore = target.viewModel.feedStore()
               feedStore.musicPreloadJob?.cancel(null)
               feedStore.musicPreloadJob = null
               target.viewModel.scrolling = false
               // the view model getter is evaluated for its side effect only
               target.viewModel
               // The timer is created once and stored in ExploreScrollTimerHolder, so the idle
               // branch stops the same instance that this branch starts.
               val scrollTimer = ExploreScrollTimerHolder.scrollTimer
                  ?: ScrollTimer("exploreScroll", 3000L).also { ExploreScrollTimerHolder.scrollTimer = it }
               scrollTimer.start()
            }
            newState == 2 -> {
               val target = explore.target as ExploreFeedComponent
               // Settling after a fling cancels the same preloads as dragging does, but leaves the
               // timer running until idle.
               target.viewModel.feedStore().cancelSlideEndPreload()
               val feedStore = target.viewModel.feedStore()
               feedStore.musicPreloadJob?.cancel(null)
               feedStore.musicPreloadJob = null
            }
         }
      }

      private fun handleRecommendScrollState(
         explore: ExploreScrollListener,
         recyclerView: RecyclerView,
         newState: Int
      ) {
         when {
            newState == 0 -> {
               // Same rule as the photo viewer: the view for itemId is looked up only when the
               // list comes to rest after moving.
               if (explore.scrollState == RecyclerView.SCROLL_STATE_SETTLING || explore.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                  val recommendState=explore.target as GalleryViewerState
                  val view = ViewFinder9.findView(recommendState.recyclerView, recommendState.itemId)
                  if (view != null) {
                     val viewHolder = (explore.target as GalleryViewerState).recyclerView.getChildViewHolder(view)
                     // lastChildViewHolder is reassigned only when the holder found differs from
                     // the stored one.
                     if ((explore.target as GalleryViewerState).lastChildViewHolder != viewHolder) {
                        (explore.target as GalleryViewerState).lastChildViewHolder = viewHolder
                     }
                     recyclerView.layoutManager?.let {
                        (explore.target as GalleryViewerState).updatePosition(it.getPosition(view))
                     }
                  }
               }
               (explore.target as GalleryViewerState).scrollLocked = false
            }
            newState == 1 -> {
               if (explore.scrollState == 0) {
                  // Each registered drag listener is told about a drag that starts from rest. A
                  // drag that interrupts settling is not reported.
                  for (listener in ((explore.target as GalleryViewerState) as GalleryHost2).dragListeners) {
                     listener.onDragStart()
                  }
               }
            }
            newState == 0 -> {
               (explore.target as GalleryViewerState).scrollLocked = false
            }
         }
         explore.scrollState = newState
      }

      private fun handlePhotoViewerScrolled(
         explore: ExploreScrollListener,
         recyclerView: RecyclerView,
         dx: Int,
         dy: Int
      ) {
         val fragment= explore.target as PhotoViewerFragment
         // While scrollLocked is set, scroll events do not move the current position. The idle
         // transition clears the lock.
         if (fragment.scrollLocked) return
         val recyclerView1=fragment.recyclerView
         if (recyclerView1 != null) {
            val view = ViewFinder9.findView(recyclerView1, fragment.itemId)
            if (view != null) {
               recyclerView.layoutManager?.let {
                  (explore.target as PhotoViewerFragment).updateCurrentPosition(it.getPosition(view))
               }
            }
         }
      }

      private fun handleExploreFeedScrolled(
         explore: ExploreScrollListener,
         recyclerView: RecyclerView,
         dx: Int,
         dy: Int
      ) {
         // Only downward movement counts. scrollState keeps adding dy, and the depth log fires on
         // every later downward event once the sum passes the threshold.
         if (dy > 0) {
            explore.scrollState+=dy
            val component = explore.target as ExploreFeedComponent
            val threshold: Int
            if (!component.useCachedScrollThreshold()) {
               // The threshold is a quarter of the screen height, so a 2400 px screen gives 600.
               threshold = (DeviceInfoHelper.getScreenInfo(component.getContext_2(), null).screenHeight * 0.25).toInt()
            } else {
               var cached = component.scrollThreshold
               // When caching is on, the threshold is computed only while the stored value is not
               // positive, and it is stored only when positive. A zero screen height is therefore
               // recomputed each time.
               if (cached <= 0) {
                  cached = (DeviceInfoHelper.getScreenInfo(component.getContext_2(), null).screenHeight * 0.25).toInt()
                  if (cached > 0) {
                     component.scrollThreshold = cached
                  }
               }
               threshold = cached
            }
            if (explore.scrollState > threshold) {
               val target = explore.target as ExploreFeedComponent
               // the view model getter is evaluated for its side effect only
               target.viewModel
               val entranceInfo = if ("homepage_explore" == "explore_in_feed") "explore_preview" else ""
               target.viewModel
               // The group id and the feed text both come from feedInfo(), and the search text
               // comes from searchInfo(). A null result passes null for that field.
               ExploreTopicUtils.logScrollDepth(
                  (explore.target as ExploreFeedComponent).feedInfo()?.groupId,
                  entranceInfo,
                  (explore.target as ExploreFeedComponent).searchInfo()?.let { it.text },
                  (explore.target as ExploreFeedComponent).feedInfo()?.let { it.text }
               )
            }
         }
      }

      private fun handleExploreTopicScrolled(
         explore: ExploreScrollListener,
         recyclerView: RecyclerView,
         dx: Int,
         dy: Int
      ) {
         if (dy > 0) {
            explore.scrollState+=dy
            // Same quarter-screen rule as the feed, but recomputed on every event with no cache.
            if (explore.scrollState > DeviceInfoHelper.getScreenInfo((explore.target as ExploreRecommendTopicListComponent).getContext_2(), null).screenHeight * 0.25) {
               val target = explore.target as ExploreRecommendTopicListComponent
               // the view model getter is evaluated for its side effect only
               target.viewModel
               val entranceInfo = if ("homepage_explore" == "explore_in_feed") "explore_preview" else ""
               target.viewModel
               ExploreTopicUtils.logScrollDepth(
                  (explore.target as ExploreRecommendTopicListComponent).feedInfo()?.groupId,
                  entranceInfo,
                  (explore.target as ExploreRecommendTopicListComponent).searchInfo()?.let { it.text },
                  (explore.target as ExploreRecommendTopicListComponent).feedInfo()?.let { it.text }
               )
            }
         }
         // The vertical offset is read before the pin checks and compared with topicMargin to
         // decide which way topic info animates.
         val offset = recyclerView.computeVerticalScrollOffset()
         if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
            layoutManager?.let {
               val lastVisible = it.LJIJI(null)
               val total = it.itemCount
               // The pin guide is shown when the last entry from LJIJI is the final adapter
               // position and the list can still scroll up. This can repeat on each scroll event
               // while both hold.
               if (lastVisible.last() == total - 1 && (explore.target as ExploreRecommendTopicListComponent).listAssem.canScrollVertically(
                     -1
                  )
               ) {
                  (explore.target as ExploreRecommendTopicListComponent).showPinGuide()
               }
               // pinHeight is read from pinContainer only while it is still 0. If the container is
               // missing or has no height yet, the rest of this handler is skipped.
               if ((explore.target as ExploreRecommendTopicListComponent).pinHeight == 0) {
                  (explore.target as ExploreRecommendTopicListComponent).pinHeight = (explore.target as ExploreRecommendTopicListComponent).pinContainer?.height
                     ?: 0
               }
               if ((explore.target as ExploreRecommendTopicListComponent).pinHeight == 0) {
                  return
               }
               // The animation runs only when the offset crosses topicMargin in a direction that
               // disagrees with guideVisible, so it does not restart on every pixel scrolled.
               if (offset >= (explore.target as ExploreRecommendTopicListComponent).topicMargin
                  && !(explore.target as ExploreRecommendTopicListComponent).guideVisible
               ) {
                  (explore.target as ExploreRecommendTopicListComponent).animateTopicInfo(true)
               } else if (offset < (explore.target as ExploreRecommendTopicListComponent).topicMargin
                  && (explore.target as ExploreRecommendTopicListComponent).guideVisible
               ) {
                  (explore.target as ExploreRecommendTopicListComponent).animateTopicInfo(false)
               }
            }
         }
      }

      private fun handleRecommendScrolled(
         explore: ExploreScrollListener,
         recyclerView: RecyclerView,
         dx: Int,
         dy: Int
      ) {
         val recommendState=explore.target as GalleryViewerState
         // Same lock rule as the photo viewer handler: while scrollLocked is set, the stored
         // holder and position are left unchanged.
         if (recommendState.scrollLocked) return
         val view = ViewFinder9.findView(recommendState.recyclerView, recommendState.itemId)
         if (view != null) {
            val viewHolder = (explore.target as GalleryViewerState).recyclerView.getChildViewHolder(view)
            if ((explore.target as GalleryViewerState).lastChildViewHolder != viewHolder) {
               (explore.target as GalleryViewerState).lastChildViewHolder = viewHolder
            }
            recyclerView.layoutManager?.let {
               (explore.target as GalleryViewerState).updatePosition(it.getPosition(view))
            }
         }
      }
   }

   /**
    * This holds the last RecyclerView scroll state for cases 0 and 3, and a running total of
    * downward dy for cases 1 and 2. It starts at 0 and nothing here resets it for the explore
    * cases.
    */
   var scrollState = 0

   override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      when (caseIndex) {
        0 -> handlePhotoViewerScrolled(this, recyclerView, dx, dy)

         1 -> handleExploreFeedScrolled(this, recyclerView, dx, dy)
         2 -> handleExploreTopicScrolled(this, recyclerView, dx, dy)

         3 -> handleRecommendScrolled(this, recyclerView, dx, dy)
         else -> super.onScrolled(recyclerView, dx, dy)
      }
   }

   override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      when (caseIndex) {
         0 -> handlePhotoViewerScrollState(this, recyclerView, newState)
         1 -> handleExploreFeedScrollState(this, recyclerView, newState)

         3 -> handleRecommendScrollState(this, recyclerView, newState)
         else -> super.onScrollStateChanged(recyclerView, newState)
      }
   }
}
