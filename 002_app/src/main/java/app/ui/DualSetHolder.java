/*
 * Holds two independent, insertion-ordered string sets, both empty at construction.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DualSetHolder {

    public DualSetHolder() {
        this(null);
    }

    /**
     * The marker argument is never read, so both constructors produce the same two empty sets.
     */
    public DualSetHolder(Object marker) {
        this.primaryKeys = new LinkedHashSet<>();
        this.secondaryKeys = new LinkedHashSet<>();
    }

    public final Set<String> primaryKeys;
    public final Set<String> secondaryKeys;
}
