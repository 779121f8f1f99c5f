/*
 * Defines feed spec 32, filtering with AwemeCardMapper's flag check and building holders through
 * MidRollCardHolderFactory with the default view factory.
 */
package app.ui;

public final class MidRollAdsSpec extends FeedSpecBase {
    public MidRollAdsSpec() {
        super(
            32,
            new AwemeCardMapper(),
            ComponentBinder2.defaultViewFactory,
            new MidRollCardHolderFactory()
        );
    }

    public static final MidRollAdsSpec INSTANCE = new MidRollAdsSpec();
}
