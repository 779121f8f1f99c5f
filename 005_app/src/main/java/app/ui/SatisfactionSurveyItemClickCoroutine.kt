/*
 * Handles a tap on a satisfaction-survey option after a 50 ms delay. If the feature flag is on and
 * the tapped option's key maps to a non-empty sub-questionnaire, the sub-questionnaire is shown
 * and the current card fades out and collapses to zero height over 200 ms. Otherwise the answer is
 * posted as a submit event, cached under the aweme's aid and tracked, and the card is marked
 * answered. Both paths run between trace marks.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.AnswerData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.AnswerDataContent
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import java.util.ArrayList
import kotlinx.coroutines.delay

internal suspend fun SearchSatisfactionSurveyAssem.onSurveyOptionClicked(
    list: ArrayList<FeelgoodOptionData>,
    position: Int
) {
        TraceLogger.begin("SearchSatisfactionSurveyAssem@43ec.bindRecyclerViewData$1$2\$onItemClick$2")
        delay(50L)
        val extendSubQuestionnaireErrorCollapse = FeelgoodSurveyFlag.isEnabled()
        // With the flag off, matchedSubQuestionnaire is null, so the tap always takes the
        // direct-answer path.
        val matchedSubQuestionnaire = if (extendSubQuestionnaireErrorCollapse) {
            surveyShowParams?.surveyModel?.questionnaire?.let { questionnaire ->
                QuestionnaireUtils.findSubQuestionnaire(questionnaire, (ListProtector.get(list, position) as FeelgoodOptionData).optionKey)
            }
        } else {
            null
        }
        
        if (matchedSubQuestionnaire != null && matchedSubQuestionnaire.isNotEmpty()) {
            
            pendingShow = false
            // The tapped option's position, key and text reach the sub-questionnaire through
            // TypedValueHolder, together with the aweme, the search context ability and
            // extraParams.
            contentHandler?.show(
                surveyStub,
                getContext(),
                TypedValueHolder(
                    surveyShowParams,
                    position,
                    (ListProtector.get(list, position) as FeelgoodOptionData).optionKey,
                    (ListProtector.get(list, position) as FeelgoodOptionData).text
                ),
                surveyShowParams?.aweme,
                AbilityLocator.find(AbilityLocator.ownerOf(this), ISearchContextAbility::class.java, null) as ISearchContextAbility?,
                extraParams
            )
            val answer = (ListProtector.get(list, position) as FeelgoodOptionData).optionKey // 记录用户选择了哪个选项
            itemView?.let { cv ->
                val combineTransitionAnimatorSet = AnimatorSet()
                // The fade and the height shrink both last 200 ms and play together, so the card
                // disappears as it collapses.
                val combineAlphaAnimator = ObjectAnimator.ofFloat(cv, View.ALPHA, 1.0f, 0.0f).apply {
                    duration = 200
                    addUpdateListener(SurveyAlphaUpdateListener(this@onSurveyOptionClicked))
                }
                // The height is captured before animating so the end listener receives
                // originHeight, along with the chosen option key.
                val originHeight = cv.height
                val combineAnimator = ValueAnimator.ofInt(cv.height, 0).apply {
                    duration = 200
                    addUpdateListener {
                        // update view countainer view height
                        cv.layoutParams.height = it.animatedValue as Int
                        // Calling requestLayout on every frame makes the parent reflow as the
                        // height drops, for example from 120 down to 0.
                        cv.requestLayout()
                    }
                }
                combineTransitionAnimatorSet.playTogether(combineAnimator, combineAlphaAnimator)
                combineTransitionAnimatorSet.addListener(SurveyCollapseAnimatorListener(this@onSurveyOptionClicked, cv, originHeight, answer))
                // play combine animator
                combineTransitionAnimatorSet.start()
            }
        } else {
            // 直接出答案
            val showTime = System.currentTimeMillis()
            // Without a start time, the -1 fallback turns the result into now plus 1 ms: a current
            // time of 5000 gives 5001.
            val duration = showTime - (surveyShowParams?.startTimeMillis ?: -1L)
            val index: Int = surveyShowParams?.questionIndex ?: -1
            
            val submitEvent = SubmitQuestionnaireEvent()
            submitEvent.setAnswerAction(surveyShowParams?.surveyModel?.questionnaire, SurveyAnswerAction)
            // The text value is the 1-based question index: questionIndex 2 submits "3", and a
            // missing index (-1) submits "0".
            submitEvent.setTextValue(surveyShowParams?.surveyModel?.questionnaire, SurveyTextValue((index + 1).toString()))
            submitEvent.appendParam("input_answer", SearchSurveyState.inputAnswer)
            submitEvent.appendParam("duration", duration.toString())
            attachAweme(submitEvent, surveyShowParams?.aweme)
            submitEvent.post()
        
            val currentQuestion = currentQuestion()
            val currentOptions = currentOptions()
            // Option data is looked up by questionIndex in the current options; with no options it
            // stays null, and AnswerDataContent wraps that null.
            val optionData = currentOptions?.let { options -> ListUtils.getOrNull(index, options) }
            val answerCache = AnswerCacheEntry().apply {
                // A missing question falls back to QuestionType.INVALID and an empty key; the last
                // argument is fixed at 0.
                this.answer = AnswerData(
                    currentQuestion?.questionType ?: QuestionType.INVALID.type,
                    currentQuestion?.let { cq ->
                        cq.questionKey ?: ""
                    } ?: "",
                    AnswerDataContent(optionData),
                    0
                )
                active = true
            }
        
            val cache = AnswerCache.getInstance()
            // Caching happens only when the aweme has a non-null aid, while tracking and
            // setAnswerState(true) run in every case.
            surveyShowParams?.aweme?.aid?.let { aid -> cache.store.save(aid, answerCache) }
            FeelgoodAnswerTracker.track(surveyShowParams?.aweme, duration)
            setAnswerState(true)
        }
        TraceLogger.end("SearchSatisfactionSurveyAssem@43ec.bindRecyclerViewData$1$2\$onItemClick$2")
}
