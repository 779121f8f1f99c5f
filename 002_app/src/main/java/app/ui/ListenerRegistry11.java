/*
 * Holds task-and-handler pairs in a copy-on-write list, so iteration sees a stable snapshot.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class ListenerRegistry11 {
    public final CopyOnWriteArrayList<Pair<DownloadTask6, ResultHandler>> listeners = new CopyOnWriteArrayList<>();
}
