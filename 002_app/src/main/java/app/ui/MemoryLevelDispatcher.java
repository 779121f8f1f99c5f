/*
 * Notifies MemoryLevelListener objects of a memory level change, calling exit for the old level
 * before entry for the new one. The listener list is guarded by lock. dispatch copies the list
 * under the lock and then calls the listeners outside it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MemoryLevelDispatcher {
    public final Object lock = new Object();
    public final List<MemoryLevelListener> listenerList = new ArrayList<>();

    public final void dispatch(MemoryLevel oldLevel, MemoryLevel newLevel) {
        // A null level skips that half of the transition; when both are null there is nothing to
        // report.
        if (oldLevel == null && newLevel == null) {
            return;
        }

        MemoryLevelListener[] list;
        // Taking a snapshot under the lock means changes to listenerList during callbacks do not
        // affect this pass.
        synchronized (this.lock) {
            List<MemoryLevelListener> listenerList = this.listenerList;
            MemoryLevelListener[] array =
                    listenerList.toArray(new MemoryLevelListener[listenerList.size()]);
            list = array;
        }

        int loop = 0;
        for (int len = list.length; loop < len; ++loop) {
            MemoryLevelListener listener = list[loop];
            try {
                // For each listener, exit runs before entry; an exception thrown by exit also
                // skips that listener's entry call.
                if (oldLevel != null) {
                    listener.onLevelExited(oldLevel);
                }
                if (newLevel != null) {
                    listener.onLevelEntered(newLevel);
                }
            } catch (Throwable t) {
                // a failing listener must not stop the others
            }
        }
    }
}
