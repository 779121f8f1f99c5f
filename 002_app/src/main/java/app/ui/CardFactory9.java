/*
 * Casts the input to a FragmentHolder and hands holder creation to the shared CardFactoryHost
 * instance; CardSpecFortySix uses it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardFactory9 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        return CardFactoryHost.instance.createHolder(fragmentHolder);
    }

    public CardFactory9() {
        super(1);
    }
}
