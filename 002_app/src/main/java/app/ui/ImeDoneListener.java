/*
 * Shared editor action listener that consumes only action id 6, the value of
 * EditorInfo.IME_ACTION_DONE, and leaves every other action to default handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public static final ImeDoneListener INSTANCE = new ImeDoneListener();

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return i == 6;
    }
}
