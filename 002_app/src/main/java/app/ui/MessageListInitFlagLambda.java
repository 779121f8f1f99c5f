/*
 * Coroutine body that returns, as a Boolean, the flag it was created with. create unboxes the
 * Boolean argument into a fresh instance's value field. invoke unboxes the flag, rebuilds the
 * instance through create, and runs invokeSuspend at once with Unit. The body never suspends and
 * returns within one trace section.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.messagelist.provider.MessageListComponentImpl$init$1$1", f = "MessageListComponentImpl.kt", l = {}, m = "invokeSuspend")
public final class MessageListInitFlagLambda extends SuspendLambda implements Function2 {
    public boolean value;

    public MessageListInitFlagLambda(Continuation<? super MessageListInitFlagLambda> cont) {
        super(2, (Continuation) cont);
    }

    @Override
    public Continuation<Unit> create(Object boolObj, Continuation<?> cont) {
        MessageListInitFlagLambda lambda = new MessageListInitFlagLambda((Continuation) cont);
        // A non-Boolean argument throws ClassCastException here, and a null argument throws
        // NullPointerException.
        lambda.value = ((Boolean) boolObj).booleanValue();
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public Object invoke(Object boolObj, Object cont) {
        boolean flag = ((Boolean) boolObj).booleanValue();
        // The flag is unboxed and boxed again before create, so a null argument fails here before
        // any instance is made.
        return ((BaseContinuation) (Object) create(Boolean.valueOf(flag), (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.beginSection("MessageListComponentImpl@f19e.init$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Boolean ok = Boolean.valueOf(value);
        TraceLogger.endSection("MessageListComponentImpl@f19e.init$1$1");
        return ok;
    }
}
