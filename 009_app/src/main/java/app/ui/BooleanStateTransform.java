/*
 * Function that discards the incoming BooleanState and returns a new one built from the flag fixed
 * at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanStateTransform extends LambdaBase implements Function1<BooleanState, BooleanState> {
    public final boolean flag;

    public BooleanStateTransform(boolean flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        // replaces the state with one holding the captured flag
        boolean flag = this.flag;
        // The getClass() call only throws NullPointerException for a null input; its result is not
        // used.
        input.getClass();
        return new BooleanState(flag);
    }
}
