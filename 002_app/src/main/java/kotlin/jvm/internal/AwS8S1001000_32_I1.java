/*
 * One-argument function object carrying an error code and message: tag 0 writes both into a given
 * JSONObject, and tag 1 turns a FlowState into an error copy.
 */
package kotlin.jvm.internal;

import app.ui.FlowState;
import app.LambdaBase;
import app.ui.LoadStatus5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class AwS8S1001000_32_I1 extends LambdaBase implements Function1 {

    // selects which lambda body invoke runs
    public final int tag;
    public int errorCode;
    public String errorMsg;
    public AwS8S1001000_32_I1(int n2, String string, int n3) {
        this.tag = n3;
        super(1);
        this.errorCode = n2;
        this.errorMsg = string;
    }

    /**
     * putOpt can throw the checked JSONException, and rethrow passes it on unwrapped. The code is
     * stored as text, so 404 becomes "404". A null message leaves error_msg unset because putOpt
     * skips null values.
     */
    public static final Object buildErrorDetail(AwS8S1001000_32_I1 errorJsonLambda, Object object) {
        try {
            JSONObject jSONObject = (JSONObject)object;
            jSONObject.putOpt("error_code", String.valueOf(errorJsonLambda.errorCode));
            jSONObject.putOpt("error_msg", errorJsonLambda.errorMsg);
            return Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final Object showError(AwS8S1001000_32_I1 errorJsonLambda, Object object) {
        FlowState flowState = (FlowState)object;
        // The copy gets status ERROR, errorMsg in both message slots, the code as text and a true
        // flag; the original state is not modified.
        return FlowState.copy$default(flowState, LoadStatus5.ERROR, errorJsonLambda.errorMsg, errorJsonLambda.errorMsg, String.valueOf(errorJsonLambda.errorCode), Boolean.valueOf(true), 32);
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.tag) {
            case 0: {
                return AwS8S1001000_32_I1.buildErrorDetail(this, object);
            }
            case 1: {
                return AwS8S1001000_32_I1.showError(this, object);
            }
        }
        return null;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
