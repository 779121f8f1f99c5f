/*
 * Synchronously reports a skylight slide for the given EnterFromInfo2 together with the loaded
 * awemes, inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Body of SkylightStoryNegativeFeedbackTrackServiceImpl.onLoadMore:
 * calls FeedbackStore2.reportSkylightSlide with the loaded awemes.
 */
class SkylightLoadMoreReportTask(
    private val service: EnterFromInfo2,
    private val awemes: List<Aweme>,
) {

    fun run() {
        TraceLogger.begin("SkylightStoryNegativeFeedbackTrackServiceImpl@bd4b.onLoadMore\$1")
            val b = service
            // The lambda captures awemes, so reportSkylightSlide gets the list only when it calls
            // the lambda.
            FeedbackStore2.reportSkylightSlide(b) { awemes }
        TraceLogger.end("SkylightStoryNegativeFeedbackTrackServiceImpl@bd4b.onLoadMore\$1")
            }
}
