/*
 * On each text change, reports a FormFieldState's value to onValueChange, then sets its input
 * method to an empty string for empty text and to "normal" otherwise.
 */
package app.ui;

import android.text.TextUtils;

public final class PlainValueWatcher extends SimpleTextWatcherBase {
    public final FormFieldState owner;

    public PlainValueWatcher(FormFieldState formFieldState) {
        this.owner = formFieldState;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
        this.owner.setInputMethod(TextUtils.isEmpty(s) ? "" : "normal");
    }
}
