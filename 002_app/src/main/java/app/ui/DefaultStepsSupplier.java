/*
 * Supplies the migration step list used by BoardDslMigrator: one BoardTransformer in an immutable
 * singleton list.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class DefaultStepsSupplier extends Lambda implements Function0 {
	@Override
	public final Object invoke() {
		return Collections.singletonList(new BoardTransformer());
	}

	public DefaultStepsSupplier() {
		super(0);
	}

}
