/*
 * When the handle is ready, looks up the feature's property named "init_feature". If its UI
 * annotation is Bool, it writes a new boolean value back with the same meta, taken from the
 * current session's isEnabled. The work happens only when the action is invoked, not when it is
 * built.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEFeaturePropertyRepresentativeResult;
import com.bytedance.ies.effectcreator.swig.EEPropertyBoolean;
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanPropertyAction extends LambdaBase implements Function0<Unit> {
    public final AdjustEffectHandle record;

    @Override
    public final Object invoke() {
        // If the handle is not ready, nothing is read or written, and Unit is still returned.
        if (this.record.isReady()) {
            EEFeaturePropertyRepresentativeResult featurePropertyRepresentativeByName = this.record.editor.getFeatureInterface().getFeaturePropertyRepresentativeByName(this.record.featureName, "init_feature");
            // A property with any other annotation type is left unchanged.
            if (featurePropertyRepresentativeByName.getValue().getEAnnotationType() == UIAnnotationUIType.UIAnnotationUIType_Bool) {
                EEPropertyBoolean eEPropertyBoolean = new EEPropertyBoolean();
                // The new value reuses the meta of the property it looked up, so it describes the
                // same property.
                eEPropertyBoolean.setOMeta(featurePropertyRepresentativeByName.getValue().getOMeta());
                EffectEditorSession session = CKEffectEditorContext.getCurrentSession();
                // Without a current session the value written is false, for example when no editor
                // session is open.
                eEPropertyBoolean.setBValue(session != null ? session.isEnabled() : false);
                // The write goes to the same feature name with default EESetPropertyParams.
                this.record.editor.getFeatureInterface().setPropertyAsBoolean(this.record.featureName, eEPropertyBoolean, new EESetPropertyParams());
            }
        }
        return Unit.INSTANCE;
    }

    public SetBooleanPropertyAction(AdjustEffectHandle adjustEffectHandle) {
        super(0);
        this.record = adjustEffectHandle;
    }
}
