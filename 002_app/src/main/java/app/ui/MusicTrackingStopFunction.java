/*
 * Function1 bound to an AnimPanel. Each invoke converts its Number argument to an int, forwards it
 * to onStopMusicTrackingTouch and returns Unit, because the target returns nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicTrackingStopFunction extends FunctionReferenceBase implements Function1 {
    public MusicTrackingStopFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "onStopMusicTrackingTouch", "onStopMusicTrackingTouch(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AnimPanel) this.receiver).onStopMusicTrackingTouch(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
