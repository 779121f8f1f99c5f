/*
 * Callback receiving a released play session together with its play thread.
 */
package app.ui;

import android.os.HandlerThread;

public interface SessionReleaseCallback {
    void onSessionRelease(PlaySession playSession, HandlerThread playThread);
}
