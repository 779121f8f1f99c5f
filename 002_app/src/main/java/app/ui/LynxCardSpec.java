/*
 * Defines feed spec 50 for lynx card items the fallback experiment rejects, passing
 * LynxCardHolder.lynxCardFlag as its third argument.
 */
package app.ui;

public final class LynxCardSpec extends FeedSpecBase {
    public LynxCardSpec() {
        super(
            50,
            new LynxFallbackFilterFalse(),
            LynxCardHolder.lynxCardFlag,
            new LynxCardHolderFactory()
        );
    }

    public static final LynxCardSpec INSTANCE = new LynxCardSpec();
}
