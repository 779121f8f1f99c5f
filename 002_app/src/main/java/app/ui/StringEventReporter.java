/*
 * Posts string events to the main thread. reportStringRes resolves a string resource through the
 * app context and sends nothing when there is no context.
 */
package app.ui;

import app.lambda.EventRunnable;

import android.content.Context;

public final class StringEventReporter {
    public static final StringEventReporter INSTANCE = new StringEventReporter();

    public final void onEvent(String str) {
        // A null string posts nothing.
        if (str != null) {
            MainThreadPoster.post(new EventRunnable(str, 6));
        }
    }

    public static final void reportStringRes(int i) {
        Context context = AppContextHolder2.getContext();
        INSTANCE.onEvent(context != null ? context.getString(i) : null);
    }
}
