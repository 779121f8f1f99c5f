/*
 * Reacts to active-status updates by pushing the current chat partner's entry into ChatController.
 * It reads the controller's active conversation, takes its item's user id, and looks that id up in
 * the update map. If any step is missing, the call returns Unit without touching the controller.
 */
package app.ui;

import java.util.Map;

import X._03X3;

import kotlin.Unit;

public final class ChatUpdateListener implements ActiveStatusListener {
    public final ChatController controller;

    public ChatUpdateListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object onUpdate(Map<String, ActiveStatusEntry> map, _03X3<? super Unit> continuation) {
        ChatItem item;
        ConversationRef conversationRef = this.controller.activeConversation;
        if (conversationRef != null && (item = conversationRef.item) != null) {
            String userId = item.getUserId();
            if (userId != null) {
                // Users absent from this update are skipped, so their earlier status stays as it
                // was.
                ActiveStatusEntry entry = map.get(userId);
                if (entry == null) {
                    return Unit.INSTANCE;
                }
                // The extracted status is handed over together with the conversation read from the
                // controller at this point.
                this.controller.updateActiveStatus(ActiveStatusExtractor.extract(entry), this.controller.activeConversation);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
