/*
 * Sets an item's link from the store, creating and caching a CacheLink for the key only when a
 * non-null entry is given.
 */
package app.ui;

public final class CacheEntryLinker {

    public static final void linkEntry(
            CohostItem item, CacheStore6 store, CacheEntry14 entry, String key) {

        CacheLink link = store.links.get(key);

        // An existing link is reused even if entry differs; with no cached link and a null entry,
        // item.link becomes null and nothing is stored.
        if (link == null) {
            link = entry != null
                    ? new CacheLink(entry, key)
                    : null;

            if (entry != null) {
                store.links.put(key, link);
            }
        }

        item.link = link;
    }
}
