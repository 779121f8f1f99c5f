/*
 * Row holder for the question list. It keeps the owning QuestionAdapter, whose answer map and
 * listener AnswerTextWatcher updates, plus the row's container and title views found in the
 * inflated layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final QuestionAdapter adapter;
    public final ViewGroup container;
    public final StyledTextView title;

    public QuestionViewHolder(QuestionAdapter questionAdapter, View view) {
        super(view);
        this.adapter = questionAdapter;
        ViewGroup viewGroup = view.findViewById(R.id.g45);
        this.container = viewGroup;
        StyledTextView tvDetectionQuestionTitle = view.findViewById(R.id.tv_detection_question_title);
        this.title = tvDetectionQuestionTitle;
    }
}
