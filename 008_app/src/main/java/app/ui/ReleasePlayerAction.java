/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a no-argument Kotlin function. Each invoke
 * calls releasePlayer on it, the teardown side of OnInitPlayerFunction's initPlayer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleasePlayerAction extends FunctionReferenceImpl implements Function0<Unit> {
    public ReleasePlayerAction(Object obj) {
        super(0, obj, AIEffectVideoPreviewComponent.class, "onReleasePlayer", "onReleasePlayer()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((AIEffectVideoPreviewComponent) this.receiver).releasePlayer();
        return Unit.INSTANCE;
    }
}
