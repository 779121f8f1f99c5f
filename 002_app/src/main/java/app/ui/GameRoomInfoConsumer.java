/*
 * Success consumer for the anchor room-info request. It records the requested room id and the
 * response data in the service's room-info holder, then forwards the same data to the callback,
 * with trace begin and end markers around the work.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.partnership.AnchorRoomInfoResponse;

public final class GameRoomInfoConsumer<T> implements Consumer2 {

    public final GamePartnershipService service;
    public final long roomId;
    public final Function1<AnchorRoomInfoResponse.ResponseData, Unit> callback;

    public GameRoomInfoConsumer(GamePartnershipService gamePartnershipService, long j,
            Function1<? super AnchorRoomInfoResponse.ResponseData, Unit> function1) {
        this.service = gamePartnershipService;
        this.roomId = j;
        this.callback = (Function1<AnchorRoomInfoResponse.ResponseData, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GamePartnershipService@b4f8.getAnchorRoomInfo$1");
        BaseResponse<AnchorRoomInfoResponse.ResponseData> baseResponse = (BaseResponse) obj;
        GamePartnershipService gamePartnershipService = this.service;
        // The room id is the one the request was made for, not one read from the response. The
        // holder is updated before the callback runs, so the callback can already read the new
        // values through the service.
        gamePartnershipService.getRoomInfoHolder().roomId = this.roomId;
        gamePartnershipService.getRoomInfoHolder().anchorRoomInfo = (AnchorRoomInfoResponse.ResponseData) baseResponse.data;
        this.callback.invoke(baseResponse.data);
        TraceLogger.end("GamePartnershipService@b4f8.getAnchorRoomInfo$1");
    }
}
