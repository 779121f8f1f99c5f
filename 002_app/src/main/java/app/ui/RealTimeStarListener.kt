/*
 * Handles star picks for RealTimeSurveyStarCardWidget and does inline what SurveyRatingCard keeps
 * in its own schedule methods. It sets one of the widget's pending flags, then runs or posts the
 * widget's second-question task or its submit task.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyStarCardWidget
import com.bytedance.android.livesdk.survey.model.SurveyQuestion

/**
 * Listener for rating star selection with delay support.
 *
 * Called when user selects a star rating. Marks pending state and schedules
 * submission after delay if necessary.
 *
 * @param question Question to be answered
 * @param widget RealTimeSurveyStarCardWidget instance
 */
class RealTimeStarListener(
    val question: SurveyQuestion,
    val widget: RealTimeSurveyStarCardWidget
) : Function1<Any?, Unit> {
    override fun invoke(rating: Any?) {
        // Star n maps to option n-1; positions outside the list are ignored, and so is a repeat
        // pick of the current option.
        val position = (rating as Number).toInt()
        val options = question.optionList ?: return
        val selectedOption = options.getOrNull(position - 1)
        if (selectedOption != null && widget.surveyViewModel?.currentOption != selectedOption) {
            // Set selected option
            widget.surveyViewModel?.apply {
                currentOption = selectedOption
                // The view model or its selected list may be null here, and then the pick is not
                // recorded.
                selectedOptions?.add(selectedOption)
            }

            // Check if second-level question is needed
            val hasSecondQuestion = !selectedOption.secondList.isNullOrEmpty()
            val isV5 = widget.surveyViewModel?.surveyData?.surveyVersion == 5L

            // Mark pending state and schedule submission
            if (hasSecondQuestion && isV5) {
                widget.pendingSecondQuestion = true
                val delayMs = widget.getSubmitDelay()
                if (delayMs > 0) {
                    // beforeDelayedSubmit runs before the handler is cleared and the task is
                    // posted, and only when there is a delay.
                    widget.beforeDelayedSubmit()
                    widget.getUiHandler().removeCallbacksAndMessages(null)
                    ViewUtils.postDelayed(delayMs, widget.getUiHandler(), widget.showSecondQuestionTask)
                } else {
                    // A zero or negative delay runs the task synchronously, inside this callback.
                    widget.showSecondQuestionTask.run()
                }
            } else {
                // Submit the answer, after the delay if one is set
                widget.pendingSubmit = true
                val delayMs = widget.getSubmitDelay()
                if (delayMs > 0) {
                    widget.beforeDelayedSubmit()
                    widget.getUiHandler().removeCallbacksAndMessages(null)
                    ViewUtils.postDelayed(delayMs, widget.getUiHandler(), widget.submitTask)
                } else {
                    widget.submitTask.run()
                }
            }
        }
    }
}
