/*
 * State reducer that copies two values cached on the edit page's view model, featureEnabledCache
 * and editStickerScene, into a new PresetEditState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CopyPresetIdentity extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final AIEffectPresetEditPageComponent component;

    public CopyPresetIdentity(final AIEffectPresetEditPageComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        // Both values are read when the reducer runs, not when it is built, so the copy reflects
        // the view model at dispatch time.
        return PresetEditState.copy$default(presetEditState, null, null, component.getViewModel().featureEnabledCache, component.getViewModel().editStickerScene, null, null, null, null, null, false, false, null, false, false, null, null, 65523);
    }
}
