/*
 * Defines feed spec 80 with PaidContentMapper as its filter, the default view factory and
 * PaidContentHolderFactoryTwo.
 */
package app.ui;

public final class SpecEightySpec extends FeedSpecBase {
    public SpecEightySpec() {
        super(
            80,
            new PaidContentMapper(),
            ComponentBinder2.defaultViewFactory,
            new PaidContentHolderFactoryTwo()
        );
    }

    public static final SpecEightySpec INSTANCE = new SpecEightySpec();
}
