/*
 * Reads the boolean setting "coroutine_exception_opt" from SettingsManager2 on each invoke and
 * returns it autoboxed for CoroutineExceptionOptFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CoroutineExceptionOptLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "coroutine_exception_opt", true, false);
	}

	public CoroutineExceptionOptLoader() {
		super(0);
	}
}
