/*
 * Handles callbacks for two unrelated flows, chosen by kind, through the shared fields target and
 * callback. Kinds 0 and 1 react to a smart-judge result for a feed avatar live animation: each
 * invokes the stored Function0 only if the animation was not cancelled, and kind 0 also records
 * the result state. Kind 2 receives a create-order response and kind 3 a thrown error; both track
 * the outcome, then notify the request's pay callback if one is set. The second constructor
 * decides by kind whether the tracker or the request lands in target, and each handler casts the
 * fields to match.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.ErrorInfo4;
import app.ui.ResponseException;
import app.ui.PayCallback;
import app.ui.PayOrderTracker;
import app.ui.PayOrderRequest;

import com.bytedance.globalpayment.iap.common.ability.model.api.entity.BaseErrorData;
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.BaseResponse;
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.createpayorder.IapV1PayResponse;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarLiveAssem;

import kotlin.jvm.functions.Function0;

public class PayOrderConsumer implements Consumer2 {
    public final int kind;
    public Object callback;
    public Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                acceptSmartJudgeReady(this, obj);
                break;
            case 1:
                acceptSmartJudgeFallback(this, obj);
                break;
            case 2:
                acceptOrderSuccess(this, obj);
                break;
            case 3:
                acceptOrderFailure(this, obj);
                break;
        }
    }

    /**
     * Constructor for kinds 0 and 1: target is the avatar assem whose flags are read and written,
     * and callback is the action to run.
     */
    public PayOrderConsumer(FeedAvatarLiveAssem feedAvatarLiveAssem, Function0 f, int kind) {
        this.kind = kind;
        this.target = feedAvatarLiveAssem;
        this.callback = f;
    }

    public PayOrderConsumer(PayOrderTracker o, PayOrderRequest callbackHolder, int kind) {
        // Only the success kind keeps the tracker first; the other kinds store the request first.
        switch (kind) {
            case 2:
                this.kind = kind;
                this.target = o;
                this.callback = callbackHolder;
                return;
            default:
                this.kind = kind;
                this.target = callbackHolder;
                this.callback = o;
        }
    }

    public static final void acceptSmartJudgeReady(PayOrderConsumer PayOrderConsumer, Object obj) {
        TraceLogger.beginSection("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$1");
        FeedAvatarLiveAssem feedAvatarLiveAssem = (FeedAvatarLiveAssem) PayOrderConsumer.target;
        // State 3 is recorded before the cancellation check, so it is set even when the action is
        // skipped.
        feedAvatarLiveAssem.smartResultState = 3;
        if (!((FeedAvatarLiveAssem) PayOrderConsumer.target).liveAnimCancelled) {
            ((Function0) PayOrderConsumer.callback).invoke();
        }
        TraceLogger.endSection("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$1");
    }

    public static final void acceptSmartJudgeFallback(PayOrderConsumer PayOrderConsumer, Object obj) {
        TraceLogger.beginSection("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$3");
        // Unlike kind 0, the fallback leaves smartResultState untouched.
        if (!((FeedAvatarLiveAssem) PayOrderConsumer.target).liveAnimCancelled) {
            ((Function0) PayOrderConsumer.callback).invoke();
        }
        TraceLogger.endSection("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$3");
    }

    public static final void acceptOrderSuccess(PayOrderConsumer PayOrderConsumer, Object obj) {
        TraceLogger.beginSection("CreatePayOrderTask@484a.run$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // Only a status code of 0 counts as success; any other value, negative ones included,
        // takes the failure branch.
        boolean isSuccess = baseResponse.statusCode == 0;
        if (isSuccess) {
            ((PayOrderTracker) PayOrderConsumer.target).trackResult(true, null);
            // The tracker is updated before the pay callback, which may be absent; on success the
            // raw response data is passed through unchanged.
            PayCallback payCallback = ((PayOrderRequest) PayOrderConsumer.callback).callback;
            if (payCallback != null) {
                payCallback.onSuccess(baseResponse.data);
            }
        } else {
            // On failure the data is read as BaseErrorData, and a null message is replaced by a
            // fixed text so the error info always carries one.
            String errorMessage = ((BaseErrorData) baseResponse.data).message;
            if (errorMessage == null) {
                errorMessage = "create order service response failed, message is null";
            }
            PayOrderRequest request = (PayOrderRequest) PayOrderConsumer.callback;
            PayOrderTracker tracker = (PayOrderTracker) PayOrderConsumer.target;
            // For example, statusCode 5 with message "x" yields ErrorInfo4(202, 5, "x"); kind 3
            // uses the same 202.
            ErrorInfo4 errorInfo = new ErrorInfo4(202, baseResponse.statusCode, errorMessage);
            tracker.trackResult(false, null);
            PayCallback<IapV1PayResponse> payCallback = request.callback;
            if (payCallback != null) {
                payCallback.onFailure(errorInfo);
            }
        }
        TraceLogger.endSection("CreatePayOrderTask@484a.run$1");
    }

    public static final void acceptOrderFailure(PayOrderConsumer PayOrderConsumer, Object obj) {
        TraceLogger.beginSection("CreatePayOrderTask@484a.run$2");
        Throwable e = (Throwable) obj;
        // Only a ResponseException supplies a code; any other Throwable, such as an IOException,
        // is reported as ErrorInfo4(202, -100, message).
        int responseCode = e instanceof ResponseException ? ((ResponseException) e).getResponseCode() : -100;
        // For this kind the constructor put the request in target and the tracker in callback.
        PayOrderRequest request = (PayOrderRequest) PayOrderConsumer.target;
        PayOrderTracker tracker = (PayOrderTracker) PayOrderConsumer.callback;
        // The Throwable's message may be null and is passed as is, whereas kind 2 substitutes a
        // default text.
        ErrorInfo4 errorInfo = new ErrorInfo4(202, responseCode, e.getMessage());
        tracker.trackResult(false, null);
        PayCallback<IapV1PayResponse> payCallback = request.callback;
        if (payCallback != null) {
            payCallback.onFailure(errorInfo);
        }
        TraceLogger.endSection("CreatePayOrderTask@484a.run$2");
    }
}
