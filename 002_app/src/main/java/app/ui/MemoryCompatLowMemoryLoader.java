/*
 * Reads the int setting "memory_compat_low_memory" from SettingsManager2 on each invoke and
 * returns it boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemoryCompatLowMemoryLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "memory_compat_low_memory", true);
	}

	public MemoryCompatLowMemoryLoader() {
		super(0);
	}
}
