/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a no-argument Kotlin function that calls
 * resumeIfWasPlaying. Its counterpart is DragStartAction, whose invoke calls pausePlayer on the
 * same component type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragEndAction extends FunctionReferenceImpl implements Function0<Unit> {
    public DragEndAction(Object obj) {
        super(0, obj, AIEffectVideoPreviewComponent.class, "onDragEnd", "onDragEnd()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((AIEffectVideoPreviewComponent) this.receiver).resumeIfWasPlaying();
        return Unit.INSTANCE;
    }
}
