/*
 * Owns the search box's visibility state and publishes it as a visibility pair (visible,
 * lockOnTop) that the slot assem observes. Feed changes and event-bus events (clean modes, comment
 * panel, photo indicator, close requests) all go through hideSearchBox. hideSearchBox first
 * applies its gates: a debug switch, already hidden, and experiment-gated avoid reasons that are
 * only reported, once per aweme id. It then logs a disappear event with the show duration, marks
 * the box hidden, updates the IM scene state and emits the pair. showSearchBox does the reverse
 * and also launches a foreground task and a background task. The visibility state is held in the
 * companion object, so every instance reads and writes the same value.
 */
package com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel

import X._03Sq
import app.ui.StringBuilderUtils
import app.ui.ArgsFactory
import app.ui.CoroutineScopeFactory
import app.ui.JobFactory
import app.ui.CoroutineLauncher
import app.ui.EventLogger2
import app.ui.Subscribe
import app.ui.EventParams3
import app.ui.AwemeUtils
import app.ui.PlayerManager3
import app.ui.FYPCleanModeEvent
import app.ui.CommentDialogEvent
import app.ui.FeedSeekbarCleanModeEvent
import app.ui.AllTabsCleanModeEvent
import app.ui.DispatcherConfig
import app.ui.DirectMessageManager
import app.ui.PhotoIndicatorShowEvent
import app.ui.SearchReinforceFetchedEvent
import app.ui._FYPSearchBoxState
import app.ui.CloseSearchBoxEvent
import app.ui.SearchBoxHideReason
import app.ui.ExperimentFlagPhotoIndicator
import app.ui.ExperimentFlag48
import app.ui.ExperimentFlag49
import app.ui.SearchBoxShowTask
import app.ui.ViewModelState
import app.ui.SearchBoxShowBackgroundTask
import app.ui.SearchBoxDisappearReason
import app.ui.SearchBoxEventReporter
import app.ui.SearchBoxAvoidReason
import app.ui.SearchBoxStateListener
import app.ui.SearchBoxCleanModeListener
import app.ui.SearchBoxPhotoIndicatorListener
import app.ui.SearchBoxReinforceListener
import app.ui.ScrollTarget4

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi

import kotlinx.coroutines.JobSupport

class SearchBoxFYPViewModel :
    AssemViewModel<_FYPSearchBoxState>(),
    ScrollTarget4 {

    /**
     * Compared by aid against incoming items and events. While null, position-0 changes are
     * ignored and per-aweme reporting is skipped.
     */
    var currentAweme: Aweme? = null

    @Volatile
    var dispatcherConfig: DispatcherConfig? = null

    /**
     * -1 until the first show. The reported duration is -1 whenever this is not positive.
     */
    var showStartTime: Long = -1

    var job: JobSupport = JobFactory.create().apply { LIZ(null) }

    /**
     * Maps an aid to whether its avoid event was reported. Only true is ever written, and no entry
     * is removed here.
     */
    val reportedAwemeIds = mutableMapOf<String, Boolean>()

    val localTestApi by lazy { ServiceManager.get().getService(LocalTestApi::class.java) }

    val stateListener = SearchBoxStateListener(this)

    val cleanModeListener = SearchBoxCleanModeListener(this)

    val photoIndicatorListener = SearchBoxPhotoIndicatorListener(this)

    val reinforceListener = SearchBoxReinforceListener()

    // Created on first use under this view model's lock, then reused.
    val dispatchers: DispatcherConfig
        get() {
            // Same double-checked pattern as the assem's ability lookup: a lock-free volatile
            // read, then a second check under this object's lock.
            dispatcherConfig?.let { return it }
            synchronized(this) {
                dispatcherConfig?.let { return it }
                val created = ArgsFactory.create() as DispatcherConfig
                dispatcherConfig = created
                return created
            }
        }

    companion object {

        /**
         * Shared by all instances in the process. It starts as NOT_SHOWED and becomes SHOWING or
         * HIDDEN only through showSearchBox and hideSearchBox.
         */
        var visibilityState = ViewModelState.NOT_SHOWED

        var debugFlag = false
    }

    override fun defaultState(): _FYPSearchBoxState {
        return _FYPSearchBoxState(null, null)
    }

    /**
     * At position 0, nothing happens without a current aweme or when the aid is unchanged. For
     * example, current "A" with new "B" hides the box. At any other position the hide goes ahead
     * even for the same aid. unlockOnTop is passed through as lockOnTop.
     */
    fun onFirstItemChanged(aweme: Aweme?, position: Int, unlockOnTop: Boolean) {
        if (!ExperimentFlag49.valueLazy.value) {
            if (position == 0) {
                val current = currentAweme
                if (current == null || current.aid == aweme?.aid) {
                    return
                }
            }

            if (unlockOnTop) {
                hideSearchBox(SearchBoxDisappearReason.CHANGE_FIRST_ITEM, null, true)
            } else {
                hideSearchBox(SearchBoxDisappearReason.CHANGE_FIRST_ITEM, null, false)
            }
        } else {
            if (position == 0) {
                val current = currentAweme
                if (current == null || current.aid == aweme?.aid) {
                    return
                }
            }

            // With the flag on, the hide is requested only while SHOWING. This skips the
            // avoid-OTHER report that hideSearchBox would send for a box not yet shown.
            if (unlockOnTop && visibilityState == ViewModelState.SHOWING) {
                hideSearchBox(SearchBoxDisappearReason.CHANGE_FIRST_ITEM, null, true)
            } else if (visibilityState == ViewModelState.SHOWING) {
                hideSearchBox(SearchBoxDisappearReason.CHANGE_FIRST_ITEM, null, false)
            }
        }
    }

    override fun hideSearchBox(reason: SearchBoxHideReason, tabIndex: Int?, lockOnTop: Boolean) {
        if (ExperimentFlag48.valueLazy.value == 2 &&
            ServiceManager.get().getService(LocalTestApi::class.java).searchDebugSwitch == true
        ) {
            return
        }
        // An already hidden box is left alone, so repeated hide requests are neither reported nor
        // emitted again.
        if (visibilityState == ViewModelState.HIDDEN) return

        // Under this flag, the listed reasons never hide the box. Avoid reasons are reported at
        // most once per current aid. The listed disappear reasons return with no report at all.
        // HIDE_TOP_TAB on ordinary content falls through to a normal hide.
        if (ExperimentFlag49.valueLazy.value && (
                    reason == SearchBoxAvoidReason.NEW_USER_GUIDANCE
                            || reason == SearchBoxAvoidReason.NORMAL_AD
                            || reason == SearchBoxAvoidReason.MULTI_PHOTO
                            || reason == SearchBoxAvoidReason.FULL_SCREEN_AD
                            || reason == SearchBoxAvoidReason.SCREEN_LIVE
                            || reason == SearchBoxDisappearReason.PHOTO_INDICATOR_SHOW
                            || (reason == SearchBoxDisappearReason.HIDE_TOP_TAB && AwemeUtils.isMultiPartitionOrPhotoAndIsClickAccept(currentAweme))
                            || (reason == SearchBoxDisappearReason.HIDE_TOP_TAB_ALPHA && AwemeUtils.isMultiPartitionOrPhotoAndIsClickAccept(currentAweme))
                    )) {
            currentAweme?.aid?.let {
                val hasReported = reportedAwemeIds[it]
                if (hasReported != null && hasReported) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("request hide search box reason: ").append(reason)
                            .append(" has been reported before, awemeId : ").append(currentAweme?.aid)
                    )
                    return
                }
            }
            if (reason is SearchBoxAvoidReason) {
                SearchBoxEventReporter.reportAvoid(reason, tabIndex)
                // Without a current aid nothing is recorded, so the same avoid reason is reported
                // again on every request.
                currentAweme?.aid?.let {
                    reportedAwemeIds[it] = true
                }
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("awemeId : ").append(currentAweme?.aid)
                        .append(" avoid event has report")
                )
            }
            return
        }
        // A disappear reason arriving while not SHOWING is reported as avoid OTHER. It still falls
        // through and marks the box hidden.
        if (visibilityState != ViewModelState.SHOWING && reason is SearchBoxDisappearReason) {
            SearchBoxEventReporter.reportAvoid(SearchBoxAvoidReason.OTHER, null)
        } else if (reason is SearchBoxDisappearReason) {
            // For example, shown at 1000 ms and hidden at 4500 ms gives 3500. A box never shown
            // gives -1.
            val showDuration = if (showStartTime > 0L) System.currentTimeMillis() - showStartTime else -1L
            // Several hide reasons are reported under a shared disappear type.
            val disappearType = when (reason) {
                SearchBoxDisappearReason.AUTOSCROLL_ICON -> SearchBoxDisappearReason.AUTOSCROLL_ICON
                SearchBoxDisappearReason.LAUNCH_30S -> SearchBoxDisappearReason.LAUNCH_30S
                SearchBoxDisappearReason.CHANGE_FIRST_ITEM -> SearchBoxDisappearReason.CHANGE_FIRST_ITEM
                SearchBoxDisappearReason.CHANGE_NEXT_PAGE -> SearchBoxDisappearReason.CHANGE_NEXT_PAGE
                SearchBoxDisappearReason.COMMENT_PANEL_SHOW -> SearchBoxDisappearReason.COMMENT_PANEL_SHOW
                SearchBoxDisappearReason.HIDE_TOP_TAB,
                SearchBoxDisappearReason.HIDE_TOP_TAB_ALPHA,
                SearchBoxDisappearReason.CLEAR_SCREEN -> SearchBoxDisappearReason.CLEAR_SCREEN
                SearchBoxDisappearReason.SKYLIGHT -> SearchBoxDisappearReason.SKYLIGHT
                SearchBoxDisappearReason.PAUSE_PANEL_SHOW -> SearchBoxDisappearReason.PAUSE_PANEL_SHOW
                SearchBoxDisappearReason.HAVE_XTAB -> SearchBoxDisappearReason.HAVE_XTAB
                SearchBoxDisappearReason.PHOTO_INDICATOR_SHOW -> SearchBoxDisappearReason.PHOTO_INDICATOR_SHOW
                // Destroy and compliance hides are reported under the OTHER type.
                SearchBoxDisappearReason.DESTROY,
                SearchBoxDisappearReason.COMPLIANCE_IAP,
                SearchBoxDisappearReason.OTHER -> SearchBoxDisappearReason.OTHER
            }
            val mobString = disappearType.mobString
            // A missing mob string is logged as an empty disappear_type.
            val type = mobString ?: ""
            val params = EventParams3()
            params.put("position", "homepage_hot")
            params.put("disappear_type", type)
            params.put("show_duration", showDuration.toString())
            EventLogger2.onEvent("feed_search_box_disappear", params.params)
        } else if (reason is SearchBoxAvoidReason) {
            SearchBoxEventReporter.reportAvoid(reason, tabIndex)
        } else {
            // Any reason that is neither a disappear reason nor an avoid reason throws here.
            throw NoWhenBranchMatchedException()
        }

        visibilityState = ViewModelState.HIDDEN
        // Scene code 0 with false marks the dismiss. showSearchBox sends 1 with true.
        DirectMessageManager.getIMPushApi()?.getSceneManager()?.updateSceneState(
            0,
            "searchbox",
            "search box dismiss",
            false
        )
        // The slot assem receives this pair and sets its layout to GONE.
        setState {
            copy(visibilityEvent = Pair(false, lockOnTop))
        }
    }

    fun showSearchBox(lockOnTop: Boolean) {
        // No state check is made here. Each call restarts the show timer and replaces the job
        // reference, and SHOWING lets later hides proceed to the disappear report.
        visibilityState = ViewModelState.SHOWING
        val params = EventParams3()
        params.put("position", "homepage_hot")
        EventLogger2.onEvent("feed_search_box_show", params.params)
        showStartTime = System.currentTimeMillis()
        job = CoroutineLauncher.launch(CoroutineScopeFactory.create(_03Sq.LIZJ), null, null, SearchBoxShowTask(this, null), 3)

        DirectMessageManager.getIMPushApi()?.getSceneManager()?.updateSceneState(
            1,
            "searchbox",
            "search box show",
            true
        )

        setState {
            copy(visibilityEvent = Pair(true, lockOnTop))
        }

        // Runs on the dispatcher from the lazily created config, within the view model's scope.
        CoroutineLauncher.launch(assemVMScope, dispatchers.dispatcher, null, SearchBoxShowBackgroundTask(null), 2)
    }

    @Subscribe
    fun onFeedSeekbarCleanMode(event: FeedSeekbarCleanModeEvent) {
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("eventbus onFeedSeekbarCleanModeEvent ")
                .append(event.aweme?.aid).append(' ').append(event.isCleanMode)
        )
        val eventAid = event.aweme?.aid
        // A null current aid becomes "", so an event whose aweme has a null aid never matches and
        // never hides.
        val currentAid = currentAweme?.aid ?: ""
        if (eventAid == currentAid && event.isCleanMode) {
            hideSearchBox(SearchBoxDisappearReason.CLEAR_SCREEN, null, false)
        }
    }

    @Subscribe
    fun onFYPCleanModeEvent(event: FYPCleanModeEvent) {
        // The event payload is unused. Whether to hide depends on the player manager's clean mode
        // flag.
        val settings = PlayerManager3.get()
        if (settings != null && settings.isCleanMode) {
            hideSearchBox(SearchBoxDisappearReason.CLEAR_SCREEN, null, false)
        }
    }

    @Subscribe
    fun onAllTabsCleanModeEvent(event: AllTabsCleanModeEvent) {
        val settings = PlayerManager3.get()
        if (settings != null && settings.isAllTabsCleanMode) {
            hideSearchBox(SearchBoxDisappearReason.CLEAR_SCREEN, null, false)
        }
    }

    @Subscribe
    fun onCommentDialogEvent(event: CommentDialogEvent) {
        // Only status 1 hides the box, with lockOnTop set to true.
        if (event.status == 1) {
            hideSearchBox(SearchBoxDisappearReason.COMMENT_PANEL_SHOW, null, true)
        }
    }

    @Subscribe
    fun onPhotoIndicatorShowed(event: PhotoIndicatorShowEvent) {
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("eventbus onPhotoIndicatorShowed ").append(event.isShowed)
                .append(" holder visible:").append(event.isHolderVisible).append(" current aid:")
                .append(currentAweme?.aid)
        )
        if (!event.isShowed) {
            return
        }

        // With this flag on, an indicator shown in a holder that is not visible is ignored.
        if (ExperimentFlagPhotoIndicator.valueLazy.value && !event.isHolderVisible) {
            return
        }
        hideSearchBox(SearchBoxDisappearReason.PHOTO_INDICATOR_SHOW, null, true)
    }

    @Subscribe
    fun onSearchReinforceFetchedEvent(event: SearchReinforceFetchedEvent) {
        setState {
            // Storing the event changes the state, which makes the slot assem's reinforce
            // subscription relayout the box.
            copy(reinforceEvent = event)
        }
    }

    @Subscribe
    fun onCloseSearchBoxEvent(event: CloseSearchBoxEvent) {
        // The close event's reason and lockOnTop go through the same gating as every other hide.
        hideSearchBox(event.reason, null, event.lockOnTop)
    }
}
