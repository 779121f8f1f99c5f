/*
 * Reads the long setting "global_io_executor_reset_delay" from SettingsManager2 on each invoke and
 * returns it boxed as a Long, not an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GlobalIoExecutorResetDelayLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getLong(31744, 0L, "global_io_executor_reset_delay", true);
	}

	public GlobalIoExecutorResetDelayLoader() {
		super(0);
	}
}
