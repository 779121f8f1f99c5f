package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

/** A boolean flag backed by an AtomicBoolean. */
public final class AtomicFlagStoreC {
    /**
     * Starts false and is one process-wide flag shared by every caller.
     */
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
