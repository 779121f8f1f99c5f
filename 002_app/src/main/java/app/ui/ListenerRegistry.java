/*
 * Holds string-keyed pairs in a copy-on-write list, whose iterators never throw
 * ConcurrentModificationException.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<Pair<String, Object>> listeners = new CopyOnWriteArrayList<>();
}
