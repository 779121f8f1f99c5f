/*
 * Copies a PresetEditState with a new preset name in its first field and the component's current
 * ExtractFramesModel in its second.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PresetNameStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final AIEffectPresetEditPageComponent $component;
    public final String $name;

    public PresetNameStateUpdate(String str, AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent) {
        super(1);
        this.$name = str;
        this.$component = aIEffectPresetEditPageComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        String str = this.$name;
        ExtractFramesModel extractFramesModel = this.$component.getFeatureApi2();
        // Mask 65532 clears only bits 0 and 1. The model is fetched from the component each time
        // the update runs, not when the update is created.
        return PresetEditState.copy$default(it, str, extractFramesModel, null, null, null, null, null, null, null, false, false, null, false, false, null, null, 65532);
    }
}
