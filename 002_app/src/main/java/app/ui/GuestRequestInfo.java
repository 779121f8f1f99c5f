/*
 * Immutable record of one guest request, holding its action type, requesting user, sequence
 * number, enabled flag and expire time, all set once in the constructor.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class GuestRequestInfo {

    public final RoomActionType type;

    public final User user;

    public final long sequence;

    public final boolean enabled;

    public final long expireTime;

    public GuestRequestInfo(RoomActionType type, User user, long sequence, boolean enabled, long expireTime) {
        this.type = type;
        this.user = user;
        this.sequence = sequence;
        this.enabled = enabled;
        this.expireTime = expireTime;
    }
}
