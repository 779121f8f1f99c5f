/*
 * Shared editor action listener that consumes the Done action by returning true, which skips the
 * default Done handling; every other action id returns false and proceeds normally.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchDoneListener implements TextView.OnEditorActionListener {
    public static final SearchDoneListener INSTANCE = new SearchDoneListener();

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
}
