/*
 * Long-keyed store that adds a second HashMap, pendingById, beside the inherited pendingByKey map.
 */
package app.ui;

import java.util.HashMap;

public final class LongKeyedStore extends BaseKeyedStore<Long> {
    public final HashMap<Long, KeyedValue> pendingById;

    public LongKeyedStore() {
        this.pendingById = new HashMap<>();
    }
}
