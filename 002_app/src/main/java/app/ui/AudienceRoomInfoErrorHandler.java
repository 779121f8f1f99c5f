/*
 * Error path of the audience room-info request. It takes the failure Throwable, measures how long
 * the request ran, and logs the error, adding the status code when it is an ApiStatusException. It
 * then resets the service's shared partnership state to empty values, reports the failed attempt,
 * and passes PartnershipState2.EMPTY to the callback. AudienceRoomInfoHandler fills the same state
 * on success.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceRoomInfoErrorHandler<T> implements Consumer2 {
    public final long requestStartTime;
    public final GamePartnershipService service;
    public final DataChannel dataChannel;
    public final Function1<PartnershipState2, Unit> callback;

    public AudienceRoomInfoErrorHandler(long j, GamePartnershipService gamePartnershipService, DataChannel dataChannel, Function1<? super PartnershipState2, Unit> function1) {
        this.requestStartTime = j;
        this.service = gamePartnershipService;
        this.dataChannel = dataChannel;
        this.callback = (Function1<PartnershipState2, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GamePartnershipService@b4f8.requestAudienceRoomInfo$disposable$3");
        Throwable th = (Throwable) obj;
        // Elapsed milliseconds since the request started, used in the report below. For example, a
        // start of 1000 and a current time of 1350 give 350.
        long currentTimeMillis = System.currentTimeMillis() - this.requestStartTime;
        if (th instanceof ApiStatusException) {
            LiveLog.error("GamePartnershipService",
                    StringBuilderPool.release(StringBuilderPool.acquire().append(" code = ").append(((ApiStatusException) th).statusCode)));
        }
        LiveLog.exception("GamePartnershipService", th);
        // Each field is replaced so that later readers do not see data from an earlier room, and
        // the task map gets a fresh instance.
        this.service.getPartnershipState().roomId = 0;
        this.service.getPartnershipState().briefGameTasks = new LinkedHashMap();
        this.service.getPartnershipState().partnershipInfo = null;
        this.service.getPartnershipState().dropsInfo = null;
        this.service.getPartnershipState().esportsTournamentInfo = null;
        SalesLinkBuilder.report$default(SalesLinkBuilder.INSTANCE, false, null, this.dataChannel, currentTimeMillis, th, 2);
        // The callback receives the shared EMPTY constant, not the service's state object that was
        // just cleared.
        this.callback.invoke(PartnershipState2.EMPTY);
        TraceLogger.end("GamePartnershipService@b4f8.requestAudienceRoomInfo$disposable$3");
    }
}
