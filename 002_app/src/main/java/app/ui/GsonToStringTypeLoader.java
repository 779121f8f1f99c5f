/*
 * Reads the int setting "opt_gson_tostring_type" from SettingsManager2 on each invoke and returns
 * it boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GsonToStringTypeLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "opt_gson_tostring_type", true);
	}

	public GsonToStringTypeLoader() {
		super(0);
	}
}
