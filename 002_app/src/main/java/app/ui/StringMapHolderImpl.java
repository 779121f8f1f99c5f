/*
 * Holds a string map that starts as MapUtils2's empty map. setMap replaces it rather than merging,
 * and stores whatever reference it is given, null included.
 */
package app.ui;

import java.util.Map;

public final class StringMapHolderImpl implements StringMapHolder {
    public Map<String, String> map = MapUtils2.emptyMap();

    @Override // app.ui.StringMapHolder
    public final Map<String, String> getMap() {
        return this.map;
    }

    @Override // app.ui.StringMapHolder
    public final void setMap(Map<String, String> map) {
        this.map = map;
    }
}
