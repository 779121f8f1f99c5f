/*
 * Function1 callback that receives an AudienceApplyDetail for a two-user application. Unless the
 * helper's auto-accept guide is active, it runs the helper's action handler for that seat position
 * with a guide describing both users.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the dual-user agree guide unless the auto-accept seat guide is active.
 */

public final class AutoAcceptGuideAction extends LambdaBase implements Function1 {
    public final AgreeApplyGuideHelper helper;

    @Override
    public final Object invoke(Object obj) {
        AudienceApplyDetail audienceApplyDetail = (AudienceApplyDetail) obj;
        helper.getClass();
        // While auto-accept is active the detail is only logged and dropped, so this path shows no
        // competing guide.
        if (AgreeApplyGuideHelper.isAutoAcceptActive()) {
            Logger13.info(
                "AgreeApplyGuideHelper",
                "skip dual-user agree guide: auto-accept seat guide has higher priority");
        } else {
            ApplyActionHandler applyActionHandler = helper.findActionHandler(audienceApplyDetail.position);
            // When no handler is found for the position, nothing is shown.
            if (applyActionHandler != null) {
                AgreeApplyGuideHelper helper = this.helper;
                helper.runAction(applyActionHandler,
                    new GuestApplyInfo2(null,
                        new Pair(
                            audienceApplyDetail.firstUser,
                            audienceApplyDetail.secondUser),
                        0L,
                        audienceApplyDetail.position,
                        (GuideStateHolder) helper.viewModelLazy.getValue(),
                        null,
                        new AudienceApplyEvent(
                            audienceApplyDetail.firstUser,
                            audienceApplyDetail.position,
                            audienceApplyDetail.info,
                            audienceApplyDetail.extra,
                            null,
                            null),
                        128));
            }
        }
        return Unit.INSTANCE;
    }

    public AutoAcceptGuideAction(AgreeApplyGuideHelper helper) {
        super(1);
        this.helper = helper;
    }
}
