/*
 * Files user reports about the current Minis app or game and starts interactive report flows.
 * One-shot reports (order, functionality, violation, category) become a MinisReportRequest that
 * sendReport posts through the Retrofit-built api. The other endpoints are called directly. Each
 * reply goes to the caller's callback through a PaymentCallbackAdapter. Interactive flows create a
 * MinisReportInstance bound to an activity, an identifier and a config, store it in tasks, and
 * then start it. Session variants read MinisSession, while FromPage variants read everything from
 * the given MinisPageContext.
 */
package com.ss.android.ugc.aweme.minis.service

import app.ui.ApiConfig
import app.ui.ActivityFunctionReportListener
import app.ui.ActivityReportListener
import app.ui.IoScheduler
import app.ui.MainThreadExecutor
import app.ui.MetaPageReportListener
import app.ui.MetaReportListener
import app.ui.MinisPageContext
import app.ui.MinisReportApi
import app.ui.MinisReportInstance
import app.ui.MinisSession
import app.ui.MinisType
import app.ui.PageFunctionReportListener
import app.ui.PageOrderReportListener
import app.ui.PaymentCallbackAdapter
import app.ui.ReportAction
import app.ui.ReportCategory
import app.ui.ReportLogCategory
import app.ui.ReportLogger
import app.ui.ReportOutcome
import app.ui.ReportReason
import app.ui.SchedulerProvider
import app.ui.ThreadUtils

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.page.MinisReportActivity
import com.ss.android.ugc.aweme.minis.report.api.IMinisReportService
import com.ss.android.ugc.aweme.minis.report.api.MinisCreateReportResponse
import com.ss.android.ugc.aweme.minis.report.api.MinisReportGetAuthTokenResponse
import com.ss.android.ugc.aweme.minis.report.api.MinisUpdateReportRequestV2
import com.ss.android.ugc.aweme.minis.report.report.MinisFunctionReport
import com.ss.android.ugc.aweme.minis.report.report.MinisOrderReport
import com.ss.android.ugc.aweme.minis.report.report.MinisReportRequest
import com.ss.android.ugc.aweme.minis.report.report.MinisUpdateReportRequest

import java.util.ArrayList

import kotlin.jvm.internal.AFwS225S0000000_12_I1
import kotlin.jvm.internal.AwS451S0200000_25_I1
import kotlin.jvm.internal.AwS578S0100000_13_I1
import kotlin.jvm.internal.AwS584S0100000_19_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

/**
 * Every network call is subscribed on SchedulerProvider's scheduler and observed on IoScheduler's,
 * so callbacks run wherever that observe scheduler delivers.
 */
class MinisReportServiceImpl : IMinisReportService {

    /**
     * Created once in init and shared by every request method; never reassigned.
     */
    @JvmField
    val api: MinisReportApi
    /**
     * Holds each started MinisReportInstance. The start methods add to it, and removeTask is the
     * only removal shown.
     */
    @JvmField
    val tasks: MutableList<MinisReportInstance> = ArrayList()

    init {
        // The builder comes from the service registry using ApiConfig.DEFAULT, so the api shares
        // that configuration.
        val retrofitBuilder = ServiceManager.get()
            .getService(IRetrofitFactory::class.java)
            .createBuilder(ApiConfig.DEFAULT)
        // Set before build() so the Retrofit instance below is created with a retry count of 1.
        retrofitBuilder.retryCount = 1
        api = retrofitBuilder.build().retrofit.create(MinisReportApi::class.java)
    }

    /**
     * Builds an order report for app id and order orderId under the PAYMENT_ORDER category, then
     * hands it to sendReport with the callback wrapped.
     */
    fun createOrderReport(type: Int, id: String, orderId: String, reportCallback: AwS451S0200000_25_I1) {
        val orderReport = MinisOrderReport(orderId = orderId)
        val request = MinisReportRequest(
            id,
            ReportCategory.PAYMENT_ORDER.value,
            null,
            null,
            null,
            orderReport,
            null
        )
        // Type is assigned after construction because the constructor call passes null in its last
        // slot.
        request.type = type
        // The caller's callback is wrapped together with the constant 267; createFunctionReport
        // and createViolationReport wrap theirs with 266 and 268.
        sendReport(request, AwS590S0100000_25_I1(reportCallback, 267))
    }

    override fun updateReport(
        reportId: String,
        reportText: String,
        category: ReportReason,
        reportCallback: AwS451S0200000_25_I1
    ) {
        // Unlike the create paths, this goes straight to api.updateReport and does not use
        // sendReport; category is sent as its value.
        api.updateReport(
            MinisUpdateReportRequest(
                reportId = reportId,
                reportText = reportText,
                category = category.value
            )
        ).subscribeOn(SchedulerProvider.subscribeScheduler()).observeOn(IoScheduler.observeScheduler())
            .subscribe(PaymentCallbackAdapter(reportCallback, 11))
    }

    /**
     * Session variant: the type comes from MinisSession's current meta, and defaults to app rather
     * than game.
     */
    override fun reportOrder(id: String, orderId: String, reportCallback: AwS451S0200000_25_I1) {
        createOrderReport(
            type = getMinisType(),
            id = id,
            orderId = orderId,
            reportCallback = reportCallback
        )
    }

    /**
     * No request body; the result reaches reportCallback through the adapter built with 10.
     */
    override fun fetchReportConfig(reportCallback: AwS584S0100000_19_I1) {
        api.fetchReportConfig()
            .subscribeOn(SchedulerProvider.subscribeScheduler())
            .observeOn(IoScheduler.observeScheduler())
            .subscribe(PaymentCallbackAdapter(reportCallback, 10))
    }

    /**
     * Interactive order flow for the session's current activity. If the activity or client key is
     * missing, a FAIL entry is logged under ORDER and the method returns, so reportListener is
     * never called on those paths.
     */
    override fun startOrderReport(
        orderId: String?,
        reportListener: AwS578S0100000_13_I1
    ) {
        val activity = MinisSession.getCurrentActivity() ?: run {
            ReportLogger.log(
                ReportLogCategory.ORDER,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "Report activity is not Minis activity"
            )
            return
        }
        // Checked only after the activity is found, so a missing activity is the one logged when
        // both are absent.
        val clientKey = MinisSession.getClientKey() ?: run {
            ReportLogger.log(
                ReportLogCategory.ORDER,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "Minis activity has no valid clientKey"
            )
            return
        }
        // The first slot (meta) is null for order flows. The listener receives this service.
        val task = MinisReportInstance(
            null,
            clientKey,
            activity,
            MinisSession.getReportConfig(),
            reportListener,
            null,
            ActivityReportListener(this)
        )
        // Added before start so the task is already tracked if it finishes at once.
        tasks.add(task)
        task.startOrderReport(orderId)
    }

    /**
     * Session variant of reportFunctionFromPage: the app id is passed in and the type comes from
     * getMinisType().
     */
    override fun reportFunctionality(
        id: String,
        pageName: String,
        content: String,
        reportCallback: AwS451S0200000_25_I1
    ) {
        createFunctionReport(
            type = getMinisType(),
            id = id,
            pageName = pageName,
            content = content,
            reportCallback = reportCallback
        )
    }

    /**
     * The caller chooses both category and type here.
     */
    override fun submitCategoryReport(
        appId: String,
        category: ReportCategory,
        type: Int,
        reportCallback: Function2<in MinisCreateReportResponse?, in Throwable?, Unit>
    ) {
        // Type goes into the constructor's last argument instead of being assigned to
        // request.type, as the other builders do. The callback is wrapped with 25 before reaching
        // sendReport.
        val request = MinisReportRequest(
            appId,
            category.value,
            null,
            null,
            null,
            null,
            type
        )
        sendReport(request, AwS590S0100000_25_I1(reportCallback, 25))
    }

    /**
     * Fetches an auth token with no parameters; the response or the error arrives through
     * reportCallback.
     */
    override fun fetchAuthToken(reportCallback: Function2<in MinisReportGetAuthTokenResponse?, in Throwable?, Unit>) {
        api.fetchAuthToken()
            .subscribeOn(SchedulerProvider.subscribeScheduler())
            .observeOn(IoScheduler.observeScheduler())
            .subscribe(PaymentCallbackAdapter(reportCallback, 1))
    }

    override fun updateReportV2(
        reportId: String,
        files: List<Any>,
        files_content_type: String,
        report_text: String,
        category: ReportReason,
        reportCallback: AwS584S0100000_19_I1
    ) {
        // The files list and its single content type are sent together, so one files_content_type
        // covers every entry in files.
        val updateRequest = MinisUpdateReportRequestV2(
            report_id = reportId,
            files = files,
            report_text = report_text,
            files_content_type = files_content_type,
            category = category.value
        )

        api.updateReportV2(updateRequest)
            .subscribeOn(SchedulerProvider.subscribeScheduler()).observeOn(IoScheduler.observeScheduler())
            .subscribe(PaymentCallbackAdapter(reportCallback, 12))
    }

    /**
     * The extra string is used directly as the app id of the violation report.
     */
    override fun reportViolation(extra: String, reportCallback: AwS451S0200000_25_I1) {
        createViolationReport(
            appId = extra,
            minisType = getMinisType(),
            reportCallback = reportCallback
        )
    }

    /**
     * The app id is taken from the page's launch info, and the type comes from the page-based
     * getMinisType, which defaults to game.
     */
    override fun reportViolationFromPage(
        pageContext: MinisPageContext,
        reportCallback: AwS451S0200000_25_I1
    ) {
        createViolationReport(
            appId = pageContext.launchInfo().appId,
            minisType = getMinisType(pageContext),
            reportCallback = reportCallback
        )
    }

    /**
     * Same request as reportFunctionality, but the id and type come from pageContext.
     */
    override fun reportFunctionFromPage(
        pageContext: MinisPageContext,
        pageName: String,
        content: String,
        reportCallback: AwS451S0200000_25_I1
    ) {
        createFunctionReport(
            type = getMinisType(pageContext),
            id = pageContext.launchInfo().appId,
            pageName = pageName,
            content = content,
            reportCallback = reportCallback
        )
    }

    /**
     * Page counterpart of reportOrder, which goes through the same createOrderReport.
     */
    override fun reportOrderFromPage(
        pageContext: MinisPageContext,
        orderId: String,
        reportCallback: AwS451S0200000_25_I1
    ) {
        createOrderReport(
            type = getMinisType(pageContext),
            id = pageContext.launchInfo().appId,
            orderId = orderId,
            reportCallback = reportCallback
        )
    }

    /**
     * Mirrors startOrderReport, but logs under FUNCTIONAL and calls startFunctionReport with the
     * page name and reason.
     */
    override fun startFunctionReport(
        pageName: String,
        reason: String,
        callback: AwS590S0100000_25_I1
    ) {
        val activity = MinisSession.getCurrentActivity() ?: run {
            ReportLogger.log(
                ReportLogCategory.FUNCTIONAL,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "Report activity is not Minis activity"
            )
            return
        }
        // This failure message differs from the one in startOrderReport, although the check is the
        // same.
        val clientKey = MinisSession.getClientKey() ?: run {
            ReportLogger.log(
                ReportLogCategory.FUNCTIONAL,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "No client key"
            )
            return
        }
        val task = MinisReportInstance(
            null,
            clientKey,
            activity,
            MinisSession.getReportConfig(),
            callback,
            null,
            ActivityFunctionReportListener(this)
        )
        tasks.add(task)
        task.startFunctionReport(pageName, reason)
    }

    /**
     * Page variant: only the activity is checked, because the launch info's appId takes the place
     * of the session client key.
     */
    override fun startFunctionReportFromPage(
        pageContext: MinisPageContext,
        pageName: String,
        reason: String,
        callback: AwS590S0100000_25_I1
    ) {
        val activity = pageContext.activity() ?: run {
            ReportLogger.log(
                ReportLogCategory.FUNCTIONAL,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "Report activity is not Minis activity"
            )
            return
        }
        // The page context itself is passed in so the instance can use it; the session variants
        // pass null here.
        val task = MinisReportInstance(
            null,
            pageContext.launchInfo().appId,
            activity,
            pageContext.config(),
            callback,
            pageContext,
            PageFunctionReportListener(this)
        )
        tasks.add(task)
        task.startFunctionReport(pageName, reason)
    }

    /**
     * Feedback flow that carries a meta response. reportActivity is not used by this method.
     */
    override fun startMetaReport(
        reportActivity: MinisReportActivity,
        meta: MinisMetaResp,
        callback: AFwS225S0000000_12_I1
    ) {
        val activity = MinisSession.getCurrentActivity() ?: run {
            ReportLogger.log(
                ReportLogCategory.VIOLATION,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "Report activity is not Minis activity"
            )
            return
        }
        val clientKey = MinisSession.getClientKey() ?: run {
            ReportLogger.log(
                ReportLogCategory.VIOLATION,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "No client key"
            )
            return
        }
        // meta fills the first slot, which order and function flows leave null; the task starts
        // with startFeedbackReport.
        val task = MinisReportInstance(
            meta,
            clientKey,
            activity,
            MinisSession.getReportConfig(),
            callback,
            null,
            MetaReportListener(this)
        )
        tasks.add(task)
        task.startFeedbackReport()
    }

    /**
     * Page counterpart of startMetaReport. It logs under VIOLATION and ignores reportActivity.
     */
    override fun startMetaReportFromPage(
        pageContext: MinisPageContext,
        reportActivity: MinisReportActivity,
        meta: MinisMetaResp,
        reportCallback: AFwS225S0000000_12_I1
    ) {
        val activity = pageContext.activity() ?: run {
            ReportLogger.log(
                ReportLogCategory.VIOLATION,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "Report activity is not Minis activity"
            )
            return
        }
        val task = MinisReportInstance(
            meta,
            pageContext.launchInfo().appId,
            activity,
            pageContext.config(),
            reportCallback,
            pageContext,
            MetaPageReportListener(this)
        )
        tasks.add(task)
        task.startFeedbackReport()
    }

    /**
     * Like startFunctionReportFromPage, only the activity is guarded, and orderId may be null as
     * in startOrderReport.
     */
    override fun startOrderReportFromPage(
        pageContext: MinisPageContext,
        orderId: String?,
        callback: AwS578S0100000_13_I1
    ) {
        val activity = pageContext.activity() ?: run {
            ReportLogger.log(
                ReportLogCategory.ORDER,
                ReportAction.START,
                ReportOutcome.FAIL,
                null,
                null,
                "Report activity is not Minis activity"
            )
            return
        }
        val task = MinisReportInstance(
            null,
            pageContext.launchInfo().appId,
            activity,
            pageContext.config(),
            callback,
            pageContext,
            PageOrderReportListener(this)
        )
        tasks.add(task)
        task.startOrderReport(orderId)
    }

    /**
     * Shared by reportFunctionality and reportFunctionFromPage. The page and content go into a
     * MinisFunctionReport in the third constructor slot.
     */
    fun createFunctionReport(
        type: Int,
        id: String,
        pageName: String,
        content: String,
        reportCallback: AwS451S0200000_25_I1
    ) {
        val functionReport = MinisFunctionReport(
            page = pageName,
            content = content
        )
        val request = MinisReportRequest(
            id,
            ReportCategory.FUNCTIONALITY.value,
            functionReport,
            null,
            null,
            null,
            null
        )
        request.type = type
        sendReport(request, AwS590S0100000_25_I1(reportCallback, 266))
    }

    /**
     * Common exit for every create-type request: it calls api.createReport and wraps the callback
     * with 0.
     */
    fun sendReport(
        report: MinisReportRequest,
        callback: Function2<MinisCreateReportResponse?, Throwable?, Unit>
    ) {
        api.createReport(report)
            .subscribeOn(SchedulerProvider.subscribeScheduler()).observeOn(IoScheduler.observeScheduler())
            .subscribe(PaymentCallbackAdapter(callback, 0))
    }

    /**
     * A violation request carries only the app id and category, and its type is set afterward.
     */
    fun createViolationReport(
        appId: String,
        minisType: Int,
        reportCallback: AwS451S0200000_25_I1
    ) {
        val request = MinisReportRequest(
            appId,
            ReportCategory.VIOLATION.value,
            null,
            null,
            null,
            null,
            null
        )
        request.type = minisType
        sendReport(request, AwS590S0100000_25_I1(reportCallback, 268))
    }

    /**
     * Removal always runs on the main thread. A call from another thread is posted, so the task
     * stays in tasks until the main thread runs that Runnable.
     */
    fun removeTask(task: MinisReportInstance) {
        if (ThreadUtils.isMainThread()) {
            tasks.remove(task)
        } else {
            MainThreadExecutor.post(Runnable { tasks.remove(task) })
        }
    }

    companion object {
        @JvmStatic
        fun getMinisType(): Int {
            val meta = MinisSession.currentMeta
            // A null meta or any type other than the game ordinal gives the app ordinal. For
            // example, with no current meta the result is MINIS_TYPE_APP.ordinal.
            return if (meta?.minisType == MinisType.MINIS_TYPE_GAME.ordinal) {
                MinisType.MINIS_TYPE_GAME.ordinal
            } else {
                MinisType.MINIS_TYPE_APP.ordinal
            }
        }

        // Launch parameter first, then the page meta, falling back to a game.
        @JvmStatic
        fun getMinisType(pageContext: MinisPageContext): Int {
            // For example, minis_type "1" gives 1. "abc" fails toIntOrNull and falls through to
            // meta's minisType, and with no meta the result is the game ordinal.
            return (pageContext.launchInfo().params["minis_type"] as String?)?.toIntOrNull()
                ?: pageContext.meta()?.minisType
                ?: MinisType.MINIS_TYPE_GAME.ordinal
        }
    }
}
