/*
 * Returns the shared ColorResources2.primaryColors object on every call; it keeps no state of its
 * own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColorResourceLambda2 extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final AvatarView invoke() {
        return ColorResources2.primaryColors;
    }

    public ColorResourceLambda2() {
        super(0);
    }
}
