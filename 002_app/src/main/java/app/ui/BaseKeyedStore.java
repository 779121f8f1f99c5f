/*
 * Abstract base that gives each store its own HashMap from K keys to KeyedValue.
 */
package app.ui;

import java.util.HashMap;

public abstract class BaseKeyedStore<K> {
    public final HashMap<K, KeyedValue> pendingByKey;

    public BaseKeyedStore() {
        this.pendingByKey = new HashMap<>();
    }
}
