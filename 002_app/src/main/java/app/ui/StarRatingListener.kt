/*
 * Maps a tapped star onto the question's options and leaves the timing and pending state to
 * SurveyRatingCard.
 */
package app.ui

import com.bytedance.android.livesdk.survey.model.SurveyQuestion
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel

/**
 * Listener for rating star selection.
 *
 * Called when user selects a star rating. Sets the selected option and
 * schedules showing the second-level question if the option has one and the
 * survey version is 5, otherwise schedules the answer submission.
 *
 * @param question The rating question with options
 * @param viewModel The survey view model
 * @param owner The rating card instance
 */
class StarRatingListener(
    val question: SurveyQuestion,
    val viewModel: PreviewSurveyViewModel,
    val owner: SurveyRatingCard
) : Function1<Any?, Unit> {
    override fun invoke(rating: Any?) {
        // The rating arrives untyped and must be a Number, or the cast throws.
        val position = (rating as Number).toInt()
        val options = question.optionList ?: return
        // Star n selects option n-1, so a rating of 3 picks the third option; a rating of 0, or
        // one past the end of the list, yields null and is ignored.
        val selectedOption = options.getOrNull(position - 1)
        // Picking the option that is already current does nothing, so repeated taps on one star
        // are not added or scheduled twice.
        if (selectedOption != null && viewModel.currentOption != selectedOption) {
            viewModel.currentOption = selectedOption
            viewModel.selectedOptions.add(selectedOption)

            // Check if second-level question is needed
            val hasSecondQuestion = !selectedOption.secondList.isNullOrEmpty()
            val isV5 = owner.surveyViewModel?.surveyData?.surveyVersion == 5L

            if (hasSecondQuestion && isV5) {
                owner.scheduleMultiSubmit()
            } else {
                owner.scheduleSingleSubmit()
            }
        }
    }
}
