/*
 * Editor action listener that removes focus from the given EditText when the keyboard's Done
 * action fires.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class ClearFocusOnDoneListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public ClearFocusOnDoneListener(EditText editText) {
        this.editText = editText;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Other actions are returned unconsumed, so the platform's default handling still runs
            // for them.
            return false;
        }
        this.editText.clearFocus();
        // Returning true consumes Done, so no other handler acts on it.
        return true;
    }
}
