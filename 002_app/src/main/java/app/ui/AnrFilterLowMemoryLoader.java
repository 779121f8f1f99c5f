/*
 * Reads the boolean setting "optimize_anr_filter_low_memory" from SettingsManager2 on each invoke
 * and returns it autoboxed for AnrFilterLowMemoryFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnrFilterLowMemoryLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "optimize_anr_filter_low_memory", true, false);
	}

	public AnrFilterLowMemoryLoader() {
		super(0);
	}
}
