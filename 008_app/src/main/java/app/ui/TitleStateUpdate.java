/*
 * Copies an AIEffectEvent with the given title in its first field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TitleStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    public final String $title;

    public TitleStateUpdate(String str) {
        super(1);
        this.$title = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent it) {
        // Mask 124 keeps fields three to seven, so the second field is set to null along with the
        // title change.
        return AIEffectEvent.copy$default(it, this.$title, null, null, null, null, null, false, 124);
    }
}
