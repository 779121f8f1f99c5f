/*
 * Passes a Boolean from a one-argument Kotlin function to the preview component's
 * updateVideoSeekMode.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayBinding extends FunctionReferenceBase implements Function1<Boolean, Unit> {
    public PlayBinding(Object obj) {
        super(1, obj, Video2StickerPreviewComponent.class, "play", "play(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // A null argument makes unboxing throw NullPointerException, so callers must pass true or
        // false.
        boolean z = ((Boolean) p0).booleanValue();
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).updateVideoSeekMode(z);
        return Unit.INSTANCE;
    }
}
