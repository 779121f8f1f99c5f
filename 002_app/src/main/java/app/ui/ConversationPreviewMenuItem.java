/*
 * Menu entry that, when clicked on a conversation, logs what is held in memory for it and then
 * starts a coroutine on the IO dispatcher with those values. The logged values are the
 * conversation, the last shown message, the last-message property and the stored preview draft
 * time. Visibility depends on a regression gate and the regression-test flag, and the title and
 * icon are fixed resources.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.chatlist.api.model.LastMessageProperty;
import com.ss.android.ugc.aweme.im.service.IDmHelper;

import online.lihon.tiktok.R;

public final class ConversationPreviewMenuItem extends MessageRequestTracker {
    @Override
    public final int getIconRes() {
        return R.raw.icon_multiple_square;
    }

    @Override
    public final int getTitleRes() {
        return 2131836588;
    }

    @Override
    public final boolean isVisible() {
        boolean regressionTest = AppContextHolder6.INSTANCE.isRegressionTest();
        // The item is hidden only when the gate is enabled and the app reports a regression test.
        // With the gate off, it stays visible even during a regression test.
        return !RegressionGate.isEnabled() || !regressionTest;
    }

    public ConversationPreviewMenuItem(Activity activity, ChatEvent chatEvent, ConversationPageKey pageKey) {
        super(activity, chatEvent, pageKey);
    }

    @Override
    public final void onClick() {
        Object data = this.event.data;
        // Click data of any other type does nothing, so nothing is logged or loaded.
        if (data instanceof Conversation) {
            Conversation conversation = (Conversation) data;
            ChatMessage message = null;
            // The last shown message comes from this item's own conversation field, not from the
            // clicked data. It stays null when that field is unset.
            Conversation current = this.conversation;
            if (current != null) {
                message = current.getLastShowMessage();
            }
            IDmHelper dmHelper = DmHelperProvider.get();
            // Without a DM helper, the property is logged and passed on as null.
            LastMessageProperty property = dmHelper != null ? dmHelper.getLastMessageProperty(conversation) : null;
            // Logs the in-memory state, then continues on the IO dispatcher.
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("conversationInMemory: ");
            stringBuilder.append(conversation);
            StringBuilderUtils.log(stringBuilder);
            stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("lastMsgInMemory: ");
            stringBuilder.append(message);
            StringBuilderUtils.log(stringBuilder);
            stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("propertyInMemory: ");
            stringBuilder.append(property);
            StringBuilderUtils.log(stringBuilder);
            String draftTime = ImRuntimeBridge.queryString(conversation.getConversationId(), "chat_cell_preview_draft_time_ms");
            Long parsed;
            long timestamp;
            // A missing or non-numeric draft time falls back to 0, so "abc" is logged and passed
            // as "0", while "42" stays "42".
            if (draftTime != null && (parsed = NumberParsing.toLongOrNull(draftTime)) != null) {
                timestamp = parsed;
            } else {
                timestamp = 0L;
            }
            String timestampText = String.valueOf(timestamp);
            stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("chatPreviewDraftTimestampInMemory: ");
            stringBuilder.append(timestampText);
            StringBuilderUtils.log(stringBuilder);
            String conversationId = conversation.getConversationId();
            // The loader receives the id, message, property, conversation, timestamp text and this
            // item, the same values that were just logged.
            CoroutineLauncher.launch$default(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new ConversationPreviewLoader(conversationId, message, property, conversation, timestampText, this, null), 3);
        }
    }
}
