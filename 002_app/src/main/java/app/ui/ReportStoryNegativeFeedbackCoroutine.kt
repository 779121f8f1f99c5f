/*
 * Reports story negative feedback for a session key, passing FeedbackStore2 the key and a holder
 * built from the key and the navigation event, inside trace markers.
 */
package app.ui

import kotlin.jvm.internal.AwS408S0200000_12_I1

class ReportStoryNegativeFeedbackCoroutine(
    private val sessionKey: EnterFromInfo2,
    private val navigationEvent: NavigationEvent2
) {
    fun run() {
        TraceLogger.begin("SkylightStoryNegativeFeedbackTrackServiceImpl@bd4b.report\$1")
        FeedbackStore2.reportStory(sessionKey, AwS408S0200000_12_I1(sessionKey, navigationEvent, 3))
        TraceLogger.end("SkylightStoryNegativeFeedbackTrackServiceImpl@bd4b.report\$1")
    }
}
