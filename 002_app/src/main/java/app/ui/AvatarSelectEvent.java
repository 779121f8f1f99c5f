/*
 * Immutable pair of an avatar, which may be null, and a flag marking it selected or not.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarSelectEvent {
    public final Avatar avatar;
    public final boolean selected;

    public AvatarSelectEvent(Avatar avatar2, boolean z) {
        this.avatar = avatar2;
        this.selected = z;
    }
}
