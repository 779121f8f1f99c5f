/*
 * Defines feed spec 51 for items whose card insert type is 12, using the shared bindCardInsert51
 * binder and AmberAlertCardHolderFactory.
 */
package app.ui;

public final class CardInsertSpec51 extends FeedSpecBase {
    public CardInsertSpec51() {
        super(
            51,
            new CardInsertType12Filter(),
            ComponentBinder2.bindCardInsert51,
            new AmberAlertCardHolderFactory()
        );
    }

    public static final CardInsertSpec51 INSTANCE = new CardInsertSpec51();
}
