/*
 * Keeps an AbstractPromptInputView in step with its editor: it reports the empty state, enforces
 * textLengthLimit, and for accepted text updates currentContent, the count label and the edited
 * flag.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.b0;

public final class PromptTextWatcher3 implements TextWatcher {
    public final AbstractPromptInputView owner;

    public PromptTextWatcher3(AbstractPromptInputView owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable == null) return;
        String str2 = editable.toString();
        boolean flag = b0.LJLJI(str2).toString().length() == 0;
        owner.onEmptyStateChanged(flag);
        // Over-long text is cut through updateContent, whose setText re-enters this watcher with
        // the shorter text, which then takes the else branch. Example: limit 200 and 205
        // characters typed; the re-entry stores 200 characters and shows 200/200.
        if (str2.length() > owner.getTextLengthLimit()) {
            owner.updateContent(str2.substring(0, owner.getTextLengthLimit()));
            owner.onLengthLimitExceeded();
        } else {
            owner.currentContent = str2;
            if (owner.countView != null) {
                var sb = StringBuilderUtils.obtain();
                owner.countView.setText(StringBuilderUtils.build(sb.append(owner.currentContent.length()).append('/').append(owner.textLengthLimit)));
            }
            if (owner.focusStarted) {
                owner.setEdited(true);
            }
        }
    }
}
