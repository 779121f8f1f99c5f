/*
 * Permission handler that shows nothing and immediately calls the callback's cancel().
 */
package app.ui;

import android.app.Activity;

public final class ImmediateCancelPermissionHandler implements PermissionHandler {
	@Override
	public final void request(Activity activity, ActionCallback7 callback, String[] permissions) {
		callback.cancel();
	}
}
