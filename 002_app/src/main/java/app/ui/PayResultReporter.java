/*
 * Reports the outcome of a payment twice: as ttls_onsite_pay_result through a shared JSEventCenter
 * and as ttls_tech_onsite_payment_finish through EventReporter. The shared currentRecord is then
 * cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.manager.JSEventCenter;

import org.json.JSONObject;

public final class PayResultReporter {

    /**
     * Volatile, so a write on one thread is seen by others; it is cleared only after both events
     * are sent, so if either send throws, the record stays.
     */
    public static volatile PayRecord currentRecord;

    public static final PayResultReporter INSTANCE = new PayResultReporter();

    public static final JSEventCenter eventCenter = new JSEventCenter(true);

    public PayResultReporter() {
    }

    /**
     * record and result must be non-null; result.getCode() fills the result field of both events,
     * and errorCode goes in as an int.
     */
    public static void reportPayResult(PayRecord record, PayResultCode result, int errorCode) {
        try {
            // 发埋点
            String orderId = record.orderId;
            String payRequestId = record.payRequestId;
            JSONObject appLogJson = new JSONObject();
            appLogJson.put("order_id", orderId);
            appLogJson.put("pay_request_id", payRequestId);
            appLogJson.put("result", result.getCode());
            appLogJson.put("error_code", errorCode);

            eventCenter.sendEvent("ttls_onsite_pay_result", appLogJson);

            JSONObject eventParams = new JSONObject();
            eventParams.put("pay_request_id", record.payRequestId);
            eventParams.put("order_id", record.orderId);
            eventParams.put("result", result.getCode());
            eventParams.put("error_code", errorCode);
            // No callback is passed for this event, unlike the page events.
            EventReporter.report("ttls_tech_onsite_payment_finish", eventParams, null);
            currentRecord = null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // rethrows checked exceptions (such as those of JSONObject.put) unwrapped
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred T hides the checked type from the compiler; the same throwable
        // object is thrown.
        throw (T) thrown;
    }
}
