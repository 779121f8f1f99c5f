/*
 * Deserializes a Gson value into a PaymentComponentResponse with one shared Gson instance. It
 * returns null for a null input or for any failure during deserialization.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.iap.component.api.PaymentComponentResponse;

public final class PaymentResponseParser {
    public static final PaymentResponseParser INSTANCE = new PaymentResponseParser();
    /**
     * Created once and reused for every parse call.
     */
    public static final Gson gson = new Gson();

    public static PaymentComponentResponse parse(n_2 json) {
        // Holds either the parsed response or a ResultFailure. The isFailure check below tells the
        // two apart.
        Object paymentComponentResponse;
        if (json == null) {
            return null;
        }
        try {
            paymentComponentResponse = (PaymentComponentResponse) GsonProtectorUtils.fromJson(gson, json, PaymentComponentResponse.class);
            ResultValue.constructor_impl(paymentComponentResponse);
        } catch (Throwable th) {
            paymentComponentResponse = new ResultFailure(th);
            ResultValue.constructor_impl(paymentComponentResponse);
        }
        if (ResultValue.isFailure_impl(paymentComponentResponse)) {
            return null;
        }
        return (PaymentComponentResponse) paymentComponentResponse;
    }
}
