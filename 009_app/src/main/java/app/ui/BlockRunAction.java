/*
 * Adapts a stored Function0 block into an action: each invoke runs the block once and then returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockRunAction extends Lambda implements Function0<Unit> {
	public final Function0<Unit> block;

	public BlockRunAction(Function0<Unit> block) {
		super(0);
		this.block = block;
	}

	@Override
	public final Unit invoke() {
		(this.block).invoke();
		return Unit.INSTANCE;
	}
}
