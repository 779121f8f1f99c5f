/*
 * Lifecycle contract for streaming: receiver registration, restoring saved state, starting, and
 * pausing or resuming.
 */
package app.ui;

import android.content.IntentFilter;
import android.os.Bundle;

public interface StreamLifecycleListener {
    void register(ReceiverHandle receiver, IntentFilter filter);
    void unregister(ReceiverHandle receiver);
    void restore(Bundle savedState);
    void start();
    void setPaused(boolean paused);
}
