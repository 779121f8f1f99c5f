/*
 * Ignores every callback. Only onSuccess is non-final, so a subclass can react to plain success
 * and nothing else.
 */
package app.ui;

public class NoOpCallback2<T> implements ErrorAwareCallback<T> {
    @Override
    public final void onError(SendError error) {
    }

    @Override
    public final void onSuccessWithInfo(T data, SendError errorInfo) {
    }

    @Override
    public void onSuccess(T data) {
    }
}
