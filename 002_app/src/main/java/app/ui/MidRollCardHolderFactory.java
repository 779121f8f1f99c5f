/*
 * Gets a holder from the shared CardHolderProvider, casts it to PageInfo2, and binds it with the
 * FragmentHolder's key and flags before returning it. A result that is not a PageInfo2 fails the
 * cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class MidRollCardHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        PageInfo2 holder = (PageInfo2) CardHolderProvider.instance.createHolder(fragmentHolder);
        ComponentBinder2.bind(holder, fragmentHolder.bindingKey, fragmentHolder.bindingFlags);
        return holder;
    }

    public MidRollCardHolderFactory() {
        super(1);
    }
}
