/*
 * Boolean callback that, on true, launches the stored suspending action on the explore preload
 * scope; false does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendOnTrue extends Lambda implements Function1 {
	
	public final Function1<Continuation<? super Unit>, Object> action;
	
	public SuspendOnTrue(Function1<? super Continuation<? super Unit>, ? extends Object> function1) {
		super(1);
		this.action = (Function1<Continuation<? super Unit>, Object>) (Function1) function1;
	}
	
	@Override
	public final Object invoke(Object p0) {
		// Unboxing throws NullPointerException on a null argument.
		boolean arrived = (Boolean) p0;
		if (arrived) {
			// Each true builds a new RunAfterStarshipMatchedTask, so repeated true values launch
			// repeatedly.
			CoroutineLauncher.launch(ExplorePreloadManager.getScope(), null, null,
				new RunAfterStarshipMatchedTask(this.action, null), 3);
		}
		return Unit.INSTANCE;
	}
}
