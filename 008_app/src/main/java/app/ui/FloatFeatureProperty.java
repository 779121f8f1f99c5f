/*
 * Exposes one float property of an effect feature to the UI through the editor and representative
 * passed to EffectParam2. isAvailable checks with the model interface that the feature id resolves
 * to a feature and the annotation id to a UI annotation whose type on the representative is Float.
 * getValue and setValue gate on that check each time they are called. setValue fetches the live
 * property object, replaces its float, and writes that object back through the feature interface.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEFeaturePropertyRepresentative;
import com.bytedance.ies.effectcreator.swig.EEGetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEModelClassName;
import com.bytedance.ies.effectcreator.swig.EEModelClassNameResult;
import com.bytedance.ies.effectcreator.swig.EEPropertyFloat;
import com.bytedance.ies.effectcreator.swig.EEPropertyFloatResult;
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEStatus;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

public final class FloatFeatureProperty extends EffectParam2 {
    public static final int DEFAULT = 0;

    // Usable only if the feature id names a feature and the annotation id names a float UI annotation.
    public final boolean isAvailable() {
        // Each side starts from id validity. Only a valid id is looked up, and the two results are
        // combined at the end with no early exit.
        boolean isFeature = Boolean.valueOf(representative.getIdFeature().isValid());
        if (isFeature) {
            EEModelClassNameResult modelClassNameResult = editor.getModelInterface().getModelClassName(representative.getIdFeature());
            EEStatus status = modelClassNameResult.getStatus();
            // A missing or failed status makes this side false instead of propagating a failure.
            if (status != null && status.isOK()) {
                EEModelClassName value = modelClassNameResult.getValue();
                EEModelClassName.ClassType eType = (value != null) ? value.getEType() : null;
                isFeature = Boolean.valueOf(eType == EEModelClassName.ClassType.ClassType_Feature);
            } else {
                isFeature = Boolean.FALSE;
            }
        }
        boolean isAnnotation = Boolean.valueOf(representative.getIdAnnotation().isValid());
        if (isAnnotation) {
            EEModelClassNameResult modelClassNameResult = editor.getModelInterface().getModelClassName(representative.getIdAnnotation());
            EEStatus status = modelClassNameResult.getStatus();
            if (status != null && status.isOK()) {
                EEModelClassName value = modelClassNameResult.getValue();
                EEModelClassName.ClassType eType = (value != null) ? value.getEType() : null;
                isAnnotation = Boolean.valueOf(eType == EEModelClassName.ClassType.ClassType_UIAnnotation);
                if (isAnnotation) {
                    // The annotation must be of Float type. A Bool or Int annotation on an
                    // otherwise valid id still makes the property unavailable.
                    isAnnotation = Boolean.valueOf(representative.getEAnnotationType() == UIAnnotationUIType.UIAnnotationUIType_Float);
                } else {
                    isAnnotation = Boolean.FALSE;
                }
            } else {
                isAnnotation = Boolean.FALSE;
            }
        }
        return isFeature && isAnnotation;
    }

    public final float getValue() {
        // 0.0f is returned when unavailable, which is indistinguishable from a stored zero.
        if (!isAvailable()) {
            return 0.0f;
        }
        return editor.getFeatureInterface().getPropertyAsFloat(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams()).getValue().getFValue();
    }

    public final void setValue(float newValue) {
        if (!isAvailable()) {
            return;
        }
        // The set call takes a full property object, so the current one is read first with the
        // representative's meta and reused.
        EEPropertyFloatResult propertyAsFloat = editor.getFeatureInterface().getPropertyAsFloat(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        // On a non-OK read status the method returns before any write.
        if (!propertyAsFloat.getStatus().isOK()) {
            return;
        }
        EEPropertyFloat value = propertyAsFloat.getValue();
        value.setFValue(newValue);
        editor.getFeatureInterface().setPropertyAsFloat(representative.getIdFeature(), value, new EESetPropertyParams());
    }

    public FloatFeatureProperty(EEEffectEditor editor, EEFeaturePropertyRepresentative representative) {
        super(editor, representative);
    }
}
