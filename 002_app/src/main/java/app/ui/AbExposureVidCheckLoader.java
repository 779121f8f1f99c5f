/*
 * Reads the boolean setting "is_ab_exposure_vid_check_enabled" from SettingsManager2 on each
 * invoke and returns it autoboxed for AbExposureVidCheckFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbExposureVidCheckLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "is_ab_exposure_vid_check_enabled", true, false);
	}

	public AbExposureVidCheckLoader() {
		super(0);
	}
}
