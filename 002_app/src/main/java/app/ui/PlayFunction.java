/*
 * Function1 bound to an AnimPanel. invoke casts its argument to Boolean, passes it to onPlay and
 * returns Unit to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayFunction extends FunctionReferenceBase implements Function1 {
    public PlayFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "onPlay", "onPlay(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AnimPanel) this.receiver).onPlay((Boolean) obj);
        return Unit.INSTANCE;
    }
}
