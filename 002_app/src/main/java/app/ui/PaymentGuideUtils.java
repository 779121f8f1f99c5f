/*
 * Shared helpers for the post-payment guide: two preset layout specs built once when the class
 * loads, a lenient JSON parser that falls back to an empty object, and a suspend helper that
 * reports a user action to the model's host on Dispatchers2.dispatcher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.text.b0;

import org.json.JSONObject;

public final class PaymentGuideUtils {
    public static final PostPaymentGuideLayoutSpec defaultLayout;
    public static final PostPaymentGuideLayoutSpec alternateLayout;

    static {
        ButtonStyle4 buttonStyle4 = ButtonStyle4.PRIMARY;
        ButtonStyle4 buttonStyle42 = ButtonStyle4.SECONDARY;
        // Both presets are shared immutable instances. The alternate uses a 147 header and a 28
        // body top margin, spaces rows with a 24 bottom margin instead of a 16 top margin, and
        // uses SECONDARY text with a TERTIARY icon tint.
        defaultLayout = new PostPaymentGuideLayoutSpec(150, 48, 16, 0, buttonStyle4, 20, 0, buttonStyle42);
        alternateLayout = new PostPaymentGuideLayoutSpec(147, 28, 0, 24, buttonStyle42, 24, 12, ButtonStyle4.TERTIARY);
    }

    /**
     * Null input, input for which b0.LJJJJIZL holds, and text that fails to parse all yield a
     * fresh empty JSONObject. Parse errors are caught as any Throwable, so callers can use
     * optString without null checks.
     */
    public static final JSONObject parseJsonOrEmpty(String str) {
        JSONObject jSONObject;
        if (str != null && !b0.LJJJJIZL(str)) {
            Object failure;
            try {
                failure = new JSONObject(str);
                Result2.constructor_impl(failure);
            } catch (Throwable th) {
                failure = new ResultFailure(th);
                Result2.constructor_impl(failure);
            }
            jSONObject = (JSONObject) (Result2.isFailure_impl(failure) ? null : failure);
            if (jSONObject != null) {
                return jSONObject;
            }
        }
        return new JSONObject();
    }

    /**
     * Reports only when model.host is non-null and b0.LJJJJIZL does not hold for it; otherwise
     * Unit is returned at once. If withContext suspends, its marker is returned so the caller
     * suspends too, and a completed result is replaced by Unit.
     */
    public static final Object notifyHost(PostPaymentGuideModel postPaymentGuideModel, String str, String str2, Continuation<? super Unit> continuation) {
        String str3 = postPaymentGuideModel.host;
        if (str3 != null && !b0.LJJJJIZL(str3) && str3 != null) {
            Object withContext = CoroutineLauncher.withContext(continuation, Dispatchers2.dispatcher, new ReportUserActionCoroutine(str3, postPaymentGuideModel, str, str2, null));
            if (withContext == CoroutineSingletons.coroutineSuspended()) {
                return withContext;
            }
        }
        return Unit.INSTANCE;
    }
}
