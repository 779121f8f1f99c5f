/*
 * Coroutine body that tells every listener registered on the updater that, after a locale switch,
 * a batch of chat list keys in one session has new labels. LocaleSwitchLabelRefresh launches it
 * once it has the keys whose label query returned a result. create copies the captured updater,
 * session and key list into a fresh instance, and invoke runs create and then invokeSuspend with
 * Unit. The body never suspends, so it runs to the end in one step.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.chatlabel.ChatListChatLabelUpdater$refreshPspLabelsOnLocaleSwitch$1$1$1", f = "ChatListChatLabelUpdater.kt", l = {}, m = "invokeSuspend")
public final class LocaleSwitchLabelDispatch extends SuspendLambda implements Function2 {

    public final List<ChatListKey> labels;

    public final ChatSession session;

    public final ChatLabelUpdater updater;

    public LocaleSwitchLabelDispatch(ChatLabelUpdater chatListChatLabelUpdater, ChatSession chatSession, List<? extends ChatListKey> list, Continuation<? super LocaleSwitchLabelDispatch> continuation) {
        super(2, (Continuation) continuation);
        this.updater = chatListChatLabelUpdater;
        this.session = chatSession;
        this.labels = (List<ChatListKey>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored and the captured fields are reused, so every run notifies
        // about the same session and the same key list.
        return (Continuation<Unit>) (Continuation) new LocaleSwitchLabelDispatch(this.updater, this.session, this.labels, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleSwitchLabelDispatch) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListChatLabelUpdater@1680.refreshPspLabelsOnLocaleSwitch$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here, before any listener is called.
        ResultKt.throwOnFailure(obj);
        ChatLabelUpdater bp = this.updater;
        // Each listener receives the same list instance, the updater's avatar view and a fixed
        // source tag, in the iteration order of the listeners collection.
        for (Listener listener : bp.listeners) {
            listener.onLabelsChanged(this.session, this.labels, bp.avatarView, "ChatListChatLabelUpdater");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListChatLabelUpdater@1680.refreshPspLabelsOnLocaleSwitch$1$1$1");
        return unit;
    }
}
