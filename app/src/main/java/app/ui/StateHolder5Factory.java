/*
 * Creates a new StateHolder5 with the flags false and true on every call, so callers never share
 * an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolder5Factory extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final AvatarView invoke() {
        return new StateHolder5(false, true);
    }

    public StateHolder5Factory() {
        super(0);
    }
}
