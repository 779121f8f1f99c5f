/*
 * Holds process-wide static state for the interest page: a shared list of registered entries, the
 * selected items and a revision counter. hasEnabledEntry reports whether any registered entry has
 * its enabled flag set.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the registered interest entries and the selected interest items.
 */
public final class InterestRegistry {

    public static final List<RegistryEntry> entries = new ArrayList<>();
    /** Selected interest items. */
    public static List<InterestItem> selectedItems = EmptyList.INSTANCE;
    public static int revision = 0;

    /**
     * Returns false for an empty list and true as soon as one enabled entry is found.
     */
    public static boolean hasEnabledEntry() {
        List<RegistryEntry> snapshot = entries;
        if (snapshot instanceof Collection && ((Collection<?>) snapshot).isEmpty()) return false;
        for (RegistryEntry entry : snapshot) {
            if (entry.enabled) return true;
        }
        return false;
    }
}
