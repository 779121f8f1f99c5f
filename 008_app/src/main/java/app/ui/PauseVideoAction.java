/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a no-argument Kotlin function. Each invoke
 * calls pauseVideo on it, the opposite of PlayVideoAction, and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PauseVideoAction extends FunctionReferenceImpl implements Function0<Unit> {
    public PauseVideoAction(Object obj) {
        super(0, obj, AIEffectVideoPreviewComponent.class, "onPauseVideo", "onPauseVideo()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((AIEffectVideoPreviewComponent) this.receiver).pauseVideo();
        return Unit.INSTANCE;
    }
}
