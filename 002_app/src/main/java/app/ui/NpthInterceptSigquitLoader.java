/*
 * Reads the boolean setting "npth_intercept_sigquit" from SettingsManager2 on each invoke and
 * returns it autoboxed for NpthInterceptSigquitFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NpthInterceptSigquitLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "npth_intercept_sigquit", true, false);
	}

	public NpthInterceptSigquitLoader() {
		super(0);
	}
}
