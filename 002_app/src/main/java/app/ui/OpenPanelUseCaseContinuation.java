/*
 * Continuation for OpenPanelUseCase.invoke. When resumed it stores the result, flags its label and
 * calls invoke again with itself, so the use case can continue from its suspension point. The
 * state, room, pending and payload fields are slots for values kept across a suspension; this
 * class only holds them.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * OpenPanelUseCase.invoke 挂起调用的续体
 */
@CoroutineDebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.domain.usecase.panel.OpenPanelUseCase",
        f = "OpenPanelUseCase.kt",
        l = 110,
        m = "invoke"
)
public final class OpenPanelUseCaseContinuation extends ContinuationBase {
    /**
     * Holds values the use case keeps across a suspension; nothing in this class reads or writes
     * them.
     */
    public OpenPanelParams state;
    public Room room;
    public Object pending;
    public Object payload;
    public Object suspendResult;
    public int label;

    public final OpenPanelUseCase useCase;

    public OpenPanelUseCaseContinuation(OpenPanelUseCase useCase, CoroutineContinuation<? super OpenPanelUseCaseContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OpenPanelUseCase@d7eb.invoke$1");
        this.suspendResult = obj;
        // The sign bit marks a resume without disturbing the lower bits, which hold the state
        // position.
        this.label |= Integer.MIN_VALUE;
        // All four ordinary arguments are null; only this continuation tells invoke that it is
        // resuming.
        Object invoke = this.useCase.invoke(null, null, null, null, this);
        TraceLogger.end("OpenPanelUseCase@d7eb.invoke$1");
        return invoke;
    }
}
