/*
 * Defines feed spec 81 for any paid content aweme, using the default view factory and
 * PaidContentHolderFactoryThree for holders.
 */
package app.ui;

public final class SpecEightyOneSpec extends FeedSpecBase {
    public SpecEightyOneSpec() {
        super(
            81,
            new PaidContentPredicate(),
            ComponentBinder2.defaultViewFactory,
            new PaidContentHolderFactoryThree()
        );
    }

    public static final SpecEightyOneSpec INSTANCE = new SpecEightyOneSpec();
}
