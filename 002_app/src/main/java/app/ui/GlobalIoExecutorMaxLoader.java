/*
 * Reads the int setting "global_io_executor_max" from SettingsManager2 on each invoke and returns
 * it boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GlobalIoExecutorMaxLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "global_io_executor_max", true);
	}

	public GlobalIoExecutorMaxLoader() {
		super(0);
	}
}
