/*
 * Forwards a CardFieldState's current value, read from the owner rather than the changed text, to
 * onValueChange while text changes and to afterValueChanged once a change is done.
 */
package app.ui;

import android.text.Editable;
import android.widget.EditText;

public final class CardFieldTextWatcher extends AfterTextWatcherBase {
    public final CardFieldState owner;

    public CardFieldTextWatcher(EditText editText, CardFieldState cardFieldState) {
        super(editText);
        this.owner = cardFieldState;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The base watcher runs first, so afterValueChanged sees the value after the base's own
        // handling.
        super.afterTextChanged(s);
        this.owner.getAfterValueChanged().invoke(this.owner.getValue());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
    }
}
