/*
 * Function1 bound to an AnimPanel. invoke unboxes its Number argument to an int, passes it to
 * onMusicProgressBarSeek and returns Unit, because the target method returns nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicSeekFunction extends FunctionReferenceBase implements Function1 {
    public MusicSeekFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "onMusicProgressBarSeek", "onMusicProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AnimPanel) this.receiver).onMusicProgressBarSeek(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
