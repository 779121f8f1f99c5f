/*
 * Factory that returns a fresh PresetModeState, built with its int constructor and the argument 0,
 * on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateDefaultModeState extends Lambda implements Function0<PresetModeState> {
    @Override
    public final Object invoke() {
        return new PresetModeState(0);
    }

    public CreateDefaultModeState() {
        super(0);
    }
}
