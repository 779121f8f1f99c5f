/*
 * Pinned item for a link-mic anchor guide message whose display text and user are both null,
 * leaving all other behaviour to MessageHolder.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;

public final class LinkMicAnchorGuideMessageItem extends MessageHolder<LinkMicAnchorGuideMessage> {
    public LinkMicAnchorGuideMessageItem(LinkMicAnchorGuideMessage message) {
        super(message);
    }

    @Override
    public final CharSequence buildDisplayText() {
        return null;
    }

    @Override
    public final boolean isPinned() {
        return true;
    }

    @Override
    public final User getUser() {
        return null;
    }
}
