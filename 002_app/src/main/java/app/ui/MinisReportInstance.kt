/*
 * Wraps the callback-based report service in suspend functions and drives at most one report per
 * instance. Each start method goes ahead only while state is UNSET, and then sets it to STARTED.
 * The function and order start methods launch a job on Dispatchers.IO that calls the matching
 * suspend method, stores reportResult or reportError, sets COMPLETED and passes the error to
 * onFinishCallback. The tracker records whether CREATE_REPORT succeeded or failed. The violation,
 * order and target reports and reportFailure use the WithProvider variant when
 * minisSystemBackInterceptor is non-null.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.report.api.IMinisReportService
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MinisReportInstance(
    val meta: MinisMetaResp,
    val targetId: String,
    val activity: Activity,
    val reportConfig: MinisReportConfig,
    val onReportFailedCallback: (String, Throwable) -> Unit,
    val minisSystemBackInterceptor: ContextProvider5?,
    val onFinishCallback: (MinisReportInstance, Throwable?) -> Unit
) {
    /**
     * Written by the report job and read when the posted feedback runs; it is left unchanged when
     * the report call throws.
     */
    var reportResult: String? = null
    /**
     * Set only when the report call throws, so the null that onFinishCallback receives means
     * success.
     */
    var reportError: Throwable? = null
    /**
     * Goes from UNSET to STARTED in a start method and to COMPLETED in the job; only UNSET lets a
     * start method proceed.
     */
    val state = AtomicReference(ReportState.UNSET)
    /**
     * Starts in the VIOLATION category; startFunctionReport and startOrderReport replace it, so
     * later track calls log as FUNCTIONAL or ORDER.
     */
    var tracker = ReportTracker(targetId, ReportLogCategory.VIOLATION)

    /**
     * Suspends until the service calls back: the callback tracks SUCCESS and resumes with the
     * string it receives, while a missing service tracks FAIL and throws IllegalStateException to
     * the caller.
     */
    suspend fun reportViolation(scene: String, eventExt: String?): String =
        suspendCoroutine { cont ->
            fun fail(cause: Throwable) {
                tracker.track(ReportAction.CREATE_REPORT, ReportOutcome.FAIL, null, cause.message)
                cont.resumeWithException(cause)
            }

            // A null from pluggableSpi counts as a failure; return@suspendCoroutine ends the block
            // after fail so no service call follows.
            val reportService = pluggableSpi(IMinisReportService::class.java) ?: run {
                fail(IllegalStateException("IMinisReportService unavailable"))
                return@suspendCoroutine
            }

            val callback: (String) -> Unit = { state ->
                tracker.track(ReportAction.CREATE_REPORT, ReportOutcome.SUCCESS)
                cont.resume(state)
            }

            // With an interceptor, the provider variant is called and targetId is not passed.
            if (minisSystemBackInterceptor == null) {
                reportService.createFunctionReport(targetId, scene, eventExt, callback)
            } else {
                reportService.createFunctionReportWithProvider(minisSystemBackInterceptor, scene, eventExt, callback)
            }
        }

    /**
     * Follows the same flow as reportViolation for order reports and forwards persistentData,
     * which may be null.
     */
    suspend fun reportOrder(persistentData: String?): String =
        suspendCoroutine { cont ->
            fun fail(cause: Throwable) {
                tracker.track(ReportAction.CREATE_REPORT, ReportOutcome.FAIL, null, cause.message)
                cont.resumeWithException(cause)
            }

            val reportService = pluggableSpi(IMinisReportService::class.java) ?: run {
                fail(IllegalStateException("IMinisReportService unavailable"))
                return@suspendCoroutine
            }

            val callback: (String) -> Unit = { state ->
                tracker.track(ReportAction.CREATE_REPORT, ReportOutcome.SUCCESS)
                cont.resume(state)
            }

            if (minisSystemBackInterceptor == null) {
                reportService.createOrderReport(targetId, persistentData, callback)
            } else {
                reportService.createOrderReportWithProvider(minisSystemBackInterceptor, persistentData, callback)
            }
        }

    /**
     * Unlike the other two report methods, a failure here also logs a FAILED status through
     * reportFailure before it is tracked.
     */
    suspend fun reportByTarget(): String = suspendCoroutine { cont ->
        fun fail(cause: Throwable) {
            reportFailure()
            tracker.track(ReportAction.CREATE_REPORT, ReportOutcome.FAIL, null, cause.message)
            cont.resumeWithException(cause)
        }

        val reportService = pluggableSpi(IMinisReportService::class.java) ?: run {
            fail(IllegalStateException("IMinisReportService unavailable"))
            return@suspendCoroutine
        }

        val callback: (String) -> Unit = { state ->
            tracker.track(ReportAction.CREATE_REPORT, ReportOutcome.SUCCESS)
            cont.resume(state)
        }

        if (minisSystemBackInterceptor == null) {
            reportService.createTargetReport(targetId, callback)
        } else {
            reportService.createTargetReportWithProvider(minisSystemBackInterceptor, callback)
        }
    }

    /**
     * Resumes with whatever queryReportResult delivers; nothing is tracked.
     */
    suspend fun fetchReportResult(): MinisReportResult = suspendCoroutine { cont ->
        ServiceManager.get().getService(IMinisReportService::class.java)
            .queryReportResult { result -> cont.resume(result) }
    }

    /**
     * The targetId parameter shadows the property of the same name, so the reason is chosen from
     * the argument; the call resumes once submitImageReport calls back.
     */
    suspend fun uploadImageReport(path: String?, targetId: String?) {
        suspendCoroutine<Unit> { cont ->
            // An empty or missing id means the image upload did not succeed
            val id = if (targetId.isNullOrEmpty()) {
                ReportReason.UPLOAD_IMAGE_FAILED
            } else {
                ReportReason.COMPLETE
            }

            ServiceManager.get().getService(IMinisReportService::class.java)
                .submitImageReport(path, targetId, id) {
                    cont.resume(Unit)
                }
        }
    }

    /**
     * Logs a FAILED report status; the first argument is true when the activity is not in dark
     * mode, and an interceptor, if present, selects logReportStatusWithProvider.
     */
    fun reportFailure() {
        val backInterceptor = minisSystemBackInterceptor
        if (backInterceptor == null) {
            MinisEventLogger.logReportStatus(
                !ColorResolver.isDarkMode(activity),
                "", "",
                EventStatus2.FAILED.value,
                null
            )
        } else {
            MinisEventLogger.logReportStatusWithProvider(
                !ColorResolver.isDarkMode(activity),
                "", "",
                EventStatus2.FAILED.value,
                backInterceptor
            )
        }
    }

    fun startFunctionReport(scene: String, eventExt: String?) {
        val startedState = ReportState.STARTED
        // A second start call returns here, because state has already left UNSET.
        if (ReportState.UNSET != state.get()) return
        // Replaced before launch so that the track calls inside reportViolation record the
        // FUNCTIONAL category.
        tracker = ReportTracker(targetId, ReportLogCategory.FUNCTIONAL)
        state.set(startedState)

        // The report string is ignored; onFinishCallback receives only this instance and the
        // error, which is null on success.
        val reportSuccess: (String?, Throwable?) -> Unit = { _, error ->
            onFinishCallback(this, error)
        }
        // Each call creates a new scope; the job runs on IO and posts its result back through
        // MainHandler2.
        CoroutineScope(Dispatchers.IO).launch {
            runFunctionReport(this@MinisReportInstance, scene, eventExt, reportSuccess)
        }
    }

    fun startOrderReport(persistentData: String?) {
        if (ReportState.UNSET != state.get()) return
        tracker = ReportTracker(targetId, ReportLogCategory.ORDER)
        state.set(ReportState.STARTED)

        val reportSuccess: (String?, Throwable?) -> Unit = { _, error ->
            onFinishCallback(this, error)
        }
        CoroutineScope(Dispatchers.IO).launch {
            runOrderReport(this@MinisReportInstance, persistentData, reportSuccess)
        }
    }

    /**
     * Keeps the current tracker; reportError is read when the callback runs, not when it is
     * created.
     */
    fun startFeedbackReport() {
        if (ReportState.UNSET != state.get()) return
        state.set(ReportState.STARTED)

        val reportSuccess: () -> Unit = {
            onFinishCallback(this, reportError)
        }
        CoroutineScope(Dispatchers.IO).launch {
            runFeedbackReport(this@MinisReportInstance, reportSuccess)
        }
    }
}
