/*
 * Callable, shared through INSTANCE, that flushes the WebView CookieManager inside a trace section
 * and returns Unit.
 */
package app.ui;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CookieFlushTask<V> implements Callable {

    public static final CookieFlushTask INSTANCE = new CookieFlushTask();

    @Override
    public Object call() {
                    TraceLogger.begin("CookieHelper@956d.flushCookie$1");
                    try {
                        CookieManager manager = CookieManager.getInstance();
                        manager.flush();
                    } catch (Exception ignored) {
                    }
                    Unit result = Unit.INSTANCE;
                    TraceLogger.end("CookieHelper@956d.flushCookie$1");
                    return result;
    }
}
