/*
 * On each text change, reports a FormFieldState's value to onValueChange, then sets its input
 * method to an empty string for null or empty text and to "normal" otherwise.
 */
package app.ui;

import android.text.TextUtils;

public final class InputMethodWatcher extends WatcherBase {
    public final FormFieldState owner;

    public InputMethodWatcher(FormFieldState owner, EditTextView editTextView) {
        super(editTextView);
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
        this.owner.setInputMethod(TextUtils.isEmpty(s) ? "" : "normal");
    }
}
