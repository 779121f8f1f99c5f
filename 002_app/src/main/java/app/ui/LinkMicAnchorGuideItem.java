/*
 * Item for a link-mic anchor guide message that reports itself as pinned and supplies neither
 * display text nor a user; both of those overrides return null.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;

public final class LinkMicAnchorGuideItem extends MessageHolder<LinkMicAnchorGuideMessage> {
    public LinkMicAnchorGuideItem(LinkMicAnchorGuideMessage message) {
        super(message);
    }

    @Override
    public final boolean isPinned() {
        return true;
    }

    @Override
    public final CharSequence buildDisplayText() {
        return null;
    }

    @Override
    public final User getUser() {
        return null;
    }
}
