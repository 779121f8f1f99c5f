/*
 * Dialog key listener that consumes only the back key code, returning true for both its down and
 * up events so the dialog's own back handling does not run; every other key returns false.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener2 implements DialogInterface.OnKeyListener {
    public static final BackKeyListener2 INSTANCE = new BackKeyListener2();

    public BackKeyListener2() {
    }

    // Consumes the back key (KEYCODE_BACK == 4)
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == 4;
    }
}
