/*
 * Routes the callbacks of reactive subscriptions through one Consumer2 class. Each instance holds
 * a target object and an integer kind, and accept hands the emitted value to the handler that kind
 * selects. Every handler wraps its work in TraceLogger.begin and TraceLogger.end with the same
 * tag, and casts target to the type it expects. Most handlers also cast the value to their success
 * or error type. Handlers update state on the target, dispose a pending API component, or forward
 * the value to a listener, emitter or function held as target. submitBodyResponse is the longest
 * path: it applies a body response to a fragment's list, paging and visibility.
 */
package Y

import X.AlertType
import X.ComponentsResponse
import X.Consumer2
import X.Emitter3
import X.LaunchLogExecutor
import X.LaunchMonitor
import X.LoadListener
import X.MallStayEvent
import X.MallTabStatusHandler
import X.NestedFlingRecyclerView
import X.PageState8
import X.PaymentLogger
import X.PendingLaunchLog
import X.PowerListView
import X.PushSettingsDefault
import X.RecyclerAdapterObserver
import X.Ruler
import X.ShopTabTracker
import X.ThreadPool2
import X.TraceLogger

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.ss.android.ugc.aweme.ad.feed.dialog.FeedAdDislikeSubReasonDialog
import com.ss.android.ugc.aweme.ad.feed.dialog.FeedAdDislikeSubReasonV2Dialog
import com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM

import kotlin.jvm.functions.Function1

/**
 * target is mutable but kind is fixed. Pairing a kind with the wrong target type, or emitting an
 * unexpected value type, fails only when accept runs, as a ClassCastException or a
 * NullPointerException, not at construction.
 */
class MultiCallbackConsumer(var target: Any?, val kind: Int) : Consumer2 {

    // Dispatches to the callback selected by kind; unknown kinds are ignored.
    override fun accept(o: Any?) {
        when (kind) {
            // Each handler gets this instance as i and reads target through it.
            0 -> acceptBackgroundMonitor(this, o)
            1 -> disposeSubReasonV2(this, o)
            2 -> disposeSubReasonV2Again(this, o)
            3 -> reportMusicRequestError(this, o)
            4 -> reportPushDataError(this, o)
            5 -> submitFirstScreenResponse(this, o)
            6 -> submitBodyResponse(this, o)
            7 -> handleBodyResponseError(this, o)
            8 -> awaitPendingLaunch(this, o)
            9 -> reportVoiceCallSettingChangeError(this, o)
            10 -> applyVoiceCallSettings(this, o)
            11 -> reportShouldShowEdmFailure(this, o)
            12 -> trackMallCreate(this, o)
            13 -> disposeSubReason(this, o)
            14 -> disposeSubReasonAgain(this, o)
            15 -> invokeLinkSubject(this, o)
            16 -> invokeFetchVideos(this, o)
            17 -> notifyAppBackground(this, o)
            18 -> handleManualLoadMoreResult(this, o)
            19 -> handleManualLoadMoreError(this, o)
            20 -> handleRealRequestResult(this, o)
            21 -> handleFirstScreenResult(this, o)
            22 -> handleLoadMoreResult(this, o)
            23 -> handleLoadMoreError(this, o)
            24 -> handleManualLoadMoreVmResult(this, o)
        }
    }

    fun acceptBackgroundMonitor(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("CommonLaunchLogMobHelper@f191.addBackgroundMonitor\$1")
        // A null emission fails this non-null cast. A false value leaves backgroundFlag untouched,
        // so this handler only ever sets it to true.
        val isBackground = o as Boolean
        if (isBackground) {
            (i.target as LaunchMonitor).backgroundFlag = true
        }
        TraceLogger.end("CommonLaunchLogMobHelper@f191.addBackgroundMonitor\$1")
    }

    /**
     * The emitted value is ignored, so any emission, including null, disposes the dialog's
     * apiComponent.
     */
    fun disposeSubReasonV2(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("FeedAdDislikeSubReasonV2Dialog@6d20.onClick\$4")
        val dialog = i.target as FeedAdDislikeSubReasonV2Dialog
        dialog.apiComponent.dispose()
        TraceLogger.end("FeedAdDislikeSubReasonV2Dialog@6d20.onClick\$4")
    }

    /**
     * The emitted value is ignored, so any emission disposes aiLivePhotoApi.
     */
    fun disposeSubReason(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick\$2")
        val dialog = i.target as FeedAdDislikeSubReasonDialog
        dialog.aiLivePhotoApi.dispose()
        TraceLogger.end("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick\$2")
    }

    /**
     * Has the same effect as disposeSubReason and differs only in its kind and trace tag.
     */
    fun disposeSubReasonAgain(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick\$3")
        val dialog = i.target as FeedAdDislikeSubReasonDialog
        dialog.aiLivePhotoApi.dispose()
        TraceLogger.end("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick\$3")
    }

    /**
     * Has the same effect as disposeSubReasonV2 and differs only in its kind and trace tag.
     */
    fun disposeSubReasonV2Again(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("FeedAdDislikeSubReasonV2Dialog@6d20.onClick\$5")
        val dialog = i.target as FeedAdDislikeSubReasonV2Dialog
        dialog.apiComponent.dispose()
        TraceLogger.end("FeedAdDislikeSubReasonV2Dialog@6d20.onClick\$5")
    }

    fun reportShouldShowEdmFailure(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup\$5")
        // The message is built but not logged.
        @Suppress("UNUSED_VARIABLE")
        val message = "onGetShouldShowFailed($o)"
        val vm = i.target as PushSettingsLoginVM
        // setState receives a copy of the current state, so every field other than
        // shouldShowEdmPopup keeps its value.
        vm.setState { copy(shouldShowEdmPopup = false) }
        TraceLogger.end("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup\$5")
    }

    fun applyVoiceCallSettings(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("PushSettingsLoginVM@db7f.requestVoiceCallSettings\$2")
        // Both ends may be null: a null settings value is passed on as is, and a null target skips
        // the call.
        val settings = o as PushSettingsDefault?
        (i.target as IPushSettingService?)?.onVoiceCallSettingsLoaded(settings)
        TraceLogger.end("PushSettingsLoginVM@db7f.requestVoiceCallSettings\$2")
    }

    fun reportVoiceCallSettingChangeError(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("PushSettingsLoginVM@db7f.requestVoiceCallSettingChange\$3")
        // o must be a non-null Throwable. Every error sets the same flag, whatever its message.
        val error = o as Throwable
        // The message is built but not logged.
        @Suppress("UNUSED_VARIABLE")
        val message = "requestVoiceCallSettingChange error: ${error.message}"
        val vm = i.target as PushSettingsLoginVM
        vm.setState { copy(voiceCallSettingChangeFailed = true) }
        TraceLogger.end("PushSettingsLoginVM@db7f.requestVoiceCallSettingChange\$3")
    }

    fun reportMusicRequestError(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("MusicCollectionRavenRequest@a733.request\$1\$2")
        val error = o as Throwable
        val emitter = i.target as Emitter3
        // Passes the request error to the emitter stored as target, so that emitter's subscribers
        // see the failure.
        emitter.onError(error)
        TraceLogger.end("MusicCollectionRavenRequest@a733.request\$1\$2")
    }

    fun reportPushDataError(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("PushSettingsLoginVM@db7f.sendRequest\$4")
        val error = o as Throwable
        // The message is built but not logged.
        @Suppress("UNUSED_VARIABLE")
        val message = "fetch push data fail $error, show error page"
        val vm = i.target as PushSettingsLoginVM
        // Stores the throwable itself as pageError in a copied state. The page can then show that
        // error while keeping its other fields.
        vm.setState { copy(pageError = error) }
        TraceLogger.end("PushSettingsLoginVM@db7f.sendRequest\$4")
    }

    fun submitFirstScreenResponse(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenFragment@d0e1.submitFirstScreenResponse\$5")
        val response = o as ComponentsResponse?
        val controller = i.target as RavenFragment
        // Reports components_ready with the body and total component counts, using 0 for a null
        // response. For example, 3 body and 5 total components report 3 and 5, while null reports
        // 0 and 0. A null response is still passed to renderBody.
        controller.reportPerf(
            System.currentTimeMillis(),
            "components_ready",
            mapOf(
                "body_component_count" to (response?.getBodyComponents()?.size ?: 0),
                "all_component_count" to (response?.getAllComponents()?.size ?: 0),
            ),
        )
        (i.target as RavenFragment).renderBody(response, isPaging = false)
        (i.target as RavenFragment).bodyResetPending = false
        TraceLogger.end("RavenFragment@d0e1.submitFirstScreenResponse\$5")
    }

    fun submitBodyResponse(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenFragment@d0e1.submitBodyResponse\$11")
        val response = o as ComponentsResponse?
        val controller = i.target as RavenFragment
        // A null response ends the handler with no state change at all.
        if (response == null) {
            TraceLogger.end("RavenFragment@d0e1.submitBodyResponse\$11")
            return
        }
        // A detached fragment, or one without a view, only resets its pending state. No list or
        // view is touched after the view is gone.
        if (!controller.isAdded || controller.view == null) {
            controller.resetPendingState("body response after view destroyed")
            TraceLogger.end("RavenFragment@d0e1.submitBodyResponse\$11")
            return
        }
        Ruler.record("RavenFragment", {
            controller.logResponse("submitBodyResponse", response)
        })
        // A response that carries partialGroupRefreshMetadata is supplemental. It is bound on top
        // of the current list instead of replacing it.
        val supplemental = response.partialGroupRefreshMetadata != null
        // Only a full response drops the placeholder item and clears the PowerListView state, and
        // both happen before the new components are bound.
        if (!supplemental) {
            controller.layoutObserver?.placeholderItem = null
            val listView = controller.listView
            if (listView is PowerListView) {
                listView.clearState()
            }
        }
        // Components are serviced before they are bound, with isSupplement telling the binder
        // which kind of response this is.
        controller.serviceComponents(response)
        (i.target as RavenFragment).bindBodyComponents(response, isBody = true, isSupplement = supplemental)
        val bodyConfig = response.bodyLoadMoreConfig
        // Without a bodyLoadMoreConfig, the cursor and threshold keep their values. With one, the
        // cursor and threshold are taken from it (pageSize 20 gives preLoadThreshold 20), the
        // three load-more flags are reset to false, and preload resumes.
        if (bodyConfig != null) {
            controller.getListConfig().loadMoreCursor = bodyConfig.nextCursor
            controller.preLoadThreshold = bodyConfig.pageSize
            controller.loadMoreEnabled = false
            controller.preLoadMoreRetryEligible = false
            controller.loadMoreStarted = false
            controller.resumePreLoad("applyBodyLoadMoreConfig")
        }
        // For example, 10 body components with a list state reporting 30 items gives itemCount 30.
        // With no PowerListView, or a null state, it stays 10.
        var itemCount = response.getBodyComponents()?.size ?: 0
        // Cleared for both full and supplemental responses before the visibility restore below.
        controller.bodyVisibilityDeferredForSupplement = false
        // The list's own item count wins over the response's body size when available.
        val listView = controller.listView as? PowerListView
        if (listView != null) {
            val state = listView.getState()
            if (state != null) {
                itemCount = state.itemCount()
            }
        }
        // The next batch is preloaded only if all of these hold: a visibility restore is pending,
        // the fragment is not a RavenMusicCollectionFragment, shouldPreLoad accepts the count, and
        // preloading is not yet done.
        if (controller.bodyVisibilityRestorePending &&
            controller !is RavenMusicCollectionFragment &&
            controller.shouldPreLoad(itemCount) &&
            !controller.preLoadDone
        ) {
            Ruler.record("RavenFragment", {
                controller.preLoadNextBatch(itemCount)
            })
        }
        // Runs before the supplemental early return, so both kinds of response restore body
        // visibility, each with its own reason label.
        Ruler.record("RavenFragment", {
            controller.restoreBodyVisibility("body response", if (supplemental) "supplementVisible" else "bodyVisible")
        })
        if (supplemental) {
            TraceLogger.end("RavenFragment@d0e1.submitBodyResponse\$11")
            return
        }
        val bodyComponents = response.getBodyComponents()
        // A full response with null or empty body components marks the body empty. It returns
        // before an adapter observer is created.
        if (bodyComponents == null || bodyComponents.isEmpty()) {
            controller.bodyEmpty = true
            Ruler.record("RavenFragment", {
                "empty body: $controller"
            })
            controller.markBodyEmpty("empty body")
            TraceLogger.end("RavenFragment@d0e1.submitBodyResponse\$11")
            return
        }
        // The same timestamp goes to the observer and to the posted callback, so both measure from
        // one moment.
        val prephase3 = System.currentTimeMillis()
        val adapter = RecyclerAdapterObserver(controller, prephase3)
        val recyclerView = controller.listView as? RecyclerView
        // If listView is not a RecyclerView or has no adapter, the observer is created but never
        // registered.
        recyclerView?.adapter?.registerAdapterDataObserver(adapter)
        Ruler.record("RavenFragment", {
            "body adapter observer registered"
        })
        // onBodyPosted is posted to the list view through HandlerHook.viewPost, and only while a
        // restore is pending and the list is a NestedFlingRecyclerView. Otherwise nothing is
        // scheduled.
        if (controller.bodyVisibilityRestorePending) {
            val nestedListView = controller.listView as? NestedFlingRecyclerView
            if (nestedListView != null) {
                HandlerHook.viewPost(nestedListView, Runnable {
                    controller.onBodyPosted(adapter, prephase3)
                })
            }
        }
        TraceLogger.end("RavenFragment@d0e1.submitBodyResponse\$11")
    }

    fun handleBodyResponseError(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenFragment@d0e1.submitBodyResponse\$12")
        // o must be a non-null Throwable. The steps below run in a fixed order: flush the
        // snapshot, apply the scroll anchor without retry, clear deferred responses, reset load
        // state, show the body, reset flags and clear the status view. handleError comes last,
        // with isPaging false.
        val error = o as Throwable
        val fragment = i.target as RavenFragment
        Ruler.record("RavenFragment", {
            fragment.logTrace("submitBodyResponse error")
        })
        (i.target as RavenFragment).flushPendingSnapshot()
        (i.target as RavenFragment).applyScrollAnchor("submitBodyResponse error", retry = false)
        (i.target as RavenFragment).clearDeferredResponses()
        val controller = i.target as RavenFragment
        controller.resetLoadState()
        controller.showBody("submitBodyResponse error")
        (i.target as RavenFragment).resetBodyFlags()
        (i.target as RavenFragment).clearStatusView()
        (i.target as RavenFragment).handleError(error, isPaging = false)
        Ruler.record("RavenFragment", {
            "submitBodyResponse error: $error"
        })
        TraceLogger.end("RavenFragment@d0e1.submitBodyResponse\$12")
    }

    fun awaitPendingLaunch(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("SafPushLaunchLogAligner\$PendingLaunchLog@25c8.await\$1")
        val pendingLaunchLog = i.target as PendingLaunchLog
        // The emitted value is ignored. Each emission schedules report on LaunchLogExecutor
        // through ThreadPool2 rather than calling it inline.
        ThreadPool2.postOn(LaunchLogExecutor, Runnable {
            pendingLaunchLog.report()
        })
        TraceLogger.end("SafPushLaunchLogAligner\$PendingLaunchLog@25c8.await\$1")
    }

    fun notifyAppBackground(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("AppBackgroundSwitchRegistrar@1a70.register\$1")
        // Only a true value invokes the target function with AlertType.APP_BACKGROUND, and the
        // function's return value is discarded. A null emission fails this cast.
        val isBackground = o as Boolean
        if (isBackground) {
            (i.target as Function1<Any?, Any?>).invoke(AlertType.APP_BACKGROUND)
        }
        TraceLogger.end("AppBackgroundSwitchRegistrar@1a70.register\$1")
    }

    fun trackMallCreate(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("EcMallTabStatusHandlerForTrackStayMall@46a2.onMallCreate\$1")
        val isTabParent = o as Boolean
        val handler = i.target as MallTabStatusHandler
        // The state bundle is read once, before the branch, so both paths check the same snapshot.
        val bundle = handler.page.statusContainer.currentState()
        val isStayTracked = bundle.isStayTracked()
        // A tab parent (o true) reports MALL_CREATE when stay tracking is on for an ec biz page.
        // Otherwise the stay timer is started only if lastSourceTime still equals -1L, so a timer
        // that has already started is not overwritten.
        if (isTabParent) {
            if (isStayTracked && ShopTabTracker.isEcBizPage()) {
                (i.target as MallTabStatusHandler).report(bundle, MallStayEvent.MALL_CREATE)
            }
        } else if (isStayTracked && ShopTabTracker.isEcBizPage() && ShopTabTracker.lastSourceTime == -1L) {
            ShopTabTracker.lastSourceTime = System.currentTimeMillis()
            PaymentLogger.log("ShopMainLifeCycle stay_time startCalStayTime")
        }
        TraceLogger.end("EcMallTabStatusHandlerForTrackStayMall@46a2.onMallCreate\$1")
    }

    fun invokeLinkSubject(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("LinkSubject@4a4e.subscribe\$1")
        (i.target as Function1<Any?, Any?>).invoke(o)
        TraceLogger.end("LinkSubject@4a4e.subscribe\$1")
    }

    fun invokeFetchVideos(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$2")
        (i.target as Function1<Any?, Any?>).invoke(o)
        TraceLogger.end("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$2")
    }

    fun handleFirstScreenResult(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenDataProcessor@25d7.submitFirstScreenResponse\$1\$1")
        val pageState = o as PageState8?
        Ruler.record("RavenDataProcessor", {
            "submitFirstScreenResponse result: $pageState"
        })
        (i.target as LoadListener?)?.onPageReplaced(pageState)
        pageState?.let {
            (i.target as LoadListener?)?.onPageAppended(it)
        }
        TraceLogger.end("RavenDataProcessor@25d7.submitFirstScreenResponse\$1\$1")
    }

    /**
     * Uses the same replace-then-append sequence as handleFirstScreenResult, logged under the
     * realRequest label.
     */
    fun handleRealRequestResult(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenDataProcessor@25d7.realRequest\$1\$1")
        val pageState = o as PageState8?
        Ruler.record("RavenDataProcessor", {
            "realRequest result: $pageState"
        })
        (i.target as LoadListener?)?.onPageReplaced(pageState)
        pageState?.let {
            (i.target as LoadListener?)?.onPageAppended(it)
        }
        TraceLogger.end("RavenDataProcessor@25d7.realRequest\$1\$1")
    }

    /**
     * Uses the same replace-then-append sequence as the handlers above, without a Ruler record.
     */
    fun handleManualLoadMoreResult(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenDataProcessor@25d7.processManualLoadMoreAndInsert\$2")
        val pageState = o as PageState8?
        (i.target as LoadListener?)?.onPageReplaced(pageState)
        pageState?.let {
            (i.target as LoadListener?)?.onPageAppended(it)
        }
        TraceLogger.end("RavenDataProcessor@25d7.processManualLoadMoreAndInsert\$2")
    }

    fun handleManualLoadMoreError(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenDataProcessor@25d7.processManualLoadMoreAndInsert\$4")
        // o must be a non-null Throwable. A null target drops the error silently.
        val error = o as Throwable
        (i.target as LoadListener?)?.onError(error)
        TraceLogger.end("RavenDataProcessor@25d7.processManualLoadMoreAndInsert\$4")
    }

    fun handleLoadMoreResult(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenVm@b7c8.loadMore\$3")
        val response = o as ComponentsResponse?
        (i.target as LoadListener?)?.onComponentsLoaded(response)
        TraceLogger.end("RavenVm@b7c8.loadMore\$3")
    }

    fun handleLoadMoreError(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenVm@b7c8.loadMore\$4")
        // Forwards the load-more error to the listener. A null target drops it.
        val error = o as Throwable
        (i.target as LoadListener?)?.onError(error)
        TraceLogger.end("RavenVm@b7c8.loadMore\$4")
    }

    fun handleManualLoadMoreVmResult(i: MultiCallbackConsumer, o: Any?) {
        TraceLogger.begin("RavenVm@b7c8.processManualLoadMoreAndInsert\$2")
        val response = o as ComponentsResponse?
        (i.target as LoadListener?)?.onComponentsLoaded(response)
        TraceLogger.end("RavenVm@b7c8.processManualLoadMoreAndInsert\$2")
    }
}
