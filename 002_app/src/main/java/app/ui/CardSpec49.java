/*
 * Defines feed spec 49 with its own filter, mapper and holder factory classes, shared through
 * INSTANCE.
 */
package app.ui;

public final class CardSpec49 extends FeedSpecBase {
    public CardSpec49() {
        super(
            49,
            new CardSpec49Filter(),
            new CardSpec49Mapper(),
            new CardSpec49HolderFactory()
        );
    }

    public static final CardSpec49 INSTANCE = new CardSpec49();
}
