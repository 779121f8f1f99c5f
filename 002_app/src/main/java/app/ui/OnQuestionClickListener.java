/*
 * Callback that receives the holder of the survey question row that was clicked.
 */
package app.ui;

public interface OnQuestionClickListener {
    void onQuestionClick(SurveyQuestionViewHolder viewHolder);
}
