/*
 * ActionCallback7 that relays to an optional DialogHelper10: cancel notifies the helper and then
 * runs the onCancel function, while execute only notifies the helper.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionCallback implements ActionCallback7 {
	public final DialogHelper10 dialogHelper;
	public final Function0<Unit> onCancel;

	public DialogActionCallback(DialogHelper10 dialogHelper, Function0<Unit> onCancel) {
		this.dialogHelper = dialogHelper;
		this.onCancel = onCancel;
	}

	@Override
	public final void cancel() {
		DialogHelper10 helper = dialogHelper;
		if (helper != null) {
			helper.notifyCancel();
		}
		// onCancel runs even when dialogHelper is null.
		onCancel.invoke();
	}

	@Override
	public final void execute() {
		DialogHelper10 helper = dialogHelper;
		if (helper != null) {
			helper.notifyExecute();
		}
	}
}
