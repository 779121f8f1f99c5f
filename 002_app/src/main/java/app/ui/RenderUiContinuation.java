/*
 * Coroutine block that, when the selected page is the gift page, sends a GiftPageEvent to the
 * panel state's onEvent handler. It reads the selection and counts from the value holder at run
 * time, so it sees the holder's value as it is then. invoke builds a new instance for the given
 * continuation and runs the body directly with Unit, between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose$RenderUi$1$1", f = "GiftAnchorPanelGiftPageCenterAssemCompose.kt", l = {}, m = "invokeSuspend")
public final class RenderUiContinuation extends SuspendBlockBase implements Function2 {
    public final CellViewModelState panelState;
    public final ValueHolder<PageSelectionState> resultHolder;

    @Override public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemCompose@ad39.RenderUi$1$1");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The first element of selectedPage is compared by reference with GuestItem.GIFT. Any
        // other page sends no event.
        if (((GuestItem) this.resultHolder.getValue().selectedPage.getFirst()) == GuestItem.GIFT) {
            // The event flag is true when the second element of counts is 0. For example, counts
            // (3, 0) gives true and (3, 2) gives false.
            this.panelState.onEvent.invoke(new GiftPageEvent(((Number) this.resultHolder.getValue().counts.getSecond()).intValue() == 0));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemCompose@ad39.RenderUi$1$1");
        return unit;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RenderUiContinuation(CellViewModelState cellViewModelState, ValueHolder<PageSelectionState> valueHolder, CoroutineContinuation<? super RenderUiContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.panelState = cellViewModelState;
        this.resultHolder = valueHolder;
    }

    @Override public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each call shares the same panel state and holder, but gets a new instance tied to its
        // own continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RenderUiContinuation(this.panelState, this.resultHolder, (CoroutineContinuation) continuation);
    }
}
