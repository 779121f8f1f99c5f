/*
 * Receives the network result of a pin pop card request and turns it into reports, caching and
 * card updates for the host explanation card. The constructor captures every input the request was
 * made with, and onFailure only reports the failure. onResponse stamps timing into the presenter's
 * event params and the extra JSON. When the data's card type matches the requested PopCardInfo, it
 * saves the data on the IO dispatcher, may ask for a repin and schedules the success callback on
 * the computation dispatcher. Both paths end with a request report.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import webcast.data.oec_msg.PopCardInfo;

public final class PinPopRequestCallback implements RetrofitCallback<BaseResponse<PopProductResp>> {
    public final ExplanationCardBase host;
    public final JSONObject extraJson;
    public final ECommerceMessage message;
    public final PopCardInfo popCardInfo;
    public final String requestSource;
    public final boolean isRetry;
    public final Map<String, String> params;
    /**
     * Written into extraJson as the request start. startTimeMillis is a separate value and serves
     * as the base for elapsed time.
     */
    public final long clientStartTime;
    public final Function0<Boolean> shouldShow;
    public final Function1<String, Unit> onRepin;
    public final Function1<Boolean, Unit> onResult;
    public final SixArgFunction<PopProductResp, String, Boolean, Boolean, ECommerceMessage, Boolean, Unit> onSuccess;
    /**
     * Copied onto the response data's timestamp field; it is not derived from the response.
     */
    public final long clientEndTimeBase;
    /**
     * Passed through unchanged to the delay coroutine.
     */
    public final boolean flag;
    public final long startTimeMillis;

    public PinPopRequestCallback(ExplanationCardBase explanationCardBase, long startTimeMillis, JSONObject extraJson,
                          ECommerceMessage eCommerceMessage, PopCardInfo popCardInfo, String requestSource, boolean isRetry,
                          Map<String, String> params, long clientStartTime, long clientEndTimeBase, Function0<Boolean> shouldShow,
                          Function1<? super String, Unit> onRepin, Function1<? super Boolean, Unit> onResult,
                          SixArgFunction<? super PopProductResp, ? super String, ? super Boolean, ? super Boolean, ? super ECommerceMessage, ? super Boolean, Unit> onSuccess,
                          boolean flag) {
        this.host = explanationCardBase;
        this.startTimeMillis = startTimeMillis;
        this.extraJson = extraJson;
        this.message = eCommerceMessage;
        this.popCardInfo = popCardInfo;
        this.requestSource = requestSource;
        this.isRetry = isRetry;
        this.params = params;
        this.clientStartTime = clientStartTime;
        this.clientEndTimeBase = clientEndTimeBase;
        this.shouldShow = shouldShow;
        // The wildcard parameters are stored under exact types; these functions are only ever
        // called with String, Boolean and the six listed argument types.
        this.onRepin = (Function1<String, Unit>) onRepin;
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.onSuccess = (SixArgFunction<PopProductResp, String, Boolean, Boolean, ECommerceMessage, Boolean, Unit>) onSuccess;
        this.flag = flag;
    }

    @Override // app.ui.RetrofitCallback
    public final void onFailure(RetrofitCall<BaseResponse<PopProductResp>> retrofitCall, Throwable throwable) {
        // Elapsed time is the wall clock minus startTimeMillis, e.g. start 1000 and now 1350 give
        // 350 ms.
        long elapsedMillis = System.currentTimeMillis() - this.startTimeMillis;
        String currentUserId = ExplanationCardUtils.getCurrentUserId();
        Room room = this.host.presenter.currentRoom;
        // The room id becomes the string "null" when no room is set, because String.valueOf
        // receives a null Long.
        String roomId = String.valueOf(room != null ? Long.valueOf(room.getId()) : null);
        String errorMessage = throwable.getMessage();
        // Reports the failure with a fixed code of -7, the throwable's message and whether a
        // triggering message was present.
        ExplanationReporter.report(currentUserId, roomId, false, elapsedMillis, -7, errorMessage, this.message != null, this.host.presenter.getRoleName(), false, false, this.requestSource, this.isRetry, this.params, this.popCardInfo.popCardType);
        Room room2 = this.host.presenter.currentRoom;
        // A separate room-level error report that carries the same message.
        RoomErrorReporter.reportError(String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null), throwable.getMessage(), false, false);
    }

    @Override // app.ui.RetrofitCallback
    public final void onResponse(RetrofitCall<BaseResponse<PopProductResp>> retrofitCall, ResponseWrapper<BaseResponse<PopProductResp>> responseWrapper) {
        String cachedResponse;
        ClockUtil.instance.getClass();
        // The ClockUtil reading feeds the end-to-end timestamp and the client end time in
        // extraJson. System.currentTimeMillis feeds api_end_time and elapsed time, so the two
        // readings are kept apart.
        long currentTime = ClockUtil.currentTime();
        long currentTimeMillis = System.currentTimeMillis();
        ClockUtil.recordTimestamp(currentTime, "rd_e2e_pop_request_receive_timestamp");
        this.host.presenter.eventParams.putLong(currentTimeMillis, "api_end_time");
        // Marks later requests as not the first one.
        this.host.presenter.eventParams.putString("isFirst", "0", false);
        long elapsedMillis = currentTimeMillis - this.startTimeMillis;
        JSONObject jSONObject = this.extraJson;
        // extraJson is optional; when present it is mutated in place, so every holder of the same
        // object sees the request times.
        if (jSONObject != null) {
            try {
                jSONObject.put("client_start_request_time", String.valueOf(this.clientStartTime));
                jSONObject.put("client_end_request_time", String.valueOf(currentTime));
            } catch (JSONException e) {
                // A JSONException from put is rethrown as is instead of being wrapped.
                throw rethrow(e);
            }
        }
        if (responseWrapper.isSuccess()) {
            // A successful response without data is reported as a room error with an empty
            // message, and the card logic below is skipped.
            if (responseWrapper.body.getData() == null) {
                Room room = this.host.presenter.currentRoom;
                RoomErrorReporter.reportError(String.valueOf(room != null ? Long.valueOf(room.getId()) : null), "", false, true);
            }
            PopProductResp data2 = responseWrapper.body.getData();
            if (data2 != null) {
                long timestamp = this.clientEndTimeBase;
                JSONObject extraJson = this.extraJson;
                PopCardInfo popCardInfo = this.popCardInfo;
                Function0<Boolean> shouldShow = this.shouldShow;
                ExplanationCardBase explanationCardBase = this.host;
                Function1<String, Unit> onRepin = this.onRepin;
                Function1<Boolean, Unit> onResult = this.onResult;
                SixArgFunction<PopProductResp, String, Boolean, Boolean, ECommerceMessage, Boolean, Unit> onSuccess = this.onSuccess;
                boolean flag = this.flag;
                ECommerceMessage eCommerceMessage = this.message;
                boolean isRetry = this.isRetry;
                PinCardConfigHelper.instance.getClass();
                // Caching happens before the card-type check, so a pin card product is cached even
                // on a type mismatch. For any other product, cachedResponse stays null and is
                // passed on as null.
                if (PinCardConfigHelper.isPinCardProduct(data2)) {
                    PopCardCache.instance.getClass();
                    cachedResponse = PopCardCache.cacheResponse(responseWrapper);
                } else {
                    cachedResponse = null;
                }
                // The data is mutated before the type check, so these fields are set even when the
                // types differ.
                data2.timestamp = timestamp;
                data2.extraJson = extraJson;
                // On a card type mismatch, saving, repinning and both callbacks are skipped, so
                // onResult is never called.
                if (popCardInfo.popCardType == data2.cardType) {
                    // The save runs on the IO dispatcher and is not awaited.
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.io), null, null, new PinPopCardSaveCoroutine(data2, responseWrapper, explanationCardBase, null), 3);
                    // Repin only when the pinned card is missing or of another type
                    boolean repinned = true;
                    // repinned ends true only when the card should show and the pinned popup is
                    // missing or has another type. For example, pinned type 2 with new type 3
                    // triggers a repin.
                    if (shouldShow.invoke().booleanValue()) {
                        PopupCardVO popupCard = explanationCardBase.presenter.getPinCardState().popupCard;
                        if (popupCard == null || popupCard.cardType != data2.cardType) {
                            onRepin.invoke("repin");
                        } else {
                            repinned = false;
                        }
                    } else {
                        repinned = false;
                    }
                    // The success callback and the repin outcome are handed to a coroutine on the
                    // computation dispatcher; onSuccess runs from there, not from this method.
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.computation), null, null, new PopCardDelayCoroutine(repinned, onSuccess, data2, cachedResponse, flag, eCommerceMessage, isRetry, null), 3);
                    // onResult(true) is called right here, while onSuccess waits on the launched
                    // coroutine.
                    onResult.invoke(true);
                }
            }
        }
        String currentUserId = ExplanationCardUtils.getCurrentUserId();
        Room room2 = this.host.presenter.currentRoom;
        // Runs for every response, successful or not. The success flag needs a successful response
        // with data that PopCardDataChecker.check maps to non-null. The flag built from the type
        // comparison is true when data is missing or its type differs.
        ExplanationReporter.report(currentUserId, String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null), responseWrapper.isSuccess() && responseWrapper.body.getData() != null && PopCardDataChecker.check(responseWrapper.body.getData()) != null, elapsedMillis, responseWrapper.body.getCode(), responseWrapper.body.getMessage(), this.message != null, this.host.presenter.getRoleName(), false, !(responseWrapper.body.getData() != null && this.popCardInfo.popCardType == responseWrapper.body.getData().cardType), this.requestSource, this.isRetry, this.params, this.popCardInfo.popCardType);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it lets call sites write throw
        // rethrow(e) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
