/*
 * Reacts to a store-region change by polling ChangeRegionClientV2.getEventListST every two seconds
 * on its own single-thread scheduler until a call succeeds. It then acknowledges completion and
 * asks the region-change dependency to resync AB and settings. Failed steps are reported through
 * ChangeRegionMonitor under a flow id built from the two regions, but only when reportEnabled is
 * true. pollCount and stopped are shared by the polling task and failure reports, and each new
 * poll start resets them.
 */
package app.ui

import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionDep
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.TimeUnit

internal class RegionChangeController(
    private val reportEnabled: Boolean = false,
    private val ackChangeRegionComplete: () -> Unit = { ChangeRegionClientV2.ackChangeRegionComplete() }
) : RegionChangeListener {
    // Counts poll runs for the current flow and is sent as poll_attempt in failure reports.
    private var pollCount = 0
    private var stopped = false

    override fun onRegionChange(sourceRegion: String, targetRegion: String) {
        // For example, regions "A" and "B" give "store_region_A_B", so the flow id becomes
        // "store_region_A_B_<millis>_<n>".
        val source = StringBuilder()
            .append("store_region_")
            .append(sourceRegion)
            .append('_')
            .append(targetRegion)
            .toString()
        val flow = StoreRegionChangeFlow(
            id = ChangeRegionMonitor.createFlowId(source),
            sourceRegion = sourceRegion,
            targetRegion = targetRegion
        )

        val started = startPolling(flow)
        // Only a failure to create or schedule the poller is reported here; polls that keep
        // failing produce no report from this class.
        if (!started) {
            reportFailure(
                reason = ChangeRegionFailReason.COMPLIANCE_POLL_NOT_STARTED,
                stage = ChangeRegionStage.STORE_REGION_CHANGE_HANDLING,
                location = "compliance_refresh_polling",
                flow = flow
            )
        }
    }

    private fun startPolling(flow: StoreRegionChangeFlow): Boolean {
        // A new executor is created on each call, and if creating it throws, polling counts as not
        // started.
        val executor = runCatching { ThreadPoolHelper.newScheduledThreadPool(1) }.getOrNull() ?: return false
        pollCount = 0
        stopped = false

        val scheduled = runCatching {
            // The initial delay of 0 runs the first poll at once, and later polls follow
            // POLL_INTERVAL_SECONDS after each run ends. The task repeats until a poll succeeds.
            executor.scheduleWithFixedDelay({
                // Lets a run that was already queued do nothing once an earlier run has succeeded.
                if (stopped) return@scheduleWithFixedDelay
                pollCount += 1
                val result = ChangeRegionClientV2.getEventListST()

                if (result.isSuccess) {
                    stopped = true
                    // This stops further runs, and ackRegionChangeComplete then runs on this same
                    // pool thread.
                    executor.shutdownNow()
                    ackRegionChangeComplete(flow)
                }
            }, 0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS)
        }
        // When scheduling throws, the unused executor is shut down so its thread is not left
        // behind.
        if (scheduled.isFailure) {
            executor.shutdownNow()
        }
        return scheduled.isSuccess
    }

    private fun ackRegionChangeComplete(flow: StoreRegionChangeFlow) {
        // An ack failure is reported but does not prevent the settings sync that follows.
        val ackError = runCatching {
            ackChangeRegionComplete()
        }.exceptionOrNull()
        if (ackError != null) {
            reportFailure(
                reason = ChangeRegionFailReason.SETTINGS_ACK_MISSING,
                stage = ChangeRegionStage.COMPLIANCE_REFRESH_POLLING,
                location = "ChangeRegionClientV2.ackChangeRegionComplete",
                error = ackError,
                flow = flow
            )
        }

        val adapterDep = pluggableSpi(IPNSChangeRegionDep::class.java)
        // There is no exception to name here, so the report carries fallbackExtra instead.
        if (adapterDep == null) {
            reportFailure(
                reason = ChangeRegionFailReason.APP_SETTINGS_REFRESH_MISSING,
                stage = ChangeRegionStage.COMPLIANCE_REFRESH_POLLING,
                location = "IPNSChangeRegionDep.syncABAndSettings",
                fallbackExtra = "adapter_dep_unavailable",
                flow = flow
            )
            return
        }

        val syncError = runCatching {
            adapterDep.syncABAndSettings()
        }.exceptionOrNull()
        if (syncError != null) {
            reportFailure(
                reason = ChangeRegionFailReason.APP_SETTINGS_REFRESH_MISSING,
                stage = ChangeRegionStage.COMPLIANCE_REFRESH_POLLING,
                location = "IPNSChangeRegionDep.syncABAndSettings",
                error = syncError,
                flow = flow
            )
        }
    }

    private fun reportFailure(
        reason: ChangeRegionFailReason,
        stage: ChangeRegionStage = ChangeRegionStage.COMPLIANCE_REFRESH_POLLING,
        location: String,
        error: Throwable? = null,
        fallbackExtra: String? = null,
        flow: StoreRegionChangeFlow
    ) {
        // Every failure path ends here, so with the default reportEnabled of false nothing is
        // sent.
        if (!reportEnabled) {
            return
        }
        ChangeRegionMonitor.report(
            stage = stage,
            reason = reason,
            flowId = flow.id,
            context = ChangeRegionMonitorContext(
                scene = "settings",
                source = "RegionChangedListener.onRegionChanged",
                target = location,
                sourceRegion = flow.sourceRegion,
                targetRegion = flow.targetRegion,
                pollAttempt = pollCount,
                extra = error?.javaClass?.simpleName ?: fallbackExtra
            )
        )
    }

    private companion object {
        private const val POLL_INTERVAL_SECONDS = 2L
    }
}
