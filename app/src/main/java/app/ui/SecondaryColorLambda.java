/*
 * Returns the shared ColorResources2.secondaryColors object on every call; it holds no state of
 * its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondaryColorLambda extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final AvatarView invoke() {
        return ColorResources2.secondaryColors;
    }

    public SecondaryColorLambda() {
        super(0);
    }
}
