package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanFlagTransform extends LambdaBase implements Function1<FlagState, FlagState> {
    public final boolean flag;

    public BooleanFlagTransform(boolean flag) {
        super(1);
        this.flag = flag;
    }

    /**
     * Unlike the other flag transforms, this accepts a null input because it is never touched.
     */
    @Override
    public final Object invoke(Object input) {
        // replaces the flag state with one holding the captured flag
        return new FlagState(flag);
    }
}
