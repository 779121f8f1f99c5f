/*
 * Callbacks for series payment order creation and for a successful resubscribe query, selected by
 * index. The first constructor serves the purchase variants 0–3 and the second serves the
 * resubscribe variant 4. Both store their objects in the same untyped fields, and what each field
 * holds depends on the constructor and the index, so every handler casts the fields according to
 * its own layout. The purchase handlers log an order-create event through HierarchyIntentHelper
 * and then notify each SeriesEventListener in the payment service's observers list. The
 * resubscribe handler records the order status, posts events, shows a toast, reports metrics and
 * calls an optional callback.
 */
package Y;

import android.util.Log;

import app.ui.ApiException;
import app.ui.ApiException2;
import app.ui.Consumer2;
import app.ui.ContractInfo;
import app.ui.CreateSessionState;
import app.ui.FailureCallback2;
import app.ui.HierarchyIntentHelper;
import app.ui.IntRef;
import app.ui.LoadingOrderEvent;
import app.ui.MapUtils2;
import app.ui.OrderStatusRecorder;
import app.ui.PaymentPageParams;
import app.ui.PaywallEventChannel;
import app.ui.PgcSubscribeBridgeProvider;
import app.ui.QueryFailReason;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ResubscribeContext2;
import app.ui.ResubscribeInfo;
import app.ui.ResubscribeInfoProvider;
import app.ui.ResubscribeReporter;
import app.ui.ResubscribeState;
import app.ui.ResubscribeSuccessEvent;
import app.ui.SeriesEventListener;
import app.ui.TraceLogger;
import app.ui.ToastHelper6;

import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;
import com.ss.android.ugc.aweme.subscription.pgc.api.bridge.IPgcSubscribeSuccessLegacyBridge;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SeriesPaymentResultConsumer implements Consumer2 {

    /**
     * Fixes both the field layout chosen in the first constructor and the handler run by accept: 0
     * and 3 create start, 1 create success, 2 create failure, 4 resubscribe success.
     */
    public final int index;
    public long startTime;
    public String orderId;
    /**
     * For indexes 0 and 3 these four fields hold what their names say. For the other
     * first-constructor indexes they are rotated, and for index 4 they hold state, contract info,
     * attempt counter and callback.
     */
    public Object paymentService;
    public Object params;
    public Object category;
    public Object listener;

    public SeriesPaymentResultConsumer(long startTime, SeriesCategory category, PaymentPageParams paymentParams, CreateSessionState listener, SeriesPaymentServiceImpl paymentService, String orderId, int index) {
        this.index = index;
        // The field slots hold different objects depending on the variant.
        switch (index) {
            case 0:
            case 3:
                this.paymentService = paymentService;
                this.startTime = startTime;
                this.orderId = orderId;
                this.params = paymentParams;
                this.category = category;
                this.listener = listener;
                break;
            // Rotated layout: paymentService gets the page params, params gets the category and
            // category gets the service. This is why handleCreateSuccess and handleCreateFailure
            // cast the fields differently from handleCreateStart.
            default:
                this.startTime = startTime;
                this.orderId = orderId;
                this.paymentService = paymentParams;
                this.params = category;
                this.category = paymentService;
                this.listener = listener;
                break;
        }
    }

    /**
     * Constructor for index 4: the IntRef attempt counter is kept in category and read through its
     * element field when reporting; the callback may be null.
     */
    public SeriesPaymentResultConsumer(String orderId, ResubscribeState state, ContractInfo contractInfo, long startTimeMs, IntRef attemptCounter, FailureCallback2 callback, int index) {
        this.index = index;
        this.orderId = orderId;
        this.paymentService = state;
        this.params = contractInfo;
        this.startTime = startTimeMs;
        this.category = attemptCounter;
        this.listener = callback;
    }

    /**
     * Index 0: posts a LoadingOrderEvent carrying startTime to the main thread, logs create_start
     * with no code and no message, then tells every observer the create has started.
     */
    public static final void handleCreateStart(SeriesPaymentResultConsumer self, Object t) {
        TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$1");
        ((SeriesPaymentServiceImpl) self.paymentService).runOnMainThread(new LoadingOrderEvent(self.startTime));
        HierarchyIntentHelper.logOrderCreate(
            "create_start",
            null,
            null,
            self.startTime,
            self.orderId,
            self.params == null ? null : ((PaymentPageParams) self.params).enterFrom,
            (SeriesCategory) self.category
        );
        // observers is cast to an ArrayList of SeriesEventListener for the loop; an empty list
        // simply skips notification.
        List observers = ((SeriesPaymentServiceImpl) self.paymentService).observers;
        for (SeriesEventListener listener : (ArrayList<SeriesEventListener>) observers) {
            listener.onCreateStart((CreateSessionState) self.listener);
        }
        TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$1");
    }

    /**
     * Index 1: logs create_success with code "0" and notifies observers; unlike the start
     * handlers, it posts no loading event.
     */
    public static final void handleCreateSuccess(SeriesPaymentResultConsumer self, Object t) {
        TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$2");
        HierarchyIntentHelper.logOrderCreate(
            "create_success",
            "0",
            null,
            self.startTime,
            self.orderId,
            self.paymentService == null ? null : ((PaymentPageParams) self.paymentService).enterFrom,
            (SeriesCategory) self.params
        );
        List observers = ((SeriesPaymentServiceImpl) self.category).observers;
        for (SeriesEventListener listener : (ArrayList<SeriesEventListener>) observers) {
            listener.onCreateSuccess((CreateSessionState) self.listener);
        }
        TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$2");
    }

    /**
     * Index 2: t must be a Throwable. The code defaults to "-1" and the message to getMessage();
     * for an ApiException2 both come from the API error instead, so error code 1001 gives code
     * "1001".
     */
    public static final void handleCreateFailure(SeriesPaymentResultConsumer self, Object t) {
        TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$3");
        Throwable throwable = (Throwable) t;
        String code = "-1";
        String message = throwable.getMessage();
        if (throwable instanceof ApiException2) {
            code = String.valueOf(((ApiException) throwable).getErrorCode());
            message = ((ApiException2) throwable).getErrorMsg();
        }
        // A null message is replaced by the throwable's stack trace in the logged entry.
        HierarchyIntentHelper.logOrderCreate(
            "create_failed",
            code,
            message == null ? Log.getStackTraceString(throwable) : message,
            self.startTime,
            self.orderId,
            self.paymentService == null ? null : ((PaymentPageParams) self.paymentService).enterFrom,
            (SeriesCategory) self.params
        );
        List observers = ((SeriesPaymentServiceImpl) self.category).observers;
        for (SeriesEventListener listener : (ArrayList<SeriesEventListener>) observers) {
            // The fallback is recomputed for each observer, ending in "unknown message" if even
            // the stack trace is null, so observers never receive a null message.
            String realMessage = message;
            if (message == null) {
                String stackTrace = Log.getStackTraceString(throwable);
                realMessage = stackTrace == null ? "unknown message" : stackTrace;
            }
            listener.onCreateFailed((CreateSessionState) self.listener, code, realMessage);
        }
        TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$3");
    }

    /**
     * Index 3: repeats index 0 step for step, with the same field layout, under its own trace
     * label.
     */
    public static final void handleCreateStartAgain(SeriesPaymentResultConsumer self, Object t) {
        TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$8");
        ((SeriesPaymentServiceImpl) self.paymentService).runOnMainThread(new LoadingOrderEvent(self.startTime));
        HierarchyIntentHelper.logOrderCreate(
            "create_start",
            null,
            null,
            self.startTime,
            self.orderId,
            self.params == null ? null : ((PaymentPageParams) self.params).enterFrom,
            (SeriesCategory) self.category
        );
        List observers = ((SeriesPaymentServiceImpl) self.paymentService).observers;
        for (SeriesEventListener listener : (ArrayList<SeriesEventListener>) observers) {
            listener.onCreateStart((CreateSessionState) self.listener);
        }
        TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$8");
    }

    /**
     * Index 4: t is ignored, and every value comes from the fields set by the second constructor.
     */
    public static final void handleResubscribeSuccess(SeriesPaymentResultConsumer self, Object t) {
        TraceLogger.begin("ResubscribeStrategy@155b.queryResubscribeStatus$1$3");
        OrderStatusRecorder.record(self.orderId, -1, QueryFailReason.QUERY_ORDER_SUCCEED);
        PaywallEventChannel.postEvent(new ResubscribeSuccessEvent(((ResubscribeState) self.paymentService).targetId));
        ResubscribeState state = (ResubscribeState) self.paymentService;
        // Notifying the legacy bridge must not break the success flow, so failures are only captured.
        try {
            IPgcSubscribeSuccessLegacyBridge bridge = PgcSubscribeBridgeProvider.getBridge();
            Unit unit;
            if (bridge != null) {
                bridge.onSubscribeSuccess(state.targetId);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        ToastHelper6.show(2131840808);
        ResubscribeReporter reporter = ResubscribeReporter.INSTANCE;
        String orderId = self.orderId;
        // Wall-clock milliseconds since startTimeMs: a start at 1,000 and a current time of 4,500
        // gives 3,500.
        long duration = System.currentTimeMillis() - self.startTime;
        // The counter's current value is read at callback time, so it reflects every increment
        // made before this success arrived.
        int shown = ((IntRef) self.category).element;
        ResubscribeContext2 context = (ResubscribeState) self.paymentService;
        String enterFrom = context.enterFrom;
        String contractId = ((ContractInfo) self.params).contractId;
        context.stateRef.get();
        ResubscribeInfo info = ResubscribeInfoProvider.getInfo();
        ResubscribeState contextParams = (ResubscribeState) self.paymentService;
        reporter.report(true, orderId, duration, shown, enterFrom, contractId, info, "success", MapUtils2.emptyMap(), contextParams);
        FailureCallback2 callback = (FailureCallback2) self.listener;
        // The callback is optional; when present it gets null as first and last argument and the
        // success text twice.
        if (callback != null) {
            callback.onResult(null, "resume subscription success", "resume subscription success", null);
        }
        TraceLogger.end("ResubscribeStrategy@155b.queryResubscribeStatus$1$3");
    }

    // Dispatches to the payment or resubscribe callback this instance was created for.
    @Override
    public final void accept(Object t) {
        switch (this.index) {
            case 0:
                handleCreateStart(this, t);
                break;
            case 1:
                handleCreateSuccess(this, t);
                break;
            case 2:
                handleCreateFailure(this, t);
                break;
            case 3:
                handleCreateStartAgain(this, t);
                break;
            case 4:
                handleResubscribeSuccess(this, t);
                break;
        }
    }
}
