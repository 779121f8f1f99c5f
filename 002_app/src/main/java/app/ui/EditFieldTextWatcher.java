/*
 * Forwards an EditFieldState's current value to onValueChange during each edit and to
 * afterValueChanged after it; both read the owner's value, not the Editable or CharSequence passed
 * in.
 */
package app.ui;

import android.text.Editable;

public final class EditFieldTextWatcher extends SimpleTextWatcherBase {
    public final app.ui.EditFieldState owner;

    public EditFieldTextWatcher(app.ui.EditFieldState editFieldState) {
        this.owner = editFieldState;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.owner.getAfterValueChanged().invoke(this.owner.getValue());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
    }
}
