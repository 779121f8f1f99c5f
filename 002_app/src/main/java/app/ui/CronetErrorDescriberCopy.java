/*
 * Maps an IOException to a pair of error code and readable message, and returns a pair of nulls
 * for anything that is not an HttpStatusException.
 */
package app.ui;

import java.io.IOException;

import kotlin.Pair;

public final class CronetErrorDescriberCopy {
    public static final Pair<Integer, String> describeCronetError(IOException exception) {
        Integer errorCode = null;
        String errorMessage = null;
        if (exception instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) exception;
            // A nonzero HTTP status is preferred, otherwise a nonzero internal code is used, so
            // status 404 with internal 3 yields 404.
            if (httpError.getStatusCode() != 0) {
                errorCode = httpError.getStatusCode();
            } else if (httpError.getCronetInternalErrorCode() != 0) {
                errorCode = httpError.getCronetInternalErrorCode();
            }
            // Both raw codes appear in the text even when zero, along with the request log.
            String reason = "CronetIOException, statusCode=" + httpError.getStatusCode() +
                    ", internalErrorCode=" + httpError.getCronetInternalErrorCode() +
                    ", requestLog=" + httpError.getRequestLog() +
                    ", " + exception;
            errorMessage = StringBuilderUtils.build(StringBuilderUtils.obtain().append(reason));
        }
        return new Pair<>(errorCode, errorMessage);
    }
}
