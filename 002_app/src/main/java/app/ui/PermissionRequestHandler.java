/*
 * Permission handler that first shows an alert dialog built from subclass hooks for title, message
 * and button texts; the negative text defaults to a string resource. The negative button and the
 * back key both call dialog.cancel. That cancel goes to the PermissionCancelListener, which
 * informs the callback and then onCancelled. Subclasses supply the texts and may override the
 * cancel and finish hooks.
 */
package app.ui;

import android.app.Activity;

public abstract class PermissionRequestHandler implements PermissionHandler {

	public abstract String getMessage(Activity activity, String... permissions);

	public String getNegativeButtonText(Activity activity) {
		return activity.getString(2131853320);
	}

	public abstract String getPositiveButtonText(Activity activity);

	public abstract String getTitle(Activity activity);

	public void onCancelled() {
	}

	public void onFinished() {
	}

	@Override
	public final void request(Activity activity, ActionCallback7 callback, String[] permissions) {
		AlertDialogBuilder3 builder = new AlertDialogBuilder3(activity);
		builder.title = getTitle(activity);
		builder.message = getMessage(activity, permissions);
		String positiveText = getPositiveButtonText(activity);
		// The positive button wraps this handler and the callback, with the value 8; its handling
		// lives in OnPermissionClickWrapper.
		OnPermissionClickWrapper permWrapper = new OnPermissionClickWrapper(this, callback, 8);
		builder.setPositiveButton(permWrapper, positiveText, false);
		String negativeText = getNegativeButtonText(activity);
		builder.setNegativeButton(new CancelOnClickListener(), negativeText, false);
		builder.keyListener = new BackKeyCancelListener();
		builder.cancelable = false;
		builder.cancelListener = new PermissionCancelListener(this, callback);
		AlertDialog3 dialog = builder.build();
		DialogHelper.register(dialog, "555");
		ViewUtils.showDialog(dialog);
	}
}
