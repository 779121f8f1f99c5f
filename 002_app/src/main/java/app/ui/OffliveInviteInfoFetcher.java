/*
 * A no-argument function that, on each invoke, gets the CoHostApi service from RetrofitProvider
 * and calls requestOffliveInviteInfo with 2 and the stored creation id. It returns what LJJIJLIJ
 * yields on that request.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class OffliveInviteInfoFetcher extends _02pH implements Function0 {
    public final long creationId;

    public OffliveInviteInfoFetcher(long creationId) {
        super(0);
        this.creationId = creationId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RetrofitProvider.getInstance().getClass();
        return ((CoHostApi) RetrofitProvider.getService(CoHostApi.class)).requestOffliveInviteInfo(2, creationId).LJJIJLIJ();
    }
}
