/*
 * Observes the viewer picks fetch for ViewerWishesSettingPresenter2. An error shows the error
 * view. Success reports settings once, shows content, enables the view only when all items are
 * accepted and refreshes the view state. It then scans the presenter's gift picks and reports the
 * gift ids of picks with status 1 in a ttlive_viewer_wishes_gift_not_available event.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPick;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithStatus;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class ViewerPicksFetchObserver implements ResultObserver<Object> {
    public final ViewerWishesSettingPresenter2 presenter;

    public ViewerPicksFetchObserver(ViewerWishesSettingPresenter2 viewerWishesSettingPresenter2) {
        this.presenter = viewerWishesSettingPresenter2;
    }

    @Override
    public final void onError(Throwable th) {
        this.presenter.view.showError();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
    }

    @Override
    public final void onSuccess(Object obj) {
        this.presenter.reportSettingsOnce(true, null, null);
        this.presenter.view.showContent();
        this.presenter.view.setEnabled(this.presenter.allItemsAccepted());
        ViewerWishesSettingPresenter2.refreshViewState(this.presenter, false, false, 6);
        List<GiftPickWithStatus> list = this.presenter.giftPickWithStatusList;
        // A null pick list ends the handling after the view updates.
        if (list != null) {
            List<GiftPickWithStatus> availablePicks = new ArrayList<>();
            for (GiftPickWithStatus item : list) {
                // Only picks whose status equals 1 are kept; the next loop drops kept picks with
                // no GiftPick or no gift id.
                if (item.status == 1) {
                    availablePicks.add(item);
                }
            }
            List<Long> giftIds = new ArrayList<>();
            for (GiftPickWithStatus giftPickWithStatus : availablePicks) {
                GiftPick giftPick = giftPickWithStatus.giftPick;
                if (giftPick != null) {
                    Long l = giftPick.giftId;
                    if (l != null) {
                        giftIds.add(l);
                    }
                }
            }
            // If no kept pick has a gift id, no event is sent.
            if (!giftIds.isEmpty()) {
                DataChannel dataChannel = this.presenter.dataChannel;
                boolean isInViewerWishesCreator;
                // The in_vw value falls back to false when the data channel, the ViewerWishesData
                // read through Rk0, or its creatorInfo is null.
                if (dataChannel == null) {
                    isInViewerWishesCreator = false;
                } else {
                    ViewerWishesData viewerWishesData = (ViewerWishesData) dataChannel.Rk0(ViewerWishesStatus.class);
                    if (viewerWishesData == null) {
                        isInViewerWishesCreator = false;
                    } else if (viewerWishesData.creatorInfo == null) {
                        isInViewerWishesCreator = false;
                    } else {
                        isInViewerWishesCreator = viewerWishesData.creatorInfo.isInViewerWishesCreator();
                    }
                }
                boolean inLive = this.presenter.roomConfig.isLive;
                EventBuilder3 create = EventFactory.create("ttlive_viewer_wishes_gift_not_available");
                // The ids go out as the list's toString form, for example [101, 102]; in_vw and
                // in_live are sent as 1 or 0.
                create.param(giftIds.toString(), "gift_id_set");
                create.param(isInViewerWishesCreator ? 1 : 0, "in_vw");
                create.param(inLive ? 1 : 0, "in_live");
                create.report();
            }
        }
    }
}
