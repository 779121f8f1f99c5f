/*
 * When invoked, sends a survey "@show" report for the given questionnaire, but only if a report
 * URL can be read from reportParams. The event parameters come from the session info and an
 * optional record id. The region comes from the i18n service. The request body is then built and
 * handed to SurveyApiHolder.report.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyReportParam
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyRequestBody
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

class SurveyShowEventSender(
    private val reportParams: HashMap<String, @JvmSuppressWildcards Any?>,
    private val questionnaire: FeelgoodSurveyQuestionnaire,
    private val sessionInfo: app.ui.SearchInfo2,
    private val extras: HashMap<String, Any?>?
) {
    operator fun invoke() {
        // The record id is used only when the "extra" key holds a String; a null map or any other
        // value type gives null, which is still passed on.
        val recordId = extras?.get("extra") as? String
        val eventParams = SurveyRequestHelper.buildEventParams(sessionInfo, recordId)
        // When getReportUrl returns null, nothing is built or sent.
        SurveyRequestHelper.getReportUrl(reportParams)?.let { url ->
            val region = pluggableSpi(I18nServiceApi::class.java)
                ?.getI18nManagerService()
                ?.getRegion(AppContextHolder3.getContext())
                .orEmpty()
            val commonParams = FeelgoodSurveyReportParam(
                eventParams,
                "search.survey.example",
                region,
                3,
                SurveyDeviceInfo.getDeviceInfo()
            )
            val surveyRequestParam = FeelgoodSurveyRequestBody(
                "YOUR_SURVEY_ID",
                "@show",
                commonParams,
                questionnaire.questionnaireID.orEmpty(),
                questionnaire.submitID.orEmpty()
            )
            SurveyApiHolder.report(
                url = url,
                body = surveyRequestParam
            )
        }
    }
}
