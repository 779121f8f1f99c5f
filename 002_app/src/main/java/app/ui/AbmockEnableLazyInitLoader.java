/*
 * Reads the boolean setting "opt_abmock_enable_lazy_init" from SettingsManager2 on each invoke and
 * returns it autoboxed for AbmockEnableLazyInitFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbmockEnableLazyInitLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "opt_abmock_enable_lazy_init", true, false);
	}

	public AbmockEnableLazyInitLoader() {
		super(0);
	}
}
