package app.ui;

/**
 * Result callback with either a success value or an error code and message.
 */
public interface ResponseCallback2<T> {
    void onSuccess(T data);
    /**
     * throwable may be null, and every caller shown passes null.
     */
    void onError(int code, String message, Throwable throwable);
}
