/*
 * Updates the chat title whenever the current conversation changes, choosing a preview or a normal
 * title. A BooleanRef passed in by the creator makes the first-conversation hook fire once.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.title.component.AIRemixChatTitleComponent;

import kotlin.Unit;

public final class ChatTitleSwitchCollector<T> implements FlowCollector {
    public final AIRemixChatTitleComponent component;
    public final BooleanRef isFirst;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ConversationInfo conversationInfo = (ConversationInfo) obj;
        // A null conversation clears the title by passing null and leaves isFirst untouched, so
        // the hook still waits for the first real conversation.
        if (conversationInfo == null) {
            component.updateTitle(null);
        } else {
            // The flag is cleared before the hook runs, so only the first non-null emission
            // reaches onFirstConversation.
            if (isFirst.element) {
                isFirst.element = false;
                component.onFirstConversation(conversationInfo);
            }
            // Preview mode is checked on every emission; for example, id "c1" goes to
            // updatePreviewTitle while previewing and to updateTitle otherwise.
            if (component.isPreviewMode()) {
                component.updatePreviewTitle(conversationInfo.conversationId);
            } else {
                component.updateTitle(conversationInfo.conversationId);
            }
        }
        return Unit.INSTANCE;
    }

    public ChatTitleSwitchCollector(AIRemixChatTitleComponent aIRemixChatTitleComponent, BooleanRef booleanRef) {
        this.component = aIRemixChatTitleComponent;
        this.isFirst = booleanRef;
    }
}
