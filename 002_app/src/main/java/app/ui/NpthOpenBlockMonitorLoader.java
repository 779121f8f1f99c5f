/*
 * Reads the boolean setting "npth_open_block_monitor" from SettingsManager2 on each invoke and
 * returns it autoboxed for NpthOpenBlockMonitorFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NpthOpenBlockMonitorLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "npth_open_block_monitor", true, false);
	}

	public NpthOpenBlockMonitorLoader() {
		super(0);
	}
}
