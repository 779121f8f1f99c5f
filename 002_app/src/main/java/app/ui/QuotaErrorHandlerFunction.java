package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bound reference forwarding both quota values to the handler.
 */
public final class QuotaErrorHandlerFunction extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both values are cast to Integer, so either may be null, but no other type is accepted.
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        ((ScanFaceQuotaHandler) this.receiver).quotaError(num, num2);
        return Unit.INSTANCE;
    }

    public QuotaErrorHandlerFunction(ScanFaceQuotaHandler scanFaceQuotaHandler) {
        super(2, scanFaceQuotaHandler, ScanFaceQuotaHandler.class, "quotaError", "quotaError(Ljava/lang/Integer;Ljava/lang/Integer;)V", 0);
    }
}
