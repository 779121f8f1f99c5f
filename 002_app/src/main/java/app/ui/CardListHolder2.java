/*
 * Wraps a list of card entries. The list constructor always leaves the single card field null.
 */
package app.ui;

import java.util.List;

public
final
class CardListHolder2 {


    public final CardEntry2 card;

    public final List<CardEntry2> cards;

    public CardListHolder2(List cards) {



        this.card = null;
        this.cards = cards;
    }

    public CardListHolder2() {
        throw null;
    }
}
