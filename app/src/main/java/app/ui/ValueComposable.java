/*
 * Replays ComposableContentDraw.drawContent for a captured value with a new composer. The
 * invoke-time integer is ignored, and the captured changed bits are forwarded with bit 0 set, e.g.
 * 4 becomes 5.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueComposable extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final Object value;
    public final int changed;

    @Override
    public final Unit invoke(UiComposer obj, Integer obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        ComposableContentDraw.drawContent(value, composer, changed | 1);
        return Unit.INSTANCE;
    }

    /**
     * Takes the bits first and the value second, the reverse of the order drawContent receives
     * them.
     */
    public ValueComposable(int i, Object obj) {
        super(2);
        this.value = obj;
        this.changed = i;
    }
}
