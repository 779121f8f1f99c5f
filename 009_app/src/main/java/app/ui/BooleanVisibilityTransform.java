/*
 * Function that ignores the VisibilityState it receives and returns a fresh one carrying the flag
 * fixed when the transform was built.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanVisibilityTransform extends LambdaBase implements Function1<VisibilityState, VisibilityState> {
    public final boolean flag;

    public BooleanVisibilityTransform(boolean flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        // replaces the visibility state with one holding the captured flag
        boolean flag = this.flag;
        // The getClass() call only throws NullPointerException for a null input.
        input.getClass();
        return new VisibilityState(flag);
    }
}
