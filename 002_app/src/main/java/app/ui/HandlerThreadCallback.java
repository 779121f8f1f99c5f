/*
 * Receives a player handle together with its HandlerThread.
 */
package app.ui;

import android.os.HandlerThread;

public interface HandlerThreadCallback {
    void onHandlerThreadReady(PlayerHandle player, HandlerThread handlerThread);
}
