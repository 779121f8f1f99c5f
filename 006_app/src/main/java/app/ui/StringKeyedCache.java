/*
 * Cache of CachedSpans keyed by string; it passes 6 to BitmapCache, and compareItems gives 1 for
 * every entry.
 */
package app.ui;

public final class StringKeyedCache extends BitmapCache<String, CachedSpans> {

    public StringKeyedCache() {
        super(6);
    }

    @Override
    public final int compareItems(String key, CachedSpans value) {
        return 1;
    }
}
