/*
 * Consumer that copies each Map.Entry it receives into the target map, overwriting any value
 * already held for that key.
 */
package app.ui;

import java.util.Map;
import java.util.function.Consumer;

public final class MapEntryConsumer<T> implements Consumer {
    public final Map<String, Integer> target;

    public MapEntryConsumer(Map<String, Integer> map) {
        this.target = map;
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a Map.Entry fails the cast.
        Map.Entry entry2 = (Map.Entry) obj;
        ((Map) this.target).put(entry2.getKey(), entry2.getValue());
    }
}
