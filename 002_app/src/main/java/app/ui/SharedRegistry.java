/*
 * Global list of pending registrations, paired with a shared lock object.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SharedRegistry {
    public static final Object lock = new Object();
    public static final List<PendingRegistration> registrations = new ArrayList<>();
}
