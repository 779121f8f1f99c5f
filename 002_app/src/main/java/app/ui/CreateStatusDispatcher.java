/*
 * Routes a creation status string to one listener. invoke casts its arguments and calls
 * onCreateStart, onCreateSuccess or onCreateFailed for "create_start", "create_success" or
 * "create_failed". Any other status calls nothing and still returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateStatusDispatcher extends LambdaBase implements Function2 {
    public final String status;
    public final String errorCode;
    public final String detail;

    public CreateStatusDispatcher(String status, String errorCode, String detail) {
        super(2);
        this.status = status;
        this.errorCode = errorCode;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object listener, Object state) {
        SeriesEventListener listenerObj = (SeriesEventListener) listener;
        CreateSessionState session = (CreateSessionState) state;
        // status must be non-null, since its hashCode is taken directly.
        String str = this.status;
        int hashCode = str.hashCode();
        // Each hash test only narrows the candidates, and the equals call inside the branch
        // confirms the exact string. A different string that shares a hash falls through and calls
        // nothing.
        if (hashCode != 1878465375) {
            if (hashCode != 1348979648) {
                if (hashCode == 2008358112 && str.equals("create_failed")) {
                    // As in CreateResultDispatcher, a null code or detail reaches onCreateFailed
                    // as an empty string.
                    String str2 = this.errorCode;
                    String safeErrorCode = (str2 == null) ? "" : str2;
                    String str3 = this.detail;
                    String safeDetail = (str3 == null) ? "" : str3;
                    listenerObj.onCreateFailed(session, safeErrorCode, safeDetail);
                }
            } else {
                if (str.equals("create_success")) {
                    listenerObj.onCreateSuccess(session);
                }
            }
        } else {
            if (str.equals("create_start")) {
                listenerObj.onCreateStart(session);
            }
        }
        return Unit.INSTANCE;
    }
}
