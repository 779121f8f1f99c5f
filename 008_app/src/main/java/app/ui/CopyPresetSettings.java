/*
 * State reducer that copies the view model's debugScoreView value into a new PresetEditState. All
 * other argument slots are passed as null or false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CopyPresetSettings extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        // debugScoreView is read on each invoke, so a reducer built earlier still picks up the
        // current value.
        return PresetEditState.copy$default(presetEditState, null, null, null, null, null, null, null, null, null, false, false, component.getViewModel().debugScoreView, false, false, null, null, 63487);
    }

    public CopyPresetSettings(final AIEffectPresetEditPageComponent component) {
        super(1);
        this.component = component;
    }

    public final AIEffectPresetEditPageComponent component;
}
