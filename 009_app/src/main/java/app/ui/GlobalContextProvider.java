/*
 * Zero-argument function that fetches the application Context from the AppContextHolder6 singleton
 * again on every invocation.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class GlobalContextProvider extends Lambda implements Function0<Context> {
    public GlobalContextProvider() { super(0); }
    @Override
    public Context invoke() {
        return AppContextHolder6.INSTANCE.getApplicationContext();
    }
}
