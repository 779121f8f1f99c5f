/*
 * Receives first-screen render results and writes them onto the fragment. On success it stores the
 * draw end time and the success state; on failure it stores the failed state. In both cases it
 * then reports a perf event and asks the fragment to check first-screen rendering.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.page.RavenFragment

class FirstScreenReporter(
    private val fragment: RavenFragment<Any>
) : ProgressListener4 {
    override fun onDelay(endTime: Long) {
        RavenLogger().log("RavenFragment") { "$endTime" }
        val params = mapOf("myna_draw_end" to endTime)
        fragment.mynaDrawEnd = endTime
        fragment.mynaDrawState = LoadStatus9.SUCCEEDED
        fragment.reportPerf(
            System.currentTimeMillis(),
            "myna_first_screen_finish",
            params
        )
        fragment.checkFirstScreenRendered()
    }

    override fun onFailed(failedItems: List<Any?>) {
        RavenLogger().log("RavenFragment") { "$failedItems" }
        fragment.mynaDrawState = LoadStatus9.FAILED
        // Only the number of failed items is reported.
        val params = mapOf("myna_failed_item_count" to failedItems.size)
        fragment.reportPerf(
            System.currentTimeMillis(),
            "myna_first_screen_fail",
            params
        )
        fragment.checkFirstScreenRendered()
    }
}
