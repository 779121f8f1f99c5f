/*
 * Factory that returns a fresh AIEffectEvent, built with its int constructor and the argument 0,
 * on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateDefaultDraftState extends Lambda implements Function0<AIEffectEvent> {
    @Override
    public final Object invoke() {
        return new AIEffectEvent(0);
    }

    public CreateDefaultDraftState() {
        super(0);
    }
}
