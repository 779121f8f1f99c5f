/*
 * Coroutine block that builds the gift page UI data from a captured view model and list render
 * state. invoke creates a new instance bound to the given continuation and runs its body
 * immediately with Unit. The body checks the incoming result, calls buildPanelState on the
 * captured data and returns that value, with trace markers around the work.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel;

import coroutines.SuspendBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel$renderFromCacheAndRefresh$1$uiData$1", f = "GiftAnchorPanelGiftPageCenterViewModel.kt", l = {}, m = "invokeSuspend")
public final class GiftPageUiDataLambda extends SuspendBlockBase implements Function2 {
    public final GiftAnchorPanelGiftPageCenterViewModel viewModel;
    public final ListRenderState listRenderState;

    @Override public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftAnchorPanelGiftPageCenterViewModel@7747.renderFromCacheAndRefresh$1$uiData$1");
        SuspendMarkers.coroutineSuspended();
        // If this throws on a failed result, buildPanelState is never called and the end trace
        // marker is never reached.
        ResultUtils.throwOnFailure(obj);
        // The data comes from the listRenderState captured at construction, not from any later
        // state.
        GiftPageUiData uiData = this.viewModel.buildPanelState(this.listRenderState.data);
        TraceLogger.end("GiftAnchorPanelGiftPageCenterViewModel@7747.renderFromCacheAndRefresh$1$uiData$1");
        return uiData;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GiftPageUiDataLambda(GiftAnchorPanelGiftPageCenterViewModel viewModel, ListRenderState listRenderState, CoroutineContinuation<? super GiftPageUiDataLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = viewModel;
        this.listRenderState = listRenderState;
    }

    // Copies both captured fields into a new instance, so each run has its own continuation while
    // sharing the same view model and render state.
    @Override public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GiftPageUiDataLambda(this.viewModel, this.listRenderState, (CoroutineContinuation) continuation);
    }
}
