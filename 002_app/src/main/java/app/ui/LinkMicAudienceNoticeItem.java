/*
 * Item for a link-mic audience notice that starts expanded; collapse clears the flag, and nothing
 * here sets it back. It supplies no display text and no user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicAudienceNoticeMessage;

public final class LinkMicAudienceNoticeItem extends MessageHolder<LinkMicAudienceNoticeMessage> {
    public boolean expanded = true;

    public LinkMicAudienceNoticeItem(LinkMicAudienceNoticeMessage message) {
        super(message);
    }

    @Override
    public final CharSequence buildDisplayText() {
        return null;
    }

    @Override
    public final User getUser() {
        return null;
    }

    @Override
    public final void collapse() {
        expanded = false;
    }
}
