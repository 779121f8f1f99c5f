/*
 * Reads "downgrade_ability_string_switch" on invoke in runCatching style, so a throwable from the
 * settings read becomes false instead of escaping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeAbilityStringSwitchLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		Object result;
		try {
			// On success the autoboxed Boolean is returned unchanged.
			result = SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "downgrade_ability_string_switch", true, false);
			Result2.constructor_impl(result);
		} catch (Throwable e) {
			// Example: if getBooleanWithMode throws, result holds a ResultFailure, the check below
			// finds its exception, and invoke returns Boolean.FALSE.
			result = new ResultFailure(e);
			Result2.constructor_impl(result);
		}

		// A failed read falls back to false
		return Result2.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result;
	}

	public DowngradeAbilityStringSwitchLoader() {
		super(0);
	}
}
