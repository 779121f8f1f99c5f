/*
 * Receives the outcome of one request: a result, or a SendError.
 */
package app.ui;

public interface ResponseCallback<T> {
    void onError(SendError sendError);

    void onSuccess(T result);
}
