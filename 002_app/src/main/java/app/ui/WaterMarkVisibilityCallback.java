/*
 * Gets whether another widget is showing, stores it on the controller and asks the controller to
 * recompute watermark visibility.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaterMarkVisibilityCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final WaterMarkController controller;

    public WaterMarkVisibilityCallback(WaterMarkController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Unit invoke(Boolean added) {
        // A null Boolean would throw on unboxing; the flag is set before the update reads it.
        controller.otherWidgetShowing = added.booleanValue();
        controller.updateWaterMarkVisibility();
        return Unit.INSTANCE;
    }
}
