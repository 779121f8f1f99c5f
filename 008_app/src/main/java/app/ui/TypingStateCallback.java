/*
 * Each time it runs, reports a panel state derived from the captured text to the captured
 * state-change function: COLLAPSED when b0.LJJJJIZL(text) is true, otherwise TYPING.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class TypingStateCallback extends LambdaBase implements Function0<Unit> {
    public final String text;
    public final Function1<ComposerPanelState, Unit> onStateChange;

    public TypingStateCallback(String str, Function1 function1) {
        super(0);
        this.onStateChange = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        this.onStateChange.invoke(b0.LJJJJIZL(this.text) ? ComposerPanelState.COLLAPSED : ComposerPanelState.TYPING);
        return Unit.INSTANCE;
    }
}
