/*
 * Function0 that wraps the presenter's mDataChannel in a new DataChannelWrapper on each invoke.
 * The field is read when invoke runs, not at construction, so a later reassignment of mDataChannel
 * is picked up.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.jvm.functions.Function0;

public final class DataChannelProvider3 extends BaseLambda implements Function0 {
    public final MultiGuestV3GuestPresenter presenter;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DataChannelWrapper(this.presenter.mDataChannel);
    }

    public DataChannelProvider3(MultiGuestV3GuestPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
