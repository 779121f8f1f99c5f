/*
 * Handles a failed metadata fetch for one preview id as a coroutine body. It reports the error on
 * the captured AIGESessionViewModel under the METADATA category, then tells the optional callback
 * that no result exists by passing null. The view model, preview id, throwable and callback are
 * captured by the constructor and copied by create. invoke runs the copy at once with Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$downloadEffectByPreviewId$1$effect$2$1", f = "AIGESessionViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class DownloadEffectFailureContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public final /* synthetic */ com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel this$0;
    public final /* synthetic */ String $previewId;
    // Must be non-null, because its message is read unconditionally.
    public final /* synthetic */ Throwable $throwable;
    // May be null; when it is, no callback runs and the body returns null.
    public final /* synthetic */ Function1<String, Unit> $callback;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$effect$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The report key is "meta-fetch/" followed by the preview id; for example, previewId "p1"
        // gives "meta-fetch/p1". getMessage may return null, and that null is passed as given.
        this.this$0.reportError("meta-fetch/" + this.$previewId, this.$throwable.getMessage(), ErrorCategory.METADATA);
        // The return value doubles as the signal: null when no callback was given, Unit when one
        // ran.
        Unit unit = null;
        Function1<String, kotlin.Unit> function1 = this.$callback;
        if (function1 != null) {
            // Null signals to the caller that no string result is available for this preview id.
            function1.invoke(null);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$effect$2$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DownloadEffectFailureContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public DownloadEffectFailureContinuation(AIGESessionViewModel viewModel, String previewId, Throwable throwable,
            Function1<? super String, Unit> callback, Continuation<? super DownloadEffectFailureContinuation> completion) {
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
        this.$previewId = previewId;
        this.$throwable = throwable;
        // The cast narrows the wildcard type so the field can hold a Function1 of String.
        this.$callback = (Function1<String, Unit>) callback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Copies all four captured values into the new instance for the given completion.
        return new DownloadEffectFailureContinuation(this.this$0, this.$previewId, this.$throwable, this.$callback, (Continuation) $completion);
    }
}
