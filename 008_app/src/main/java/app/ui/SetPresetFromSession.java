/*
 * State reducer that copies a PresetEditState, passing the component's getFeatureApi() result as
 * the second argument. The value is read when the reducer runs, not when it is built, so each
 * dispatch takes the component's current value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetPresetFromSession extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final AIEffectPresetEditPageComponent component;
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, component.getFeatureApi(), null, null, null, null, null, null, null, false, false, null, false, false, null, null, 65533);
    }

    public SetPresetFromSession(final AIEffectPresetEditPageComponent component) {
        super(1);
        this.component = component;
    }
}
