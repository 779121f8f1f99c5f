/*
 * Maps keys to in-flight entries and holds the keys weakly, so keys that are no longer referenced
 * drop out. unregister removes an entry under the shared lock.
 */
package app.ui;

import java.util.WeakHashMap;

public final class PovJobRegistry {
    public final WeakHashMap<Object, InFlightEntry> entries = new WeakHashMap<>();
    public final Object lock = new Object();

    public final void unregister(Object obj) {
        synchronized (this.lock) {
            this.entries.remove(obj);
        }
    }
}
