/*
 * Defines feed spec 34 for items accepted by CardInsertTypeFilter, built with the card insert
 * metadata mapper and holder factory.
 */
package app.ui;

public final class CardInsertSpec extends FeedSpecBase {
    public CardInsertSpec() {
        super(
            34,
            new CardInsertTypeFilter(),
            new CardInsertMetadataMapper(),
            new CardInsertHolderFactory()
        );
    }

    public static final CardInsertSpec INSTANCE = new CardInsertSpec();
}
