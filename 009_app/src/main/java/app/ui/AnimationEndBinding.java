/*
 * Adapts the preview component's updateMaskState to a one-argument Kotlin function, so a Boolean
 * event reaches the bound receiver.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationEndBinding extends FunctionReferenceBase implements Function1<Boolean, Unit> {
    public AnimationEndBinding(Object obj) {
        super(1, obj, Video2StickerPreviewComponent.class, "onAnimationEnd", "onAnimationEnd(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean
        // argument.
        boolean z = ((Boolean) p0).booleanValue();
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).updateMaskState(z);
        return Unit.INSTANCE;
    }
}
