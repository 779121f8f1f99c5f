/*
 * Waits the given delay, then closes the survey with finishSurvey(false). A toast with a fixed
 * string resource is shown on the content view only if the assem still has a context.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel.SearchWholePageSurveyCardAssem

/** Continuation of SearchWholePageSurveyCardAssem#submit: waits, closes the survey and shows a toast. */
private suspend fun surveySubmitDelayContinuation(
  delay: Long,
  assem: SearchWholePageSurveyCardAssem,
) {
  TraceLogger.beginSection("SearchWholePageSurveyCardAssem@5d8e.submit$2")
  kotlinx.coroutines.delay(delay)
  assem.finishSurvey(false)
  assem.context?.let { ctx ->
    ToastBuilder(assem.contentView).apply {
      setMessage(ctx.getText(2131847203))
      show()
    }
  }
  TraceLogger.endSection("SearchWholePageSurveyCardAssem@5d8e.submit$2")
}
