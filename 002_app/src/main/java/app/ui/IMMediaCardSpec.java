/*
 * Defines feed spec 54 for aweme type 504 when the IM media service is present, using the shared
 * IM media view factory.
 */
package app.ui;

public final class IMMediaCardSpec extends FeedSpecBase {
    public IMMediaCardSpec() {
        super(
            54,
            new IMMediaAwemeFilterType504(),
            ComponentBinder2.imMediaCardViewFactory,
            new IMMediaCardHolderFactory()
        );
    }

    public static final IMMediaCardSpec INSTANCE = new IMMediaCardSpec();
}
