/*
 * Kotlin one-argument function that passes a panel state on. If a callback was supplied, the
 * callback gets the state. Otherwise each call builds a new BeautyDefaultInitializer from the
 * filter, beauty, reset and smooth flags and the name nodeNameProvider returns at that moment,
 * then invokes it with the state. The result is always Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BeautyNodesLambda extends LambdaBase implements Function1 {
	public final Function1<BeautyPanelState2, Unit> callback;
	public final boolean enableFilter;
	public final Function0<String> nodeNameProvider;
	public final boolean enableBeauty;
	public final boolean enableReset;
	public final boolean enableSmooth;

    public BeautyNodesLambda(Function1<? super BeautyPanelState2, Unit> callback,
                             boolean enableFilter,
                             Function0<String> nodeNameProvider,
                             boolean enableBeauty,
                             boolean enableReset,
                             boolean enableSmooth) {
        // Declares arity 1 to the Kotlin lambda base.
        super(1);
        this.callback = (Function1<BeautyPanelState2, Unit>) callback;
        this.enableFilter = enableFilter;
        this.nodeNameProvider = nodeNameProvider;
        this.enableBeauty = enableBeauty;
        this.enableReset = enableReset;
        this.enableSmooth = enableSmooth;
    }

    @Override
    public final Object invoke(Object state) {
        Function1 lambda = this.callback;
		// nodeNameProvider is read only on this path, so it is never touched when a callback is
		// present.
		if (lambda == null) {
			lambda = new BeautyDefaultInitializer(
				enableFilter,
				nodeNameProvider.invoke(),
				enableBeauty,
				enableReset,
				enableSmooth);
		}
        lambda.invoke(state);
        return Unit.INSTANCE;
    }
}
