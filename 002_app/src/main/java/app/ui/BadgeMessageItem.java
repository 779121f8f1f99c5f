/*
 * Item for a locally built action message: the icon resource and text come straight from the
 * message, while the user and avatar come from the screen context's user.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;

public final class BadgeMessageItem extends MessageHolder<LocalActionMessage> {
    public BadgeMessageItem(LocalActionMessage message) {
        super(message);
    }

    @Override
    public final int getIconResId() {
        return ((LocalActionMessage) message).resIcon;
    }

    @Override
    public final User getUser() {
        return getScreenContext().user;
    }

    @Override
    public final ImageModel getIcon() {
        // Yields null instead of failing when the screen context holds no user.
        return getScreenContext().user != null ? getScreenContext().user.getAvatarThumb() : null;
    }

    @Override
    public final CharSequence buildDisplayText() {
        return ((LocalActionMessage) message).messageText;
    }
}
