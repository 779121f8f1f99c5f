/*
 * Reads the boolean setting "opt_gson_tostring_region" from SettingsManager2 on each invoke and
 * returns it autoboxed for GsonToStringRegionFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GsonToStringRegionLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "opt_gson_tostring_region", true, false);
	}

	public GsonToStringRegionLoader() {
		super(0);
	}
}
