/*
 * Submits the whole-page survey answers. It builds report parameters from the search info and the
 * impression id taken from logParams, then resolves the submit URL from the header. If a URL is
 * found, it sends the request through FeelgoodSurveyApi. The returned stream is subscribed on the
 * worker scheduler, observed on the IO scheduler and handed to SurveySubmitResultConsumer.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyReportParam
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodWholePageSurveySubmitRequestBody
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel.SearchWholePageSurveyCardAssem
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.concurrent.ExecutionException

/** Continuation of SearchWholePageSurveyCardAssem#submit: posts the survey answers. */
private suspend fun surveySubmitContinuation(
  answerTime: Long,
  assem: SearchWholePageSurveyCardAssem,
  questionnaire: FeelgoodSurveyQuestionnaire,
  searchInfo: SearchInfo2,
  logParams: HashMap<String, Any>?,
  header: HashMap<String, Any>,
) {
  TraceLogger.beginSection("SearchWholePageSurveyCardAssem@5d8e.submit$3$1")
  val answerList = assem.answerList
  val imprId = logParams?.get("extra") as? String
  val requestParams = SurveyRequestHelper.buildReportParams(searchInfo, imprId)
  // When no URL is resolved, nothing is sent and the function only closes its trace section.
  SurveyRequestHelper.resolveSubmitUrl(header)?.let { url ->
    val questionaireId = questionnaire.questionnaireID ?: ""
    // A missing questionnaire id or submit id falls back to an empty string instead of stopping
    // the submit. So does a region when the i18n service is unavailable.
    val submitId = questionnaire.submitID ?: ""
    val spi = pluggableSpi<I18nServiceApi>(I18nServiceApi::class.java)
    val region = spi?.getI18nManager()?.getRegion(AppContextHolder3.getContext()) ?: ""
    val request = try {
      FeelgoodSurveyApi.service.submitWholePageSurvey(
        "application/json",
        url,
        FeelgoodWholePageSurveySubmitRequestBody(
          "FEELGOOD_APP_ID",
          questionaireId,
          submitId,
          answerTime,
          FeelgoodSurveyReportParam(
            requestParams,
            "feedback.example",
            region,
            3,
            CastTools.userId(),
          ),
          answerList,
        ),
      )
    } catch (e: ExecutionException) {
      // An ExecutionException thrown while building the call becomes an error stream. The consumer
      // then gets it through the same subscription as a response.
      ReactiveStream.error(e)
    }
    request
      .subscribeOn(SchedulerProvider.worker())
      .observeOn(IoScheduler.get())
      .subscribe(SurveySubmitResultConsumer)
  }
  TraceLogger.endSection("SearchWholePageSurveyCardAssem@5d8e.submit$3$1")
}
