/*
 * Shared-instance dialog key listener: it consumes both back-key down and up, cancels the dialog
 * on up, and returns false for every other key.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

	public static final BackKeyDismissListener INSTANCE = new BackKeyDismissListener();

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK != keyCode) {
			return false;
		}
		if (KeyEvent.ACTION_UP == event.getAction())
			dialog.cancel();
		return true;
	}
}
