/*
 * Exposes integer flags loaded once, lazily, by DropxOptFlagsLoader.
 */
package app.ui;

public final class DropxOptFlags {
    public static final LazyValue lazyFlags = LazyFactory.create(new DropxOptFlagsLoader());

    public static final boolean isOptEnabled() {
        // Tests bit value 4. For example, flags 5 (binary 101) give 4, so true; flags 3 give 0, so
        // false.
        return (loadFlags() & 4) == 4;
    }

    public static int loadFlags() {
        return ((Number) lazyFlags.getValue()).intValue();
    }
}
