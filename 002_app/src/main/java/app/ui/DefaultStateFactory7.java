/*
 * Function that ignores its argument and returns a fresh SharedBgState built from fixed default
 * arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultStateFactory7 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SharedBgState.create(0, null, "", null, false);
    }

    public DefaultStateFactory7() {
        super(1);
    }
}
