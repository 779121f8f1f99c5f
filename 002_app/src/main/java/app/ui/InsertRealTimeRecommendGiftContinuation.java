/*
 * Continuation that lets the view model's suspending insertRealTimeRecommendGift carry on after it
 * suspends. On resume it stores the incoming result, flags its label and re-enters that method
 * with itself as the continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel;

/**
 * GiftPanelCoordinatorViewModel.insertRealTimeRecommendGift 挂起调用的续体
 */
@CoroutineDebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel",
        f = "GiftPanelCoordinatorViewModel.kt",
        l = 388,
        m = "insertRealTimeRecommendGift"
)
public final class InsertRealTimeRecommendGiftContinuation extends ContinuationBase {
    /**
     * The value this continuation was resumed with, stored before re-entry.
     */
    public Object result;
    /**
     * State-machine position inside the suspending method; its sign bit serves as the re-entry
     * flag.
     */
    public int label;

    public final GiftPanelCoordinatorViewModel viewModel;

    public InsertRealTimeRecommendGiftContinuation(GiftPanelCoordinatorViewModel giftPanelCoordinatorViewModel, CoroutineContinuation<? super InsertRealTimeRecommendGiftContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = giftPanelCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftPanelCoordinatorViewModel@b358.insertRealTimeRecommendGift$1");
        this.result = obj;
        // Setting the sign bit marks this as a resume while leaving the lower bits, which hold the
        // state position, unchanged.
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null, so only this continuation and its flagged label
        // distinguish the call from a fresh one.
        Object outcome = this.viewModel.insertRealTimeRecommendGift(null, null, this);
        TraceLogger.end("GiftPanelCoordinatorViewModel@b358.insertRealTimeRecommendGift$1");
        return outcome;
    }
}
