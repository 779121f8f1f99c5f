package app.ui;

import java.util.LinkedHashMap;

public final class EmptyMapHolder {
    /**
     * Constant zero; reading it also runs the static block below once.
     */
    public static final int INITIAL = 0;

    static {
        // The map is created and discarded.
        new LinkedHashMap<>();
    }
}
