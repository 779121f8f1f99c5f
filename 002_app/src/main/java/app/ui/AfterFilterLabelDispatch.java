/*
 * Coroutine body that tells every listener registered on the updater that a batch of chat list
 * keys in one session has new labels. AfterFilterLabelObserver launches it after finding keys
 * whose label query returned a result. create copies the captured updater, session and key list
 * into a fresh instance, and invoke runs create and then invokeSuspend with Unit. The body has no
 * suspension point, so it runs to the end in one step.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.chatlabel.ChatListChatLabelUpdater$observeDataChangeAfterFilter$1$1", f = "ChatListChatLabelUpdater.kt", l = {}, m = "invokeSuspend")
public final class AfterFilterLabelDispatch extends SuspendLambda implements Function2 {

    public final ChatLabelUpdater updater;

    public final ChatSession session;

    public final List<ChatListKey> labels;

    public AfterFilterLabelDispatch(ChatLabelUpdater chatListChatLabelUpdater, ChatSession chatSession, List<? extends ChatListKey> list, Continuation<? super AfterFilterLabelDispatch> continuation) {
        super(2, (Continuation) continuation);
        this.updater = chatListChatLabelUpdater;
        this.session = chatSession;
        this.labels = (List<ChatListKey>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored and the captured fields are reused, so every run notifies
        // about the same session and the same key list.
        return (Continuation<Unit>) (Continuation) new AfterFilterLabelDispatch(this.updater, this.session, this.labels, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AfterFilterLabelDispatch) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListChatLabelUpdater@1680.observeDataChangeAfterFilter$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here, before any listener is called.
        ResultKt.throwOnFailure(obj);
        ChatLabelUpdater bp = this.updater;
        // Each listener receives the same list instance, the updater's avatar view and a fixed
        // source tag. Calls follow the iteration order of the listeners collection.
        for (Listener listener : bp.listeners) {
            listener.onLabelsChanged(this.session, this.labels, bp.avatarView, "ChatListChatLabelUpdater");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListChatLabelUpdater@1680.observeDataChangeAfterFilter$1$1");
        return unit;
    }
}
