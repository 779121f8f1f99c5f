/*
 * Holds the shared EmptyList.INSTANCE and one LazyValue built from a StringTable entry.
 */
package app.ui;

public final class ObjectHolderA {
    public static final EmptyList instance = EmptyList.INSTANCE;
    public static final LazyValue cacheKey = LazyFactory.create(StringTable.get(138));
}
