/*
 * Coroutine body that registers view types for a list of cell converters on the message list
 * submit ability; it finishes in one step without suspending, between trace enter and exit calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl$subscribeToSubmitList$1$1$2", f = "MessageListSubmitListAbilityImpl.kt", l = {}, m = "invokeSuspend")
public final class SubmitListCollector extends SuspendLambda implements Function2 {

    public final MessageListSubmitListAbilityImpl impl;
    public final List<CellConverter<?>> list;

    public SubmitListCollector(final MessageListSubmitListAbilityImpl impl, final List<CellConverter<?>> list, final Continuation<? super SubmitListCollector> continuation) {
        super(2, continuation);
        this.impl = impl;
        this.list = list;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> continuation) {
        // Each create builds a fresh instance with the same ability and list, so a new invocation
        // never reuses an earlier instance's state.
        return (Continuation<Unit>) (Continuation) new SubmitListCollector(impl, list, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke ignores its first argument and runs the new instance at once, with Unit as the
        // resumed result.
        return ((SubmitListCollector) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList$1$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result is rethrown before any registration happens.
        ResultUtils.throwOnFailure($result);
        impl.registerViewTypes(list);
        final Unit instance = Unit.INSTANCE;
        TraceLogger.exit("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList$1$1$2");
        return instance;
    }
}
