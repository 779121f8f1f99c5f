/*
 * No-argument function that returns the SkylightContainer's isOpenPending result, boxed as a
 * Boolean, at the moment of each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GetOffsetFunction
        extends LambdaBase
        implements Function0 {
    public final SkylightContainer controller;

    public GetOffsetFunction(SkylightContainer controller) {
        super(0);


        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.controller.isOpenPending());
    }
}
