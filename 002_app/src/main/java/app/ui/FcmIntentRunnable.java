/*
 * Task that passes the stored intent to FcmLifecycleHandler's static handleIntent, inside a trace
 * section.
 */
package app.ui;

import android.content.Intent;

public final class FcmIntentRunnable implements Runnable {
    public final FcmLifecycleHandler manager;
    public final Intent intent;

    public FcmIntentRunnable(FcmLifecycleHandler fcmLifecycleHandler, Intent intent) {
        this.manager = fcmLifecycleHandler;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent intent = this.intent;
        TraceLogger.begin("FcmLifecycleCallbacks@9a33.onActivityCreated$1L");
        // The intent is captured at construction, so the same intent is handled each time run is
        // called.
        FcmLifecycleHandler.handleIntent(intent);
        TraceLogger.end("FcmLifecycleCallbacks@9a33.onActivityCreated$1L");
    }
}
