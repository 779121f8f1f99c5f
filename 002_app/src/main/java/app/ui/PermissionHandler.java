/*
 * Requests permissions from an activity and reports the outcome through the callback.
 */
package app.ui;

import android.app.Activity;

public interface PermissionHandler {
	void request(Activity activity, ActionCallback7 callback, String[] permissions);
}
