/*
 * Reads the boolean setting "opt_npth_dump_stack" from SettingsManager2 on each invoke and returns
 * it autoboxed for NpthDumpStackFlag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NpthDumpStackLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "opt_npth_dump_stack", true, false);
	}

	public NpthDumpStackLoader() {
		super(0);
	}
}
