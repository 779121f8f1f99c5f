/*
 * Each invocation asks the AppContextHolder6 singleton again, so this object caches nothing and
 * holds no state of its own.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Provides application Context from AppContextHolder6. */
public final class AppContextProvider5 extends Lambda implements Function0<Context> {
    public AppContextProvider5() { super(0); }

    @Override
    public Context invoke() {
        return AppContextHolder6.INSTANCE.getApplicationContext();
    }
}
