/*
 * Exposes bits of one integer read by HonorResourcesFixReader as boolean flags, each wrapped by
 * LazyFactory.lazy.
 */
package app.ui;

public final class BitmaskFlags {

    public static final LazyValue flag32$delegate = LazyFactory.lazy(new Flag32Provider());

    public static final LazyValue flag4$delegate = LazyFactory.lazy(new Flag4Provider());

    public static final LazyValue flag16$delegate = LazyFactory.lazy(new Flag16Provider());

    public static final LazyValue flags$delegate = LazyFactory.lazy(new HonorResourcesFixReader());

    /** The refresh is on when bit 1 of the flags is set. */
    public static final LazyValue<Boolean> enabled = LazyFactory.lazy(() -> hasFlag(1));

    public static final boolean hasFlag(int flag) {
        // True only when every bit of flag is set: with flags 5, hasFlag(4) is true, hasFlag(16)
        // is false and hasFlag(3) is false because 5 & 3 is 1.
        return (((Number) flags$delegate.getValue()).intValue() & flag) == flag;
    }
}
