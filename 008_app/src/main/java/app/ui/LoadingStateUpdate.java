/*
 * Copies a PresetEditState with its seventh field taken from the view model's debugMatcherView at
 * the moment the update runs.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final AIEffectPresetEditPageComponent this$0;

    public LoadingStateUpdate(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent) {
        super(1);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // Mask 65471 is all bits except bit 6, so the value is read fresh each time and nothing
        // else changes.
        return PresetEditState.copy$default(it, null, null, null, null, null, null, this.this$0.getViewModel().debugMatcherView, null, null, false, false, null, false, false, null, null, 65471);
    }
}
