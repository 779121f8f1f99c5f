/*
 * Forwards its argument unchanged to ImServiceHolder's mapIMMediaCard; IMMediaSpec uses it as its
 * last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IMMediaCardMapper extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object holder) {
        return ImServiceHolder.instance.mapIMMediaCard(holder);
    }

    public IMMediaCardMapper() {
        super(1);
    }
}
