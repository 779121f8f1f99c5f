/*
 * Supplies the fetch count for DefaultTimeout: it calls SettingsManager.LIZLLL, then widens the
 * int that LJ returns for the fetch count key and 20 to a long.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class SkylightFetchCountSupplier extends LambdaBase implements Function0 {
	public SkylightFetchCountSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		SettingsManager.LIZLLL();

		return (long) SettingsManager.LJ("story_skylight_fetch_count_setting", 20);
	}
}
