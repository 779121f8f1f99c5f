/*
 * Reducer returning ComponentState6.copy with the stored name passed twice, as the first and
 * seventh arguments after state, plus the effect's resource id, with final argument 1854.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public final class SetEffectReducer extends _02pH implements Function1<ComponentState6, ComponentState6> {
    public final String name;
    public final Effect effect;

    public SetEffectReducer(Effect effect, String name) {
        super(1);
        this.name = name;
        this.effect = effect;
    }

    @Override
    public final ComponentState6 invoke(ComponentState6 state) {
        // effect must be non-null, because getResourceId is called on it when the reducer runs.
        return ComponentState6.copy(state, name, null, null, null, null, effect.getResourceId(), name, null, 1854);
    }
}
