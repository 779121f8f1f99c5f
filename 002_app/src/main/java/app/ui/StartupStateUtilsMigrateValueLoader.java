/*
 * Reads StartupStateUtilsMigrateFlag.lazyValue, casts it to Boolean, and returns the unboxed value
 * reboxed, so migrateValueLazy mirrors the first lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartupStateUtilsMigrateValueLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return ((Boolean) StartupStateUtilsMigrateFlag.lazyValue.getValue()).booleanValue();
	}

	public StartupStateUtilsMigrateValueLoader() {
		super(0);
	}
}
