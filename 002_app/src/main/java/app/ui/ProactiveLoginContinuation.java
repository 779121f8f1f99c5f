/*
 * Coroutine body that calls showLoginAfterCopyLink on the ProactiveTriggersService, passing the
 * captured activity, url and source plus the flag true. create copies the captured values into a
 * fresh instance bound to a new completion, and invoke builds that instance and runs its body
 * right away with Unit. The body contains no suspension point, so it always finishes in a single
 * pass.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.service.proactive.ProactiveTriggersService;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 协程体 - 复制链接后显示登录
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.service.proactive.ProactiveTriggersService$tryShowLoginAfterCopyLinkWithDelay$1$1", f = "ProactiveTriggersService.kt", l = {}, m = "invokeSuspend")
public final class ProactiveLoginContinuation extends SuspendLambda implements Function2 {
    
    // Captured state; create passes all four values on unchanged to the new instance.
    public final ProactiveTriggersService service;
    public final Activity activity;
    public final String url;
    public final String source;
    
    public ProactiveLoginContinuation(
        final ProactiveTriggersService service,
        final Activity activity,
        final String url,
        final String source,
        final Continuation<? super ProactiveLoginContinuation> completion
    ) {
        super(2, (Continuation) completion);
        this.service = service;
        this.activity = activity;
        this.url = url;
        this.source = source;
    }
    
    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProactiveLoginContinuation(service, activity, url, source, (Continuation) completion);
    }
    
    @Override
    public final Object invoke(Object o, Object o1) {
        return ((CoroutineScope) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProactiveTriggersService@d7fd.tryShowLoginAfterCopyLinkWithDelay$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value handed in is a failure, so the login prompt is not shown after a
        // failed resumption.
        ResultKt.throwOnFailure(obj);
        service.showLoginAfterCopyLink(activity, url, source, true);
        Unit out = Unit.INSTANCE;
        TraceLogger.end("ProactiveTriggersService@d7fd.tryShowLoginAfterCopyLinkWithDelay$1$1");
        return out;
    }
}
