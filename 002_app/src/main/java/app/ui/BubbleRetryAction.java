/*
 * One-argument callback that discards its argument and calls BubbleEntranceController.hideIcon
 * with the stored controller and request, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleRetryAction extends LambdaBase implements Function1 {

    public final BubbleEntranceController owner;
    public final PinCardRequest request;

    public BubbleRetryAction(BubbleEntranceController controller, PinCardRequest request) {
        // Arity 1 matches the Function1 that invoke implements.
        super(1);
        this.owner = controller;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        BubbleEntranceController.hideIcon(owner, request);
        return Unit.INSTANCE;
    }
}
