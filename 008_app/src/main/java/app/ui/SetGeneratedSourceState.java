/*
 * State reducer that copies an AIEffectEvent with the captured AIEffectState and the source
 * AI_GENERATED, writing false into the boolean slot. OnGeneratedResultHandler dispatches it before
 * it updates the view model.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetGeneratedSourceState extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public final Object invoke(final Object o) {
        return AIEffectEvent.copy$default((AIEffectEvent)o, null, null, null, null, this.result, AIEffectSource.AI_GENERATED, false, 77);
    }

    public SetGeneratedSourceState(final AIEffectState result) {
        super(1);
        this.result = result;
    }

    public final AIEffectState result;
}
