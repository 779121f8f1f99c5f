/*
 * After the network job, marks a non-null NLEModel through DraftUtil.markModel with the captured
 * mode. When the model is null, the job returns null instead of Unit, so the caller sees whether
 * marking ran. create rebuilds the job from the same model and mode, and invoke runs invokeSuspend
 * on that copy.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * 网络任务结束后的收尾协程：模型不为空时用捕获的 mode 调用 {@code DraftUtil.markModel}，
 * 模型为空时返回 null。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.domain.SmartMovieNLEPipeline$launchNetworkJob$1$1$3", f = "SmartMovieNLEPipeline.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class SmartMovieNleJob extends SuspendLambda implements Function2 {
    // Passed unchanged as the second argument to DraftUtil.markModel.
    public final int mode;
    // May be null; that case skips marking.
    public final NLEModel nleModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new SmartMovieNleJob(this.nleModel, this.mode, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SmartMovieNleJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public SmartMovieNleJob(NLEModel nleModel, int mode, Continuation continuation) {
        this.nleModel = nleModel;
        this.mode = mode;
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("SmartMovieNLEPipeline@d86f.launchNetworkJob$1$1$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        NLEModel nLEModel = this.nleModel;
        // Starts as null so that a missing model returns null rather than Unit.
        Unit unit = null;
        if (nLEModel != null) {
            // The third argument is always null here.
            DraftUtil.markModel(nLEModel, this.mode, null);
            unit = Unit.INSTANCE;
        }
        TraceLogger.exit("SmartMovieNLEPipeline@d86f.launchNetworkJob$1$1$3");
        return unit;
    }
}
