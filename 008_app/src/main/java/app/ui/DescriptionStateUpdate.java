/*
 * Copies an AIEffectEvent with only its first field replaced by the given description.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DescriptionStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    public final String $description;

    public DescriptionStateUpdate(String str) {
        super(1);
        this.$description = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent it) {
        // Mask 126 keeps fields two to seven, and a null description is stored as null.
        return AIEffectEvent.copy$default(it, this.$description, null, null, null, null, null, false, 126);
    }
}
