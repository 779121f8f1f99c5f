/*
 * Creates the holder for a card insert item by handing the FragmentHolder to the card insert
 * service reached through SearchServiceHolder; CardInsertSpec passes it as its last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardInsertHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder)input;
        return SearchServiceHolder.instance.getCardInsertService().createCardInsertHolder(fragmentHolder);
    }

    public CardInsertHolderFactory() {
        super(1);
    }
}
