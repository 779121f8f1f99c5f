/*
 * No-argument function that returns the SkylightContainer's expanded flag, boxed as a Boolean,
 * each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GetFeedResponseFunction
        extends LambdaBase
        implements Function0 {
    public final SkylightContainer controller;

    public GetFeedResponseFunction(SkylightContainer controller) {
        super(0);


        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.controller.expanded);
    }
}
