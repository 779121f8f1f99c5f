/*
 * Returns ImServiceHolder's isIMMediaAweme result for the raw input; PrivateMessageSpec passes it
 * as its holder factory.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IMMediaHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return ImServiceHolder.instance.isIMMediaAweme(input);
    }

    public IMMediaHolderFactory() {
        super(1);
    }
}
