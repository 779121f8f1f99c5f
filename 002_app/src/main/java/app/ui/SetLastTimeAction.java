/*
 * Callback that stores a time captured at construction into the shared state's lastTime. The
 * argument is ignored, so the stored value is the construction-time value, not the time of the
 * call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetLastTimeAction extends LambdaBase implements Function1 {
    public final long time;
    public final PublicScreenState2 publicScreenState;

    public SetLastTimeAction(PublicScreenState2 publicScreenState, long time) {
        super(1);
        this.publicScreenState = publicScreenState;
        this.time = time;
    }

    @Override
    public final Object invoke(Object value) {
        this.publicScreenState.lastTime = time;
        return Unit.INSTANCE;
    }
}
