/*
 * Receives conversation values from a flow and hands each non-null one to the title component's
 * bindConversation, which may suspend.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.title.component.AIRemixChatTitleComponent;

import kotlin.Unit;

public final class ChatTitleMessageCollector<T> implements FlowCollector {
    public final AIRemixChatTitleComponent component;

    // Passes the suspension marker through; otherwise completes with Unit.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires every emitted value to be a ConversationInfo or null; anything else
        // throws ClassCastException.
        ConversationInfo conversationInfo = (ConversationInfo) obj;
        Object result;
        // A null conversation completes at once with Unit and never reaches the component.
        if (conversationInfo == null) {
            result = Unit.INSTANCE;
        } else {
            result = component.bindConversation(conversationInfo, continuation);
            if (result != CoroutineIntrinsics.getSuspendedMarker()) {
                return Unit.INSTANCE;
            }
        }
        return result;
    }

    public ChatTitleMessageCollector(AIRemixChatTitleComponent aIRemixChatTitleComponent) {
        this.component = aIRemixChatTitleComponent;
    }
}
