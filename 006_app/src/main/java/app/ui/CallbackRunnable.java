/*
 * Resumes the wrapped channel with Unit when executed. execute casts it to ResumableContinuation,
 * so a channel of another type fails with ClassCastException only at that point.
 */
package app.ui;

import kotlin.Unit;

public final class CallbackRunnable implements VoidCallbackA {
    public final ResultChannel2<Unit> channel;

    @Override
    public final void execute() {
        ((ResumableContinuation) this.channel).resume(Unit.INSTANCE);
    }

    public CallbackRunnable(Channel2 channel) {
        super();
        this.channel = (ResultChannel2) channel;
    }
}
