/*
 * Zero-argument function returning the application Context, fetched from the AppContextHolder6
 * singleton on every invocation.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ApplicationContextProvider extends Lambda implements Function0<Context> {
    public ApplicationContextProvider() { super(0); }
    @Override
    public Context invoke() {
        return AppContextHolder6.INSTANCE.getApplicationContext();
    }
}
