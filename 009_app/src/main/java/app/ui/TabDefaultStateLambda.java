/*
 * Returns the shared ColorResourceHolder.DEFAULT on every call, without reading any fragment
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabDefaultStateLambda extends LambdaBase implements Function0<AvatarView> {
    public TabDefaultStateLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ColorResourceHolder.DEFAULT;
    }
}
