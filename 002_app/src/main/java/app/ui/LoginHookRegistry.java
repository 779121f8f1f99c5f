package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry holding the login listeners and hook steps queue
 * for the hooks chain.
 */
public final class LoginHookRegistry {

    /**
     * Pending steps in run order. notifyNext removes from the front, so each queued step runs at
     * most once.
     */
    public static List<LoginHookStep> steps = new ArrayList<>();

    /**
     * Copy-on-write, so listeners can be added or removed while the chain iterates them.
     */
    public static final CopyOnWriteArrayList<LoginListener2> listeners =
            new CopyOnWriteArrayList<>();
}
