/*
 * Implements one Mapper whose kind, fixed at construction, chooses among twelve helpers, with
 * captured holding the state the chosen helper needs. Some helpers decide on errors: they return a
 * timer Observable2 to allow another attempt or an error Observable2 to stop, counting attempts in
 * the captured policy object. Because that counter is mutated on every call, one policy instance
 * tracks attempts across all the errors it sees. Other helpers turn server responses into purchase
 * contexts, SKU maps or callback results, or build KYC precheck results cached on a view model.
 * Kind 11 creates a kind-10 instance so that a subject's values are replaced by a fixed response.
 */
package Y;

import app.ui.ResponseSubject;
import app.ui.HttpStatusException;
import app.ui.ApiErrorCodeException;
import app.ui.ErrorInfo4;
import app.ui.SkuQueryTracker;
import app.ui.HttpException;
import app.ui.CustomErrorExtraCompanion;
import app.ui.KycExchangeViewModel;
import app.ui.KycPrecheckResult;
import app.ui.RetryCounter2;
import app.ui.Logger33;
import app.ui.RetryPolicyHolder;
import app.ui.BackoffCounter;
import app.ui.BackoffPolicyHolder;
import app.ui.CommonSkuQueryException;
import app.ui.SkuQueryContext;
import app.ui.RetryPolicyState;
import app.ui.ProductContext2;
import app.ui.PurchaseContext;
import app.ui.PurchaseException;
import app.ui.Observable2;
import app.ui.Mapper;
import app.ui.StringBuilderUtils;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.commonsku.MoneyV1NextAvailableSKUsResponse;
import com.bytedance.globalpayment.iap.model.SKUInfo;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$OrderStatusResponse;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeContractInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONObject;

import alrelin.api.privilege.enigma.EnigmaIAPPurchaseResponse;

public class PurchaseResultMapper implements Mapper {
    public final int kind;
    /**
     * Must match the type the chosen kind casts to; the retry kinds also mutate counters inside
     * it.
     */
    public Object captured;
    
    public PurchaseResultMapper(Object captured, int i) {
        this.kind = i;
        this.captured = captured;
    }
    
    @Override
    public final Object apply(final Object o) {
        // Case order has no effect; any kind outside 0 to 11 yields null.
        switch (this.kind) {
            default: {
                return null;
            }
            case 11: {
                return emitResponse(this, o);
            }
            case 10: {
                return unwrapResponse(this, o);
            }
            case 9: {
                return unwrapObservable(this, o);
            }
            case 8: {
                return retryWithBackoff(this, o);
            }
            case 7: {
                return mapOrderStatus(this, o);
            }
            case 6: {
                return retryWithDelay(this, o);
            }
            case 5: {
                return checkErrorResult(this, o);
            }
            case 4: {
                return createCheckResult(this, o);
            }
            case 3: {
                return parseSkuQuery(this, o);
            }
            case 2: {
                return pairWithContext(this, o);
            }
            case 1: {
                return toPurchaseContext(this, o);
            }
            case 0: {
                return retryOnError(this, o);
            }
        }
    }
    
    // 0 — fail on 5xx HTTP or API errors, otherwise retry up to twice after a short fixed delay
    public static final Object retryOnError(PurchaseResultMapper mapper, Object src) {
        RetryPolicyHolder policy = (RetryPolicyHolder) mapper.captured;
        Throwable err = (Throwable) src;
        // Status checks run before the counter, so server errors fail at once without using up a
        // retry; for HttpStatusException the 5xx failure is also logged with its message and code.
        if (err instanceof HttpStatusException) {
            int code = ((HttpStatusException) err).getStatusCode();
            if (code >= 500 && code <= 599) {
                Logger33.log(StringBuilderUtils.toText(StringBuilderUtils.obtain().append("failed  error = ").append(err.getMessage()).append(" code = ").append(((HttpStatusException) err).getStatusCode())));
                return Observable2.error(err);
            }
        }
        if (err instanceof HttpException && ((HttpException) err).getStatusCode() >= 500 && ((HttpException) err).getStatusCode() <= 599) {
            return Observable2.error(err);
        }
        // API error codes are treated as final and are never retried.
        if (err instanceof ApiErrorCodeException) {
            return Observable2.error(err);
        }
        RetryCounter2 counter = policy.counter;
        int count = counter.count;
        // If the counter starts at 0, the first two transient errors each get a timer and raise it
        // to 1 and then 2, and the third error is passed on.
        if (count < 2) {
            counter.count = count + 1;
            Logger33.log(StringBuilderUtils.toText(StringBuilderUtils.obtain().append("retry count = ").append(policy.counter.count).append(" error = ").append(err.getMessage())));
            return Observable2.timer(500L, TimeUnit.MICROSECONDS);
        }
        return Observable2.error(err);
    }

    // 1 — map BaseResponse<Data> to PurchaseContext (requires contractId and mpPayload)
    public static final Object toPurchaseContext(PurchaseResultMapper m, Object src) {
        BaseResponse response = (BaseResponse) src;
        // data may be null, in which case the PurchaseException below is thrown.
        EnigmaIAPPurchaseResponse.Data data = (EnigmaIAPPurchaseResponse.Data) response.data;
        if (data != null) {
            String contractId = data.contractId;
            String mpPayload = data.mpPayload;
            // contractId and mpPayload must both be non-null and must fail the b0.LJJJJIZL check;
            // if either condition does not hold, control reaches the PurchaseException.
            if (contractId != null && !b0.LJJJJIZL(contractId) && mpPayload != null && !b0.LJJJJIZL(mpPayload)) {
                // The captured ProductContext2 is carried into the new context together with both
                // values.
                return new PurchaseContext((ProductContext2) m.captured, contractId, mpPayload);
            }
        }
        throw new PurchaseException("Missing contractId or iapPayload", null);
    }

    // 2 — pair the stored purchase context with the source value
    public static final Object pairWithContext(PurchaseResultMapper m, Object src) {
        PurchaseContext context = (PurchaseContext) m.captured;
        // The captured context is the first element of the pair and the incoming value the second.
        return new Pair<>(context, src);
    }

    // 3 — parse common-SKU query response and report telemetry
    public static final Object parseSkuQuery(PurchaseResultMapper m, Object src) {
        try {
            // The whole body sits in a catch-all so that any failure, including the checked
            // JSONException that put can throw, leaves through rethrow without being declared; the
            // CommonSkuQueryException below takes the same path.
            com.bytedance.globalpayment.iap.common.ability.model.api.entity.BaseResponse response = (com.bytedance.globalpayment.iap.common.ability.model.api.entity.BaseResponse) src;
            // data is dereferenced before statusCode is checked.
            Map<String, SKUInfo> skuList = ((MoneyV1NextAvailableSKUsResponse) response.data).nextAvailableSkus;
            // Only status 0 counts as success.
            if (response.statusCode == 0) {
                SkuQueryContext context = (SkuQueryContext) m.captured;
                SkuQueryTracker tracker = context.skuQueryTracker;
                List<String> skuIds = context.skuIds;
                List<String> channelSkuIds = context.channelSkuIds;
                // Both id lists go into the telemetry through their toString form, for example
                // "[a, b]", rather than as JSON arrays.
                JSONObject params = new JSONObject();
                params.put("sku_id", skuIds.toString());
                params.put("channel_sku_ids", channelSkuIds.toString());
                // A failure to serialise or store the SKU map is ignored, so the tracker still
                // fires, just without sku_list.
                try {
                    String json = new Gson().toJson(skuList);
                    params.put("sku_list", json);
                } catch (Exception ignored) {
                }
                tracker.getCommonSku(params);
                // The success value is the raw SKU map, which may be null if the response held
                // none.
                return skuList;
            }
            SkuQueryContext context = (SkuQueryContext) m.captured;
            int statusCode = response.statusCode;
            // Any nonzero status becomes a CommonSkuQueryException carrying code 205 and the
            // server status.
            throw new CommonSkuQueryException(new ErrorInfo4(205, statusCode, "failure on query common sku"));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 4 — kyc: build empty KycPrecheckResult and set as cached result
    public static final Object createCheckResult(PurchaseResultMapper m, Object src) {
        // The input is ignored; a new empty result replaces any earlier cachedResult on the view
        // model and is returned as the mapped value.
        KycPrecheckResult result = new KycPrecheckResult();
        ((KycExchangeViewModel) m.captured).cachedResult = result;
        return result;
    }

    // 5 — kyc: build KycPrecheckResult holding the error, cache it if the error carries a CustomErrorExtra
    public static final Object checkErrorResult(PurchaseResultMapper m, Object src) {
        Throwable err = (Throwable) src;
        // The error is stored in the result and emitted through Observable2.just, so it reaches
        // subscribers as a normal value instead of ending the stream.
        KycPrecheckResult result = new KycPrecheckResult();
        result.error = err;

        // Only API errors that carry a custom extra are cached; other errors are still emitted but
        // leave cachedResult as it was.
        if (err instanceof ApiErrorCodeException) {
            if (CustomErrorExtraCompanion.extract((Exception) err) != null) {
                ((KycExchangeViewModel) m.captured).cachedResult = result;
            }
        }

        return Observable2.just(result);
    }

    // 6 — retry with a fixed delay up to the maximum attempts, except on 5xx HTTP errors
    public static final Object retryWithDelay(PurchaseResultMapper mapper, Object src) {
        RetryPolicyState state = (RetryPolicyState) mapper.captured;
        Throwable err = (Throwable) src;

        // Don't retry on 500-599 HTTP errors
        if (err instanceof HttpException) {
            // Only HttpException is checked here; HttpStatusException and API errors are retried
            // like any other error.
            int httpCode = ((HttpException) err).getStatusCode();
            if (httpCode >= 500 && httpCode <= 599) {
                return Observable2.error(err);
            }
        }

        // Retry after the configured delay until the attempts exceed the maximum
        if (++state.attempts <= state.maxAttempts) {
            // The attempt is counted before the comparison: with maxAttempts 3 and attempts
            // starting at 0, errors one to three each wait delayMillis and the fourth is passed
            // on.
            long delay = state.delayMillis;
            return Observable2.timer(delay, TimeUnit.MILLISECONDS);
        }

        return Observable2.error(err);
    }

    // 7 — pass the contract status of the order response to the callback
    public static final Object mapOrderStatus(PurchaseResultMapper mapper, Object src) {
        SeriesSubscriptionModels$OrderStatusResponse response = (SeriesSubscriptionModels$OrderStatusResponse) src;
        Function1 callback = (Function1) mapper.captured;
        // A missing contract passes null to the callback, so the callback has to accept null; its
        // return value becomes the mapped value.
        SeriesSubscriptionModels$TradeContractInfo contract = response.contract;
        return callback.invoke(contract != null ? contract.status : null);
    }

    // 8 — retry with growing delay (500ms per attempt) unless the error is 5xx, 31103, 20003 or an API error
    public static final Object retryWithBackoff(PurchaseResultMapper m, Object srcVal) {
        BackoffPolicyHolder holder = (BackoffPolicyHolder) m.captured;
        Throwable error = (Throwable) srcVal;

        // For HttpStatusException, codes 500 to 599, 31103 and 20003 stop retrying at once; each
        // alternative repeats the instanceof check, so the casts are reached only for that type.
        if (error instanceof HttpStatusException
                && ((HttpStatusException) error).getStatusCode() >= 500
                && ((HttpStatusException) error).getStatusCode() <= 599
                || (error instanceof HttpStatusException
                && ((HttpStatusException) error).getStatusCode() == 31103)
                || (error instanceof HttpStatusException
                && ((HttpStatusException) error).getStatusCode() == 20003)) {
            return Observable2.error(error);
        }

        // Applies the same three status rules to HttpException.
        if (error instanceof HttpException
                && ((HttpException) error).getStatusCode() >= 500
                && ((HttpException) error).getStatusCode() <= 599
                || (error instanceof HttpException
                && ((HttpException) error).getStatusCode() == 31103)
                || (error instanceof HttpException
                && ((HttpException) error).getStatusCode() == 20003)) {
            return Observable2.error(error);
        }

        if (error instanceof ApiErrorCodeException) {
            return Observable2.error(error);
        }

        BackoffCounter backoff = holder.counter;
        int count = backoff.count;
        // The delay grows with the counter: starting from 0, the first retry waits 500 ms and the
        // second 1000 ms, and a third error finding count 2 is passed on.
        if (count < 2) {
            backoff.count = count + 1;
            return Observable2.timer(500L * backoff.count, TimeUnit.MILLISECONDS);
        }

        return Observable2.error(error);
    }

    public static final Object unwrapObservable(PurchaseResultMapper m, Object src) {
        // The input is ignored and the captured Observable2 is returned as is.
        return (Observable2) m.captured;
    }

    public static final Object unwrapResponse(PurchaseResultMapper m, Object src) {
        // The input is ignored and the captured response is returned; kind 11 builds this mapper
        // so each subject value maps to that response.
        return (BaseResponse) m.captured;
    }

    public static final Object emitResponse(PurchaseResultMapper m, Object src) {
        BaseResponse response = (BaseResponse) src;
        ResponseSubject subject = (ResponseSubject) m.captured;
        // The flatMap uses a kind-10 mapper capturing this response, so whatever the subject emits
        // is replaced by the response.
        return subject.flatMap(new PurchaseResultMapper(response, 10));
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(t),
        // and the method never returns normally.
        throw (T) thrown;
    }
}
