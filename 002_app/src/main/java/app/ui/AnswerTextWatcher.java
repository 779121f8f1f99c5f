/*
 * Keeps the question adapter's answer map in step with a text field. After every edit it replaces
 * the question's stored answer set with the field's current text, then notifies the adapter's
 * change listener. The holder gives access to the shared adapter, so every watcher writes into the
 * same map, keyed by question id.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.HashSet;

public final class AnswerTextWatcher implements TextWatcher {
    public final QuestionViewHolder holder;
    public final com.bytedance.android.livesdkapi.depend.model.live.debug.Question question;
    public AnswerTextWatcher(QuestionViewHolder holder, com.bytedance.android.livesdkapi.depend.model.live.debug.Question question) {
        this.holder = holder;
        this.question = question;
    }
    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable is ignored. Empty text is stored as the empty string, so a cleared field
        // still leaves one entry in the set.
        if (s != null) {
            QuestionViewHolder viewHolder = this.holder;
            com.bytedance.android.livesdkapi.depend.model.live.debug.Question question = this.question;
            String value = s.toString();
            String text = TextUtils.isEmpty(value) ? "" : value;
            // Without a question, the answer is filed under id 0.
            long questionId = question != null ? question.questionId : 0L;
            com.bytedance.android.livesdkapi.depend.model.live.debug.Answer answer = viewHolder.adapter.answerMap.get(questionId);
            if (answer != null) {
                if (answer.answers != null) {
                    // Clearing before adding keeps only the latest text in the set.
                    answer.answers.clear();
                }
            } else {
                answer = new com.bytedance.android.livesdkapi.depend.model.live.debug.Answer(questionId, new HashSet<String>());
            }
            answer.answers.add(text);
            // For an existing answer this re-puts the same object. For a new answer it registers
            // it in the map.
            viewHolder.adapter.answerMap.put(questionId, answer);
            AnswerChangeListener listener = viewHolder.adapter.answerChangeListener;
            if (listener != null) {
                listener.onAnswerChanged();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
