/*
 * String set whose only method, add2, runs under the instance lock; a duplicate string leaves the
 * HashSet unchanged.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class ThreadSafeStringSet {
    public final Set<String> s = new HashSet<>();

    public synchronized void add2(String value) {
        s.add(value);
    }
}
