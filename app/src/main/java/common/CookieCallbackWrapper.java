package common;

import android.webkit.ValueCallback;

/** Hands a cookie write's result on to the caller's callback, when there is one. */
public final class CookieCallbackWrapper implements ValueCallback<Boolean> {
    public final ValueCallback<Boolean> callback;

    public CookieCallbackWrapper(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Boolean value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }
}
