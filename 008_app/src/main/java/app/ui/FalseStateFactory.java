/*
 * Maps any BoolFlagHolder2 to a new holder set to false. The incoming value is never read.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FalseStateFactory extends LambdaBase implements Function1<BoolFlagHolder2, BoolFlagHolder2> {
    @Override
    public final BoolFlagHolder2 invoke(BoolFlagHolder2 ignored) {
        return new BoolFlagHolder2(false);
    }

    public FalseStateFactory() {
        super(1);
    }
}
