/*
 * Reports the outcome of polling a series subscription, both for contract-status polling and for
 * order-success polling, each with a success and an error handler chosen by index. Every handler
 * forwards the order id, tracking params, current attempt count and start time to
 * SeriesSubscriptionServiceImpl.reportPollResult. Successes pass fixed flags, while errors derive
 * their flags, code and message from the Throwable. The contract handlers skip reporting when
 * orderId is null, and the order handlers do not check it.
 */
package Y;

import app.ui.ApiException;
import app.ui.ApiException2;
import app.ui.Consumer2;
import app.ui.PurchaseTrackingParams;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

public class SeriesSubscriptionPollConsumer implements Consumer2 {

    /**
     * 0 contract reached, 1 contract error, 2 order success, 3 order error; any other value makes
     * accept do nothing.
     */
    public final int index;
    public Object service;
    public String orderId;
    public Object contract;
    /**
     * Shared AtomicInteger read at callback time, so the reported count reflects the attempts made
     * up to that moment.
     */
    public Object attemptCounter;
    public long startTime;

    public SeriesSubscriptionPollConsumer(long startTime, PurchaseTrackingParams contract, SeriesSubscriptionServiceImpl service, String orderId, AtomicInteger attemptCounter, int index) {
        this.index = index;
        // Both branches assign the same arguments to the same fields, so the meaning of each field
        // does not depend on index.
        switch (index) {
            case 0:
            case 1:
                this.orderId = orderId;
                this.service = service;
                this.contract = contract;
                this.attemptCounter = attemptCounter;
                this.startTime = startTime;
                break;
            default:
                this.service = service;
                this.orderId = orderId;
                this.contract = contract;
                this.attemptCounter = attemptCounter;
                this.startTime = startTime;
                break;
        }
    }

    /**
     * Success report: both leading flags true, no error code, the later flag false and no message.
     */
    public static final void onContractReached(SeriesSubscriptionPollConsumer self, Object t) {
        TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.pollContractStatusReached$5");
        String orderId = self.orderId;
        if (orderId != null) {
            ((SeriesSubscriptionServiceImpl) self.service).reportPollResult(orderId, (PurchaseTrackingParams) self.contract, true, true, null, false, ((AtomicInteger) self.attemptCounter).get(), self.startTime, null);
        }
        TraceLogger.end("SeriesSubscriptionServiceImpl@3758.pollContractStatusReached$5");
    }

    /**
     * A NoSuchElementException sets both exception-type flags true. An ApiException2 supplies its
     * error code as text, so code 4003 becomes "4003", and other errors pass a null code.
     */
    public static final void onContractError(SeriesSubscriptionPollConsumer self, Object t) {
        TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.pollContractStatusReached$6");
        Throwable throwable = (Throwable) t;
        String orderId = self.orderId;
        if (orderId != null) {
            ((SeriesSubscriptionServiceImpl) self.service).reportPollResult(
                orderId,
                (PurchaseTrackingParams) self.contract,
                false,
                throwable instanceof NoSuchElementException,
                throwable instanceof ApiException2 ? Integer.valueOf(((ApiException) throwable).getErrorCode()).toString() : null,
                throwable instanceof NoSuchElementException,
                ((AtomicInteger) self.attemptCounter).get(),
                self.startTime,
                throwable.getMessage()
            );
        }
        TraceLogger.end("SeriesSubscriptionServiceImpl@3758.pollContractStatusReached$6");
    }

    /**
     * Order-success counterpart of onContractReached with the same arguments, but it reports even
     * when orderId is null.
     */
    public static final void onOrderSuccess(SeriesSubscriptionPollConsumer self, Object t) {
        TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.pollOrderSuccess$5");
        ((SeriesSubscriptionServiceImpl) self.service).reportPollResult(self.orderId, (PurchaseTrackingParams) self.contract, true, true, null, false, ((AtomicInteger) self.attemptCounter).get(), self.startTime, null);
        TraceLogger.end("SeriesSubscriptionServiceImpl@3758.pollOrderSuccess$5");
    }

    /**
     * Order-error counterpart of onContractError with the same argument derivation, but it reports
     * even when orderId is null.
     */
    public static final void onOrderError(SeriesSubscriptionPollConsumer self, Object t) {
        TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.pollOrderSuccess$6");
        Throwable throwable = (Throwable) t;
        ((SeriesSubscriptionServiceImpl) self.service).reportPollResult(
            self.orderId,
            (PurchaseTrackingParams) self.contract,
            false,
            throwable instanceof NoSuchElementException,
            throwable instanceof ApiException2 ? Integer.valueOf(((ApiException) throwable).getErrorCode()).toString() : null,
            throwable instanceof NoSuchElementException,
            ((AtomicInteger) self.attemptCounter).get(),
            self.startTime,
            throwable.getMessage()
        );
        TraceLogger.end("SeriesSubscriptionServiceImpl@3758.pollOrderSuccess$6");
    }

    // Dispatches to the polling callback this instance was created for.
    @Override
    public final void accept(Object t) {
        // No default case: an unknown index ignores t.
        switch (this.index) {
            case 0:
                onContractReached(this, t);
                break;
            case 1:
                onContractError(this, t);
                break;
            case 2:
                onOrderSuccess(this, t);
                break;
            case 3:
                onOrderError(this, t);
                break;
        }
    }
}
