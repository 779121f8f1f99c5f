/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a no-argument Kotlin function that calls
 * pausePlayer. Its counterpart is DragEndAction, whose invoke calls resumeIfWasPlaying on the same
 * component type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragStartAction extends FunctionReferenceImpl implements Function0<Unit> {
    public DragStartAction(Object obj) {
        super(0, obj, AIEffectVideoPreviewComponent.class, "onDragStart", "onDragStart()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((AIEffectVideoPreviewComponent) this.receiver).pausePlayer();
        return Unit.INSTANCE;
    }
}
