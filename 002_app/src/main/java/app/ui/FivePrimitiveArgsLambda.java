/*
 * A five-argument callback that unboxes its second to fifth arguments as boolean, long, boolean
 * and int. It discards each value and always returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class FivePrimitiveArgsLambda extends LambdaBase implements Combiner4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ((Boolean) obj2).booleanValue();
        ((Number) obj3).longValue();
        ((Boolean) obj4).booleanValue();
        ((Number) obj5).intValue();
        return Unit.INSTANCE;
    }

    public FivePrimitiveArgsLambda() {
        super(5);
    }
}
