/*
 * Closure over a CardResolver and a string that forwards a float value, together with that string,
 * to the node holder's setStyle.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PercentStyleSetter extends Lambda implements Function1 {
    public PercentStyleSetter(CardResolver manager, String edge) {
        super(1);
        this.manager = manager;
        this.edge = edge;
    }

    public final CardResolver manager;
    public final String edge;

    @Override
    public final Object invoke(Object p1) {
        // Any Number is narrowed to float; null or a non-Number argument throws.
        float v = ((Number) p1).floatValue();
        CardResolver target = this.manager;
        String edgeStr = this.edge;
        Float force = v;
        if (force != null) {
            float vv = force.floatValue();
            // Unlike the margin and padding setters, the string is not parsed into an EdgeType; it
            // reaches setStyle unchanged, after the value.
            target.getNodeHolder().setStyle(vv, edgeStr);
        }
        return Unit.INSTANCE;
    }
}
