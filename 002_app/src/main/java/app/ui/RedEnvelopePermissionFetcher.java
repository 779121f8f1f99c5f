/*
 * Creates the treasure box API and executes a red envelope permission request built from the
 * stored request's needBizs, roomId and secAnchorId fields, returning the result.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.network.ActivityTreasureBoxApi;

import kotlin.jvm.functions.Function0;

import webcast.api.envelope.RevenuePermissionRequest;

public final class RedEnvelopePermissionFetcher extends Lambda
        implements Function0 {
    public final RevenuePermissionRequest request;

    public RedEnvelopePermissionFetcher(RevenuePermissionRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public Object invoke() {
        ServiceLocator.get().getClass();
        final ActivityTreasureBoxApi api = (ActivityTreasureBoxApi) ServiceLocator.createApi(ActivityTreasureBoxApi.class);
        // The request is sent each time invoke is called; the constructor only stores it.
        return api.getRedEnvelopePermission(
                this.request.needBizs,
                this.request.roomId,
                this.request.secAnchorId).execute();
    }
}
