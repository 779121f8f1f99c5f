/*
 * Copies a ComponentState6 for a newly chosen effect, passing in the given resource id and the
 * effect's own resource id.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public final class EffectResourceStateUpdate extends Lambda implements Function1<ComponentState6, ComponentState6> {
    public final Effect $effect;
    public final String $resourceId;

    public EffectResourceStateUpdate(Effect effect, String str) {
        super(1);
        this.$resourceId = str;
        this.$effect = effect;
    }

    @Override // kotlin.jvm.functions.Function1
    public final ComponentState6 invoke(ComponentState6 it) {
        // The effect is dereferenced on every call, so $effect must not be null.
        return ComponentState6.copy$default(it, this.$resourceId, null, null, null, null, this.$effect.getResourceId(), this.$resourceId, null, 1854);
    }
}
