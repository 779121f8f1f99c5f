/*
 * Reads the int "downgrade_ability_performance_opt" on invoke in runCatching style, so a throwable
 * from the settings read never escapes to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeAbilityPerformanceOptLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		Object result;
		try {
			// On success the autoboxed Integer is returned as is.
			result = SettingsManager2.getInstance().getInt(31744, 0, "downgrade_ability_performance_opt", true);
			Result2.constructor_impl(result);
		} catch (Throwable e) {
			// Example: if getInt throws, result holds a ResultFailure, the check below sees its
			// exception, and invoke returns 0 instead of the failure object.
			result = new ResultFailure(e);
			Result2.constructor_impl(result);
		}

		// A failed read falls back to 0
		return Result2.exceptionOrNull_impl(result) != null ? Integer.valueOf(0) : result;
	}

	public DowngradeAbilityPerformanceOptLoader() {
		super(0);
	}
}
