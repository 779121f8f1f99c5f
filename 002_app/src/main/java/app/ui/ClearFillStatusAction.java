/*
 * Lets a FillStatusController's clear-and-hide step be stored and run later as a callback; the
 * controller given to the constructor is the receiver that each call uses.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapper that calls FillStatusController.clearFillStatusAndHide().
 */
public final class ClearFillStatusAction extends FunctionReferenceBase implements Function0 {

    public ClearFillStatusAction(FillStatusController lifecycleObj) {
        super(0, lifecycleObj, FillStatusController.class, "clearFillStatusAndHide", "clearFillStatusAndHide()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FillStatusController) receiver).clearFillStatusAndHide();
        // Unit is returned because a Function0 must yield an object.
        return Unit.INSTANCE;
    }
}
