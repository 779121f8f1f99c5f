/*
 * Dialog cancel listener that forwards each cancel to the stored callback's cancel(). It is built
 * from a DialogActionCallback.
 */
package app.ui;

import android.content.DialogInterface;

public final class CallbackCancelListener implements DialogInterface.OnCancelListener {
	public final ActionCallback7 callback;

	public CallbackCancelListener(DialogActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		callback.cancel();
	}
}
