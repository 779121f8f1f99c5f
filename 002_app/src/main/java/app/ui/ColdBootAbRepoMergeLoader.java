/*
 * Reads "cold_boot_ab_repo_merge_opt" on invoke in runCatching style, so a throwable from the
 * settings read becomes false instead of escaping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootAbRepoMergeLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		Object result;
		// The catch branch stores a ResultFailure in result, and the check below uses it to tell a
		// failed read from a read Boolean.
		try {
			result = SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "cold_boot_ab_repo_merge_opt", true, false);
			Result2.constructor_impl(result);
		} catch (Throwable e) {
			result = new ResultFailure(e);
			Result2.constructor_impl(result);
		}

		// A failed read falls back to false
		return Result2.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result;
	}

	public ColdBootAbRepoMergeLoader() {
		super(0);
	}
}
