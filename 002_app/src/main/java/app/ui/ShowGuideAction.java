/*
 * Turns each audience apply event into a guide entry on the helper. The applicant, position and
 * event go into a GuestApplyInfo2 with the helper's click handler, which enqueueInfo then
 * receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles new audience apply events by enqueueing guide info.
 */

public final class ShowGuideAction extends LambdaBase implements Function1 {
    public final AgreeApplyGuideHelper helper;

    @Override
    public final Object invoke(Object obj) {
        AudienceApplyEvent audienceApplyEvent = (AudienceApplyEvent) obj;
        AgreeApplyGuideHelper helper = this.helper;
        helper.getClass();
        // Keeping the event in the entry lets a later accept click read its apply id for the
        // permit events.
        helper.enqueueInfo(new GuestApplyInfo2(
            audienceApplyEvent.user,
            null,
            0L,
            audienceApplyEvent.position,
            helper.clickHandler,
            null,
            audienceApplyEvent,
            128));
        return Unit.INSTANCE;
    }

    public ShowGuideAction(AgreeApplyGuideHelper helper) {
        super(1);
        this.helper = helper;
    }
}
