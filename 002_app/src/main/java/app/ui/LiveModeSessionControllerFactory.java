/*
 * Zero-argument supplier that builds a new LiveModeSessionController2 on every invoke, with no
 * instance shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiveModeSessionControllerFactory extends LambdaBase implements Function0<LiveModeSessionController2> {
    public LiveModeSessionControllerFactory() {
        super(0);
    }

    @Override
    public final LiveModeSessionController2 invoke() {
        LiveModeSessionController2 controller = new LiveModeSessionController2();
        return controller;
    }
}
