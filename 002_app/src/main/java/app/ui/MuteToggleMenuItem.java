/*
 * Menu entry that toggles mute for the current conversation. The mute state is read once in the
 * constructor and fixes the title, the icon and the action sent on click, so a change made
 * elsewhere shows only in a newly built item. Visibility follows conversation type, group flags,
 * ownership and the filter tab.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import online.lihon.tiktok.R;

public final class MuteToggleMenuItem extends MessageRequestTracker {
    public final int iconRes;
    public final boolean muted;
    public final int titleRes;

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public final boolean isVisible() {
        Conversation conversation = this.conversation;
        if (conversation == null) {
            return true;
        }
        // Group chats skip the check below, and so stay visible, unless GroupChatFlags.enabled is
        // false and isOwner returns true. Every other conversation type goes through the check.
        if (conversation.getConversationType() != ConversationType2.GROUP || !GroupChatFlags.enabled && ChatMergeAnalyticsDefault.INSTANCE.isOwner(conversation)) {
            FilterTabType filterTabType = null;
            ChatSession chatSession = this.session;
            if (chatSession instanceof ConversationPageKey) {
                filterTabType = ((ConversationPageKey) chatSession).filterTabType;
            }
            // The item is hidden only outside the spam tab and when isVisibleFor rejects the
            // conversation. A one-to-one chat on the spam tab therefore stays visible.
            if (filterTabType != FilterTabType.SPAM && !MessageRequestTracker.isVisibleFor(this.conversation)) {
                return false;
            }
        }
        return true;
    }

    public MuteToggleMenuItem(Activity activity, ChatEvent<?> chatEvent, ChatSession chatSession) {
        super(activity, chatEvent, chatSession);
        Conversation conversation = this.conversation;
        // With no conversation, the item treats the chat as unmuted and offers to mute.
        boolean isMute = conversation != null ? conversation.isMute() : false;
        this.muted = isMute;
        this.titleRes = this.muted ? 2131832183 : 2131832181;
        this.iconRes = this.muted ? R.raw.icon_bell : R.raw.icon_bell_slash;
    }

    @Override
    public final void onClick() {
        boolean z = this.muted;
        String str = z ? "unmute" : "mute";
        ChatSessionHandler chatSessionHandler = this.sessionHandler;
        if (chatSessionHandler != null) {
            // This requests the opposite of the current state: muted sends false, unmuted sends
            // true. Without a session handler nothing is sent, yet the event below is still
            // reported.
            chatSessionHandler.setMute(true ^ z, new ResultCallback18(this, 8));
        }
        MessageRequestTracker.report$default(this, str, null, null, 6);
    }
}
