/*
 * Submits a report reason and copies each result from the returned flow into the view state as a
 * one-time event, suspending until the flow completes.
 */
package app.ui

import com.ss.android.ugc.aweme.music.vm.ReportViewModel

class SubmitReportJob(
    private val model: ReportViewModel,
    private val reportReason: String
) {
    suspend fun submit() {
        model.repository.operator
            .submitReport(reportReason)
            .collect {
                model.updateState { s ->
                    s.copy(
                        submitStatusEvent = OneTimeEvent(it)
                    )
                }
            }
    }
}
