/*
 * On each text change, reports a CardFormState's value to onValueChange, then sets its input type
 * to an empty string when the text is empty and to "normal" otherwise.
 */
package app.ui;

import android.text.TextUtils;

public final class ExpiryDateWatcher extends FormatWatcherBase {
    public final CardFormState owner;

    public ExpiryDateWatcher(CardFormState owner, EditTextView editTextView) {
        super(editTextView, 2, "/", 4);
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        this.owner.getOnValueChange().invoke(this.owner.getValue());
        this.owner.setInputType(TextUtils.isEmpty(s) ? "" : "normal");
    }
}
