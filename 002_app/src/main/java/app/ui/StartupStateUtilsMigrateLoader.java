/*
 * Reads "startup_state_utils_migrate_opt" on invoke in runCatching style, so a throwable from the
 * settings read becomes false instead of escaping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartupStateUtilsMigrateLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		Object result;
		try {
			// On success the autoboxed Boolean is returned unchanged.
			result = SettingsManager2.getInstance().getBoolean(31744, "startup_state_utils_migrate_opt", true, false);
			Result2.constructor_impl(result);
		} catch (Throwable e) {
			// Example: if getBoolean throws, result holds a ResultFailure, the check below finds
			// its exception, and invoke returns Boolean.FALSE.
			result = new ResultFailure(e);
			Result2.constructor_impl(result);
		}

		// A failed read falls back to false
		return Result2.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result;
	}

	public StartupStateUtilsMigrateLoader() {
		super(0);
	}
}
