/*
 * Passes the raw input, without a cast, to the shared ImServiceHolder instance to create the IM
 * media card holder.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IMMediaCardHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return ImServiceHolder.instance.createIMMediaCardHolder(input);
    }

    public IMMediaCardHolderFactory() {
        super(1);
    }
}
