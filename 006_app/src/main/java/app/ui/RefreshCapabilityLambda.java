/*
 * Reports through a callback flow's emitter whether the message store holds at least one
 * conversation carrying the "_remix_" tag. It pages through the store's conversation list twenty
 * at a time, starting from the largest cursor. It sends true on the first non-empty page, and
 * false once pages run out or cannot be read. Each run sends exactly one value.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixConversationServiceImpl$capabilityFlow$2$1$refresh$1", f = "AIRemixConversationServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RefreshCapabilityLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Emitter of the enclosing callback flow; the single Boolean result is sent here.
    public final Emitter<Boolean> $$this$callbackFlow;
    public final AIRemixConversationServiceImpl this$0;

    public RefreshCapabilityLambda(Emitter<? super Boolean> emitter, AIRemixConversationServiceImpl aIRemixConversationServiceImpl, Continuation<? super RefreshCapabilityLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$$this$callbackFlow = (Emitter<Boolean>) emitter;
        this.this$0 = aIRemixConversationServiceImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new RefreshCapabilityLambda(this.$$this$callbackFlow, this.this$0, (Continuation<? super RefreshCapabilityLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RefreshCapabilityLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixConversationServiceImpl@d60a.capabilityFlow$2$1$refresh$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ChannelSender sender = this.$$this$callbackFlow;
        // The query names one tag; its other constructor arguments are passed as they stand.
        LegacyConversationQuery query = new LegacyConversationQuery(null, 0, Collections.singleton("_remix_"), 5, QueryOptionsFactory.create(), false, 2551);
        // Long.MAX_VALUE as the first cursor asks for the list from its very start.
        long cursor = Long.MAX_VALUE;
        boolean hasConversation;
        // Page through the conversations until one is found or no further page can be loaded
        while (true) {
            // The store is looked up again for every page. An absent store or a null result ends
            // the loop with false.
            ImMessageStore imMessageStore = ServiceLocator.get(ImMessageStore.KEY);
            if (imMessageStore != null) {
                // Example: an empty first page with hasMore true and nextCursor 900 moves the next
                // query to 900. An empty page whose nextCursor is 0, negative or equal to the
                // current cursor ends the loop with false, which stops the same page being
                // requested forever.
                ConversationListResult result = imMessageStore.queryConversations(cursor, 20, query);
                if (result != null) {
                    List list = result.conversations;
                    if (list == null) {
                        // A null list is treated as empty, which means the loop moves on to the
                        // next page instead of reporting true.
                        list = EmptyList.INSTANCE;
                    }
                    boolean empty = list.isEmpty();
                    hasConversation = true;
                    if (!empty) {
                        break;
                    }
                    if (result.hasMore) {
                        long nextCursor = result.nextCursor;
                        if (nextCursor > 0L && nextCursor != cursor) {
                            cursor = nextCursor;
                            continue;
                        }
                    }
                }
            }
            hasConversation = false;
            break;
        }
        // Only the single result computed above is sent, after the loop has ended.
        sender.send(hasConversation);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIRemixConversationServiceImpl@d60a.capabilityFlow$2$1$refresh$1");
        return unit;
    }
}
