/*
 * Holds the survey's Keva repo and version, and sends survey tracking events off the caller's
 * thread.
 */
package app.ui

import com.bytedance.keva.Keva

object PromptFeedbackSurvey {
    @JvmField
    val repo = Keva.getRepo("prompt_feedback_survey")
    @JvmField
    var version = 0

    /**
     * The event is sent on EventTracker2's executor with the app's VERSION_CODE attached.
     */
    @JvmStatic
    fun trackEvent(eventName: String?) {
        EventTracker2.executor().execute(MobEventRunnable(
            "prompt_feedback_survey_tracker"
        ) {
            MobClickHelper.onEventV3(eventName, mapOf(
                "city" to "",
                "user_id" to "",
                "version_code" to BuildConfig.VERSION_CODE
            ))
        })
    }

}
