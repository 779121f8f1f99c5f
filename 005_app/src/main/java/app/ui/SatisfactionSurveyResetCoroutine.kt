/*
 * Waits 1.5 s, then clears the submitted flag with setSubmitted(false) between trace marks; if the
 * coroutine is cancelled during the delay, neither the reset nor the trace end runs.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem
import kotlinx.coroutines.delay

internal suspend fun SearchSatisfactionSurveyAssem.setSubmittedState() {
        TraceLogger.begin("SearchSatisfactionSurveyAssem@43ec.setSubmittedState$1$1\$onAnimationEnd$1")
        delay(1500L)
        setSubmitted(false)
        TraceLogger.end("SearchSatisfactionSurveyAssem@43ec.setSubmittedState$1$1\$onAnimationEnd$1")
}
