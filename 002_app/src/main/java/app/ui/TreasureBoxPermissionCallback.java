/*
 * Routes a treasure box permission result, given as a pair of a success flag and response data, to
 * one of three service handlers. A false flag goes to the failure handler, a true flag with data
 * to handleSuccess, and a true flag with null data to handleEmpty.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.TreasureBoxService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.envelope.RevenuePermissionRequest;
import webcast.api.envelope.RevenuePermissionResponse;

public final class TreasureBoxPermissionCallback extends Lambda
        implements Function1 {
    public final TreasureBoxService service;
    public final RevenuePermissionRequest request;
    public final String traceId;
    public final DataChannel channel;
    public final long startTime;

    public TreasureBoxPermissionCallback(TreasureBoxService service, RevenuePermissionRequest request,
                                   String traceId, DataChannel channel, long startTime) {
        super(1);
        this.service = service;
        this.request = request;
        this.traceId = traceId;
        this.channel = channel;
        this.startTime = startTime;
    }

    @Override
    public Object invoke(Object obj) {
        Pair<Boolean, RevenuePermissionResponse.ResponseData> result =
                (Pair<Boolean, RevenuePermissionResponse.ResponseData>) obj;
        // getFirst returns a Boolean that is unboxed here, so a null flag throws
        // NullPointerException.
        if (!result.getFirst()) {
            // The failure path is stamped with the current wall-clock time, while the success and
            // empty paths receive the stored startTime; every branch passes false as its last
            // argument.
            this.service.handlePermissionFailure(this.request, this.traceId,
                    System.currentTimeMillis(), this.channel, false);
        } else {
            RevenuePermissionResponse.ResponseData data = result.getSecond();
            if (data != null) {
                this.service.handleSuccess(this.channel, data, this.traceId,
                        this.startTime, 0, null, false);
            } else {
                this.service.handleEmpty(this.channel, this.traceId, this.startTime,
                        null, false);
            }
        }
        return Unit.INSTANCE;
    }
}
