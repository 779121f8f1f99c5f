/*
 * Waits two seconds in the calling coroutine and then reports a skylight slide whose lambda
 * supplies info.feature.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * Suspend body of SkylightStoryNegativeFeedbackTrackServiceImpl.checkToReportSkylightSlide:
 * after a 2s delay, calls FeedbackStore2.reportSkylightSlide.
 */
class SkylightSlideReportTask(
    private val info: EnterFromInfo2,
) {

    suspend fun run() {
        TraceLogger.begin("SkylightStoryNegativeFeedbackTrackServiceImpl@bd4b.checkToReportSkylightSlide\$1")
            // This suspends without blocking the thread; cancelling the coroutine during the wait
            // throws CancellationException, so no report is made.
            delay(2000L)
            val b = info
            FeedbackStore2.reportSkylightSlide(b) { info.feature }
        TraceLogger.end("SkylightStoryNegativeFeedbackTrackServiceImpl@bd4b.checkToReportSkylightSlide\$1")
            }
}
