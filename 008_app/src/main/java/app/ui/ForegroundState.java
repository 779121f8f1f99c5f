package app.ui;

import android.app.Activity;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages the application's foreground/background state and allows listeners to be notified of changes.
 */
public final class ForegroundState {
    /**
     * Stack of activities, with most recent at the end.
     */
    public static final LinkedList<Activity> activityStack = new LinkedList<>();

    /**
     * Set of listeners to be notified of foreground/background events.
     */
    public static final CopyOnWriteArrayList<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Current foreground state. True means application is in background.
     */
    public static boolean foreground = true;
}
