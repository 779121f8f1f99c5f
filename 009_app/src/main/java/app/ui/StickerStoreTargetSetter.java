/*
 * Writes the stored StickerPanelConfig2 into the value field of the ValueHolder it is given; an
 * argument of another type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerStoreTargetSetter extends LambdaBase implements Function1 {
    public final StickerPanelConfig2 target;

    @Override
    public final Object invoke(Object p1) {
        ((ValueHolder) p1).value = target;
        return Unit.INSTANCE;
    }

    public StickerStoreTargetSetter(StickerPanelConfig2 target) {
        super(1);
        this.target = target;
    }
}
