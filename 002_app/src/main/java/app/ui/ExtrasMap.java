/*
 * Wraps one per-instance HashMap from String keys to arbitrary values, unsynchronized and
 * initially empty.
 */
package app.ui;

import java.util.HashMap;

public final class ExtrasMap {

    public final HashMap<String, Object> extras = new HashMap<>();
}
