/*
 * Function1 bound to one AnimPanel. invoke forwards the int value of its Number argument to
 * onStopOriginalSoundTrackingTouch and returns Unit, so the void panel method can serve as a
 * Kotlin callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundTrackingStopFunction extends FunctionReferenceBase implements Function1 {
    public OriginalSoundTrackingStopFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "onStopOriginalSoundTrackingTouch", "onStopOriginalSoundTrackingTouch(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AnimPanel) this.receiver).onStopOriginalSoundTrackingTouch(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
