/*
 * Coroutine body that reapplies one captured effect on a StickerLogicComponent in two steps: it
 * first applies a request carrying no effect, then a request for the captured effect. create
 * builds a fresh instance with the same component and effect, and invoke runs that instance's body
 * with Unit. Both applies go through EffectApplier2 in that fixed order, and the sticker context's
 * started-using flag is cleared before either.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent;

import java.util.List;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent$reloadNonGSEffect$1$1", f = "RecordStickerLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class ReloadNonGsEffectContinuation extends SuspendLambda implements Function2 {
    public final StickerLogicComponent stickerLogic;
    public final Effect effect;

    public ReloadNonGsEffectContinuation(StickerLogicComponent stickerLogic, Effect effect,
                                  Continuation<? super ReloadNonGsEffectContinuation> continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, (Continuation) continuation);
        this.stickerLogic = stickerLogic;
        this.effect = effect;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReloadNonGsEffectContinuation(
                this.stickerLogic, this.effect, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CoroutineScope) (Object) create(value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin(
                "RecordStickerLogicComponent@6428.reloadNonGSEffect$1$1");
        // The state is checked and a failed resume value rethrown before any effect work starts.
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(result);
        Bundle emptyEffectExtras = new Bundle();
        // The request without an effect is told not to report a prop-remove event.
        emptyEffectExtras.putBoolean("need_report_prop_remove_event", false);
        this.stickerLogic.getShortVideoContext().creativeModel
                .commerceModel
                .getStickerContext()
                .setStartedUsingEffect(false);
        List<String> keys = ShortVideoTracker.keys;
        // The branches differ only in the last argument: 1 when the context is eligible, otherwise
        // 5.
        if (ShortVideoTracker.isEligible(this.stickerLogic.getShortVideoContext())) {
            EffectApplier2.apply(this.stickerLogic, EmptyRequest.create(null, emptyEffectExtras, 1));
        } else {
            EffectApplier2.apply(this.stickerLogic, EmptyRequest.create(null, emptyEffectExtras, 5));
        }

        StickerLogicComponent logic = this.stickerLogic;
        Effect targetEffect = this.effect;
        ClickTrigger trigger = ClickTrigger.MANUAL_SET;
        Bundle extras = new Bundle();
        // These flags go only to the second request, the one that reapplies the effect.
        extras.putBoolean("ignore_notice", true);
        extras.putBoolean("ignore_game_effect_music_clean", true);
        // MANUAL_SET trigger, -1 as second argument and final code 1012; the remaining slots are
        // null, 0 or false.
        EffectApplier2.apply(logic, EmptyRequest.createForEffect(targetEffect,
                -1, trigger, null, extras, null, null, 0, false, null,
                null, 1012));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecordStickerLogicComponent@6428.reloadNonGSEffect$1$1");
        return unit;
    }
}
