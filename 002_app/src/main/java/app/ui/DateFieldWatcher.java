/*
 * Reports a CardFieldState's current value to onValueChange on every text change, reading the
 * value from the owner rather than from the changed text.
 */
package app.ui;

import android.widget.EditText;

public final class DateFieldWatcher extends FormatWatcherBase {
    public final CardFieldState owner;

    public DateFieldWatcher(EditText editText, CardFieldState cardFieldState) {
        super(editText, 2, "/", 4);
        this.owner = cardFieldState;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
    }
}
