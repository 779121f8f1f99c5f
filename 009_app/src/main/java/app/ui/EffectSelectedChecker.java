/*
 * Reports true when the feature flag is on and the view model's current record state has no
 * selected effect. It reads the effect id again on each call.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMEffectModel;
import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function0;

public final class EffectSelectedChecker extends _02pH implements Function0<Boolean> {
    public final IMRecordCoreViewModel model;

    public EffectSelectedChecker(IMRecordCoreViewModel iMRecordCoreViewModel) {
        super(0);
        this.model = iMRecordCoreViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        boolean isEmpty;
        Effect effect;
        String effectId;
        IMEffectModel effectModel = this.model.getRecordState().effectModel;
        // A missing effect model or effect is treated as a null effect id.
        if (effectModel == null || (effect = effectModel.effect) == null) {
            effectId = null;
        } else {
            effectId = effect.getEffectId();
        }
        // Example: with id null or "" hasEffect is false and the result equals the flag; with id
        // "123" the result is false whatever the flag says.
        isEmpty = effectId == null || effectId.length() == 0;
        boolean hasEffect = true ^ isEmpty;
        Boolean enabled = (Boolean) FeatureFlags125.enabled.getValue();
        // True only while the flag is on and no effect is selected.
        return enabled.booleanValue() && !hasEffect;
    }
}
