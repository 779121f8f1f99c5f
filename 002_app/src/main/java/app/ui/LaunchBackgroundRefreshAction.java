/*
 * Coroutine body that syncs the gift list for a room in the background. It skips rooms with a
 * non-positive id and decides whether the current user owns the room. It then asks the gift
 * repository to sync. Completion, cancellation and other exceptions are each logged rather than
 * propagated. create copies the captured params into a new instance, and invoke runs that instance
 * straight through.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GiftPanelCoordinatorViewModel.launchBackgroundRefresh 中启动的协程体：后台同步礼物列表
 */
@CoroutineDebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel$launchBackgroundRefresh$1",
        f = "GiftPanelCoordinatorViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LaunchBackgroundRefreshAction extends SuspendLambdaBase implements Function2 {
    // Supplies both roomId and ownerUserId. create passes the same reference on without copying
    // it.
    public final OpenPanelParams refreshParams;

    public LaunchBackgroundRefreshAction(
            OpenPanelParams params,
            CoroutineContinuation<? super LaunchBackgroundRefreshAction> continuation
    ) {
        super(2, (CoroutineContinuation) continuation);
        this.refreshParams = params;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each start gets a new instance that carries the same params.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LaunchBackgroundRefreshAction(this.refreshParams, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body passes no continuation to any call, so it finishes within this call and returns
        // Unit.
        return ((LaunchBackgroundRefreshAction) this.create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftPanelCoordinatorViewModel@b358.launchBackgroundRefresh$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultUtils.throwOnFailure(obj);
        long targetRoomId = this.refreshParams.roomId;
        // A room id of 0 or below counts as no room: for roomId=0 nothing is synced and Unit is
        // returned at once.
        if (targetRoomId <= 0L) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("GiftPanelCoordinatorViewModel@b358.launchBackgroundRefresh$1");
            return unit;
        } else {
            try {
                // anchor is true only when the signed-in user's id equals the room owner's id.
                boolean anchor = UserService.getInstance().user().getCurrentUserId() == this.refreshParams.ownerUserId;
                GiftManager.Companion.getInstance().getGiftRepository().syncGiftList(3, targetRoomId, anchor, null, "");
                LiveLogger.info("GiftPanel.Coord",
                        StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder()
                                .append("[Coordinator] Background syncGiftList completed - roomId=")
                                .append(targetRoomId)));
            } catch (CancellationException cancellationException) {
                // Caught before the general Exception handler because CancellationException is
                // itself an Exception subclass. It is logged at info level and the body returns
                // without rethrowing.
                LiveLogger.info("GiftPanel.Coord",
                        StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder()
                                .append("[Coordinator] Background syncGiftList cancelled - roomId=")
                                .append(targetRoomId)));
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("GiftPanelCoordinatorViewModel@b358.launchBackgroundRefresh$1");
                return unit2;
            } catch (Exception e) {
                // Any other failure is logged at error level, and execution falls through to the
                // normal Unit return.
                LiveLogger.error("GiftPanel.Coord", "[Coordinator] Background syncGiftList failed", e);
            }

            Unit unit3 = Unit.INSTANCE;
            TraceLogger.end("GiftPanelCoordinatorViewModel@b358.launchBackgroundRefresh$1");
            return unit3;
        }
    }
}
