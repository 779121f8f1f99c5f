/*
 * Routes a purchase result to one listener. invoke casts its two arguments to a
 * SeriesEventListener and a CreateSessionState. It calls onPurchaseConfirmed when success is true,
 * and otherwise calls onPurchaseFailed with the stored error code and detail.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateResultDispatcher extends LambdaBase implements Function2 {
    public final boolean success;
    public final String errorCode;
    public final String errorDetail;

    public CreateResultDispatcher(boolean success, String errorCode, String errorDetail) {
        // The arity 2 matches the two arguments invoke accepts.
        super(2);
        this.success = success;
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    @Override
    public final Object invoke(Object listener, Object state) {
        SeriesEventListener listenerObj = (SeriesEventListener) listener;
        CreateSessionState session = (CreateSessionState) state;
        if (this.success) {
            listenerObj.onPurchaseConfirmed(session);
        } else {
            // A null error code or detail becomes an empty string, so onPurchaseFailed never
            // receives null for either.
            String str = this.errorCode;
            String safeErrorCode = (str == null) ? "" : str;
            String str2 = this.errorDetail;
            String safeErrorDetail = (str2 == null) ? "" : str2;
            listenerObj.onPurchaseFailed(session, safeErrorCode, safeErrorDetail);
        }
        return Unit.INSTANCE;
    }
}
