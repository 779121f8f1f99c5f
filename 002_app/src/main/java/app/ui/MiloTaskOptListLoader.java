/*
 * Reads the string setting "milo_task_opt_list" through getStringWithMode on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MiloTaskOptListLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		try {
			return SettingsManager2.getInstance().getStringWithMode(31744, 2, "milo_task_opt_list", "", true);
		} catch (Throwable e) {
			// Any throwable from the read is swallowed, and the empty string is returned instead.
			return "";
		}
	}

	public MiloTaskOptListLoader() {
		super(0);
	}
}
