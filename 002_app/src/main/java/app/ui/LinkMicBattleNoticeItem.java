/*
 * Item for a link-mic battle notice that reports itself as pinned and returns null for both its
 * display text and its user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;

public final class LinkMicBattleNoticeItem extends MessageHolder<LinkMicBattleNoticeMessage> {
    public LinkMicBattleNoticeItem(LinkMicBattleNoticeMessage message) {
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
