/*
 * Runs a single navigation as a coroutine body: the captured context and intent go to the edit
 * router, and the body then completes with Unit without ever suspending. invoke gets a fresh copy
 * from create and runs invokeSuspend on that copy, so each launch uses its own instance.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.config.AITheaterCloudDraftNavigateHandlers$contentNavigation$2", f = "AITheaterCloudDraftNavigateHandlers.kt", l = {}, m = "invokeSuspend")
public final class ContentNavigationLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final Intent $intent;

    // The arity 2 matches the Function2 shape of a scope plus a continuation.
    public ContentNavigationLambda(Context context, Intent intent, Continuation<? super ContentNavigationLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$intent = intent;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new ContentNavigationLambda(this.$context, this.$intent, (Continuation<? super ContentNavigationLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The scope argument is only used to build the copy, and the body ignores it.
        return ((ContentNavigationLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITheaterCloudDraftNavigateHandlers@cba5.contentNavigation$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in on resumption is rethrown here, before any navigation starts.
        ResultUtils.throwOnFailure(obj);
        // The third argument is always null here, and the router decides what that means.
        EditRouter.get().navigate(this.$context, this.$intent, null);
        Unit unit = Unit.INSTANCE;
        // The end marker pairs with the begin marker above, so the trace covers only the router
        // call.
        TraceLogger.end("AITheaterCloudDraftNavigateHandlers@cba5.contentNavigation$2");
        return unit;
    }
}
