/*
 * Extends ResponseCallback with a success method that also receives the SendError reported
 * alongside the data.
 */
package app.ui;

public interface ErrorAwareCallback<T> extends ResponseCallback<T> {

    void onSuccessWithInfo(T data, SendError errorInfo);
}
