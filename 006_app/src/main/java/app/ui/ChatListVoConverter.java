/*
 * Turns chat events whose payload is a Conversation and whose section is a RemixChatListSection
 * into RemixChatListItem view objects. canConvert checks both types. convert reads the related
 * item id, generate-task count and latest bot and user message ids through ConversationMapper2 and
 * logs them under the converter's tag. It then packs them, with the conversation's sort order,
 * name, icon, inbox type, update time and unread count, into a new item.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class ChatListVoConverter implements VoConverter<RemixChatListItem, RemixChatListVoKey> {
    public final RemixChatListVoKey key = new RemixChatListVoKey(null);
    public final String logTag;
    public final String tag;

    public ChatListVoConverter() {
        this.logTag = "remix_chat_list_vo_converter";
        this.tag = "remix_chat_list_vo_converter";
    }

    public final String getTag() {
        return this.tag;
    }

    public final VoKey getKey() {
        return this.key;
    }

    /**
     * Both checks must pass, so an event carrying a Conversation in any other section type is
     * rejected here.
     */
    public final boolean canConvert(ChatEvent<?> chatEvent) {
        return chatEvent.data instanceof Conversation && chatEvent.section instanceof RemixChatListSection;
    }

    public final ChatListItem convert(ChatEvent chatEvent, ChatSession chatSession) {
        // The payload type is checked again, so a call that skipped canConvert gets null for
        // non-Conversation data instead of a cast failure.
        Conversation conversation = chatEvent.data instanceof Conversation ? (Conversation) chatEvent.data : null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            String botConvRelatedItemId = ConversationMapper2.getBotConvRelatedItemId(conversation);
            Integer taskCount = ConversationMapper2.getBotConvGenerateTaskCount(conversation);
            // A missing count becomes 0 and a negative one is raised to 0, so the item never holds
            // a count below zero; for example -3 is stored as 0.
            int intValue = taskCount != null ? taskCount.intValue() : 0;
            if (intValue < 0) {
                intValue = 0;
            }
            Long botLatestMessageId = ConversationMapper2.getBotLatestMessageId(conversation);
            Long userLatestMessageId = ConversationMapper2.getUserLatestMessageId(conversation);
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(this.logTag,
                    StringBuilderPool.release(StringBuilderPool.acquire().append("convert, conversationId: ")
                    .append(conversation.getConversationId()).append(", botConvRelatedItemId: ")
                    .append(botConvRelatedItemId).append(", botConvGenerateTaskCount: ").append(intValue)
                    .append(", botLatestMessageId: ").append(botLatestMessageId).append(", userLatestMessageId: ")
                    .append(userLatestMessageId)));
            // Name and icon fall back to null when the conversation has no core info, while the
            // two message ids are passed on as the mapper returned them, possibly null.
            return new RemixChatListItem(chatEvent.listType, chatEvent.section, chatSession, conversation.getSortOrder(), conversation.getConversationId(), botConvRelatedItemId, intValue, botLatestMessageId, userLatestMessageId, coreInfo != null ? coreInfo.getName() : null, coreInfo != null ? coreInfo.getIcon() : null, conversation.getInboxType(), conversation.getUpdatedTime(), conversation.getUnreadCount());
        }
        return null;
    }
}
