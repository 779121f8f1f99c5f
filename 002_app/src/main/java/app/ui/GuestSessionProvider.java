/*
 * Function0 that builds a new GuestChannelSession from the presenter's dataChannel and always
 * passes false as the second argument. It reads dataChannel, not the mDataChannel that
 * DataChannelProvider3 uses, and reads it when invoke runs.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.jvm.functions.Function0;

public final class GuestSessionProvider extends BaseLambda implements Function0 {
    public final MultiGuestV3GuestPresenter presenter;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new GuestChannelSession(this.presenter.dataChannel, false);
    }

    public GuestSessionProvider(MultiGuestV3GuestPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
