/*
 * Coroutine body that delivers one chat event to a message event protocol, but only while the
 * coroutine scope it was started in is still active; it completes in a single step, between trace
 * enter and exit calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl$subscribeToStreams$3$2$1", f = "MessageListSubmitListAbilityImpl.kt", l = {}, m = "invokeSuspend")
public final class SubscribeStreamsCoroutine extends SuspendLambda implements Function2 {
    // Receiver scope passed to create; invokeSuspend reads it to check whether the scope is still
    // active.
    public Object scope;

    public final IMessageEventProtocol protocol;
    public final ChatEvent3 event;

    public SubscribeStreamsCoroutine(final IMessageEventProtocol protocol, final ChatEvent3 event, final Continuation<? super SubscribeStreamsCoroutine> continuation) {
        super(2, continuation);
        this.protocol = protocol;
        this.event = event;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> continuation) {
        final SubscribeStreamsCoroutine subscribeStreamsCoroutine = new SubscribeStreamsCoroutine(protocol, event, (Continuation<Object>) continuation);
        // The scope is stored on the new instance because invokeSuspend runs on that instance, not
        // on this one.
        subscribeStreamsCoroutine.scope = p1;
        return (Continuation<Unit>) (Continuation) subscribeStreamsCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SubscribeStreamsCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("MessageListSubmitListAbilityImpl@4ce5.subscribeToStreams$3$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // If the scope is no longer active, the event is dropped and Unit is still returned.
        if (CoroutineScopeFactory.isActive((CoroutineScope) this.scope)) {
            protocol.onEvent(event);
        }
        final Unit instance = Unit.INSTANCE;
        TraceLogger.exit("MessageListSubmitListAbilityImpl@4ce5.subscribeToStreams$3$2$1");
        return instance;
    }
}
