/*
 * Handles the network result of a message-triggered pop card request for a CardStateHolder,
 * recording chain-tracking steps alongside the request reports. On a successful response, the
 * trace context is attached to the data. When the card type matches the requested PopCardInfo, the
 * data is stamped, recorded, saved on the IO dispatcher, repinned if needed and passed to a
 * delayed success callback. A type mismatch is tracked as a failed chain. Every response ends with
 * a request report and a success or failure chain step.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import webcast.data.oec_msg.PopCardInfo;

public final class PopRequestCallback implements RetrofitCallback<BaseResponse<PopProductResp>> {
    public final CardStateHolder host;
    public final JSONObject extraJson;
    public final PopTraceContext trace;
    public final ECommerceMessage message;
    public final PopCardInfo popCardInfo;
    public final String requestSource;
    public final boolean isRetry;
    public final Map<String, String> params;
    public final Function0<Boolean> shouldShow;
    public final Function1<String, Unit> onRepin;
    public final Function1<Boolean, Unit> onResult;
    /**
     * Unlike the pin variant, onSuccess takes no cached response string and gets the extra JSON as
     * its last argument.
     */
    public final SixArgFunction<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, JSONObject, Unit> onSuccess;
    public final boolean flag;
    public final long startTimeMillis;

    /**
     * Raw-typed arguments are stored in generic fields unchecked, so a wrong function type fails
     * only when it is invoked.
     */
    public PopRequestCallback(CardStateHolder host, long startTimeMillis, JSONObject extraJson, PopTraceContext popTraceContext,
                       ECommerceMessage eCommerceMessage, PopCardInfo popCardInfo, Map params,
                       Function0 shouldShow,
                       Function1 onRepin,
                       Function1 onResult,
                       SixArgFunction onSuccess) {
        this.host = host;
        this.startTimeMillis = startTimeMillis;
        this.extraJson = extraJson;
        this.trace = popTraceContext;
        this.message = eCommerceMessage;
        this.popCardInfo = popCardInfo;
        // Because these values are fixed, every report from this callback says message_request,
        // not a retry, with flag false.
        this.requestSource = "message_request";
        this.isRetry = false;
        this.params = params;
        this.shouldShow = shouldShow;
        this.onRepin = onRepin;
        this.onResult = onResult;
        this.onSuccess = onSuccess;
        this.flag = false;
    }

    @Override // app.ui.RetrofitCallback
    public final void onFailure(RetrofitCall<BaseResponse<PopProductResp>> retrofitCall, Throwable throwable) {
        long elapsedMillis = System.currentTimeMillis() - this.startTimeMillis;
        String currentUserId = PopCardPresenter.getCurrentUserId();
        Room room = this.host.presenter.room;
        String roomId = String.valueOf(room != null ? Long.valueOf(room.getId()) : null);
        String errorMessage = throwable.getMessage();
        EventUtils.reportRequest(currentUserId, roomId, false, elapsedMillis, -7, errorMessage, this.message != null, this.host.presenter.getRoleName(), false, false, this.requestSource, this.isRetry, this.params, this.popCardInfo.popCardType);
        Room room2 = this.host.presenter.room;
        RoomErrorReporter.reportError(String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null), throwable.getMessage(), false, false);
        // The failure chain step carries an empty extra map.
        ChainTracker.trackStep(ChainEvent.POP_REQUEST_FAIL, this.trace, MapHelpers.emptyMap());
    }

    @Override // app.ui.RetrofitCallback
    public final void onResponse(RetrofitCall<BaseResponse<PopProductResp>> retrofitCall, ResponseWrapper<BaseResponse<PopProductResp>> responseWrapper) {
        PopProductResp data;
        UsPopupCardVO popupCard;
        BaseResponse<PopProductResp> body;
        PopCardTracker.instance.getClass();
        // One timestamp serves api_end_time, elapsed time and the client end time, e.g. start 1000
        // and now 1420 give 420 ms.
        long now = PopCardTracker.now();
        this.host.presenter.eventParams.putLong(now, "api_end_time");
        this.host.presenter.eventParams.putString("isFirst", "0", false);
        long elapsedMillis = now - this.startTimeMillis;
        JSONObject jSONObject = this.extraJson;
        if (jSONObject != null) {
            try {
                // Unlike the pin variant, the start time written here is startTimeMillis itself.
                jSONObject.put("client_start_request_time", String.valueOf(this.startTimeMillis));
                jSONObject.put("client_end_request_time", String.valueOf(now));
            } catch (JSONException e) {
                throw rethrow(e);
            }
        }
        if (responseWrapper.isSuccess()) {
            BaseResponse<PopProductResp> body2 = responseWrapper.body;
            // The trace is attached before the type check, so mismatched data carries it too.
            if (!(body2 == null || (data = body2.getData()) == null)) {
                data.trace = this.trace;
            }
            // A missing body or missing data is reported as a room error with an empty message.
            if (responseWrapper.body == null || responseWrapper.body.getData() == null) {
                Room room2 = this.host.presenter.room;
                RoomErrorReporter.reportError(String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null), "", false, true);
            }
            if ((body = responseWrapper.body) != null) {
                PopCardInfo popCardInfo = this.popCardInfo;
                CardStateHolder cardStateHolder = this.host;
                PopTraceContext popTraceContext = this.trace;
                long startTime = this.startTimeMillis;
                Function0<Boolean> shouldShow = this.shouldShow;
                Function1<String, Unit> onRepin = this.onRepin;
                Function1<Boolean, Unit> onResult = this.onResult;
                SixArgFunction<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, JSONObject, Unit> onSuccess = this.onSuccess;
                boolean flag = this.flag;
                ECommerceMessage eCommerceMessage = this.message;
                boolean isRetry = this.isRetry;
                JSONObject extraJson = this.extraJson;
                PopProductResp data2 = body.getData();
                if (data2 != null) {
                    if (popCardInfo.popCardType == data2.cardType) {
                        ResponseInfoHelper.instance.getClass();
                        // Log info is taken from the whole response wrapper and stored only on
                        // data whose type matches.
                        data2.responseLog = ResponseInfoHelper.extractLog(responseWrapper);
                        // Here timestamp is the request start time, not a response time.
                        data2.timestamp = startTime;
                        // Recorded against the presenter's card configuration before the save is
                        // launched.
                        PopCardRecorder.record(data2, cardStateHolder.presenter.cardConfig);
                        CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.io), null, null, new PopCardSaveCoroutine(data2, responseWrapper, cardStateHolder, null), 3);
                        // Repin only when the pinned card is missing or of another type
                        boolean repinned = true;
                        // shouldShow is evaluated first, and the pinned popup is read only when it
                        // returns true. A repin happens when the popup is missing or has another
                        // type.
                        if (!shouldShow.invoke().booleanValue() || ((popupCard = cardStateHolder.presenter.getPinCardState().popupCard) != null && popupCard.cardType == data2.cardType)) {
                            repinned = false;
                        } else {
                            onRepin.invoke("repin");
                        }
                        // onSuccess runs from a coroutine on the computation dispatcher, while
                        // onResult(true) below is called immediately.
                        CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.computation), null, null, new UsPopCardDelayCoroutine(repinned, onSuccess, data2, flag, eCommerceMessage, isRetry, extraJson, null), 3);
                        onResult.invoke(true);
                    } else {
                        Room room = cardStateHolder.presenter.room;
                        // Requested type 1 against returned type 2 is logged as "card type not
                        // match:1 vs 2" with the room and card ids. The chain is then marked
                        // failed, and onResult is not called.
                        ChainTracker.track(ChainEvent.DATA_CHECK, String.valueOf(room != null ? Long.valueOf(room.getId()) : null), String.valueOf(popCardInfo.popCardId), popCardInfo.popCardType,
                                StringBuilderHelper.build(StringBuilderHelper.obtain().append("card type not match:").append(popCardInfo.popCardType).append(" vs ").append(data2.cardType)), popTraceContext);
                        ChainTracker.trackStep(ChainEvent.CHAIN_FAILED, popTraceContext, MapUtils.mapOf(new Pair<>("step_extra", "card_type_mismatch")));
                    }
                }
            }
        }
        String currentUserId = PopCardPresenter.getCurrentUserId();
        Room room3 = this.host.presenter.room;
        // The success flag requires a successful response, present data and a non-null check
        // result.
        EventUtils.reportRequest(currentUserId, String.valueOf(room3 != null ? Long.valueOf(room3.getId()) : null), responseWrapper.isSuccess() && responseWrapper.body.getData() != null && PopCardDataChecker.check(responseWrapper.body.getData()) != null, elapsedMillis, responseWrapper.body.getCode(), responseWrapper.body.getMessage(), this.message != null, this.host.presenter.getRoleName(), false, !(responseWrapper.body.getData() != null && this.popCardInfo.popCardType == responseWrapper.body.getData().cardType), this.requestSource, this.isRetry, this.params, this.popCardInfo.popCardType);
        // That same condition chooses between the success and failure chain steps.
        ChainTracker.trackStep(responseWrapper.isSuccess() && responseWrapper.body.getData() != null && PopCardDataChecker.check(responseWrapper.body.getData()) != null ? ChainEvent.POP_REQUEST_SUCCESS : ChainEvent.POP_REQUEST_FAIL, this.trace, MapHelpers.emptyMap());
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type only lets callers write throw rethrow(e); the caught exception object
        // itself is what propagates.
        throw (T) thrown;
    }
}
