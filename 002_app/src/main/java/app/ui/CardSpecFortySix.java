/*
 * Defines feed spec 46 for card insert type 9 items, binding with bindCardFortySix and creating
 * holders through CardFactory9.
 */
package app.ui;

public final class CardSpecFortySix extends FeedSpecBase {
    public CardSpecFortySix() {
        super(
            46,
            new CardInsertType9Filter(),
            ComponentBinder2.bindCardFortySix,
            new CardFactory9()
        );
    }

    public static final CardSpecFortySix INSTANCE = new CardSpecFortySix();
}
