/*
 * Singleton account listener that logs every account result and, for a successful event of type 1,
 * 2 or 3, pushes a new entrance state with both flags false, asks the data source to update the
 * entrance, and clears the pending flag.
 */
package app.ui;

import X._03C9;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarEntranceDynamicDataSource;

public final class SocialAvatarLoginListener implements AccountEventListener {
    
    public static final SocialAvatarLoginListener INSTANCE = new SocialAvatarLoginListener();

    @Override
    public final void onAccountResult(int type, boolean success, int reason, User user) {
        SocialAvatarEntranceDynamicDataSource source = SocialAvatarEntranceDynamicDataSource.INSTANCE;
        source.getLogger().log("DynamicEntranceSetting", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("SocialAvatarEntranceDynamicDataSource addLoginOrLogoutListener get type as ")
                        .append(type)
                        .append(", success is ").append(success)
                        .append(", loginReasonType as ").append(0)
                        .append(", user as ").append(user != null ? user.getUid() : null)));

        // Failed results stop after the log line, whatever their type.
        if (!success) {
            return;
        }

        // Only types 1, 2 and 3 refresh the entrance; any other type is ignored.
        if (!(type == 1 || type == 2 || type == 3)) {
            return;
        }

        _03C9 subject = (_03C9) SocialAvatarEntranceDynamicDataSource.entranceStateSubject.getValue();
        subject.onNext(new EntranceStateEvent(false, false));
        source.updateEntrance(true);
        SocialAvatarEntranceDynamicDataSource.pendingFlag.set(false);
    }
}
