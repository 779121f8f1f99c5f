/*
 * Reads "fix_lego_init_crash" on invoke in runCatching style, so a throwable from the settings
 * read becomes false instead of escaping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FixLegoInitCrashLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		Object result;
		try {
			// On success the autoboxed Boolean is returned unchanged.
			result = SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "fix_lego_init_crash", true, false);
			Result2.constructor_impl(result);
		} catch (Throwable e) {
			// The ResultFailure marks a failed read so the check below can replace it with
			// Boolean.FALSE.
			result = new ResultFailure(e);
			Result2.constructor_impl(result);
		}

		// A failed read falls back to false
		return Result2.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result;
	}

	public FixLegoInitCrashLoader() {
		super(0);
	}
}
