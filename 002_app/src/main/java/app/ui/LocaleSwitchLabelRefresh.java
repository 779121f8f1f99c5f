/*
 * Coroutine body that requests labels again for one session's pending chat events after a locale
 * switch, then passes the keys whose labels came back to LocaleSwitchLabelDispatch.
 * LabelRefreshTrigger.flush launches one of these for each session with a non-empty key set. For
 * each event whose payload is a Conversation, it builds a label request with
 * ChatLabelUpdater.buildLabelRequest and queries the registered service's label provider with the
 * "locale_switch" tag. Dispatch is launched on the same session only when at least one key is
 * collected.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.chatlabel.ChatListChatLabelUpdater$refreshPspLabelsOnLocaleSwitch$1$1", f = "ChatListChatLabelUpdater.kt", l = {}, m = "invokeSuspend")
public final class LocaleSwitchLabelRefresh extends SuspendLambda implements Function2 {

    public final ChatLabelUpdater updater;

    public final Set<ChatEvent<?>> keys;

    public final ChatSession session;

    public LocaleSwitchLabelRefresh(Set<? extends ChatEvent<?>> set, ChatSession chatSession, ChatLabelUpdater chatListChatLabelUpdater, Continuation<? super LocaleSwitchLabelRefresh> continuation) {
        super(2, (Continuation) continuation);
        this.keys = (Set<ChatEvent<?>>) set;
        this.session = chatSession;
        this.updater = chatListChatLabelUpdater;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocaleSwitchLabelRefresh(this.keys, this.session, this.updater, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleSwitchLabelRefresh) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListChatLabelUpdater@1680.refreshPspLabelsOnLocaleSwitch$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Set<ChatEvent<?>> keys = this.keys;
        ChatSession session = this.session;
        ArrayList changedKeys = new ArrayList();
        for (ChatEvent event : keys) {
            Object payload = event.payload;
            // Events whose payload is not a Conversation, including those with a null payload, are
            // skipped without building a request.
            if (!(payload instanceof Conversation)) {
                payload = null;
            }
            Conversation conversation = (Conversation) payload;
            if (conversation != null) {
                LabelRequest request = ChatLabelUpdater.buildLabelRequest(conversation, session);
                IIMBusinessChatService.Companion.getClass();
                // The service holder is read for each event. When the holder or its provider is
                // null, the event is skipped.
                IIMBusinessChatService service = BusinessChatServiceHolder.instance;
                LabelProvider labelProvider = null;
                if (service != null) {
                    labelProvider = service.getLabelProvider();
                }
                // Any non-null result counts as a change, even an empty list. Events with a null
                // key are dropped after the query has run.
                if (labelProvider != null && labelProvider.getLabels(request, false, "locale_switch") != null) {
                    ChatListKey key = event.key;
                    if (key != null) {
                        changedKeys.add(key);
                    }
                }
            }
        }
        // The key list follows the iteration order of the set. When it is empty, no dispatch
        // coroutine is started.
        if (!changedKeys.isEmpty()) {
            ChatSession session2 = this.session;
            ChatCoroutineLauncher.launch(session2, new LocaleSwitchLabelDispatch(this.updater, session2, changedKeys, null));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListChatLabelUpdater@1680.refreshPspLabelsOnLocaleSwitch$1$1");
        return unit;
    }
}
