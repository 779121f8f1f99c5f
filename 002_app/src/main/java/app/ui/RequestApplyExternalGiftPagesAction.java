/*
 * Coroutine body that applies gift pages supplied from outside the normal load path. It takes a
 * session snapshot and builds a panel result from the pages. It then checks that the coroutine is
 * still active and that its request id is still current, and only then hands the result to the
 * view model as an external update. A request rejected by the active-request check is dropped
 * without logging. Cancellation is logged with the view model's current room id and swallowed.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel;
import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GiftPanelCoordinatorViewModel.requestApplyExternalGiftPages 中启动的协程体
 */
@CoroutineDebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel$requestApplyExternalGiftPages$1",
        f = "GiftPanelCoordinatorViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestApplyExternalGiftPagesAction extends SuspendLambdaBase implements Function2 {
    // Holds the coroutine scope given to create; invokeSuspend reads it back to reach the
    // coroutine context.
    public Object result;

    public final GiftPanelCoordinatorViewModel viewModel;
    public final List<GiftPage> giftPages;
    // A positive id is boxed and passed to the builder; zero or a negative id becomes null.
    public final long roomId;
    public final int source;
    // Checked against the view model's active request so that an outdated application can be
    // discarded.
    public final long requestId;

    public RequestApplyExternalGiftPagesAction(
            GiftPanelCoordinatorViewModel giftPanelCoordinatorViewModel,
            List<? extends GiftPage> list,
            int source,
            long roomId,
            long requestId,
            CoroutineContinuation<? super RequestApplyExternalGiftPagesAction> continuation
    ) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = giftPanelCoordinatorViewModel;
        this.giftPages = (List<GiftPage>) list;
        this.source = source;
        this.roomId = roomId;
        this.requestId = requestId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftPanelCoordinatorViewModel@b358.requestApplyExternalGiftPages$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // result is set only in create, so invokeSuspend must run on an instance made by create.
        CoroutineScopeRef coroutineScope = (CoroutineScopeRef) this.result;
        try {
            OpenPanelParams snapshot = this.viewModel.buildSessionInfo();
            // Building happens before the activity checks, so the result is built even when it is
            // later discarded.
            GiftSelectionRequest state = OpenPanelUseCase.buildPanelResult(
                    this.viewModel.getPanelBinding(),
                    this.giftPages,
                    snapshot.room,
                    snapshot,
                    false,
                    false,
                    null,
                    null,
                    IntBoxer.box(this.source),
                    this.roomId > 0L ? IntBoxer.boxLong(this.roomId) : null,
                    112
            );
            // If this check throws CancellationException, the catch below logs it and the result
            // is not applied.
            JobFactory.ensureActive(coroutineScope.getCoroutineContext());
            // When isActiveRequest rejects requestId for the external_update reason, the built
            // state is discarded and nothing is applied.
            if (!this.viewModel.isActiveRequest(this.requestId, "external_update")) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("GiftPanelCoordinatorViewModel@b358.requestApplyExternalGiftPages$1");
                return unit;
            }

            this.viewModel.onPanelDataLoaded(state, PanelEvent.EXTERNAL_UPDATE);
        } catch (CancellationException cancellationException) {
            // Logged with the view model's current room id, which may differ from the roomId
            // field; the exception is not rethrown.
            LiveLogger.error("GiftPanel.Coord",
                    StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder()
                            .append("[Coordinator] requestApplyExternalGiftPages cancelled - roomId=")
                            .append(this.viewModel.roomSession.getRoomId())),
                    cancellationException);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("GiftPanelCoordinatorViewModel@b358.requestApplyExternalGiftPages$1");
        return unit2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        RequestApplyExternalGiftPagesAction action = new RequestApplyExternalGiftPagesAction(
                this.viewModel,
                this.giftPages,
                this.source,
                this.roomId,
                this.requestId,
                (CoroutineContinuation) continuation
        );
        // Stores the scope receiver so that invokeSuspend can read its coroutine context.
        action.result = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) action;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create builds a fresh instance carrying the scope, and the body then runs to completion
        // inside this call.
        return ((RequestApplyExternalGiftPagesAction) this.create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
