package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

// Registry of string entries with a shared instance
public final class ListenerRegistry4 {

    public static volatile ListenerRegistry4 instance;

    /**
     * Copy-on-write: iterators see a snapshot, and every add copies the array.
     */
    public final CopyOnWriteArrayList<String> listeners = new CopyOnWriteArrayList<>();
}
