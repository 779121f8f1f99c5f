/*
 * Callback that receives the holder of the survey option row that was selected.
 */
package app.ui;

public interface OnQuestionSelectListener {
    void onQuestionSelect(SurveyOptionViewHolder optionViewHolder);
}
