/*
 * Reads the int setting "opt_settings_tostring_size" from SettingsManager2 on each invoke and
 * returns it boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SettingsToStringSizeLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "opt_settings_tostring_size", true);
	}

	public SettingsToStringSizeLoader() {
		super(0);
	}
}
