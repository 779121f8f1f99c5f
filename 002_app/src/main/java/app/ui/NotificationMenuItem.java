/*
 * Menu entry that calls open on the current GroupChatApiProvider state with the activity, the
 * conversation id and notification_page, then reports a notify event. Title and icon are fixed.
 * Visibility uses the same type, flag, ownership and filter-tab checks as the mute item.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import online.lihon.tiktok.R;

public final class NotificationMenuItem extends MessageRequestTracker {
    public final int titleRes = 2131832159;
    public final int iconRes = R.raw.icon_bell;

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
        // Group chats stay visible unless the flags are off and the user is the owner. In that
        // case they face the same check below as other types.
        if (conversation.getConversationType() != ConversationType2.GROUP || !GroupChatFlags.enabled && ChatMergeAnalyticsDefault.INSTANCE.isOwner(conversation)) {
            FilterTabType filterTabType = null;
            ChatSession chatSession = this.session;
            if (chatSession instanceof ConversationPageKey) {
                filterTabType = ((ConversationPageKey) chatSession).filterTabType;
            }
            // The item is hidden only outside the spam tab and when isVisibleFor rejects the
            // conversation.
            if (filterTabType != FilterTabType.SPAM && !MessageRequestTracker.isVisibleFor(this.conversation)) {
                return false;
            }
        }
        return true;
    }

    public NotificationMenuItem(Activity activity, ChatEvent chatEvent, ConversationPageKey pageKey) {
        super(activity, chatEvent, pageKey);
    }

    @Override
    public final void onClick() {
        String str;
        GroupChatState value = GroupChatApiProvider.state.getValue();
        Activity access$getActivity$p = this.activity;
        Conversation conversation = this.conversation;
        // A missing conversation or id is passed as an empty string, so open is still called.
        if (conversation == null || (str = conversation.getConversationId()) == null) {
            str = "";
        }
        value.open(access$getActivity$p, str, "notification_page");
        MessageRequestTracker.report$default(this, "notify", null, null, 6);
    }
}
