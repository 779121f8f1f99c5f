/*
 * Function1 that writes a boolean captured at construction into the target state's enabled field
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanPropertySetter extends LambdaBase implements Function1 {
    public final PublicScreenState2 target;
    public final boolean value;

    public BooleanPropertySetter(PublicScreenState2 state, boolean value1) {
        super(1);
        this.target = state;
        this.value = value1;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is ignored; the same value is written on every call.
        this.target.enabled = this.value;
        return Unit.INSTANCE;
    }
}
