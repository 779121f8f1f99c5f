/*
 * Cancel listener for the permission dialog: it calls the callback's cancel() first, then the
 * handler's onCancelled hook, so the callback hears the outcome before the hook runs.
 */
package app.ui;

import android.content.DialogInterface;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
	public final PermissionRequestHandler host;
	public final ActionCallback7 callback;

	public PermissionCancelListener(PermissionRequestHandler host, ActionCallback7 callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		PermissionRequestHandler handler = host;
		ActionCallback7 cb = callback;
		cb.cancel();
		handler.onCancelled();
	}
}
