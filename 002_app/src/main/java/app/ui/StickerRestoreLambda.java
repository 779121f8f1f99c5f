/*
 * Applies a captured effect on the sticker channel of the shared effect manager, as a one-shot
 * coroutine body. The effect is set at construction. Each invoke copies it into a new instance via
 * create and runs invokeSuspend immediately, which returns Unit without suspending.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.LastUsedStickerAutoRestoreManager$restoreLastUsedSticker$1$1$2$1", f = "LastUsedStickerAutoRestoreManager.kt", l = {}, m = "invokeSuspend")
public final class StickerRestoreLambda extends SuspendLambda implements Function2 {
    public final LiveEffect effect;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerRestoreLambda(effect, (Continuation) continuation);
    }

    public StickerRestoreLambda(LiveEffect liveEffect, Continuation<? super StickerRestoreLambda> continuation) {
        super(2, (Continuation) continuation);
        this.effect = liveEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LastUsedStickerAutoRestoreManager@16c1.restoreLastUsedSticker$1$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed start value before the effect is touched, so a failure never reaches
        // applyEffect.
        ResultUtils.throwOnFailure(obj);
        // The return of applyEffect is not read, so Unit is returned whether or not the effect
        // took hold.
        EffectManager.getInstance().applyEffect(effect, ChannelKeys.STICKER);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LastUsedStickerAutoRestoreManager@16c1.restoreLastUsedSticker$1$1$2$1");
        return unit;
    }
}
