package app.ui

import common.EventReporter

/** Reports the outcome and latency of a resources refresh. */
object ResourceRefreshReporter {
    @JvmStatic
    fun report(status: Int, latency: Long, scene: String) =
        EventReporter.report("resources_refresh", mapOf("status" to status.toString(), "latency" to latency.toString(), "scene" to scene))
}
