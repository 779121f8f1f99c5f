/*
 * Recovers from a failed effect load. It drops the effect from the effect manager, logs its id and
 * file path under a load-failure tag, deletes the local file and asks the view model's loader to
 * load the effect again. It runs as a one-shot coroutine body without suspension points, so all
 * steps happen within the single invokeSuspend call.
 */
package app.ui;

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel$clearAndRetry$1", f = "LiveSmallItemBeautyViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearAndRetryLambda extends SuspendLambda implements Function2 {
    // May be null; then every step is skipped and only Unit is returned.
    public final LiveEffect effect;
    public final LiveSmallItemBeautyViewModel model;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearAndRetryLambda(effect, model, (Continuation) continuation);
    }

    public ClearAndRetryLambda(LiveEffect liveEffect, LiveSmallItemBeautyViewModel liveSmallItemBeautyViewModel, Continuation<? super ClearAndRetryLambda> continuation) {
        super(2, (Continuation) continuation);
        this.effect = liveEffect;
        this.model = liveSmallItemBeautyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.clearAndRetry$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LiveEffect liveEffect = effect;
        if (liveEffect != null) {
            LiveSmallItemBeautyViewModel liveSmallItemBeautyViewModel = model;
            // Order is clear, log, delete the file, then reload; the reload comes last so it is
            // requested only after the old file has been deleted.
            EffectManager.getInstance().clearEffect(liveEffect);
            // Log text is the id, a comma and space, then the path; for example id 42 and path p
            // give "42, p".
            Logger.log("EffectMonitor#loadfail",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append(liveEffect.getEffectId()).append(", ").append(liveEffect.getFilePath())));
            LocalFile localFile = new LocalFile(liveEffect.getFilePath());
            LiveSmallItemBeautyViewModel.deleteFile(localFile);
            liveSmallItemBeautyViewModel.effectLoader.reload(liveEffect);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.clearAndRetry$1");
        return unit;
    }
}
