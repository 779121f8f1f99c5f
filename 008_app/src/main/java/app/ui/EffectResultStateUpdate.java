/*
 * Copies the given ComponentState6 with the effect's resource id as the second copy$default
 * argument. The fourth argument is a PropertyListHolder that pairs the properties
 * EffectUtils4.buildProperties derives from the effect with the effect itself. The effect must not
 * be null.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public final class EffectResultStateUpdate extends LambdaBase implements Function1<ComponentState6, ComponentState6> {
    public final Effect effect;

    public EffectResultStateUpdate(Effect effect) {
        super(1);
        this.effect = effect;
    }

    @Override
    public Object invoke(Object obj) {
        return ComponentState6.copy$default((ComponentState6) obj, null, this.effect.getResourceId(), null, new PropertyListHolder(EffectUtils4.buildProperties(this.effect, null), this.effect), null, null, null, null, 2037);
    }
}
