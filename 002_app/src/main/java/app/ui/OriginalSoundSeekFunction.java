/*
 * Function1 bound to an AnimPanel. invoke takes the int value of its Number argument, so a Long or
 * Double is narrowed, then calls onOriginalSoundProgressBarSeek and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundSeekFunction extends FunctionReferenceBase implements Function1 {
    public OriginalSoundSeekFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "onOriginalSoundProgressBarSeek", "onOriginalSoundProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AnimPanel) this.receiver).onOriginalSoundProgressBarSeek(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
