package app.ui;

import java.util.HashSet;

public final class EmptySetHolder {
    /**
     * Constant zero; reading it also runs the static block below once.
     */
    public static final int INITIAL = 0;

    static {
        // The set is created and discarded.
        new HashSet<>();
    }
}
