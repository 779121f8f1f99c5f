/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a no-argument Kotlin function. Each invoke
 * calls playVideo on it, the opposite of PauseVideoAction, and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayVideoAction extends FunctionReferenceImpl implements Function0<Unit> {
    public PlayVideoAction(Object obj) {
        super(0, obj, AIEffectVideoPreviewComponent.class, "onPlayVideo", "onPlayVideo()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((AIEffectVideoPreviewComponent) this.receiver).playVideo();
        return Unit.INSTANCE;
    }
}
