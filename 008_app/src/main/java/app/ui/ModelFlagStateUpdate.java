/*
 * Copies a PresetEditState with its twelfth field set from the view model's debugScoreView, read
 * when the update runs.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ModelFlagStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final AIEffectPresetEditPageComponent this$0;

    public ModelFlagStateUpdate(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent) {
        super(1);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // Mask 63487 is all sixteen bits except bit 11, leaving every other field as it was.
        return PresetEditState.copy$default(it, null, null, null, null, null, null, null, null, null, false, false, this.this$0.getViewModel().debugScoreView, false, false, null, null, 63487);
    }
}
