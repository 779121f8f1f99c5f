/*
 * Seven static lazy values, each backed by its own PhotoTimingLambda in order. Only the third is
 * read here, by getDelay.
 */
package app.ui;

public final class PhotoTimingConfig {
    public static final LazyValue lazyOne = LazyFactory.create(new PhotoTimingLambda1());
    public static final LazyValue lazyTwo = LazyFactory.create(new PhotoTimingLambda2());
    public static final LazyValue lazyThree = LazyFactory.create(new PhotoTimingLambda3());
    public static final LazyValue lazyFour = LazyFactory.create(new PhotoTimingLambda4());
    public static final LazyValue lazyFive = LazyFactory.create(new PhotoTimingLambda5());
    public static final LazyValue lazySix = LazyFactory.create(new PhotoTimingLambda6());
    public static final LazyValue lazySeven = LazyFactory.create(new PhotoTimingLambda7());

    public static final long getDelay() {
        // The value of the third lambda must be a Number, otherwise the cast throws; fractional
        // values are truncated by longValue.
        return ((Number) lazyThree.getValue()).longValue();
    }
}
