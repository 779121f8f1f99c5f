/*
 * One-argument function that unboxes its Number argument without using it. It calls
 * expandContainer on the SkylightContainer with the visible flag fixed at construction and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetVisibleFunction
        extends LambdaBase
        implements Function1 {
    public final SkylightContainer controller;
    public final boolean visible;

    public SetVisibleFunction(SkylightContainer controller, boolean visible) {
        super(1);


        this.controller = controller;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object i) {
        ((Number) i).intValue();
        this.controller.expandContainer(this.visible);
        return Unit.INSTANCE;
    }
}
