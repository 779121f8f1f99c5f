/*
 * Turns a cashier payment-info reply into a PaymentResult2: it reads token, method, payment method
 * ID and instrument ID from the request, logs a summary, decides success or failure, then reports
 * to an optional three-argument listener and the required completion callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PaymentResultHandler extends LambdaBase implements Function3 {
    public final CashierState config;
    public final boolean fallbackEnabled;
    public final Function3<Boolean, String, String, Unit> onResult;
    public final Function1<PaymentResult2, Unit> onComplete;

    public PaymentResultHandler(CashierState cashierState, boolean useFallback, Function3<? super Boolean, ? super String, ? super String, Unit> function3, Function1<? super PaymentResult2, Unit> function12) {
        super(3);
        this.config = cashierState;
        this.fallbackEnabled = useFallback;
        this.onResult = (Function3<Boolean, String, String, Unit>) function3;
        this.onComplete = (Function1<PaymentResult2, Unit>) function12;
    }

    /**
     * Arguments arrive untyped and are cast to a result code, a checkout request (may be null) and
     * an error text (may be null); the result code must be non-null because its name is read.
     */
    @Override
    public final Object invoke(Object resultCode, Object checkoutRequest, Object str) {
        String rawToken;
        String rawPaymentMethodId;
        String rawInstrumentId;
        ResultCode3 result = (ResultCode3) resultCode;
        CheckoutRequest data = (CheckoutRequest) checkoutRequest;
        String errorHint = (String) str;
        this.config.getClass();
        // Each field becomes null when absent or blank, so later code only needs null checks;
        // instrumentId comes from the request's subtitle.
        String tokenValue = (data == null || (rawToken = data.key) == null || StringsKt.isBlank(rawToken)) ? null : rawToken;
        String methodType = (data != null && data.channel != null) ? data.channel.name() : null;
        String paymentMethodId = (data == null || (rawPaymentMethodId = data.paymentMethodId) == null || StringsKt.isBlank(rawPaymentMethodId)) ? null : rawPaymentMethodId;
        String instrumentId = (data == null || (rawInstrumentId = data.subtitle) == null || StringsKt.isBlank(rawInstrumentId)) ? null : rawInstrumentId;
        boolean hasAcpTokens = paymentMethodId != null && !StringsKt.isBlank(paymentMethodId) && instrumentId != null && !StringsKt.isBlank(instrumentId);
        // The log records only the token's length, never its value.
        StringBuilder builder = StringBuilderUtils.obtainBuilder().append("cashier: tokenResult=").append(result.name()).append(" tokenLen=")
                .append(tokenValue != null ? tokenValue.length() : 0).append(" methodType=").append(methodType).append(" hasPaymentMethodId=")
                .append(paymentMethodId != null).append(" hasInstrumentId=").append(instrumentId != null).append(" err=");
        StringBuilderUtils.buildAndRelease(builder.append(errorHint == null ? "" : errorHint));
        PaymentResult2 paymentResult;
        // Success needs a non-blank token, or, with fallback enabled, both IDs; for example a
        // blank token with IDs "pm1" and "ins1" succeeds only when fallbackEnabled is true,
        // carrying a null token.
        if (tokenValue != null && !StringsKt.isBlank(tokenValue) || (this.fallbackEnabled && hasAcpTokens)) {
            String address = data != null ? data.billingAddress : null;
            paymentResult = new PaymentResult2.PaymentSuccess(
                tokenValue,
                methodType,
                address,
                paymentMethodId,
                instrumentId
            );
        } else {
            // A blank or null error text is replaced by a message built from the result name, so
            // the failure always has a non-empty reason.
            String trimmedError = errorHint == null ? "" : StringsKt.trim(errorHint).toString();
            paymentResult = new PaymentResult2.PaymentFailure(StringsKt.isBlank(trimmedError) ? StringBuilderUtils.buildAndRelease(StringBuilderUtils.obtainBuilder().append("PIPOPaymentInfoResult=").append(result.name()).append(", token blank")) : trimmedError);
        }
        Function3<Boolean, String, String, Unit> function3 = this.onResult;
        if (function3 != null) {
            Boolean valueOf = Boolean.valueOf(paymentResult instanceof PaymentResult2.PaymentSuccess);
            String name = result.name();
            String trimmed = errorHint != null ? StringsKt.trim(errorHint).toString() : null;
            // The listener gets the success flag, the result name and the trimmed error text, with
            // null turned into an empty string.
            function3.invoke(valueOf, name, trimmed != null ? trimmed : "");
        }
        // The completion callback runs last, after the optional listener.
        this.onComplete.invoke(paymentResult);
        return Unit.INSTANCE;
    }
}
