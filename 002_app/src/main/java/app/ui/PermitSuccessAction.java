/*
 * Dismisses the guide named by a permit result event, giving the permit-success reason.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dismisses the card after a permit success.
 */

public final class PermitSuccessAction extends LambdaBase implements Function1 {
    public final AgreeApplyGuideHelper helper;

    @Override
    public final Object invoke(Object obj) {
        PermitResultEvent permitResultEvent = (PermitResultEvent) obj;
        // Uses the event's key rather than the helper's current key, so the permitted guide is
        // dismissed even if another one is showing.
        helper.dismissWithReason(permitResultEvent.key, GuideReason.PERMIT_SUCCESS.getReason());
        return Unit.INSTANCE;
    }

    public PermitSuccessAction(AgreeApplyGuideHelper helper) {
        super(1);
        this.helper = helper;
    }
}
