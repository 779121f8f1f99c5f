/*
 * Function that returns the same captured FlagState instance for every input, including null,
 * since the argument is never read.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FlagConstantTransform extends LambdaBase implements Function1<FlagState, FlagState> {
    public final FlagState flag;

    public FlagConstantTransform(FlagState flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        return flag;
    }
}
