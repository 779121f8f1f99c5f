/*
 * Holds a card list, kept by reference under an unchecked cast.
 */
package app.ui;

import java.util.List;

public final class CardListWrapper {

    public final List<Card> cards;

    public CardListWrapper(List<? extends Card> list) {
        this.cards = (List<Card>) list;
    }
}
