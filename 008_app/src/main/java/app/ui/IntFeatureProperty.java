/*
 * Writes one integer property of an effect feature, using the editor and representative given to
 * EffectParam2. The class offers no read method, and its availability test is inlined in
 * setIntValue rather than kept in a separate method. That test requires a valid feature id that
 * resolves to a feature, and a valid annotation id that resolves to a UI annotation whose type is
 * Int. When the test passes, the current property is fetched, given the new value, and written
 * back.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEFeaturePropertyRepresentative;
import com.bytedance.ies.effectcreator.swig.EEGetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEModelClassName;
import com.bytedance.ies.effectcreator.swig.EEModelClassNameResult;
import com.bytedance.ies.effectcreator.swig.EEPropertyInteger;
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEStatus;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

public final class IntFeatureProperty extends EffectParam2 {
    public static final int DEFAULT = 0;

    // Writes only if the feature id names a feature and the annotation id names an int UI annotation.
    public final void setIntValue(long newValue) {
        // An invalid id skips the model query for that side, but both sides are always evaluated
        // before the combined test.
        boolean isFeature = Boolean.valueOf(representative.getIdFeature().isValid());
        if (isFeature) {
            EEModelClassNameResult modelClassNameResult = editor.getModelInterface().getModelClassName(representative.getIdFeature());
            EEStatus status = modelClassNameResult.getStatus();
            // A null or non-OK status, or a null class-name value, makes the id count as not a
            // feature.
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
                    // The annotation's type on the representative must be Int, so a Float or Bool
                    // annotation blocks the write.
                    isAnnotation = Boolean.valueOf(representative.getEAnnotationType() == UIAnnotationUIType.UIAnnotationUIType_Int);
                } else {
                    isAnnotation = Boolean.FALSE;
                }
            } else {
                isAnnotation = Boolean.FALSE;
            }
        }
        // If either side fails, the method returns without touching the property.
        if (!(isFeature && isAnnotation)) {
            return;
        }
        // The current integer property is fetched with the representative's meta and used directly
        // as the object to modify. The long argument is stored unchanged through setIValue.
        EEPropertyInteger value = editor.getFeatureInterface().getPropertyAsInteger(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams()).getValue();
        value.setIValue(newValue);
        editor.getFeatureInterface().setPropertyAsInteger(representative.getIdFeature(), value, new EESetPropertyParams());
    }

    public IntFeatureProperty(EEEffectEditor editor, EEFeaturePropertyRepresentative representative) {
        super(editor, representative);
    }
}
