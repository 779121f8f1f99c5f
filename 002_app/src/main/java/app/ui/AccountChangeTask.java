/*
 * Applies an account change to ManualSearchPvStore. It first makes sure the store is loaded and
 * not disabled. Then, under the store's lock, it optionally drops the "FAKE_USER" entry and passes
 * the timestamp to updateAccount. It asks for a persist only when either step reported a change,
 * and run lets ExceptionFilter decide whether a failure is swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.middlepage.history.ManualSearchPvStore;

public final class AccountChangeTask implements Runnable {
    public final boolean removeFakeUser;
    public final long timestamp;

    public final void applyAccountChange() {
        boolean removeFake = removeFakeUser;
        long time = timestamp;
        ManualSearchPvStore.ensureLoaded();
        if (!ManualSearchPvStore.isDisabled()) {
            boolean changed;
            synchronized (ManualSearchPvStore.lock) {
                ManualSearchPvStore.StoreState state = ManualSearchPvStore.state;
                changed = false;
                if (state != null) {
                    // The && short-circuits, so the users map is only touched when removeFakeUser
                    // is true.
                    boolean removed = removeFake && state.users.remove("FAKE_USER") != null;
                    if (ManualSearchPvStore.updateAccount(state, time) || removed) {
                        changed = true;
                    }
                }
            }
            // Persist scheduling happens after the lock is released.
            if (changed) {
                ManualSearchPvStore.schedulePersist();
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ManualSearchPvStore@c936.onAccountChanged$1");
        try {
            applyAccountChange();
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("ManualSearchPvStore@c936.onAccountChanged$1");
    }

    public AccountChangeTask(boolean removeFakeUser, long timestamp) {
        super();
        this.removeFakeUser = removeFakeUser;
        this.timestamp = timestamp;
    }
}
