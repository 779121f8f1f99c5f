/*
 * Maps a throwable to a status code. An HttpStatusException yields its own code, and anything
 * else, including null, yields -106.
 */
package app.ui;

public final class ErrorCodes {
    public static final int getStatusCodeOf(Throwable throwable) {
        HttpStatusException httpStatusException = null;
        if (throwable instanceof HttpStatusException) {
            httpStatusException = (HttpStatusException) throwable;
        }
        if (httpStatusException != null) {
            return httpStatusException.getStatusCode();
        }
        return -106;
    }
}
