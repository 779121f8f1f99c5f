/*
 * Coroutine body that queries labels again for a list of (chat list key, label request) pairs and
 * passes the keys whose query returned something to a second coroutine that notifies listeners.
 * For each pair it reads the registered business chat service from a shared holder and asks that
 * service's label provider for labels, using the "async_refresh" source tag. A key is kept when
 * the result is non-null. AfterFilterLabelDispatch is launched on the given session only when at
 * least one key was kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.chatlabel.ChatListChatLabelUpdater$observeDataChangeAfterFilter$1", f = "ChatListChatLabelUpdater.kt", l = {}, m = "invokeSuspend")
public final class AfterFilterLabelObserver extends SuspendLambda implements Function2 {

    // Each pair joins a chat list key with the request used to fetch its labels. The key may be
    // null, in which case it is never reported.
    public final List<Pair<ChatListKey, LabelRequest>> pairs;

    public final ChatSession session;

    public final ChatLabelUpdater updater;

    public AfterFilterLabelObserver(ChatLabelUpdater chatListChatLabelUpdater, ChatSession chatSession, List list, Continuation continuation) {
        super(2, continuation);
        this.pairs = list;
        this.session = chatSession;
        this.updater = chatListChatLabelUpdater;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        List list = this.pairs;
        ChatSession chatSession = this.session;
        return (Continuation<Unit>) (Continuation) new AfterFilterLabelObserver(this.updater, chatSession, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AfterFilterLabelObserver) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListChatLabelUpdater@1680.observeDataChangeAfterFilter$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List<Pair<ChatListKey, LabelRequest>> list = this.pairs;
        ArrayList changedKeys = new ArrayList();
        for (Pair<ChatListKey, LabelRequest> pair : list) {
            ChatListKey key = pair.getFirst();
            LabelRequest request = pair.getSecond();
            IIMBusinessChatService.Companion.getClass();
            // The holder is read again for every pair. If the holder or its provider is null, that
            // pair is skipped rather than failing.
            IIMBusinessChatService service = BusinessChatServiceHolder.instance;
            LabelProvider labelProvider = null;
            if (service != null) {
                labelProvider = service.getLabelProvider();
            }
            if (labelProvider != null) {
                // Any non-null result counts as a change, including an empty list. Pairs whose key
                // is null are dropped even when labels came back.
                if (labelProvider.getLabels(request, false, "async_refresh") != null) {
                    if (key != null) {
                        changedKeys.add(key);
                    }
                }
            }
        }
        // When no key changed, nothing is launched and listeners hear nothing about this refresh.
        if (!changedKeys.isEmpty()) {
            ChatSession session = this.session;
            ChatCoroutineLauncher.launch(session, new AfterFilterLabelDispatch(this.updater, session, changedKeys, null));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListChatLabelUpdater@1680.observeDataChangeAfterFilter$1");
        return unit;
    }
}
