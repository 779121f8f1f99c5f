/*
 * Coroutine predicate that reports whether the value it is created with is a ComprehensionResult
 * or an ErrorResult. create stores that value in the event field of a fresh instance, and invoke
 * then runs invokeSuspend on it.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * 事件过滤谓词：判断收到的事件是否为 {@link ComprehensionResult} 或 {@link ErrorResult}。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.autocut.AutoCutHelper$handleComprehensionNLEExperimentExt$event$1", f = "AutoCutHelper.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class ComprehensionNleExperimentEvent extends SuspendLambda implements Function2 {
    // Set only by create; invokeSuspend tests its type.
    public Object event;

    public ComprehensionNleExperimentEvent(Continuation<? super ComprehensionNleExperimentEvent> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // A new instance per call keeps each tested event separate from other invocations.
        ComprehensionNleExperimentEvent comprehensionNleExperimentEvent = new ComprehensionNleExperimentEvent((Continuation) $completion);
        comprehensionNleExperimentEvent.event = value;
        return (Continuation) comprehensionNleExperimentEvent;
    }

    @Override
    public final Object invoke(Object p1, Object $completion) {
        return ((ComprehensionNleExperimentEvent) create(p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AutoCutHelper@27e4.handleComprehensionNLEExperimentExt$event$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Object event = this.event;
        // A null event matches neither type, because instanceof is false for null, so the result
        // is Boolean false.
        Boolean matched = event instanceof ComprehensionResult || event instanceof ErrorResult;
        TraceLogger.exit("AutoCutHelper@27e4.handleComprehensionNLEExperimentExt$event$1");
        return matched;
    }
}
