/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a one-argument function that takes a boxed
 * Float and passes it to seekToFraction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekPlayerAction extends FunctionReferenceImpl implements Function1<Float, Unit> {
    public SeekPlayerAction(Object obj) {
        super(1, obj, AIEffectVideoPreviewComponent.class, "onSeekPlayer", "onSeekPlayer(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float f) {
        ((AIEffectVideoPreviewComponent) this.receiver).seekToFraction(f.floatValue());
        return Unit.INSTANCE;
    }
}
