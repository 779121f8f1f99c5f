/*
 * Defines feed spec 41 for card type 8 items, inflating views through CardViewHolderFactory and
 * building CardHolder instances.
 */
package app.ui;

public final class RecommendCardSpec extends FeedSpecBase {
    public RecommendCardSpec() {
        super(
            41,
            new RecommendCardFilter(),
            new CardViewHolderFactory(),
            new CardHolderFactory()
        );
    }

    public static final RecommendCardSpec INSTANCE = new RecommendCardSpec();
}
