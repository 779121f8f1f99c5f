/*
 * Dispatches one callback input to one of four handlers chosen by kind, and each handler reads the
 * four captured objects as different types. Kind 0 reacts to a panel state: it records whether the
 * page type is full page and, if so, resets the slash page host the first time, then reapplies
 * loading, offset, counts and scroll position and reveals the float. Kinds 1 and 2 are the success
 * and error ends of a bean-balance check. Each first asks the BalanceChecker with its event name,
 * then builds a CheckBalanceResult, tracks two events and completes the bridge block. Kind 3
 * handles a one-panel cashier error, reporting a query-order or a pay failure depending on an
 * AtomicBoolean.
 */
package Y;

import X.AdErrorCode;
import X.ApiException;
import X.ApiException2;
import X.BalanceChecker;
import X.BooleanRef;
import X.BridgeCallbacks;
import X.CampusArgs;
import X.CashierStateCallback;
import X.CheckBalanceData;
import X.CheckBalanceResult;
import X.Consumer2;
import X.EventTracker;
import X.LogConfig;
import X.Logger4;
import X.ModelFactory;
import X.NetworkErrorCode;
import X.ObjectRef;
import X.PageType12;
import X.PaymentAmount;
import X.PaymentErrorInfo;
import X.PaymentErrorSource;
import X.PaymentEventLogger;
import X.PaymentResultCode;
import X.PaymentStage;
import X.PaymentStateChange;
import X.SlashPageHost;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.minis.model.payment.MinisGetBeanBalanceResponse;
import com.ss.android.ugc.aweme.minis.payment.MinisPaymentService;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiPanelFloatReveal;

import java.util.concurrent.atomic.AtomicBoolean;

// Shared consumer; kind selects which callback runs and how the captured values are read.
public class MinisPaymentConsumer implements Consumer2 {
    /**
     * Fixed at construction; the switch has no default, so a kind outside 0 to 3 makes accept do
     * nothing.
     */
    public final int kind;
    /**
     * The four captures change type by kind. Kind 0 reads the full-page BooleanRef, SlashPageHost,
     * PoiPanelFloatReveal and the once-only BooleanRef. Kinds 1 and 2 read BalanceChecker,
     * CompletionBlock, EventTracker, then a PaymentAmount or an ObjectRef holding an error
     * message. Kind 3 reads AtomicBoolean, PaymentEventLogger, CashierStateCallback and
     * MinisPaymentService.
     */
    public Object firstCapture;
    public Object secondCapture;
    public Object thirdCapture;
    public Object fourthCapture;

    /**
     * Nothing is checked here; a capture whose type does not match the kind fails with
     * ClassCastException only when accept casts it.
     */
    public MinisPaymentConsumer(Object first, Object second, Object third, Object fourth, int kind) {

        this.kind = kind;

        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }

    @Override
    public final void accept(Object input) {

        switch(this.kind) {
            case 0: {
                // Every branch closes its trace section before returning, so begin and end stay
                // paired.
                TraceLogger.begin("PoiFlexiblePanelSlashAdapter@ddca.bindPanelState$3");

                CampusArgs panelArgs = (CampusArgs)input;
                ((BooleanRef)(this.firstCapture)).element = panelArgs.pageType == PageType12.FULL_PAGE ? true : false;
                // The shared flag is written on every input, even when it becomes false, so other
                // holders of the same BooleanRef see the latest page type. Only a full-page input
                // runs the block below, and it runs each time: loading, offset 1.0, max and span
                // counts 0, scroll speed 1, scroll to position 0, and then the reveal.
                if(((BooleanRef)(this.firstCapture)).element) {
                    // The reset runs only the first time the panel reaches full page
                    if(!((BooleanRef)(this.fourthCapture)).element) {
                        ((BooleanRef)(this.fourthCapture)).element = true;
                        ((SlashPageHost)(this.secondCapture)).resetState();
                    }
                    ((SlashPageHost)(this.secondCapture)).showLoading();
                    ((SlashPageHost)(this.secondCapture)).updateOffset(true, 1.0f);
                    ((SlashPageHost)(this.secondCapture)).setMaxCount(0);
                    ((SlashPageHost)(this.secondCapture)).setSpanCount(0);
                    ((SlashPageHost)(this.secondCapture)).setScrollSpeed(1.f);
                    ((SlashPageHost)(this.secondCapture)).scrollToPosition(0);
                    
                    ((PoiPanelFloatReveal)(this.thirdCapture)).setRevealed(true);
                }
                TraceLogger.end("PoiFlexiblePanelSlashAdapter@ddca.bindPanelState$3");
                return;
            }

            case 1: {
                TraceLogger.begin("MinisCheckBalanceMethodIDL@ff92.handle$task$1");

            	// For kind 1 the input is the balance response from the service.
            	MinisGetBeanBalanceResponse balanceResponse = (MinisGetBeanBalanceResponse)input;

                BalanceChecker balanceChecker = (BalanceChecker)(this.firstCapture);
                CompletionBlock completionBlock = (CompletionBlock)(this.secondCapture);
                String successEvent = "check_balance_success";
                EventTracker eventTracker = (EventTracker)(this.thirdCapture);
                PaymentAmount paymentAmount = (PaymentAmount)(this.fourthCapture);

            	// If the checker rejects the event name, no result is built and this branch never
            	// completes the block.
            	if(balanceChecker.check(successEvent)) {
                	CheckBalanceResult checkBalanceResult = (CheckBalanceResult)ModelFactory.create(CheckBalanceResult.class, null);
                	checkBalanceResult.setSuccess(true);
                	CheckBalanceData checkBalanceData = (CheckBalanceData)ModelFactory.create(CheckBalanceData.class, null);
                	// The balance is compared as a long with the amount. For example, balance 100
                	// with amount 100 gives sufficient true, and amount 101 gives false.
                	checkBalanceData.setSufficient(balanceResponse.balance >= paymentAmount.getAmount().longValue());
                	checkBalanceResult.setData(checkBalanceData);
                	
                	// Two events are tracked, one for the balance check and one for the bridge
                	// call, each timed from its own start key.
                	EventTracker.track(eventTracker, successEvent, 0, null, eventTracker.getStartTime("check_balance_start"), 0, 0L, 0L, null, null, 0, null, null, false, null, null, null, 65526);
                	EventTracker.track(eventTracker, "minis_checkbalance_jsb_result_success", 0, null, eventTracker.getStartTime("minis_checkbalance_jsb_start"), 0, 0L, 0L, null, null, 0, null, null, false, null, null, null, 65526);
                	// The block is completed only after both events are tracked.
                	BridgeCallbacks.complete(completionBlock, checkBalanceResult);
                }

                TraceLogger.end("MinisCheckBalanceMethodIDL@ff92.handle$task$1");
                return;
            }

        	case 2: {
                TraceLogger.begin("MinisCheckBalanceMethodIDL@ff92.handle$task$2");

            	// For kind 2 the input is the error that ended the balance request.
            	Throwable error = (Throwable)input;
            	BalanceChecker balanceChecker = (BalanceChecker)(this.firstCapture);
                CompletionBlock completionBlock = (CompletionBlock)(this.secondCapture);
            	String failureEvent = "check_balance_failure";
                EventTracker eventTracker = (EventTracker)(this.thirdCapture);
                // The message in this ref is used only when the error is not an ApiException2.
                ObjectRef errorMessageRef = (ObjectRef)(this.fourthCapture);
                
            	if(balanceChecker.check(failureEvent)) {
                    CheckBalanceResult checkBalanceResult = (CheckBalanceResult)ModelFactory.create(CheckBalanceResult.class, null);
                    checkBalanceResult.setSuccess(false);
                    CheckBalanceData checkBalanceData = (CheckBalanceData)ModelFactory.create(CheckBalanceData.class, null);
                    // A failed request always reports the balance as insufficient.
                    checkBalanceData.setSufficient(false);
                    // The source string stays "server" in both branches below, including the
                    // network-error branch.
                    String errorSource = "server";
                
                    // An ApiException2 carries its own code and message, which go into the result
                    // and both events unchanged.
                    if(error instanceof ApiException2) {
                        checkBalanceResult.setErrorCode(((ApiException2)error).getErrorCode());
                        checkBalanceResult.setErrorMsg(((ApiException2)error).getErrorMsg());
                
                        EventTracker.track(eventTracker, "check_balance_fail", ((ApiException2)error).getErrorCode(), null, eventTracker.getStartTime("check_balance_start"), 0, 0L, 0L, null, null, 0, errorSource, null, false, null, null, null, 64500);
                        EventTracker.track(eventTracker, "minis_checkbalance_jsb_result_fail", ((ApiException2)error).getErrorCode(), null, eventTracker.getStartTime("minis_checkbalance_jsb_start"), 0, 0L, 0L, null, null, 0, errorSource, null, false, null, null, null, 64500);
                    }
                    else {
                        // Any other throwable is reported with the common network error code and
                        // the captured message.
                        NetworkErrorCode networkError = NetworkErrorCode.ERROR_COMMON_NETWORK_ERROR;
                        checkBalanceResult.setErrorCode(networkError.getErrorCode());
                        checkBalanceResult.setErrorMsg(((String)errorMessageRef.element));
                
                        EventTracker.track(eventTracker, "check_balance_fail", networkError.getErrorCode(), null, eventTracker.getStartTime("check_balance_start"), 0, 0L, 0L, null, null, 0, errorSource, null, false, null, null, null, 64500);
                        // Of all the tracking calls in this file, only this one passes the
                        // tracker's fallbackTag.
                        EventTracker.track(eventTracker, "minis_checkbalance_jsb_result_fail", networkError.getErrorCode(), null, eventTracker.getStartTime("minis_checkbalance_jsb_start"), 0, 0L, 0L, null, eventTracker.fallbackTag, 0, errorSource, null, false, null, null, null, 64244);
                    }
                    // The data is attached after the error fields are set, and completion comes
                    // last.
                    checkBalanceResult.setData(checkBalanceData);
                    BridgeCallbacks.complete(completionBlock, checkBalanceResult);
            	}

                TraceLogger.end("MinisCheckBalanceMethodIDL@ff92.handle$task$2");
        		return;
            }

            case 3: {
                TraceLogger.begin("MinisPaymentService@4740.onePanelCashierCreate$3");

            	Throwable error = (Throwable)input;
                int logLevel = LogConfig.level;
            	// This log entry is written for every error, before the stage flag is read.
            	Logger4.log("minis-MinisPaymentService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onePanelCashierCreate BEANS, query/pay error: ").append(error.getMessage())));

                AtomicBoolean orderQueried = (AtomicBoolean)(this.firstCapture);
                PaymentEventLogger paymentEventLogger = (PaymentEventLogger)(this.secondCapture);
                
            	// While the flag is false, the error is reported as a query-order failure; once
            	// the flag is set, it is reported as a pay failure.
            	if(!orderQueried.get()) {
                    AdErrorCode stage = PaymentStage.QUERY_STAGE;
                    // The message from an ApiException2 is preferred when it is non-null;
                    // otherwise getMessage is used, which may itself be null.
                    String errorMsg = error instanceof ApiException2 && ((ApiException2)error).getErrorMsg() != null ? ((ApiException2)error).getErrorMsg() : error.getMessage();
                	paymentEventLogger.logFailure("one_panel_beans_query_order_fail", "one_panel_beans_query_order_start", stage, null, errorMsg, null, null, "server");
            	}
				
                CashierStateCallback cashierStateCallback = (CashierStateCallback)(this.thirdCapture);
            	if(!orderQueried.get()) {
                    PaymentResultCode resultCode = PaymentResultCode.SERVER_QUERY_ORDER_FAIL;
                
                    // A non-API error gets code 0.
                    int errorCode = error instanceof ApiException2 ? ((ApiException)error).getErrorCode() : 0;
                    String errorMsg = error instanceof ApiException2 ? ((ApiException2)error).getErrorMsg() : null;
                    // The fallback chain, traced: an ApiException2 with a null message and
                    // getMessage "timeout" gives "timeout"; a plain error with a null getMessage
                    // gives "".
                    if(errorMsg == null) {
                        errorMsg = error.getMessage();
                        if(errorMsg == null) {
                            errorMsg = "";
                        }
                    }
                
                    String message = error.getMessage();
                    // A null message still yields the bare prefix "[Server] ".
                    String serverMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Server] ").append(message != null ? message : ""));
                    PaymentErrorSource errorSource = PaymentErrorSource.SERVER;
                    PaymentErrorInfo paymentErrorInfo = new PaymentErrorInfo(errorCode, serverMessage, errorMsg, errorSource);
                    cashierStateCallback.onStateChange(new PaymentStateChange(resultCode, paymentErrorInfo, null, 12));
            	}
            	else {
                    AdErrorCode stage = PaymentStage.PAY_STAGE;
                	// The pay-stage log passes getMessage as is, so it may be null here.
                	paymentEventLogger.logFailure("one_panel_beans_pay_fail", "one_panel_beans_pay_start", stage, null, error.getMessage(), null, null, "server");

                    MinisPaymentService paymentService = (MinisPaymentService)(this.fourthCapture);
                	PaymentResultCode resultCode = PaymentResultCode.SERVER_PAY_FAIL;
                    // The state change reports NETWORK as the source, while the log line above
                    // records "server".
                    PaymentErrorSource errorSource = PaymentErrorSource.NETWORK;
                    // The text "Payment failed" is used only when the error has no message.
                    String message = error.getMessage() == null ? "Payment failed" : error.getMessage();
                    // This call throws NullPointerException if the service capture is null, before
                    // the static builder runs.
                    paymentService.getClass();
                    // The state is built by the static helper from the result code, the pay stage,
                    // the source and the message.
                    cashierStateCallback.onStateChange(MinisPaymentService.buildFailureState(resultCode, stage, errorSource, message));
            	}

                TraceLogger.end("MinisPaymentService@4740.onePanelCashierCreate$3");
                return;
            }
        }
    }
}
