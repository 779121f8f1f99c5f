/*
 * Defines feed spec 26 for paid mini drama items accepted by PaidContentFilter, using the default
 * view factory and PaidContentHolderFactory.
 */
package app.ui;

public final class SpecTwentySixSpec extends FeedSpecBase {
    public SpecTwentySixSpec() {
        super(
            26,
            new PaidContentFilter(),
            ComponentBinder2.defaultViewFactory,
            new PaidContentHolderFactory()
        );
    }

    public static final SpecTwentySixSpec INSTANCE = new SpecTwentySixSpec();
}
