/*
 * Immutable base for card models holding a card type, subtype, side and base, all set once by the
 * constructor; DEFAULT_STATE is a shared constant set to NoneSurroundMode.NONE.
 */
package app.ui;

public abstract class AbstractCardModel {
    public static final NoneSurroundMode DEFAULT_STATE = NoneSurroundMode.NONE;
    public final int cardType;
    public final AbstractCardBase cardBase;
    public final Side2 side;
    public final int subType;

    public AbstractCardModel(int cardType, int subType, Side2 side, AbstractCardBase cardBase) {
        this.cardType = cardType;
        this.subType = subType;
        this.side = side;
        this.cardBase = cardBase;
    }
}
