/*
 * Defines feed spec 45 for aweme type 502. It picks the optimized private video view factory when
 * FeatureFlags13.enabled is true as INSTANCE is built, and the default one otherwise.
 */
package app.ui;

public final class IMMediaSpec extends FeedSpecBase {
    public IMMediaSpec() {
        super(
            45,
            new IMMediaAwemeFilterType502(),
            FeatureFlags13.enabled ?
                ComponentBinder2.optimizedPrivateVideoViewFactory : ComponentBinder2.defaultViewFactory,
            new IMMediaCardMapper()
        );
    }

    public static final IMMediaSpec INSTANCE = new IMMediaSpec();
}
