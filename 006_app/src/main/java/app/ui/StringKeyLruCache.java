/*
 * A string-keyed BitmapCache of CachedSpans, built with 6 passed to its parent; its compare
 * returns 1 whatever the arguments.
 */
package app.ui;

public final class StringKeyLruCache extends BitmapCache<String, CachedSpans> {
    public StringKeyLruCache() {
        super(6);
    }

    @Override
    public final int compare(Object obj, Object cachedSpans) {
        return 1;
    }
}
