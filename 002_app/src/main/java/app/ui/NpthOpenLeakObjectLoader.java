/*
 * Reads the boolean setting "npth_open_leak_object" from SettingsManager2 on each invoke and
 * returns it autoboxed for NpthOpenLeakObjectFlag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NpthOpenLeakObjectLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "npth_open_leak_object", true, false);
	}

	public NpthOpenLeakObjectLoader() {
		super(0);
	}
}
