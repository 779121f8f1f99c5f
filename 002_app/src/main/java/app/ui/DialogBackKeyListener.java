/*
 * Dialog key listener that passes a back-key release to the fragment's onBackPressed and returns
 * its result as the consumed flag. Back-key down and every other key return false.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.LiveDialogFragment;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
	public final LiveDialogFragment dialogFragment;

	public DialogBackKeyListener(LiveDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
			return dialogFragment.onBackPressed();
		}
		return false;
	}
}
