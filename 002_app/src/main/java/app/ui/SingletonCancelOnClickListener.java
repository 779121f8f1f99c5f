/*
 * Shared, stateless dialog button listener that cancels the dialog for any button pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class SingletonCancelOnClickListener implements DialogInterface.OnClickListener {

	public static final SingletonCancelOnClickListener INSTANCE = new SingletonCancelOnClickListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
