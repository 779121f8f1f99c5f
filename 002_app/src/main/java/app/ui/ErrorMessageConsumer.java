/*
 * Turns an error into its message and passes the message to a string callback. accept casts the
 * argument to Throwable and substitutes "Unknown error" when getMessage returns null. It invokes
 * the callback only if one is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageConsumer<T> implements Consumer2 {
    public final Function1<String, Unit> onError;

    public ErrorMessageConsumer(ShowErrorToastAction action) {
        this.onError = action;
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("FamilyPairingServiceImpl@16fd.requestEngagementCount$4");
        Function1<String, Unit> callback;
        // An argument that is not a Throwable fails here with ClassCastException.
        String message = ((Throwable) error).getMessage();
        if (message == null) {
            message = "Unknown error";
        }
        callback = onError;
        if (callback != null) {
            callback.invoke(message);
        }
        TraceLogger.end("FamilyPairingServiceImpl@16fd.requestEngagementCount$4");
    }
}
