/*
 * Callback fired by AnswerTextWatcher after it stores a question's new answer text.
 */
package app.ui;

public interface AnswerChangeListener {
    void onAnswerChanged();
}
