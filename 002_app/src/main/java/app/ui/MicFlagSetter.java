/*
 * Deferred action that sets the channel's mic manager to the enabled flag captured at
 * construction, so the value applied is the one passed in, not one read at run time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicFlagSetter extends Lambda implements Function0<Unit> {
    public final LinkListChannel controller;
    public final boolean enabled;

    public MicFlagSetter(LinkListChannel controller, boolean enabled) {
        super(0);
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public final Unit invoke() {
        controller.getMicManager().setMicEnabled(enabled);
        return Unit.INSTANCE;
    }
}
