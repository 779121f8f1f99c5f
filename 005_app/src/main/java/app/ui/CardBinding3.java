/*
 * Pairs a card type with the listener that receives its events, plus a mutable timestamp that
 * starts at zero.
 */
package app.ui;

public final class CardBinding3 {
    public final CardType owner;
    public final CardEventListener actions;
    public long timestamp = 0;
    public CardBinding3(CardType cardType, AigcCardActions cardActions) {
        this.owner = cardType;
        this.actions = cardActions;
    }
}
