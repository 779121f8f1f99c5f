/*
 * HashMap used as a view tag, created holding one initial key and value.
 */
package app.ui;

import java.util.HashMap;

public final class TagMap extends HashMap<String, Object> {

	public TagMap(String key, Object value) {
		put(key, value);
	}
}
