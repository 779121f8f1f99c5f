/*
 * Forwards one asynchronous string result to a ResourceCallback. A success calls onComplete with
 * the result string first and the stored resourceKey second. An error calls onError with the
 * stored url, -4001 and the throwable's message.
 */
package app.ui;

public final class ResourceSubscriber implements ResultObserver {
    public final ResourceCallback callback;
    public final String resourceKey;
    public final String url;

    public ResourceSubscriber(ResourceCallback callback, String resourceKey, String url) {
        this.callback = callback;
        this.resourceKey = resourceKey;
        this.url = url;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onSuccess(Object t) {
        String result = (String) t;
        this.callback.onComplete(result, this.resourceKey);
    }

    @Override
    public final void onError(Throwable throwable) {
        ResourceCallback log = this.callback;
        String key = this.url;
        String msg = throwable.getMessage();
        int code = -4001;

        // A throwable without a message still produces readable text.
        if (msg == null) {
            msg = "Unknown error";
        }
        log.onError(key, code, msg);
    }
}
