/*
 * Records a prefetched publish icon path on the session view model and, when debug logging is on,
 * logs the message id and path. The view model's publishIconPath field is the state this block
 * writes, and it reads nothing else from the view model.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$prefetchPublishIcon$1$1", f = "AIGESessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrefetchPublishIconCoroutine extends SuspendBlock implements Function2<WorkScope, CoroutineContinuation<? super Unit>, Object> {
    public final String $messageId;
    public final String $path;
    public final AIGESessionViewModel this$0;

    @Override
    public final Object invoke(WorkScope workScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) create(workScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each new instance carries the same view model, path and message id.
        return new PrefetchPublishIconCoroutine(this.this$0, this.$path, this.$messageId, (CoroutineContinuation<? super PrefetchPublishIconCoroutine>) continuation);
    }

    public PrefetchPublishIconCoroutine(AIGESessionViewModel aIGESessionViewModel, String str, String str2, CoroutineContinuation<? super PrefetchPublishIconCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = aIGESessionViewModel;
        this.$path = str;
        this.$messageId = str2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGESessionViewModel@da8a.prefetchPublishIcon$1$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        // Overwrites any earlier value, so when several of these blocks run the last one to finish
        // decides the stored path.
        this.this$0.publishIconPath = this.$path;
        // The log text is only built when debug logging is enabled, which skips the string work
        // otherwise.
        if (DebugLogger.isEnabled()) {
            StringBuilder builder = StringBuilderPool.acquire();
            builder.append("messageId=");
            builder.append(this.$messageId);
            builder.append(" path=");
            builder.append(this.$path);
            DebugLogger.log("prefetchPublishIcon ok", StringBuilderPool.release(builder));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.prefetchPublishIcon$1$1");
        return unit;
    }
}
