/*
 * Dialog key listener that consumes every back-key event and cancels the dialog on key release;
 * other keys pass through unhandled.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyCancelListener implements DialogInterface.OnKeyListener {
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK != keyCode) {
			return false;
		}
		// Key-down is still consumed, so only the release cancels, once per press.
		if (KeyEvent.ACTION_UP == event.getAction())
			dialog.cancel();
		return true;
	}
}
