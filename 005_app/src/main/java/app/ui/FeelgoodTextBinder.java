/*
 * Mirrors each text change into the bound view and records it in SearchSurveyState.lastText, a
 * static field shared by every instance.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

public final class FeelgoodTextBinder implements TextListener {
    public final TuxTextView textView;

    public FeelgoodTextBinder(TuxTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onTextChanged(String text) {
        this.textView.setText(text);
        SearchSurveyState.lastText = text;
    }
}
