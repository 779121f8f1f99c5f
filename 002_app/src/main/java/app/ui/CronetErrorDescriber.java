/*
 * Turns an IOException into a pair of error code and message. Both stay null unless the exception
 * is an HttpStatusException.
 */
package app.ui;

import java.io.IOException;

import kotlin.Pair;

public final class CronetErrorDescriber {
    public static final Pair<Integer, String> describeCronetError(IOException exception) {
        Integer errorCode = null;
        String errorMessage = null;
        if (exception instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) exception;
            // The status code wins when it is nonzero, otherwise a nonzero internal code is used;
            // status 0 with internal 7 gives 7, and two zeros leave the code null.
            if (httpError.getStatusCode() != 0) {
                errorCode = httpError.getStatusCode();
            } else if (httpError.getCronetInternalErrorCode() != 0) {
                errorCode = httpError.getCronetInternalErrorCode();
            }
            // The message lists both raw codes, the request log and the exception text, whichever
            // code was chosen.
            String reason = "CronetIOException, statusCode=" + httpError.getStatusCode() +
                    ", internalErrorCode=" + httpError.getCronetInternalErrorCode() +
                    ", requestLog=" + httpError.getRequestLog() +
                    ", " + exception;
            errorMessage = StringBuilderUtils.build(StringBuilderUtils.obtain().append(reason));
        }
        return new Pair<>(errorCode, errorMessage);
    }
}
