/*
 * Defines feed spec 60 for type 105 items with impl type 2 when the fallback experiment returns
 * true, using LynxFallbackHolder's flag and this factory.
 */
package app.ui;

public final class LynxFallbackSpec extends FeedSpecBase {
    public LynxFallbackSpec() {
        super(
            60,
            new LynxFallbackFilterTrue(),
            LynxFallbackHolder.lynxFallbackFlag,
            new LynxFallbackHolderFactory()
        );
    }

    public static final LynxFallbackSpec INSTANCE = new LynxFallbackSpec();
}
