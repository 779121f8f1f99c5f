/*
 * Click listener that calls DebugLogger5.clearLog; LogDialogClickListener binds it to the dialog
 * backdrop.
 */
package app.ui;

import android.view.View;

public final class ClearLogClickListener extends DebouncedClickListener {
    public final void doClick(View view) {
        DebugLogger5.clearLog();
    }
}
