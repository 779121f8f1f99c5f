/*
 * Dialog key listener that keeps the dialog fragment it was built with and returns false for every
 * key, so the dialog's normal key handling always runs.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.live.core.widget.BaseDialogFragment;

public final class BaseDialogKeyListener implements DialogInterface.OnKeyListener {
	public final BaseDialogFragment fragment;

	public BaseDialogKeyListener(BaseDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			event.getAction();
		}
		return false;
	}
}
