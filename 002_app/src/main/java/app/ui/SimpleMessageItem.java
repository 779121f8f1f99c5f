package app.ui;

import com.bytedance.android.live.base.model.user.User;

/**
 * Minimal item for a text-capable message that reports no user and leaves everything else to
 * MessageHolder.
 */
public final class SimpleMessageItem extends MessageHolder<TextCapableMessage> {
    public SimpleMessageItem(TextCapableMessage message) {
        super(message);
    }

    @Override
    public final User getUser() {
        return null;
    }
}
