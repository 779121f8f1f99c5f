/*
 * Converts untyped error payloads and throwables into plain values. toStringMap copies a map only
 * when every key and value is a String and returns null otherwise. errorCodeOf picks the code by
 * exception type.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ErrorUtils {
	/**
	 * Returns null for a non-Map argument, including null, and an empty HashMap for an empty map.
	 */
	public static final HashMap<String, String> toStringMap(Object obj) {

		Map map;
		if (obj instanceof Map) {
			map = (Map) obj;
			HashMap stringMap = new HashMap();
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {

				Object key = entry.getKey();
				Object value = entry.getValue();
				// any non-string key or value rejects the whole map
				if ((key instanceof String) && (value instanceof String)) {
					stringMap.put(key, value);
				} else {
					return null;
				}
			}
			return stringMap;
		}
		return null;
	}
	public static final int errorCodeOf(Throwable th) {

		// A null throwable or any unmatched type falls through to 999.
		return th instanceof PromptException ? ((ApiErrorCodeException) th).getErrorCode() : (th instanceof HttpException ? ((HttpException) th).getCronetError() : (th instanceof HttpStatusException ? ((HttpStatusException) th).getCronetInternalErrorCode() : 999));
	}

}
