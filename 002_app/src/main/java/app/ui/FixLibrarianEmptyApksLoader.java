/*
 * Reads the int setting "fix_librarian_empty_apks" from SettingsManager2 on each invoke and
 * returns it boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FixLibrarianEmptyApksLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "fix_librarian_empty_apks", true);
	}

	public FixLibrarianEmptyApksLoader() {
		super(0);
	}
}
