/*
 * Coroutine body that writes one explore log line. It captures a level, tag, message and payload,
 * forwards the message to FeedLogger under the explore category and echoes the tag and payload to
 * standard error. invoke builds a fresh copy bound to the given continuation and runs it at once,
 * because the body contains no suspending call.
 */
package app.ui;

import coroutines.SuspendContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.monitor.ExploreLogger$println$1$1", f = "ExploreLogger.kt", l = {}, m = "invokeSuspend")
/* compiled from: ExploreLogger.kt */
public final class ExploreLogPrintAction extends SuspendLambda implements Function2 {
    public final int $level;
    public final Object $payload;
    public final String $tag;
    public final String $message;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExploreLogPrintAction(this.$level, this.$tag, this.$message, this.$payload, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreLogger@2d04.println$1$1");
        CoroutineSingletons.checkSuspended();
        // A failure carried by the resumed value is rethrown before any logging happens.
        ResultChecks.throwOnFailure(obj);
        FeedLogger.instance.log(this.$level, "explore", this.$tag, this.$message);
        System.err.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.$tag).append(": ").append(this.$payload)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreLogger@2d04.println$1$1");
        return unit;
    }

    public ExploreLogPrintAction(int i, String str, String message, Object obj, Continuation<? super ExploreLogPrintAction> continuation) {
        super(2, (Continuation) continuation);
        this.$level = i;
        this.$tag = str;
        this.$message = message;
        this.$payload = obj;
    }
}
