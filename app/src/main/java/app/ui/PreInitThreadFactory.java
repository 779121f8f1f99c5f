/*
 * Creates and starts a HandlerThread named ttweb_browser_preInit. It is started here because a
 * HandlerThread's looper exists only once the thread runs.
 */
package app.ui;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

public final class PreInitThreadFactory extends LambdaBase implements Function0<HandlerThread> {
    @Override
    public final HandlerThread invoke() {
        HandlerThread handlerThread = new HandlerThread("ttweb_browser_preInit");
        handlerThread.start();
        return handlerThread;
    }

    public PreInitThreadFactory() {
        super(0);
    }
}
