/*
 * Loads the platform migration array from SettingsRepository and falls back to
 * SkylightMigrationConfig.defaultValue when the read throws, gives null or gives an empty array.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SkylightMigrationDataLoader extends LambdaBase<int[]> implements Function0<int[]> {
	public SkylightMigrationDataLoader() {
		super(0);
	}

	@Override
	public final int[] invoke() {
		Object obj;
		try {
			// Any Throwable from the read or from this cast is caught and wrapped as a failure, so
			// the loader returns the default instead of throwing.
			obj = (int[]) SettingsRepository.getInstance().getValue(int[].class, SkylightMigrationConfig.defaultValue, "feed_skylight_platform_migration_data_layer", true);
			ResultWrapper.constructor_impl(obj);
		} catch (Throwable e) {
			obj = new ResultFailure(e);
			ResultWrapper.constructor_impl(obj);
		}
		boolean isFailure = ResultWrapper.isFailure_impl(obj);
		int[] data = null;
		// For example, a read returning {1, 0, 1} is returned as is, while {} yields the default.
		int[] parsed = (int[]) (isFailure ? null : obj);
		// An empty settings array counts as missing
		if (parsed != null) {
			if (parsed.length != 0) {
				data = parsed;
			}
			if (data != null) {
				return data;
			}
		}

		return SkylightMigrationConfig.defaultValue;
	}
}
