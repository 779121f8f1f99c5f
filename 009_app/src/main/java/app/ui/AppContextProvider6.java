/*
 * Supplies the application context on demand by reading it from the shared AppContextHolder6
 * instance each time it is invoked.
 */
package app.ui;

import android.content.Context;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class AppContextProvider6 extends _02pH implements Function0<Context> {

    public AppContextProvider6() {
        super(0);
    }

    @Override
    public final Context invoke() {
        return AppContextHolder6.INSTANCE.getApplicationContext();
    }
}
