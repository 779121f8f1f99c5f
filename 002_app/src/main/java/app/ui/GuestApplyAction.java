/*
 * No-argument callback for a guest apply entry that asks AgreeApplyGuideHelper for an
 * ApplyActionHandler matching the guest info. When a handler exists, it passes the handler and the
 * info to handleApply. Without one it only records a "guest_apply_anchor" click, and only while
 * RoomIdProvider is disabled and a user is present. It always returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestApplyAction extends LambdaBase implements Function0 {
    public final AgreeApplyGuideHelper presenter;
    public final GuestApplyInfo2 info;

    public GuestApplyAction(AgreeApplyGuideHelper agreeApplyGuideHelper, GuestApplyInfo2 guestApplyInfo2) {
        super(0);
        this.presenter = agreeApplyGuideHelper;
        this.info = guestApplyInfo2;
    }

    @Override
    public final Object invoke() {
        ApplyActionHandler handler = this.presenter.getActionHandler(this.info.guestInfo);
        if (handler != null) {
            this.presenter.handleApply(handler, this.info);
        } else {
            GuestApplyInfo2 info = this.info;
            if (!RoomIdProvider.isEnabled()) {
                User user = info.user;
                if (user != null) {
                    String userId = String.valueOf(user.getId());
                    ApplyTrackInfo event = info.event;
                    // The click carries the user id as a string and the event's param, or null
                    // when the info has no event.
                    ClickTracker10.track(userId, event != null ? event.param : null, "guest_apply_anchor");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
