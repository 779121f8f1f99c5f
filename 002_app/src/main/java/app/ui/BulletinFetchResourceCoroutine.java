/*
 * Reports the outcome of a bulletin image resource fetch. A result counts as a success only when
 * its success flag is set and it has a path. On success it logs the channel, path and cache info
 * and calls the callback with true. Otherwise it logs the error message and calls the callback
 * with false. The callback is optional and receives the result in both cases. The body never
 * suspends, and create copies the result and callback into a fresh instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinImageGeckoManager$fetchResource$1$1", f = "BulletinImageGeckoManager.kt", l = {}, m = "invokeSuspend")
public final class BulletinFetchResourceCoroutine extends SuspendLambda implements Function2 {
    public final ResourceResult result;
    public final Function2<Boolean, ResourceResult, Unit> callback;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinImageGeckoManager@3c6e.fetchResource$1$1");
        CoroutineSingletons.coroutineSuspended();
        // A failed resume rethrows before any callback fires.
        ResultUtils.throwOnFailure(value);
        ResourceResult resource = result;
        // A success flag with a null path takes the failure branch, so the callback never gets
        // true without a path.
        if (resource.success && resource.getPath() != null) {
            // There is no separator between tag and value. For example, channel "x" logs as
            // "BulletinImageGeckoManagerx".
            Logger21.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinImageGeckoManager").append(result.channel)));
            Logger21.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinImageGeckoManager").append(result.getPath())));
            Logger21.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinImageGeckoManageris cache: ").append(result.cacheInfo)));
            Function2<Boolean, ResourceResult, Unit> function = callback;
            // With no callback, only the logging happens.
            if (function != null) {
                function.invoke(true, result);
            }
        } else {
            Logger21.logError(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BulletinImageGeckoManager").append(result.errorMessage)));
            Function2<Boolean, ResourceResult, Unit> function = callback;
            if (function != null) {
                function.invoke(false, result);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinImageGeckoManager@3c6e.fetchResource$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineScope) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BulletinFetchResourceCoroutine(ResourceResult resourceResult, Function2<? super Boolean, ? super ResourceResult, Unit> function, Continuation<? super BulletinFetchResourceCoroutine> completion) {
        super(2, (Continuation) completion);
        this.result = resourceResult;
        this.callback = (Function2<Boolean, ResourceResult, Unit>) function;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BulletinFetchResourceCoroutine(result, callback, (Continuation) completion);
    }
}
