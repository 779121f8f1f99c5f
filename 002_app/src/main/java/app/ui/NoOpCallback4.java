/*
 * One-argument function, declared as arity 1 through super(1), that ignores its argument and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpCallback4 extends LambdaBase implements Function1 {
	public NoOpCallback4() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		return Unit.INSTANCE;
	}
}
