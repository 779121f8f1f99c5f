/*
 * Holds one config snapshot: an entry map, an extras object, a value list and a key array. The
 * constructor creates fresh map, extras and list, sets enabled to false, and leaves cachedJson and
 * keys null.
 */
package app.ui;

import com.google.gson.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigSnapshot2 {
    public final Map<String, ? extends Object> entries;
    public final n_2 extras;
    public final boolean prefetched;
    public final boolean enabled;
    public n_2 cachedJson;
    public final List<String> values;
    public String[] keys;

    public ConfigSnapshot2(boolean prefetched) {
        this.enabled = false;
        this.entries = MapUtils2.newMap();
        this.extras = new n_2();
        this.values = new ArrayList<>();

        this.prefetched = prefetched;
    }
}
