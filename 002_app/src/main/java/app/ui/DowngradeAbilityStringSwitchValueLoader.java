/*
 * Reads DowngradeAbilityStringSwitchFlag.lazyValue, casts it to Boolean, and returns the unboxed
 * value reboxed, so stringSwitchValue mirrors the first lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeAbilityStringSwitchValueLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return ((Boolean) DowngradeAbilityStringSwitchFlag.lazyValue.getValue()).booleanValue();
	}

	public DowngradeAbilityStringSwitchValueLoader() {
		super(0);
	}
}
