/*
 * A one-shot coroutine body that reports an ad video for the captured item through the delegate's
 * static report method. invoke builds a fresh copy via create with the same delegate and item,
 * then runs invokeSuspend once with Unit. The body has no suspension point and returns Unit, and
 * LogEcAdVideoFirstJob does the same work.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt$logEcAdVideo$1$2", f = "CommerceVideoDelegateKt.kt", l = {}, m = "invokeSuspend")
public final class LogEcAdVideoSecondJob extends SuspendLambda implements Function2 {

    public final Aweme aweme;

    public final CommerceVideoDelegateKt delegate;

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation)(new LogEcAdVideoSecondJob(this.delegate, this.aweme, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogEcAdVideoSecondJob)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.logEcAdVideo$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume carrying a failure throws here, so no report is made for it.
        ResultKt.throwOnFailure(result);
        // Same call and arguments as in LogEcAdVideoFirstJob; only the trace label tells the two
        // runs apart.
        CommerceVideoDelegateKt.reportEcAdVideo(this.delegate, this.aweme);
        Unit result1 = Unit.INSTANCE;
        TraceLogger.end("CommerceVideoDelegateKt@740c.logEcAdVideo$1$2");
        return (Object)result1;
    }

    public LogEcAdVideoSecondJob(CommerceVideoDelegateKt delegate, Aweme aweme, Continuation continuation) {
        super(2, continuation);
        this.aweme = aweme;
        this.delegate = delegate;
    }
}
