/*
 * Routes each value pushed into this Consumer2 to one of many callback bodies, picked by the
 * integer caseId fixed at construction, with target holding the object that body acts on. The
 * bodies cover sheet gesture setup, map and review view-model state updates, page visibility and
 * stay-time bookkeeping, cloud-storage bridge replies, and payment or recharge failure reporting.
 * Branches cast value and target to the types they expect, so a consumer must be built with a
 * caseId whose branch matches both the target supplied and the stream it is subscribed to. Each
 * branch brackets its work between TraceLogger.begin and TraceLogger.end with the same label. The
 * payment branches share one path: pick a PayErrorInfo by error type, report a fail event through
 * ReportTracker against the matching start time, then deliver a PayResultEvent to the task's
 * resultCallback.
 */
package Y

import X.ActivityRef
import X.ApiError
import X.ApiException2
import X.ArgBinderB
import X.BridgeLogger
import X.BridgeResults
import X.CancellableContinuationRef
import X.CloseEventListener
import X.CloudStorageItem
import X.Consumer2
import X.DarkModeHost
import X.DeviceCheckHost
import X.DeviceCheckKt
import X.Emitter
import X.EmptyList
import X.ErrorResult
import X.EventBus4
import X.FragmentResolver
import X.FragmentUtils4
import X.FriendCloudStorageResponse
import X.GestureHelper
import X.GestureHolder
import X.HostActivity
import X.LoadTrigger
import X.LogConfig
import X.Logger3
import X.MapStatus
import X.ModelFactory
import X.NearbyTrackReporter
import X.OnePanelTask
import X.OptimisticHolder
import X.PageResult2
import X.PageState
import X.PageStayTimeTracker
import X.PageType12
import X.PanelStateEvent
import X.PayErrorInfo
import X.PayErrors
import X.PayResultEvent
import X.PayRetryError
import X.PayRetryError2
import X.PaymentResultCode
import X.PaymentStateChange
import X.PoiCollectViewModel
import X.PoiDetailCache
import X.PoiDetailRefresher
import X.PoiDetailRequestTracker
import X.PoiUgcFeedHolder
import X.RechargeAndPayTask
import X.RechargeSheetBase
import X.RemoveCloudStorageResponse
import X.ReportTracker
import X.SafActivity
import X.SafFragment
import X.ScrollStateViewHolder
import X.SetCloudStorageResponse
import X.SheetGestureListener
import X.SheetOffsetEvent
import X.SlashPageHost
import X.SourceTracker
import X.StringBuilderUtils
import X.SubscriptionErrors
import X.TraceLogger
import X.UserCloudStorageResponse
import X.UserStorageResult
import X.VisibilityEvent

import android.app.Activity
import android.content.Context
import android.view.GestureDetector
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.SAFExtensionKt
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.flexible.FlexibleSheetAssem
import com.ss.android.ugc.aweme.feed.flexible.ui.FlexibleBottomSheetBehavior
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment
import com.ss.android.ugc.aweme.minis.request.SocialRelationshipApi
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.map.PoiMapViewModel
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeMapAssem
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import com.ss.android.ugc.nearby.container.NearbyContentAssem
import com.ss.android.ugc.nearby.roaming.RegionSearchViewModel

import kotlin.jvm.internal.AwS108S0101000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS5S1010000_25_I1

import online.lihon.tiktok.R

/**
 * Consumer that runs one of several callback bodies against [target],
 * chosen by [caseId].
 */
open class LambdaConsumer(
    @JvmField var target: Any?,
    @JvmField val caseId: Int,
) : Consumer2 {

    /**
     * Dispatches value to the branch for caseId. The when has no else, so a caseId without a
     * branch makes the call a no-op. A value or target of the wrong type makes a cast throw
     * ClassCastException out of accept, and a null cast to a non-null type throws as well. target
     * is a mutable field read again at each use, so reassigning it between calls changes what
     * later calls act on.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun accept(value: Any?) {
        // Branches are listed in string order of their ids (0, 1, 10 to 19, 2, 20 to 29, 3, 30 to
        // 39, 4, 40 to 42, 5 to 9). Order has no effect on matching because every id is a distinct
        // constant, so search for the id rather than scanning by position.
        when (caseId) {
            0 -> {
                TraceLogger.begin("FlexibleSheetAssem@563c.initUIState\$2")
                // value is the PageState snapshot; its two enter fields are copied onto the assem
                // first, so the check below reads the freshly copied initialPoiEnterFrom2 rather
                // than an older one.
                val state = value as PageState
                val assem = target as FlexibleSheetAssem
                assem.initialPoiEnterFrom2 = state.initialPoiEnterFrom2
                assem.initialPoiEnterMethod = state.initialPoiEnterMethod
                // The R.id.evg view is looked up only to test that it exists; the view itself is
                // not used further.
                val view: View? =
                    assem.getContainerView().findViewById(R.id.evg)
                // Gesture binding needs all three: initialPoiEnterFrom2 false, the R.id.evg view
                // present, and DarkModeHost.enabled currently holding true. The Boolean cast
                // throws if that holder's value is null or not a Boolean, so it is evaluated only
                // after the first two tests pass.
                if (!(target as FlexibleSheetAssem).initialPoiEnterFrom2 &&
                    view != null &&
                    DarkModeHost.enabled.value as Boolean
                ) {
                    // A null sheet context skips the binding without any error, leaving the sheet
                    // behavior without this detector.
                    val context: Context? = (target as FlexibleSheetAssem).getSheetContext()
                    if (context != null) {
                        val sheetAssem = target as FlexibleSheetAssem
                        // The new GestureHolder carries a SheetGestureListener tied to this assem.
                        val holder = GestureHolder()
                        holder.listener = SheetGestureListener(sheetAssem)
                        val gestureListener = GestureHelper.instance
                        // GestureHelper.holder is a static slot, so each run of this branch
                        // replaces the holder left by any earlier run. The detector is built on
                        // the shared GestureHelper.instance, not on the new SheetGestureListener
                        // directly.
                        GestureHelper.holder = holder
                        val detector =
                            GestureDetector(context, gestureListener)
                        val behavior: FlexibleBottomSheetBehavior? =
                            sheetAssem.sheetBehavior
                        // When the assem has no sheetBehavior, the safe call skips binding and the
                        // freshly built detector is simply dropped.
                        behavior?.`bind$common_feed_release`(detector)
                    }
                }
                TraceLogger.end("FlexibleSheetAssem@563c.initUIState\$2")
            }

            1 -> {
                TraceLogger.begin("PoiMapModeMapAssem@efdc.subscribe\$9\$disposable\$1")
                // value is the position as a boxed Int; a null value would throw on this cast.
                val position = value as Int
                val assem = target as PoiMapModeMapAssem
                val intValue = position
                // The work is not done inside accept: an AwS108S0101000_25_I1 built from the
                // assem, the position and 0 is handed to messageSyncer.runWhenReady together with
                // the single key "map_init".
                assem.messageSyncer.runWhenReady(
                    listOf("map_init"),
                    AwS108S0101000_25_I1(assem, intValue, 0),
                )
                TraceLogger.end("PoiMapModeMapAssem@efdc.subscribe\$9\$disposable\$1")
            }

            10 -> {
                TraceLogger.begin("SlashDataProcessor@f64e.preload\$1\$2")
                // Forwards the preload failure unchanged to the Emitter held in target; no logging
                // or wrapping happens on the way.
                val e = value as Throwable
                (target as Emitter).onError(e)
                TraceLogger.end("SlashDataProcessor@f64e.preload\$1\$2")
            }

            11 -> {
                TraceLogger.begin("SlashFragment@ca1a.startPreload\$1")
                // onDataLoaded is called before renderData, so renderData sees whatever
                // onDataLoaded has set on the fragment. The four false flags, 28 and null are
                // passed to SlashFragment.renderData as given.
                val pageResult = value as PageResult2
                (target as SlashFragment).onDataLoaded(pageResult)
                SlashFragment.renderData(target as SlashFragment, pageResult, false, false, false, false, 28, null)
                TraceLogger.end("SlashFragment@ca1a.startPreload\$1")
            }

            12 -> {
                TraceLogger.begin("NearbyContentAssem@bf9f.onViewCreated\$1")
                // Tool-zone bookkeeping happens only while the assem is in the nearby tab;
                // visibility changes outside that tab leave ToolZoneState untouched.
                if ((value as VisibilityEvent).visible) {
                    if ((target as NearbyContentAssem).checkInNearbyTab()) {
                        // On becoming visible, a report goes out only when
                        // ToolZoneState.shouldReport is true; the report gets PageFinder.via
                        // applied to the host found by FragmentUtils4.hostOf for this assem.
                        if (ToolZoneState.shouldReport) {
                            ToolZoneState.report(PageFinder.via(FragmentUtils4.hostOf(target as NearbyContentAssem)))
                            // The leave time is cleared only after a report; a visible event with
                            // shouldReport false keeps any leave time stored earlier.
                            ToolZoneState.setLeaveTime(null)
                        }
                    }
                } else {
                    if ((target as NearbyContentAssem).checkInNearbyTab()) {
                        // Becoming hidden stamps the current wall-clock time as the leave time,
                        // replacing any previous stamp.
                        val leaveTime: Long? = System.currentTimeMillis()
                        ToolZoneState.setLeaveTime(leaveTime)
                    }
                }
                TraceLogger.end("NearbyContentAssem@bf9f.onViewCreated\$1")
            }

            13 -> {
                TraceLogger.begin("NearbyRepository@94f4.operator\$1\$fetchNearbyDataChunk\$1\$dispose\$2")
                // The Throwable goes unchanged to fail on the CancellableContinuationRef held in
                // target, after the text "fetchNearbyDataChunk error2: " plus the error has been
                // built and handed to StringBuilderUtils.release.
                val e = value as Throwable
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("fetchNearbyDataChunk error2: ")
                        .append(e)
                )
                (target as CancellableContinuationRef).fail(e)
                TraceLogger.end("NearbyRepository@94f4.operator\$1\$fetchNearbyDataChunk\$1\$dispose\$2")
            }

            14 -> {
                TraceLogger.begin("RegionSearchViewModel@e768.fetchNearbyRegionList\$3")
                val e = value as Throwable
                // A failed region-list fetch is first reported as nearby_revamp_change_region with
                // ArgBinderB(false, -1, 0); the error itself then goes into the view-model through
                // setState with an AwS559S0100000_25_I1 built from the error and 637.
                val reporter = NearbyTrackReporter.reporter
                reporter.report(
                    "nearby_revamp_change_region",
                    ArgBinderB(false, -1, 0),
                )
                (target as RegionSearchViewModel).setState(
                    AwS559S0100000_25_I1(e, 637),
                )
                TraceLogger.end("RegionSearchViewModel@e768.fetchNearbyRegionList\$3")
            }

            15 -> {
                TraceLogger.begin("FlexibleCloseExtKt@d4c.observeFlexiblePanelCloseEvent\$1")
                val closeEvent = value as CloseEventListener
                // Close events with a null detail are dropped; only those with a non-null detail
                // reach the listener function held in target.
                if (closeEvent.detail != null) {
                    (target as (CloseEventListener) -> Unit).invoke(closeEvent)
                }
                TraceLogger.end("FlexibleCloseExtKt@d4c.observeFlexiblePanelCloseEvent\$1")
            }

            16 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle\$1\$setUserCloudStorageTask\$1")
                // value is not read in this success branch: the bridge gets a fresh
                // UserStorageResult whose set response carries status code 0 and no message.
                val result = ModelFactory.create(UserStorageResult::class.java, null) as UserStorageResult
                val response = ModelFactory.create(SetCloudStorageResponse::class.java, null) as SetCloudStorageResponse
                response.setStatusCode(0)
                result.setSetUserCloudStorageResponse(response)
                // BridgeResults.success receives the CompletionBlock held in target, so target
                // must be the block for this bridge call.
                BridgeResults.success(target as CompletionBlock, result)
                TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle\$1\$setUserCloudStorageTask\$1")
            }

            17 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle\$1\$setUserCloudStorageTask\$2")
                val e = value as Throwable
                val result = BridgeLogger.create(UserStorageResult::class.java)
                val response = BridgeLogger.create(SetCloudStorageResponse::class.java)
                // Error mapping shared by the storage failure branches: an ApiException2 supplies
                // both status code and message, while any other Throwable gets status code 1000
                // and its own message, which may be null. For example an IOException with message
                // null gives status code 1000, status message null, and an empty string as the
                // failure text. Failure objects come from BridgeLogger.create, whereas the success
                // branches build theirs with ModelFactory.create.
                val isApiError = e is ApiException2
                if (isApiError) {
                    val apiError = e as ApiException2
                    response.setStatusCode(apiError.getErrorCode())
                    response.setStatusMsg(apiError.getErrorMsg())
                } else {
                    response.setStatusCode(1000)
                    response.setStatusMsg(e.message)
                }
                result.setSetUserCloudStorageResponse(response)
                val block = target as CompletionBlock
                val errorMsg: String
                // The failure text is derived again from the same test rather than read back from
                // the response, so it matches the status message except that a null message
                // becomes an empty string.
                if (isApiError) {
                    errorMsg = (e as ApiException2).getErrorMsg()
                } else {
                    errorMsg = e.message ?: ""
                }
                // onFailure gets 0 as its first argument in this branch; the real code travels
                // only inside the response's status code.
                block.onFailure(0, errorMsg, result)
                TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle\$1\$setUserCloudStorageTask\$2")
            }

            18 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle\$getFriendCloudStorageTask\$2")
                val e = value as Throwable
                val result = BridgeLogger.create(UserStorageResult::class.java)
                // Same mapping as the set failure, but the response is a
                // FriendCloudStorageResponse attached through setGetFriendCloudStorageResponse.
                val response = BridgeLogger.create(FriendCloudStorageResponse::class.java)
                val isApiError = e is ApiException2
                if (isApiError) {
                    val apiError = e as ApiException2
                    response.setStatusCode(apiError.getErrorCode())
                    response.setStatusMsg(apiError.getErrorMsg())
                } else {
                    response.setStatusCode(1000)
                    response.setStatusMsg(e.message)
                }
                result.setGetFriendCloudStorageResponse(response)
                val block = target as CompletionBlock
                val errorMsg: String
                if (isApiError) {
                    errorMsg = (e as ApiException2).getErrorMsg()
                } else {
                    errorMsg = e.message ?: ""
                }
                // As with the other storage failures, the first onFailure argument is 0 and the
                // code lives in the response.
                block.onFailure(0, errorMsg, result)
                TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle\$getFriendCloudStorageTask\$2")
            }

            19 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle\$getUserCloudStorageTask\$1")
                // value is the get-user-storage response; only its data is read, its own status is
                // not checked.
                val storageResponse = value as SocialRelationshipApi.MinisGetUserCloudStorageResponse
                val result = ModelFactory.create(UserStorageResult::class.java, null) as UserStorageResult
                val response = ModelFactory.create(UserCloudStorageResponse::class.java, null) as UserCloudStorageResponse
                // Status code 0 is set before data is filled, so the response reports success even
                // when data is null.
                response.setStatusCode(0)
                val data = storageResponse.data
                // A null data leaves the response's data unset; a non-null but empty data gives an
                // empty list instead.
                if (data != null) {
                    // The list starts as a copy of EmptyList.INSTANCE, so it begins empty. Each
                    // entry becomes one CloudStorageItem with its key and value, in the iteration
                    // order of data; two entries give a two-item list.
                    val list = ArrayList<CloudStorageItem>(EmptyList.INSTANCE)
                    for (entry in data) {
                        val item = ModelFactory.create(CloudStorageItem::class.java, null) as CloudStorageItem
                        item.setKey(entry.key)
                        item.setValue(entry.value)
                        list.add(item)
                    }
                    response.setData(list)
                }
                result.setGetUserCloudStorageResponse(response)
                // The filled result is returned through the CompletionBlock held in target,
                // mirroring the set and remove success branches.
                BridgeResults.success(target as CompletionBlock, result)
                TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle\$getUserCloudStorageTask\$1")
            }

            2 -> {
                TraceLogger.begin("MinisRechargeAndPayTask@2904.startPayFlow\$1\$4")
                // value is the failure from the pay flow. All five outcomes below rejoin before
                // stopLoading, so loading is stopped only after the result callback has fired,
                // unlike cases 3, 4, 5 and 41, which stop loading first.
                val e = value as Throwable
                // Sorts the failure into five outcomes: PayRetryError uses queryOrderServerError;
                // PayRetryError2 wrapping an ApiException2 uses serverError and reports
                // check_balance_fail from SERVER; PayRetryError2 wrapping anything else uses
                // checkBalanceNetworkError from NETWORK; a bare ApiException2 uses serverError
                // against pay_query_order; any other Throwable uses queryOrderNetworkError. The
                // retry types are tested first, so an error that is one of them is handled there
                // even if it would also match the later ApiException2 test.
                if (e is PayRetryError) {
                    val info = PayErrors.queryOrderServerError
                    val tracker = (target as RechargeAndPayTask).tracker
                    // startTimeOf looks up the time the tracker recorded under
                    // pay_query_order_start; the fail event is paired with that start.
                    val startTime = tracker.startTimeOf("pay_query_order_start")
                    val code = info.code
                    val message = info.message
                    // Positional arguments: the info message appears twice, once as the error
                    // message and once after the "SERVER" source, each turned into an empty string
                    // when null. 5104 is passed unchanged, and extraCode, description and the info
                    // object travel along.
                    ReportTracker.report(
                        tracker,
                        "pay_query_order_fail",
                        code,
                        message ?: "",
                        startTime,
                        0,
                        0L,
                        0L,
                        null,
                        null,
                        0,
                        "SERVER",
                        message ?: "",
                        false,
                        info.extraCode,
                        info.description,
                        info,
                        5104,
                    )
                    val task = target as RechargeAndPayTask
                    val callback = task.resultCallback
                    // PaymentResultCode names the failed step; SERVER_QUERY_ORDER_FAIL is used for
                    // every query-order outcome of this case, whether from server or network.
                    val resultCode = PaymentResultCode.SERVER_QUERY_ORDER_FAIL
                    val errorCode = info.code
                    val displayMessage = info.displayMessage
                    // When the info carries no displayMessage, the task's defaultDisplayMessage is
                    // shown instead.
                    val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                    val source = PaymentStateChange.SERVER
                    // SubscribeEvents gets the code, a null second slot, the shown text, the
                    // source and 2; it is wrapped with the result code and the info in a
                    // PayResultEvent with 4, which goes to the task's resultCallback.
                    val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                    callback.onResult(PayResultEvent(resultCode, error, info, 4))
                } else if (e is PayRetryError2) {
                    val inner = e
                    // For PayRetryError2 the wrapped throwable, not the retry error itself,
                    // decides between server and network handling.
                    if (inner.getErrorThrowable() is ApiException2) {
                        val info = PayErrors.serverError
                        // serverError is filled in place: its code comes from the wrapped error
                        // and its message is "[Server] " plus the wrapped error message, so code
                        // 4001 with message "denied" gives code 4001 and "[Server] denied".
                        info.code = (inner.getErrorThrowable() as ApiError).getErrorCode()
                        info.message =
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append("[Server] ")
                                    .append((inner.getErrorThrowable() as ApiException2).getErrorMsg()),
                            )
                        val tracker = (target as RechargeAndPayTask).tracker
                        // Balance-check failures are timed against check_balance_start, while the
                        // other outcomes of this case use pay_query_order_start.
                        val startTime = tracker.startTimeOf("check_balance_start")
                        val code = info.code
                        val message = info.message
                        ReportTracker.report(
                            tracker,
                            "check_balance_fail",
                            code,
                            message ?: "",
                            startTime,
                            0,
                            0L,
                            0L,
                            null,
                            null,
                            0,
                            "SERVER",
                            message ?: "",
                            false,
                            info.extraCode,
                            info.description,
                            info,
                            5104,
                        )
                        val task = target as RechargeAndPayTask
                        val callback = task.resultCallback
                        // Both balance-check outcomes share SERVER_PAY_CHECK_BALANCE_FAIL; only
                        // the info, the source text and the PaymentStateChange differ.
                        val resultCode = PaymentResultCode.SERVER_PAY_CHECK_BALANCE_FAIL
                        val errorCode = info.code
                        val displayMessage = info.displayMessage
                        val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                        val source = PaymentStateChange.SERVER
                        val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                        callback.onResult(PayResultEvent(resultCode, error, info, 4))
                    } else {
                        // A PayRetryError2 wrapping anything other than ApiException2 counts as a
                        // network failure; checkBalanceNetworkError is used as is, with nothing
                        // copied from the wrapped error.
                        val info = PayErrors.checkBalanceNetworkError
                        val tracker = (target as RechargeAndPayTask).tracker
                        val startTime = tracker.startTimeOf("check_balance_start")
                        val code = info.code
                        val message = info.message
                        ReportTracker.report(
                            tracker,
                            "check_balance_fail",
                            code,
                            message ?: "",
                            startTime,
                            0,
                            0L,
                            0L,
                            null,
                            null,
                            0,
                            "NETWORK",
                            message ?: "",
                            false,
                            info.extraCode,
                            info.description,
                            info,
                            5104,
                        )
                        val task = target as RechargeAndPayTask
                        val callback = task.resultCallback
                        val resultCode = PaymentResultCode.SERVER_PAY_CHECK_BALANCE_FAIL
                        val errorCode = info.code
                        val displayMessage = info.displayMessage
                        val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                        val source = PaymentStateChange.NETWORK
                        val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                        callback.onResult(PayResultEvent(resultCode, error, info, 4))
                    }
                } else {
                    // Errors that are neither retry type land here and are split only by whether
                    // they are an ApiException2.
                    if (e is ApiException2) {
                        val info = PayErrors.serverError
                        val apiError = e
                        // As in the balance-check server outcome, the code and the "[Server]
                        // "-prefixed message are written into serverError before reporting, so the
                        // report and the callback both carry the server's values.
                        info.code = apiError.getErrorCode()
                        info.message =
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("[Server] ").append(apiError.getErrorMsg()),
                            )
                        val tracker = (target as RechargeAndPayTask).tracker
                        val startTime = tracker.startTimeOf("pay_query_order_start")
                        val code = info.code
                        val message = info.message
                        ReportTracker.report(
                            tracker,
                            "pay_query_order_fail",
                            code,
                            message ?: "",
                            startTime,
                            0,
                            0L,
                            0L,
                            null,
                            null,
                            0,
                            "SERVER",
                            message ?: "",
                            false,
                            info.extraCode,
                            info.description,
                            info,
                            5104,
                        )
                        val task = target as RechargeAndPayTask
                        val callback = task.resultCallback
                        val resultCode = PaymentResultCode.SERVER_QUERY_ORDER_FAIL
                        val errorCode = info.code
                        val displayMessage = info.displayMessage
                        val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                        val source = PaymentStateChange.SERVER
                        val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                        callback.onResult(PayResultEvent(resultCode, error, info, 4))
                    } else {
                        // Any other Throwable, including one with a useful message, is reported
                        // with queryOrderNetworkError's fixed code and message; the throwable's
                        // own text is not used.
                        val info = PayErrors.queryOrderNetworkError
                        val tracker = (target as RechargeAndPayTask).tracker
                        val startTime = tracker.startTimeOf("pay_query_order_start")
                        val code = info.code
                        val message = info.message
                        ReportTracker.report(
                            tracker,
                            "pay_query_order_fail",
                            code,
                            message ?: "",
                            startTime,
                            0,
                            0L,
                            0L,
                            null,
                            null,
                            0,
                            "NETWORK",
                            message ?: "",
                            false,
                            info.extraCode,
                            info.description,
                            info,
                            5104,
                        )
                        val task = target as RechargeAndPayTask
                        val callback = task.resultCallback
                        val resultCode = PaymentResultCode.SERVER_QUERY_ORDER_FAIL
                        val errorCode = info.code
                        val displayMessage = info.displayMessage
                        val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                        val source = PaymentStateChange.NETWORK
                        val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                        callback.onResult(PayResultEvent(resultCode, error, info, 4))
                    }
                }
                (target as RechargeAndPayTask).stopLoading()
                TraceLogger.end("MinisRechargeAndPayTask@2904.startPayFlow\$1\$4")
            }

            20 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle\$getUserCloudStorageTask\$2")
                val e = value as Throwable
                val result = BridgeLogger.create(UserStorageResult::class.java)
                // Same mapping as the other storage failures, attached as the get-user response
                // through setGetUserCloudStorageResponse.
                val response = BridgeLogger.create(UserCloudStorageResponse::class.java)
                val isApiError = e is ApiException2
                if (isApiError) {
                    val apiError = e as ApiException2
                    response.setStatusCode(apiError.getErrorCode())
                    response.setStatusMsg(apiError.getErrorMsg())
                } else {
                    response.setStatusCode(1000)
                    response.setStatusMsg(e.message)
                }
                result.setGetUserCloudStorageResponse(response)
                val block = target as CompletionBlock
                val errorMsg: String
                if (isApiError) {
                    errorMsg = (e as ApiException2).getErrorMsg()
                } else {
                    errorMsg = e.message ?: ""
                }
                block.onFailure(0, errorMsg, result)
                TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle\$getUserCloudStorageTask\$2")
            }

            21 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle\$removeUserCloudStorageTask\$1")
                // Removal success mirrors the set success: value is not read and the remove
                // response reports status code 0.
                val result = ModelFactory.create(UserStorageResult::class.java, null) as UserStorageResult
                val response = ModelFactory.create(RemoveCloudStorageResponse::class.java, null) as RemoveCloudStorageResponse
                response.setStatusCode(0)
                result.setRemoveUserCloudStorageResponse(response)
                BridgeResults.success(target as CompletionBlock, result)
                TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle\$removeUserCloudStorageTask\$1")
            }

            22 -> {
                TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle\$removeUserCloudStorageTask\$2")
                val e = value as Throwable
                val result = BridgeLogger.create(UserStorageResult::class.java)
                // Same mapping as the other storage failures, attached through
                // setRemoveUserCloudStorageResponse.
                val response = BridgeLogger.create(RemoveCloudStorageResponse::class.java)
                val isApiError = e is ApiException2
                if (isApiError) {
                    val apiError = e as ApiException2
                    response.setStatusCode(apiError.getErrorCode())
                    response.setStatusMsg(apiError.getErrorMsg())
                } else {
                    response.setStatusCode(1000)
                    response.setStatusMsg(e.message)
                }
                result.setRemoveUserCloudStorageResponse(response)
                val block = target as CompletionBlock
                val errorMsg: String
                if (isApiError) {
                    errorMsg = (e as ApiException2).getErrorMsg()
                } else {
                    errorMsg = e.message ?: ""
                }
                block.onFailure(0, errorMsg, result)
                TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle\$removeUserCloudStorageTask\$2")
            }

            23 -> {
                TraceLogger.begin("MinisOnePanelSubscriptionCreateTask\$OnePanelSubscriptionBaseTask@7a99.startRechargeFlow\$2")
                val e = value as Throwable
                val level = LogConfig.level
                // Logs "startRechargeFlow, queryOrder error: " plus the throwable's message under
                // the minis-OnePanelSubscriptionBaseTask tag before notifying; a null message is
                // appended as is.
                Logger3.log(
                    "minis-OnePanelSubscriptionBaseTask",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("startRechargeFlow, queryOrder error: ")
                            .append(e.message),
                    ),
                )
                val callback = (target as OnePanelTask).resultCallback
                val resultCode = PaymentResultCode.SERVER_QUERY_ORDER_FAIL
                // Unlike the pay branches, this case reports nothing through ReportTracker and
                // does not stop loading; it only notifies the callback using
                // SubscriptionErrors.queryOrderError.
                val info = SubscriptionErrors.queryOrderError
                val errorCode = info.code
                val source = PaymentStateChange.NETWORK
                // Message fallback: the throwable's message, else the info's description, else an
                // empty string. A timeout with message null and description "query failed" gives
                // "query failed".
                var message = e.message
                if (message == null) {
                    message = info.description
                    if (message == null) message = ""
                }
                // Here the text goes in the second SubscribeEvents slot with a null third slot and
                // 4 as the last argument, the reverse of the pay branches, and the source is
                // NETWORK whatever the error type.
                val error = SubscribeEvents(errorCode, message, null, source, 4)
                callback.onResult(PayResultEvent(resultCode, error, info, 4))
                TraceLogger.end("MinisOnePanelSubscriptionCreateTask\$OnePanelSubscriptionBaseTask@7a99.startRechargeFlow\$2")
            }

            24 -> {
                TraceLogger.begin("PoiMapViewModel@c49e.fetchPoiDetails\$1\$2")
                // value is not read: any failure is replaced by a fresh ErrorResult around
                // Exception("network error"), which is set into state through an
                // AwS559S0100000_25_I1 with 719.
                val viewModel = target as PoiMapViewModel
                val error = ErrorResult<Any>(Exception("network error"))
                // State is set before the map status moves to STATUS_POI_DETAIL_FAIL, so anything
                // reacting to the status change sees the error state already in place.
                viewModel.setState(AwS559S0100000_25_I1(error, 719))
                (target as PoiMapViewModel).updateStatus(MapStatus.STATUS_POI_DETAIL_FAIL)
                TraceLogger.end("PoiMapViewModel@c49e.fetchPoiDetails\$1\$2")
            }

            25 -> {
                TraceLogger.begin("PoiReviewsLandingViewModel@ad2c.fetchEligible\$1")
                // A null response and any non-zero status_code are both dropped without touching
                // state or mobSessionId.
                val response = value as PoiReviewsApi.PoiReviewEligibleResponse?
                if (response != null && response.status_code == 0) {
                    val viewModel = target as PoiReviewsLandingViewModel
                    // mobSessionId is filled only while it is null, so the first successful
                    // response's collectInfo is kept and later responses do not overwrite it.
                    if (viewModel.mobSessionId == null) {
                        viewModel.mobSessionId = response.collectInfo
                    }
                    // The state update gets an AwS390S0200000_25_I1 built from the response, the
                    // view-model and 177.
                    viewModel.setState(AwS390S0200000_25_I1(response, viewModel, 177))
                }
                TraceLogger.end("PoiReviewsLandingViewModel@ad2c.fetchEligible\$1")
            }

            26 -> {
                TraceLogger.begin("PoiReviewsLandingViewModel@ad2c.fetchReviewStatistics\$1")
                // Same success filter as the eligibility response: null or a non-zero status_code
                // leaves state unchanged.
                val response = value as PoiReviewsApi.PoiReviewStatisticsResponse?
                if (response != null && response.status_code == 0) {
                    (target as PoiReviewsLandingViewModel).setState(
                        AwS559S0100000_25_I1(response, 746),
                    )
                }
                TraceLogger.end("PoiReviewsLandingViewModel@ad2c.fetchReviewStatistics\$1")
            }

            27 -> {
                TraceLogger.begin("PoiReviewsLandingViewModel@ad2c.fetchReviews\$1\$3")
                // Review-list failures go into state unfiltered through an AwS559S0100000_25_I1
                // built from the error and 748.
                val e = value as Throwable
                (target as PoiReviewsLandingViewModel).setState(
                    AwS559S0100000_25_I1(e, 748),
                )
                TraceLogger.end("PoiReviewsLandingViewModel@ad2c.fetchReviews\$1\$3")
            }

            28 -> {
                TraceLogger.begin("SlashVm@ffe6.loadMore\$3")
                val pageResult = value as PageResult2
                // target is nullable here: a null host makes the load-more result a no-op instead
                // of a cast failure.
                val host = target as SlashPageHost?
                if (host != null) {
                    host.onLoadMoreSuccess(pageResult, null)
                }
                TraceLogger.end("SlashVm@ffe6.loadMore\$3")
            }

            29 -> {
                TraceLogger.begin("SlashVm@ffe6.loadMore\$4")
                val e = value as Throwable
                // Load-more failures are passed on tagged with LoadTrigger.LOAD_MORE and a null
                // third argument; a null host again means nothing happens.
                val host = target as SlashPageHost?
                if (host != null) {
                    host.onLoadError(e, LoadTrigger.LOAD_MORE, null)
                }
                TraceLogger.end("SlashVm@ffe6.loadMore\$4")
            }

            3 -> {
                TraceLogger.begin("MinisRechargeAndPayTask@2904.startRechargeAndPayFlow\$rechargeAndPayFlow\$1")
                // stopLoading runs first here, before the fail report and the callback.
                val e = value as Throwable
                (target as RechargeAndPayTask).stopLoading()
                // Two outcomes for a recommended-tier failure: an ApiException2 fills serverError
                // with its code and a "[Server] "-prefixed message and reports from SERVER;
                // anything else uses recommendTierNetworkError from NETWORK. Both report
                // get_recommend_tier_fail against get_recommend_tier_start and end with
                // SERVER_RECOMMEND_TIER_FAIL.
                if (e is ApiException2) {
                    val info = PayErrors.serverError
                    val apiError = e as ApiException2
                    info.code = apiError.getErrorCode()
                    val serverMessage = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("[Server] ").append(apiError.getErrorMsg()),
                    )
                    info.message = serverMessage
                    val tracker = (target as RechargeAndPayTask).tracker
                    val code = info.code
                    // The same server text serves as both the error message and the trailing
                    // report message, each defaulting to an empty string.
                    val errorMessage = serverMessage ?: ""
                    val extraCode = info.extraCode
                    val description = info.description
                    val reportMessage = serverMessage ?: ""
                    ReportTracker.report(
                        tracker,
                        "get_recommend_tier_fail",
                        code,
                        errorMessage,
                        tracker.startTimeOf("get_recommend_tier_start"),
                        0, 0L, 0L, null, null, 0,
                        "SERVER",
                        reportMessage,
                        false, extraCode, description, info, 5104,
                    )
                    val task = target as RechargeAndPayTask
                    val callback = task.resultCallback
                    val resultCode = PaymentResultCode.SERVER_RECOMMEND_TIER_FAIL
                    val errorCode = info.code
                    val displayMessage = info.displayMessage
                    val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                    val source = PaymentStateChange.SERVER
                    val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                    callback.onResult(PayResultEvent(resultCode, error, info, 4))
                } else {
                    val info = PayErrors.recommendTierNetworkError
                    val tracker = (target as RechargeAndPayTask).tracker
                    val code = info.code
                    val message = info.message
                    // In the network outcome both messages come from recommendTierNetworkError's
                    // own message, not from the throwable.
                    val errorMessage = message ?: ""
                    val extraCode = info.extraCode
                    val description = info.description
                    val reportMessage = message ?: ""
                    ReportTracker.report(
                        tracker,
                        "get_recommend_tier_fail",
                        code,
                        errorMessage,
                        tracker.startTimeOf("get_recommend_tier_start"),
                        0, 0L, 0L, null, null, 0,
                        "NETWORK",
                        reportMessage,
                        false, extraCode, description, info, 5104,
                    )
                    val task = target as RechargeAndPayTask
                    val callback = task.resultCallback
                    val resultCode = PaymentResultCode.SERVER_RECOMMEND_TIER_FAIL
                    val errorCode = info.code
                    val displayMessage = info.displayMessage
                    val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                    val source = PaymentStateChange.NETWORK
                    val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                    callback.onResult(PayResultEvent(resultCode, error, info, 4))
                }
                TraceLogger.end("MinisRechargeAndPayTask@2904.startRechargeAndPayFlow\$rechargeAndPayFlow\$1")
            }

            30 -> {
                TraceLogger.begin("PoiMapModePageVM@49e4.updateCollectStatusToServer\$1\$1")
                // Only a non-null response with status_code 0 posts the PoiCollectViewModel held
                // in target to EventBus4; failures pass without any event.
                val response = value as BaseResponse?
                if (response != null && response.status_code == 0) {
                    val viewModel = target as PoiCollectViewModel
                    EventBus4.post(viewModel)
                }
                TraceLogger.end("PoiMapModePageVM@49e4.updateCollectStatusToServer\$1\$1")
            }

            31 -> {
                TraceLogger.begin("PoiMapDetailMapAssem@dde8.subscribe\$8\$4")
                // The offset is nullable and passed straight through, so onSheetOffsetChanged
                // receives null as is.
                val offset = value as Int?
                (target as PoiMapDetailMapAssem).onSheetOffsetChanged(offset)
                TraceLogger.end("PoiMapDetailMapAssem@dde8.subscribe\$8\$4")
            }

            32 -> {
                TraceLogger.begin("PoiMapDetailMapAssem@dde8.subscribe\$8\$5")
                // Same body as case 31 under a different trace label, so both subscriptions feed
                // the same handler.
                val offset = value as Int?
                (target as PoiMapDetailMapAssem).onSheetOffsetChanged(offset)
                TraceLogger.end("PoiMapDetailMapAssem@dde8.subscribe\$8\$5")
            }

            33 -> {
                TraceLogger.begin("BaseOptimisticService@8cd.dispose\$2")
                // Without a current task there is nothing to mark; otherwise the task's state
                // status is set to -1, whatever value arrived.
                val task = (target as OptimisticHolder).currentTask()
                if (task != null) {
                    task.state.setStatus(-1)
                }
                TraceLogger.end("BaseOptimisticService@8cd.dispose\$2")
            }

            34 -> {
                // value is not read; the holder is told the load ended with null, false and an
                // empty list.
                TraceLogger.begin("PoiUgcFeedAssem@326e.doHorizontalLoadMore\$2")
                (target as PoiUgcFeedHolder).onLoaded(null, false, EmptyList.INSTANCE)
                TraceLogger.end("PoiUgcFeedAssem@326e.doHorizontalLoadMore\$2")
            }

            35 -> {
                // The translation callback held in target is invoked with null whatever value
                // arrives.
                TraceLogger.begin("PoiUgcTranslateHelper@e63d.fetchTranslation\$2")
                (target as (Any?) -> Unit).invoke(null)
                TraceLogger.end("PoiUgcTranslateHelper@e63d.fetchTranslation\$2")
            }

            36 -> {
                TraceLogger.begin("PoiStayTimeEvent@2b67.<init>\$1")
                // On becoming visible the tracker restarts with true and stayDuration is set back
                // to 0 after the restart; hidden events do nothing in this branch.
                if ((value as VisibilityEvent).visible) {
                    (target as PageStayTimeTracker).restart(true)
                    (target as PageStayTimeTracker).stayDuration = 0L
                }
                TraceLogger.end("PoiStayTimeEvent@2b67.<init>\$1")
            }

            37 -> {
                TraceLogger.begin("PoiDetailSlashApiRequest@17b.requestSlash\$1\$2")
                val e = value as Throwable
                // The failure is reported as poi_detail_request_result with
                // AwS5S1010000_25_I1(false, null, 1) first, then forwarded unchanged to the
                // Emitter held in target.
                val reporter = PoiDetailRequestTracker.reporter
                reporter.report(
                    "poi_detail_request_result",
                    AwS5S1010000_25_I1(false, null, 1),
                )
                (target as Emitter).onError(e)
                TraceLogger.end("PoiDetailSlashApiRequest@17b.requestSlash\$1\$2")
            }

            38 -> {
                TraceLogger.begin("PoiDetailSlashApiRequest@17b.requestSlashByChunk\$1\$2")
                // Same as the whole-request failure, differing only in the trace label.
                val e = value as Throwable
                val reporter = PoiDetailRequestTracker.reporter
                reporter.report(
                    "poi_detail_request_result",
                    AwS5S1010000_25_I1(false, null, 1),
                )
                (target as Emitter).onError(e)
                TraceLogger.end("PoiDetailSlashApiRequest@17b.requestSlashByChunk\$1\$2")
            }

            39 -> {
                TraceLogger.begin("SearchHotSpotWithVideoItemHolder@1130.<init>\$1")
                // Two kinds of value can reload the content view with an empty string: an
                // ActivityRef whose payload is a SourceTracker reloads at once, while a
                // HostActivity reloads only if SAFHelper.shouldRefresh agrees for the SAF fragment
                // resolved below and the activity. Any other value is ignored.
                if (value is ActivityRef && (value as ActivityRef).payload is SourceTracker) {
                    (target as ScrollStateViewHolder).contentView.reload("")
                } else if (value is HostActivity) {
                    val view = (target as ScrollStateViewHolder).contentView
                    var safFragment: SafFragment? = null
                    // Find the SAF fragment hosting this view, if SAF is enabled for its activity.
                    run {
                        // First choice is the SAF fragment exposed by a host found from the view's
                        // context; a non-null one ends the search at once.
                        val wrapper: DeviceCheckHost? = SAFExtensionKt.findSafHost(view.context)
                        if (wrapper != null) {
                            safFragment = wrapper.getSafFragment()
                            if (safFragment != null) {
                                return@run
                            }
                        }
                        // If an activity is found but SAF is not active for it, the search stops
                        // with no fragment. SAF counts as active when isSafDefault is true and the
                        // activity is a SafActivity, or when isSafDefault is false and it is a
                        // SafActivity whose getEnableSAF is true. With no activity found, the
                        // search goes on to the fragment tree.
                        val activity = SAFExtensionKt.findActivity(view.context)
                        if (activity != null) {
                            val hostActivity: Activity? = SAFExtensionKt.findActivity(view.context)
                            val skip = if (DeviceCheckKt.isSafDefault()) {
                                hostActivity !is SafActivity
                            } else {
                                !(hostActivity is SafActivity && hostActivity.getEnableSAF())
                            }
                            if (skip) return@run
                        }
                        // Falls back to the fragment owning the view; a null fragment ends the
                        // search, and the fragment's own context is checked again with the same
                        // SAF rule.
                        var fragment: Fragment? = FragmentResolver.findFragment(view)
                        if (fragment == null) return@run
                        val context = fragment.context
                        val hostActivity: Activity? = if (context != null) SAFExtensionKt.findActivity(context) else null
                        val ok = if (DeviceCheckKt.isSafDefault()) {
                            hostActivity is SafActivity
                        } else {
                            hostActivity is SafActivity && hostActivity.getEnableSAF()
                        }
                        if (!ok) return@run
                        // Walks up through parentFragment until a SafFragment is found; reaching
                        // the top without one leaves safFragment null.
                        while (fragment != null) {
                            if (fragment !is SafFragment) {
                                fragment = fragment.parentFragment
                            } else {
                                safFragment = fragment
                                return@run
                            }
                        }
                    }
                    // value is a HostActivity and is cast to Activity here; shouldRefresh may
                    // receive a null fragment when every step above came up empty.
                    val activity = value as Activity
                    if (SAFHelper.shouldRefresh(safFragment, activity)) {
                        (target as ScrollStateViewHolder).contentView.reload("")
                    }
                }
                TraceLogger.end("SearchHotSpotWithVideoItemHolder@1130.<init>\$1")
            }

            4 -> {
                TraceLogger.begin("MinisRechargeBeanTask@c3fd.startRechargeBeans\$1\$onCallback\$3")
                val e = value as Throwable
                // The recharge fragment's loading is dismissed if a fragment exists, then the
                // sheet's own loading stops, both before the create-order failure is reported.
                val fragment: MinisRechargeFragment? =
                    (target as RechargeSheetBase).rechargeFragment
                if (fragment != null) {
                    fragment.dismissLoading()
                }
                (target as RechargeSheetBase).stopLoading()
                // Create-order failures: an ApiException2 fills serverError and reports from
                // SERVER, and anything else uses createOrderNetworkError from NETWORK; both report
                // create_order_fail against create_order_start and end with
                // CLIENT_CREATE_ORDER_FAIL.
                if (e is ApiException2) {
                    val info = PayErrors.serverError
                    val apiError = e as ApiException2
                    info.code = apiError.getErrorCode()
                    info.message = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("[Server] ").append(apiError.getErrorMsg()),
                    )
                    val tracker = (target as RechargeSheetBase).tracker
                    val startTime = tracker.startTimeOf("create_order_start")
                    // The reported code and trailing message come from the ApiException2 directly,
                    // so the trailing message is the raw server text while the error message
                    // carries the "[Server] " prefix.
                    val errorCode = apiError.getErrorCode()
                    val message = info.message
                    val errorMessage = message ?: ""
                    val extraCode = info.extraCode
                    val description = info.description
                    ReportTracker.report(
                        tracker,
                        "create_order_fail",
                        errorCode,
                        errorMessage,
                        startTime,
                        0, 0L, 0L, null, null, 0,
                        "SERVER",
                        apiError.getErrorMsg(),
                        false, extraCode, description, info, 5104,
                    )
                    val task = target as RechargeSheetBase
                    val callback = task.resultCallback
                    val resultCode = PaymentResultCode.CLIENT_CREATE_ORDER_FAIL
                    val code = info.code
                    val displayMessage = info.displayMessage
                    val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                    val source = PaymentStateChange.SERVER
                    val error = SubscribeEvents(code, null, shownMessage, source, 2)
                    callback.onResult(PayResultEvent(resultCode, error, info, 4))
                } else {
                    val info = PayErrors.createOrderNetworkError
                    val tracker = (target as RechargeSheetBase).tracker
                    val code = info.code
                    val message = info.message
                    val errorMessage = message ?: ""
                    val extraCode = info.extraCode
                    val description = info.description
                    val startTime = tracker.startTimeOf("create_order_start")
                    // In the network outcome the trailing report message is the info's
                    // description, not its message, turned into an empty string when null.
                    val reportMessage = info.description
                    ReportTracker.report(
                        tracker,
                        "create_order_fail",
                        code,
                        errorMessage,
                        startTime,
                        0, 0L, 0L, null, null, 0,
                        "NETWORK",
                        reportMessage ?: "",
                        false, extraCode, description, info, 5104,
                    )
                    val task = target as RechargeSheetBase
                    val callback = task.resultCallback
                    val resultCode = PaymentResultCode.CLIENT_CREATE_ORDER_FAIL
                    val errorCode = info.code
                    val displayMessage = info.displayMessage
                    val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                    val source = PaymentStateChange.NETWORK
                    val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                    callback.onResult(PayResultEvent(resultCode, error, info, 4))
                }
                TraceLogger.end("MinisRechargeBeanTask@c3fd.startRechargeBeans\$1\$onCallback\$3")
            }

            40 -> {
                TraceLogger.begin("PoiMapDetailPageVM@b8ac.updateCollectStatusToServer\$1\$1")
                val response = value as BaseResponse?
                if (response != null && response.status_code == 0) {
                    val viewModel = target as PoiCollectViewModel
                    EventBus4.post(viewModel)
                }
                TraceLogger.end("PoiMapDetailPageVM@b8ac.updateCollectStatusToServer\$1\$1")
            }

            41 -> {
                TraceLogger.begin("MinisRechargeAndPayTask@2904.queryOrderThenRecharge\$3")
                val e = value as Throwable
                (target as RechargeAndPayTask).stopLoading()
                val task = target as RechargeAndPayTask
                // Source is SERVER for an ApiException2 or PayRetryError and NETWORK otherwise;
                // info is chosen by the same tests with PayRetryError checked first. An
                // IOException gives NETWORK with queryOrderNetworkError, and an ApiException2 with
                // code 4001 gives SERVER with serverError carrying 4001.
                val source: PaymentStateChange =
                    if (e is ApiException2 || e is PayRetryError) {
                        PaymentStateChange.SERVER
                    } else {
                        PaymentStateChange.NETWORK
                    }
                val info: PayErrorInfo
                if (e is PayRetryError) {
                    info = PayErrors.queryOrderServerError
                } else if (e is ApiException2) {
                    info = PayErrors.serverError
                    val apiError = e as ApiException2
                    info.code = apiError.getErrorCode()
                    info.message = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("[Server] ").append(apiError.getErrorMsg()),
                    )
                } else {
                    info = PayErrors.queryOrderNetworkError
                }
                val tracker = task.tracker
                val startTime = tracker.startTimeOf("pay_query_order_start")
                val code = info.code
                val message = info.message
                val errorMessage = message ?: ""
                val extraCode = info.extraCode
                val description = info.description
                val reportMessage = message ?: ""
                // source.name supplies the source text of the report, so a single report call
                // covers all three outcomes of this case.
                ReportTracker.report(
                    tracker,
                    "pay_query_order_fail",
                    code,
                    errorMessage,
                    startTime,
                    0, 0L, 0L, null, null, 0,
                    source.name,
                    reportMessage,
                    false, extraCode, description, info, 5104,
                )
                val callback = task.resultCallback
                val resultCode = PaymentResultCode.SERVER_QUERY_ORDER_FAIL
                val errorCode = info.code
                val displayMessage = info.displayMessage
                val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                callback.onResult(PayResultEvent(resultCode, error, info, 4))
                TraceLogger.end("MinisRechargeAndPayTask@2904.queryOrderThenRecharge\$3")
            }

            42 -> {
                TraceLogger.begin("PoiRevisitViewModel@2086.updateCollectStatusToServer\$1\$1")
                val response = value as BaseResponse?
                if (response != null && response.status_code == 0) {
                    val viewModel = target as PoiCollectViewModel
                    EventBus4.post(viewModel)
                }
                TraceLogger.end("PoiRevisitViewModel@2086.updateCollectStatusToServer\$1\$1")
            }

            5 -> {
                TraceLogger.begin("MinisRechargeBeanTask@c3fd.startRechargeFlow\$1\$rechargeFlow\$1")
                val e = value as Throwable
                (target as RechargeSheetBase).stopLoading()
                // Tier-info failures follow the recommended-tier shape but report
                // get_tier_info_fail against get_tier_info_start, pass null as the trailing
                // message and 7152 in place of 5104, and end with SERVER_LOADING_TIER_FAIL.
                if (e is ApiException2) {
                    val info = PayErrors.serverError
                    val apiError = e as ApiException2
                    info.code = apiError.getErrorCode()
                    info.message = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("[Server] ").append(apiError.getErrorMsg()),
                    )
                    val tracker = (target as RechargeSheetBase).tracker
                    val startTime = tracker.startTimeOf("get_tier_info_start")
                    val code = info.code
                    val message = info.message
                    ReportTracker.report(
                        tracker,
                        "get_tier_info_fail",
                        code,
                        message ?: "",
                        startTime,
                        0, 0L, 0L, null, null, 0,
                        "SERVER",
                        null,
                        false, info.extraCode, info.description, info, 7152,
                    )
                    val task = target as RechargeSheetBase
                    val callback = task.resultCallback
                    val resultCode = PaymentResultCode.SERVER_LOADING_TIER_FAIL
                    val errorCode = info.code
                    val displayMessage = info.displayMessage
                    val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                    val source = PaymentStateChange.SERVER
                    val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                    callback.onResult(PayResultEvent(resultCode, error, info, 4))
                } else {
                    // The network outcome reports tierInfoNetworkError's fixed code and message;
                    // the throwable's own text is not used.
                    val info = PayErrors.tierInfoNetworkError
                    val tracker = (target as RechargeSheetBase).tracker
                    val startTime = tracker.startTimeOf("get_tier_info_start")
                    val code = info.code
                    val message = info.message
                    ReportTracker.report(
                        tracker,
                        "get_tier_info_fail",
                        code,
                        message ?: "",
                        startTime,
                        0, 0L, 0L, null, null, 0,
                        "NETWORK",
                        null,
                        false, info.extraCode, info.description, info, 7152,
                    )
                    val task = target as RechargeSheetBase
                    val callback = task.resultCallback
                    val resultCode = PaymentResultCode.SERVER_LOADING_TIER_FAIL
                    val errorCode = info.code
                    val displayMessage = info.displayMessage
                    val shownMessage = displayMessage ?: task.defaultDisplayMessage()
                    val source = PaymentStateChange.NETWORK
                    val error = SubscribeEvents(errorCode, null, shownMessage, source, 2)
                    callback.onResult(PayResultEvent(resultCode, error, info, 4))
                }
                TraceLogger.end("MinisRechargeBeanTask@c3fd.startRechargeFlow\$1\$rechargeFlow\$1")
            }

            6 -> {
                TraceLogger.begin("PoiDetailSlashFragment@9df6.onCreate\$3")
                // Becoming visible marks the page visible and refreshes the page model through
                // PoiDetailRefresher with an AwS559S0100000_25_I1 built from the fragment and 224;
                // then lastVisibleTime and visibleStartTime are set to now and stayDuration is set
                // back to 0.
                if ((value as VisibilityEvent).visible) {
                    (target as PoiDetailSlashFragment).setPageVisible(true)
                    val fragment = target as PoiDetailSlashFragment
                    PoiDetailRefresher.refresh(
                        fragment.pageModel,
                        AwS559S0100000_25_I1(fragment, 224),
                    )
                    (target as PoiDetailSlashFragment).lastVisibleTime = System.currentTimeMillis()
                    (target as PoiDetailSlashFragment).visibleStartTime = System.currentTimeMillis()
                    (target as PoiDetailSlashFragment).stayDuration = 0L
                } else if ((target as PoiDetailSlashFragment).lastVisibleTime != 0L) {
                    // Hidden events add visible time only if the page was made visible before
                    // (lastVisibleTime non-zero) and the clock has moved past it; lastVisibleTime
                    // 10000 with now at 13500 adds 3500 ms. The amount added reads the clock a
                    // second time, so it can exceed the difference that was compared by a few
                    // milliseconds.
                    val currentTimeMillis = System.currentTimeMillis()
                    val fragment = target as PoiDetailSlashFragment
                    if (currentTimeMillis > fragment.lastVisibleTime) {
                        fragment.stayDuration +=
                            System.currentTimeMillis() - (target as PoiDetailSlashFragment).lastVisibleTime
                    }
                }
                TraceLogger.end("PoiDetailSlashFragment@9df6.onCreate\$3")
            }

            7 -> {
                TraceLogger.begin("PoiFlexiblePanelExpansion@ccaa.observeIsFullPage\$disposable\$1")
                // The listener function held in target receives true only for PageType12.FULL_PAGE
                // and false for any other panel state.
                val event = value as PanelStateEvent
                (target as (Boolean) -> Unit).invoke(event.state == PageType12.FULL_PAGE)
                TraceLogger.end("PoiFlexiblePanelExpansion@ccaa.observeIsFullPage\$disposable\$1")
            }

            8 -> {
                TraceLogger.begin("PoiDetailPageModelMob\$Cache@79bc.1")
                // Reaching full page clears enterMethod and sets fullPageReached on the cache,
                // which stops case 9 from writing enterMethod for that cache afterwards.
                if ((value as PanelStateEvent).state == PageType12.FULL_PAGE) {
                    val cache = target as PoiDetailCache
                    cache.enterMethod = null
                    cache.fullPageReached = true
                }
                TraceLogger.end("PoiDetailPageModelMob\$Cache@79bc.1")
            }

            9 -> {
                TraceLogger.begin("PoiDetailPageModelMob\$Cache@79bc.2")
                val event = value as SheetOffsetEvent
                val cache = target as PoiDetailCache
                // Once fullPageReached is set, offset events leave enterMethod alone. Otherwise
                // offsets strictly above 0.74 clear it and the rest set "panel": 0.8 gives null,
                // while 0.74 or 0.5 give "panel".
                if (!cache.fullPageReached) {
                    if (event.offset > 0.74f) {
                        cache.enterMethod = null
                    } else {
                        cache.enterMethod = "panel"
                    }
                }
                TraceLogger.end("PoiDetailPageModelMob\$Cache@79bc.2")
            }
        }
    }
}
