/*
 * A no-argument callback that passes ComposerPanelState.EXPANDED to the captured state-change
 * function each time it runs. It has no condition, so repeated calls repeat the request.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandStateCallback extends LambdaBase implements Function0<Unit> {
    public final Function1<ComposerPanelState, Unit> onStateChange;

    @SuppressWarnings("unchecked")
    public ExpandStateCallback(Function1<? super ComposerPanelState, Unit> function1) {
        super(0);
        this.onStateChange = (Function1<ComposerPanelState, Unit>) function1;
    }

    @Override
    public final Object invoke() {
        this.onStateChange.invoke(ComposerPanelState.EXPANDED);
        return Unit.INSTANCE;
    }
}
