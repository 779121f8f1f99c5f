/*
 * Shared static map from string keys to Long values, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TimestampRegistry {
    public static final Map<String, Long> timestamps = new LinkedHashMap<>();
}
