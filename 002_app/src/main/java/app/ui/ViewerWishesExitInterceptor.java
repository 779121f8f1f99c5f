/*
 * Exit interceptor for leaving the viewer wishes feature toward another target. With no context or
 * data channel it refuses. When the viewer wishes service is missing or not active for this data
 * channel, it allows exit at once. Otherwise it picks an event key and a numeric type from the
 * class of exitTarget and lets the service show its exit confirmation, which receives the
 * callback.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.gift.GiftService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ViewerWishesExitInterceptor implements ExitInterceptor {
    public final ExitTarget exitTarget;

    public ViewerWishesExitInterceptor(ExitTarget exitTarget2) {
        this.exitTarget = exitTarget2;
    }

    @Override
    public void intercept(Context context, LifecycleOwner lifecycleOwner, DataChannel dataChannel, ViewerWishesCallback callback) {
        String str;
        if (context == null || dataChannel == null) {
            callback.invoke(false);
            return;
        }
        GiftService service = GiftService.INSTANCE;
        ViewerWishesService viewerWishesService = service.getViewerWishesService();
        if (viewerWishesService == null || !viewerWishesService.isViewerWishesActive(dataChannel)) {
            callback.invoke(true);
            return;
        }
        ExitTarget exitTarget2 = this.exitTarget;
        // The key is chosen by target class, checked in this order: cohost invitation, find
        // guests, cohost, then every other target.
        if (exitTarget2 instanceof CohostInvitationTarget) {
            str = "exit_vw_when_receive_cohost_invitation";
        } else if (exitTarget2 instanceof FindGuestsTarget) {
            str = "exit_vw_to_multiguest_find_guests";
        } else {
            str = exitTarget2 instanceof CohostTarget ? "exit_vw_to_cohost" : "exit_vw_to_multiguest";
        }
        ExitTarget exitTarget3 = this.exitTarget;
        // The type is 3 for a multi-guest invite target, 1 for a cohost target and 2 for any other
        // target.
        int i = 1;
        if (exitTarget3 instanceof MultiGuestInviteTarget) {
            i = 3;
        } else if (!(exitTarget3 instanceof CohostTarget)) {
            i = 2;
        }
        ViewerWishesService viewerWishesService2 = service.getViewerWishesService();
        if (viewerWishesService2 != null) {
            viewerWishesService2.showExitConfirm(context, lifecycleOwner, dataChannel, str, i, callback);
        }
    }
}
