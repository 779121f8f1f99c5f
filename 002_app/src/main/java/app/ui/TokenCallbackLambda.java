/*
 * Function that answers a token request through a cashier callback. True reports success with a
 * JSON object holding the current token under "x-tt-token", and false reports onFail(1). Any
 * error, including a non-Boolean argument, reaches the caller unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TokenCallbackLambda extends LambdaBase implements Function1 {
    public final CashierCallback callback;

    public TokenCallbackLambda(CashierCallbackImpl callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            boolean booleanValue = ((Boolean) p1).booleanValue();
            if (booleanValue) {
                JSONObject jSONObject = new JSONObject();
                // JSONObject.put can throw the checked JSONException, so the body sits inside the
                // try block.
                jSONObject.put("x-tt-token", TokenManager.getToken());
                this.callback.onSuccess(jSONObject);
            } else {
                this.callback.onFail(1);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // The original throwable reaches the caller unwrapped, because sneakyThrow never
            // returns normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
