/*
 * Logs the stack trace of each error it receives under the Play_Controller_Instance tag, inside a
 * trace section.
 */
package app.ui;

import android.util.Log;

public final class PlayerPollErrorConsumer implements Consumer2 {

    @Override
    public final void accept(Object obj) {
        // Input that is not a Throwable fails this cast with a ClassCastException.
        Throwable th = (Throwable) obj;
        TraceLogger.begin("LivePlayController@1c0e.startPlayerInstancePollTimer$2L");
        Logger13.error("Play_Controller_Instance", Log.getStackTraceString(th));
        TraceLogger.end("LivePlayController@1c0e.startPlayerInstancePollTimer$2L");
    }
}
