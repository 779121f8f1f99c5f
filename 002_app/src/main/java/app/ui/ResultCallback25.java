/*
 * Callback with a success path carrying two strings and an error path carrying a code.
 */
package app.ui;

public interface ResultCallback25 {
    void onComplete(String output, String extra);

    void onError(String message, int errorCode, String detail);
}
