/*
 * Reads the boolean setting "memory_process_quit_startup" from SettingsManager2 on each invoke and
 * returns it autoboxed for MemoryProcessQuitStartupFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemoryProcessQuitStartupLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "memory_process_quit_startup", true, false);
	}

	public MemoryProcessQuitStartupLoader() {
		super(0);
	}
}
