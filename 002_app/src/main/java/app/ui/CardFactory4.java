/*
 * Contract for a factory that reports a card type string and builds a CardEntry2 subtype from a
 * CardDO.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.model.CardDO;

public
interface CardFactory4<T extends CardEntry2> {

    String getCardType();

    T createCard(CardDO card);
}
