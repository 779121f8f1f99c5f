/*
 * Reads the boolean setting "npth_async_dump" from SettingsManager2 on each invoke and returns it
 * autoboxed for NpthAsyncDumpFlag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NpthAsyncDumpLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "npth_async_dump", true, false);
	}

	public NpthAsyncDumpLoader() {
		super(0);
	}
}
