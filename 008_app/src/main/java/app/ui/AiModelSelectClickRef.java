/*
 * Turns onAiModelSelectClick on an AIEffectFrameConfigPageComponent into a bound () -> Unit value
 * that can be handed to a click listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AiModelSelectClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public AiModelSelectClickRef(Object obj) {
        // Arity 0 and the descriptor onAiModelSelectClick()V name the target as a no-argument void
        // method of that component class.
        super(0, obj, AIEffectFrameConfigPageComponent.class, "onAiModelSelectClick", "onAiModelSelectClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectFrameConfigPageComponent) this.receiver).onAiModelSelectClick();
        return Unit.INSTANCE;
    }
}
