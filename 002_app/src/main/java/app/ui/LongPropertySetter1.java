/*
 * Function1 that writes a long captured at construction into the target state's primaryTime,
 * ignoring its argument and returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongPropertySetter1 extends LambdaBase implements Function1 {
    public final PublicScreenState2 target;
    public final long value;

    public LongPropertySetter1(PublicScreenState2 state, long value1) {
        super(1);
        this.target = state;
        this.value = value1;
    }

    @Override
    public final Object invoke(Object p0) {
        this.target.primaryTime = this.value;
        return Unit.INSTANCE;
    }
}
