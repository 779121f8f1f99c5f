/*
 * Coroutine body that asks the presenter's leaf view model to update its visible gifts from the
 * current recycler view, layout manager and item list. It does nothing when the presenter has no
 * view model. It passes no continuation to any call, so it completes within invokeSuspend and
 * returns Unit.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GiftPanelLeafV2.recordShownGifts 中启动的协程体
 */
@CoroutineDebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafV2$recordShownGifts$1",
        f = "GiftPanelLeafV2.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecordShownGiftsAction extends SuspendLambdaBase implements Function2 {
    public final GiftPanelLeaf presenter;
    public final GiftRecyclerView recyclerView;
    public final GridLayoutManager manager;

    public RecordShownGiftsAction(
            GiftPanelLeaf presenter,
            GiftRecyclerView recyclerView,
            GridLayoutManager manager,
            CoroutineContinuation<? super RecordShownGiftsAction> continuation
    ) {
        super(2, (CoroutineContinuation) continuation);
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.manager = manager;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each start gets a fresh instance that shares the same presenter, view and manager
        // references.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RecordShownGiftsAction(this.presenter, this.recyclerView, this.manager, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create builds the instance, and the body then runs to completion inside this call.
        return ((RecordShownGiftsAction) this.create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftPanelLeafV2@f893.recordShownGifts$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failure, before the view model is read.
        ResultUtils.throwOnFailure(obj);
        GiftPanelLeafViewModel leafViewModel = this.presenter.getGiftPanelViewModel();
        // A null view model means the update is skipped entirely.
        if (leafViewModel != null) {
            GiftRecyclerView recyclerView = this.recyclerView;
            GridLayoutManager manager = this.manager;
            // Items come from a second, separate read of the view model. They are null if that
            // read or its live data is null, or if no value has been posted, and
            // updateVisibleGifts receives that null unchanged.
            GiftPanelLeafViewModel leafViewModel2 = this.presenter.getGiftPanelViewModel();

            LinkedList items = null;
            if (leafViewModel2 != null) {
                LiveData itemsData = leafViewModel2.itemsLiveData;
                if (itemsData != null) {
                    items = (LinkedList) itemsData.getValue();
                }
            }

            leafViewModel.updateVisibleGifts(recyclerView, manager, items);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GiftPanelLeafV2@f893.recordShownGifts$1");
        return unit;
    }
}
