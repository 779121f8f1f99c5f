/*
 * Reads the boolean setting "get_thread_tid_opt" from SettingsManager2 on each invoke and returns
 * it autoboxed for GetThreadTidOptFlag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GetThreadTidOptLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "get_thread_tid_opt", true, false);
	}

	public GetThreadTidOptLoader() {
		super(0);
	}
}
