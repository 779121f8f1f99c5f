/*
 * Sends a privacy report through an API client created lazily on first request. It returns the
 * adapted stream, subscribed on SchedulerProvider's scheduler and observed on the IO scheduler.
 */
package app.ui

object PrivacyReportRepository {

    val requestLazy =
        lazy { PrivacyReportApi.create() }

    fun requestReport(
        itemType: Int,
        reportType: String,
        extras: Map<String, String>
    ): DisposableHandle2 {
        return RequestAdapter.toObservable(
            requestLazy.value.report(reportType, itemType, extras),
            PrivacyReportApi.responseHandler,
            null
        )
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(IoScheduler.scheduler())
    }
}
