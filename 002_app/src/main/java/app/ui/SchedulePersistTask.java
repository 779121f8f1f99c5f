/*
 * Persists ManualSearchPvStore state as JSON through the PersistChannel's storage. The
 * pendingPersist flag marks unsaved changes. Each pass clears the flag, snapshots the state to
 * JSON under the store lock, and writes outside the lock, repeating while new changes set the flag
 * again. persistSucceeded records the last write's result. On exit, persistRunning is cleared, and
 * a flag that is still set triggers another schedulePersist.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.search.pages.middlepage.history.ManualSearchPvStore;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SchedulePersistTask implements Runnable {
    public final PersistChannel persister;

    public final void persistPending() {
        AtomicBoolean pending;
        try {
            // write until no new change arrived during the last write
            while (true) {
                pending = ManualSearchPvStore.pendingPersist;
                // getAndSet(false) tests and clears the flag in one step, so a change flagged
                // during a write is picked up by the next pass.
                if (!pending.getAndSet(false)) {
                    break;
                }
                String json;
                synchronized (ManualSearchPvStore.lock) {
                    Gson gson = (Gson) ManualSearchPvStore.gsonLazy.getValue();
                    ManualSearchPvStore.StoreState state = ManualSearchPvStore.state;
                    if (state == null) {
                        // With no state yet, a new StoreState(2, empty map) is serialized instead.
                        state = new ManualSearchPvStore.StoreState(2, new LinkedHashMap());
                    }
                    json = gson.toJson(state);
                }
                try {
                    // A failed write only sets persistSucceeded to false, and the loop keeps
                    // going.
                    persister.storage.write(json);
                    ManualSearchPvStore.persistSucceeded = true;
                } catch (Throwable e) {
                    ManualSearchPvStore.persistSucceeded = false;
                }
            }
        } catch (Throwable e) {
            ManualSearchPvStore.persistRunning.set(false);
            if (ManualSearchPvStore.pendingPersist.get()) {
                ManualSearchPvStore.schedulePersist();
            }
            throw e;
        }
        ManualSearchPvStore.persistRunning.set(false);
        if (pending.get()) {
            ManualSearchPvStore.schedulePersist();
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ManualSearchPvStore@c936.schedulePersist$1");
        try {
            persistPending();
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("ManualSearchPvStore@c936.schedulePersist$1");
    }

    public SchedulePersistTask(PersistChannel persister) {
        super();
        this.persister = persister;
    }
}
