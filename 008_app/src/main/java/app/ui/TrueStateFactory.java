/*
 * Maps any BoolFlagHolder2 to a new holder set to true. The incoming value is never read.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TrueStateFactory extends LambdaBase implements Function1<BoolFlagHolder2, BoolFlagHolder2> {
    @Override
    public final BoolFlagHolder2 invoke(BoolFlagHolder2 ignored) {
        return new BoolFlagHolder2(true);
    }

    public TrueStateFactory() {
        super(1);
    }
}
