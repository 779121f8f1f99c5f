package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds a key and an optional callback.
 */
public final class PendingCallback2 {
    /**
     * Not final, so the key can be reassigned after construction.
     */
    public String key;
    /** Left null by {@link #PendingCallback2(String)}. */
    public final Function1<Object, Unit> callback;

    public PendingCallback2(String key) {
        this.key = key;
        this.callback = null;
    }
}
