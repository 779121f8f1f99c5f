/*
 * Builds a new CardHolder around the given FragmentHolder; RecommendCardSpec uses it as its holder
 * factory for card type 8.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        return new CardHolder(fragmentHolder);
    }

    public CardHolderFactory() {
        super(1);
    }
}
