/*
 * Immutable event carrying an avatar's load state, progress value, avatar and message, together
 * with the state object it belongs to.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarLoadEvent {
    public final StylizeCallback state;
    public final StateEnum loadState;
    public final int progress;
    public final Avatar avatar;
    public final String message;

    public AvatarLoadEvent(StylizeCallback state, StateEnum loadState, int progress, Avatar avatar, String message) {
        this.state = state;
        this.loadState = loadState;
        this.progress = progress;
        this.avatar = avatar;
        this.message = message;
    }

    // 按位掩码选择默认参数：0x8 时 avatar 为 null，0x10 时 message 为 null
    public AvatarLoadEvent(StylizeCallback state, StateEnum loadState, int progress, Avatar avatar, String message, int defaultMask) {
        // Example: a mask of 0x18 sets both bits, so avatar and message are null whatever was
        // passed; a mask of 0 keeps both arguments.
        this(state, loadState, progress, (defaultMask & 8) != 0 ? null : avatar, (defaultMask & 0x10) == 0 ? message : null);
    }
}
