/*
 * A zero-argument callback that, on invoke, posts a MultiLiveGuestMuteVideoEvent on the
 * presenter's data channel. It wraps the holder's muteVideoState, read at call time rather than at
 * construction, with the "business_mute_close_preview_panel" string.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MuteClosePreviewAction extends LambdaBase implements Function0 {
    public final MultiGuestV3GuestPresenter presenter;

    public MuteClosePreviewAction(MultiGuestV3GuestPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        DataChannel dataChannel = this.presenter.dataChannel;
        // With no data channel the event is dropped, but Unit is still returned.
        if (dataChannel != null) {
            dataChannel.postEvent(MultiLiveGuestMuteVideoEvent.class, new LinkStateEvent(this.presenter.getMultiGuestDataHolder().muteVideoState, "business_mute_close_preview_panel"));
        }
        return Unit.INSTANCE;
    }
}
