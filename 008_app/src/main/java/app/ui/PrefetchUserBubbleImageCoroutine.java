/*
 * Puts one key-to-uri entry into the static BubbleImageCache.cache and completes with Unit; it
 * reads and changes nothing else.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$prefetchUserBubbleImages$1$1", f = "AIGESessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrefetchUserBubbleImageCoroutine extends SuspendBlock implements Function2<WorkScope, CoroutineContinuation<? super Unit>, Object> {
    public final String $key;
    public final String $uri;

    @Override
    public final Object invoke(WorkScope workScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) create(workScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each new instance gets the same key and uri, so running it again stores the same entry
        // again.
        return new PrefetchUserBubbleImageCoroutine(this.$key, this.$uri, (CoroutineContinuation<? super PrefetchUserBubbleImageCoroutine>) continuation);
    }

    public PrefetchUserBubbleImageCoroutine(String str, String str2, CoroutineContinuation<? super PrefetchUserBubbleImageCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$key = str;
        this.$uri = str2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGESessionViewModel@da8a.prefetchUserBubbleImages$1$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        String key = this.$key;
        String uri = this.$uri;
        // The write goes to a static cache shared by every instance; what happens to an existing
        // key depends on that cache's put.
        BubbleImageCache.cache.put(key, uri);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.prefetchUserBubbleImages$1$1");
        return unit;
    }
}
