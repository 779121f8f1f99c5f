/*
 * Formats a Conversation into a single log string of id, name and updated time joined by '#'.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConversationLogFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Conversation conversation = (Conversation) obj;
        if (conversation == null) {
            return "";
        }
        StringBuilder builder = StringBuilderUtils.obtain().append(conversation.getConversationId()).append('#');
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        // A null core info or name is appended as the text null, so id a1 with no core info and
        // updated time 42 gives a1#null#42. The builder comes from StringBuilderUtils.obtain and
        // is handed back through toStringAndRelease.
        return StringBuilderUtils.toStringAndRelease(builder.append(coreInfo != null ? coreInfo.getName() : null).append('#').append(conversation.getUpdatedTime()));
    }

    /**
     * The logger is only passed to the base class along with arity 1 and a method name; invoke
     * does its formatting without touching it.
     */
    public ConversationLogFunction(ConversationLogger conversationLogger) {
        super(1, conversationLogger, ConversationLogger.class, "getConversationLogString", "getConversationLogString$im_search_impl_release(Lcom/bytedance/im/core/conversation/core/model/Conversation;)Ljava/lang/String;", 0);
    }
}
