package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/** Merges [value] into [map] under [key].
 * If [key] is *null* the call is a no-op.
 * When a previous value exists it is combined with [function]; otherwise [value] is simply inserted.
 */
public final class MapMergeUtil {

	public static final <K, V> void mergeValue(Map<K, V> map, K key, V value, Function2<? super V, ? super V, ? extends V> function) {
		if (key == null) {
			return;
		}
		V v = map.get(key);
		// A key mapped to null is treated as absent. The value is stored without calling function.
		if (v == null) {
			map.put(key, value);
		} else {
			map.put(key, function.invoke(v, value));
		}
	}
}
