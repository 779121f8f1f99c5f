package app.ui;

import java.util.Map;

/**
 * Key for a Long-to-String map whose default comes from MapUtils2.defaultMap().
 */
public final class LongStringMapTypeToken extends DefaultValueKey<Map<Long, ? extends String>> {
    public LongStringMapTypeToken() {
        super(MapUtils2.defaultMap());
    }
}
