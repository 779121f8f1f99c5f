/*
 * Forwards an int and a Boolean from a two-argument Kotlin function to the preview component's
 * postPlaybackState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatioModeBinding extends FunctionReferenceBase implements Function2<Integer, Boolean, Unit> {
    public RatioModeBinding(Object obj) {
        super(2, obj, Video2StickerPreviewComponent.class, "updateRatioMode", "updateRatioMode(IZ)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Number.intValue narrows other numeric types, so a Long 3 arrives as 3.
        int i = ((Number) p0).intValue();
        boolean z = ((Boolean) p1).booleanValue();
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).postPlaybackState(i, z);
        return Unit.INSTANCE;
    }
}
