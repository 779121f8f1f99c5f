/*
 * Translates a karaoke switch message into a view-model action. create copies the message and
 * helper into a new instance, and invoke runs it. invokeSuspend checks the type and status, picks
 * one of two carrier singletons, and sends it to the helper's view model if one is present.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.model.message.KaraokeSwitchMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Switch-message processing coroutine.
 * Processes KaraokeSwitchMessage: for type 0, maps status 0 and 1 to the matching
 * carrier action and emits it to the ViewModel.
 */
@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.KaraokeMessageHelper$processSwitchMessage$1", f = "KaraokeMessageHelper.kt", l = {}, m = "invokeSuspend")
public final class KaraokeSwitchMessageCoroutine extends SuspendLambda implements Function2 {
    public final KaraokeSwitchMessage message;
    public final KaraokeMessageHelper helper;

    // The constructor takes the message before the helper, and create keeps that order.
    public KaraokeSwitchMessageCoroutine(KaraokeSwitchMessage karaokeSwitchMessage, KaraokeMessageHelper karaokeMessageHelper, Continuation<? super KaraokeSwitchMessageCoroutine> continuation) {
        super(2, continuation);
        this.message = karaokeSwitchMessage;
        this.helper = karaokeMessageHelper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        KaraokeSwitchMessageCoroutine karaokeSwitchMessageCoroutine = new KaraokeSwitchMessageCoroutine(this.message, this.helper, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) karaokeSwitchMessageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KaraokeSwitchMessageCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeMessageHelper@2a72.processSwitchMessage$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);

        CarrierMessage carrierMessage = null;
        // Messages of any type other than 0 produce no action at all.
        if (this.message.type == 0) {
            KaraokeSwitchMessage karaokeSwitchMessage = this.message;
            // For type 0, status 0 sends KaraokeStatusStopped.INSTANCE and status 1 sends
            // ActionConstant.INSTANCE. Any other status, such as 2, leaves carrierMessage null, so
            // nothing is sent.
            if (karaokeSwitchMessage.status == 0) {
                carrierMessage = KaraokeStatusStopped.INSTANCE;
            } else if (karaokeSwitchMessage.status == 1) {
                carrierMessage = ActionConstant.INSTANCE;
            }
            // Both the chosen action and the view model must be non-null before sendAction is
            // called.
            if (carrierMessage != null) {
                KaraokeViewModel karaokeViewModel = this.helper.viewModel;
                if (karaokeViewModel != null) {
                    karaokeViewModel.sendAction(carrierMessage);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("KaraokeMessageHelper@2a72.processSwitchMessage$1");
        return unit;
    }
}
