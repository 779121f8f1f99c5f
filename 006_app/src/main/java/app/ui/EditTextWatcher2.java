/*
 * Text watcher that ignores the before-change and on-change callbacks. After each edit it asks the
 * host to run buildKey and then awaitDrawable, in that order.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches EditText changes and syncs state with the controller.
 */
public final class EditTextWatcher2 implements TextWatcher {
    public final EditorHost6 host;

    public EditTextWatcher2(EditorHost6 host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.buildKey();
        host.awaitDrawable();
    }
}
