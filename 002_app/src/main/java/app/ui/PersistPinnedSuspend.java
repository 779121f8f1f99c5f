/*
 * Coroutine body that saves whether a sub-conversation is pinned for the view model's current
 * conversation. invokeSuspend finds the conversation id through BotOnBoardingHandler.keys.findRef
 * by chat type and chat id, falls back to the handler's loadConversation, and writes the flag
 * through the pin repository's store. Nothing is written when the model has no conversation, the
 * sub-conversation id is empty, or neither lookup yields a non-empty conversation id. invoke
 * builds a fresh instance through create and runs it with Unit, so each run uses the model, id and
 * flag captured by the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;

import continuation.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ConversationRef;

@SuspendDebugInfo(f = "MessageViewModel.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel$persistSubConversationPinned$1")
public final class PersistPinnedSuspend extends SuspendTask implements Function2 {

    public final MessageViewModel model;

    public final String subConversationId;

    public final boolean pinned;


    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageViewModel@9229.persistSubConversationPinned$1");
        CoroutineMarkers.suspendedMarker();
        // A failure carried by the resumed result is rethrown here, before any store write.
        ResultUtils.throwOnFailure(result);
        BotOnBoardingHandler convHandler = this.model.conversation;
        if (convHandler != null) {
            String subId = this.subConversationId;
            boolean pinnedFlag = this.pinned;
            // An empty sub-conversation id skips the whole lookup and write.
            if (subId.length() != 0) {
                ConversationKeys keysRepo = BotOnBoardingHandler.keys;
                int chatType = convHandler.chatType;
                long chatId = convHandler.chatId;
                ConversationRef ref = keysRepo.findRef(chatType, Long.valueOf(chatId));
                String convId;
                // The cached ref is preferred; the assignment inside the condition reads
                // conversationId only after ref is known to be non-null.
                if (ref != null && (convId = ref.conversationId) != null && convId.length() > 0) {
                    convHandler.dataSource.pinRepo.getStore().setPinned(convId, subId, pinnedFlag);
                } else {
                    // Reached when there is no cached ref or its id is null or empty; if the
                    // loaded ref also lacks a non-empty id, the flag is dropped without error.
                    ConversationRef loadedRef = convHandler.loadConversation();
                    if (loadedRef != null) {
                        String convId2 = loadedRef.conversationId;
                        if (convId2 != null && convId2.length() > 0) {
                            convHandler.dataSource.pinRepo.getStore().setPinned(convId2, subId, pinnedFlag);
                        }
                    }

                }
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageViewModel@9229.persistSubConversationPinned$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContinuationBase) this.create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PersistPinnedSuspend(MessageViewModel model,
            String subId,
            boolean pinned,
            SuspendContinuation<? super PersistPinnedSuspend> completion) {
        // Arity 2 matches Function2, whose invoke takes the coroutine scope and the continuation.
        super(2, (SuspendContinuation) completion);
        this.model = model;
        this.subConversationId = subId;
        this.pinned = pinned;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> completion) {
        // The value argument is ignored; the new instance copies this one's model, id and flag and
        // takes only the new completion.
        return (SuspendContinuation)(new PersistPinnedSuspend(model, subConversationId, pinned, (SuspendContinuation) completion));
    }

}
