/*
 * Kotlin one-argument callback that turns fans club events into status updates on
 * PlayTogetherController under the key is_fans_club_member.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FansClubStatusHandler extends LambdaBase implements Function1 {
    public final PlayTogetherController controller;

    public FansClubStatusHandler(PlayTogetherController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = "is_fans_club_member";
        MessageEvent3 messageEvent3 = (MessageEvent3) obj;
        int i = 0;
        // A member event with isMember true reports 1, and one with isMember false changes
        // nothing.
        if (messageEvent3 instanceof FansClubMemberMessage) {
            if (((FansClubMemberMessage) messageEvent3).isMember) {
                this.controller.getClass();
                PlayTogetherController.updateFansClubStatus(1, str);
            }
        } else if (messageEvent3 instanceof FansClubNonMemberMessage) {
            this.controller.getClass();
            PlayTogetherController.updateFansClubStatus(i, str);
        }
        return Unit.INSTANCE;
    }
}
