/*
 * Resolves a display title for one conversation as a two-argument function. invoke builds a fresh
 * copy through create with the given continuation and runs invokeSuspend on it with Unit.
 * invokeSuspend reads the conversation's name from the ImMessageStore returned by
 * ServiceLocator15, with trace begin and end calls around the work.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

@_0ACI(c = "com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasTitleBarAssem$resolveTitleAsync$1$title$1", f = "AiCanvasTitleBarAssem.kt", l = {}, m = "invokeSuspend")
public final class ConversationTitleResolver extends _03X7 implements Function2 {
    public final String conversationId;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasTitleBarAssem@4459.resolveTitleAsync$1$title$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        ImMessageStore store = ServiceLocator15.get(ImMessageStore.Companion);
        Conversation conversation;
        ConversationCoreInfo coreInfo;
        String name;
        // Falls back to a formatted id when the conversation has no usable name
        if (store == null || (conversation = store.findConversation(this.conversationId)) == null || (coreInfo = conversation.getCoreInfo()) == null || (name = coreInfo.getName()) == null || b0.LJJJJIZL(name)) {
            name = ConversationNameFormatter.format(this.conversationId);
        }
        TraceLogger.end("AiCanvasTitleBarAssem@4459.resolveTitleAsync$1$title$1");
        return name;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationTitleResolver) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ConversationTitleResolver(String str, _03X3<? super ConversationTitleResolver> continuation) {
        super(2, (_03X3) continuation);
        this.conversationId = str;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Only conversationId is carried over; the continuation is the one passed in.
        return (_03X3<Unit>) (_03X3) new ConversationTitleResolver(this.conversationId, (_03X3) continuation);
    }
}
