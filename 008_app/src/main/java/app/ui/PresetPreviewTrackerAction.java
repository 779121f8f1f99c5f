/*
 * Reports a preset usage event for the given PresetEditState. The report combines the preset name,
 * the resource id of the effect selected in the model panel, and the resource id and name of the
 * current effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresetPreviewTrackerAction extends Lambda implements Function1<PresetEditState, Unit> {
    public final AIEffectPresetEditPageComponent this$0;

    public PresetPreviewTrackerAction(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent) {
        super(1);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(PresetEditState state) {
        // startPresetLoad() is called here to reach the current effect, which may be null.
        Effect currentEffect = this.this$0.startPresetLoad().getCurrentEffect();
        String presetName = state.presetName;
        // Each value falls back to an empty string when it is missing, so the reporter always
        // receives four non-null strings. For example, with nothing selected in the panel, the
        // second argument is empty.
        if (presetName == null) {
            presetName = "";
        }
        Effect selectedEffect = this.this$0.getModelSelectPanelApi2().getSelectedEffect();
        String resourceId = selectedEffect == null ? null : selectedEffect.getResourceId();
        if (resourceId == null) {
            resourceId = "";
        }
        String resourceId2 = currentEffect == null ? null : currentEffect.getResourceId();
        if (resourceId2 == null) {
            resourceId2 = "";
        }
        String effectName = EffectUtils4.getEffectName(currentEffect);
        if (effectName == null) {
            effectName = "";
        }
        AigcEventReporter4.reportPresetUsage(presetName, resourceId, resourceId2, effectName);
        return Unit.INSTANCE;
    }
}
