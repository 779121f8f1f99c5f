/*
 * Suspends for the survey's showDurationMs, or 30000 ms when that value or anything before it is
 * null, then exits the sheet with exit_method set to timeout, between trace markers.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet

import kotlinx.coroutines.delay

suspend fun awaitSurveyTimeout(sheet: LightSurveyFeedbackSheet) {
    TraceLogger.begin("LightSurveyFeedbackSheet@7261.show\$3")
    val surveyVm = sheet.surveyViewModel
    val showMode = surveyVm?.surveyData?.showMode?.showDurationMs ?: 30000L
    delay(showMode)
    sheet.exit(mapOf(Pair("exit_method", "timeout")))
    TraceLogger.end("LightSurveyFeedbackSheet@7261.show\$3")
}
