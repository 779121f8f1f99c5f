/*
 * Factory function that returns a new VideoCropViewStates, built with argument 0, on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateProvider2 extends Lambda
        implements Function0<VideoCropViewStates> {

    public DefaultStateProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new VideoCropViewStates(0);
    }
}
