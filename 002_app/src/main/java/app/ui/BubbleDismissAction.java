/*
 * One-argument callback that ignores its argument, hides the icon for the stored request through
 * BubbleEntranceController.hideIcon, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleDismissAction extends LambdaBase implements Function1 {

    public final BubbleEntranceController owner;
    public final PinCardRequest request;

    public BubbleDismissAction(BubbleEntranceController controller, PinCardRequest request) {
        // Arity 1 given to LambdaBase matches the single-argument Function1 contract.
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
