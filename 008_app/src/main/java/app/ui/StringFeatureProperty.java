/*
 * Exposes one string property of an effect feature to the UI, with the editor and representative
 * passed to EffectParam2. isAvailable accepts the property only when the feature id resolves to a
 * feature and the annotation id resolves to a UI annotation whose type on the representative is
 * Pulse. getValue and setValue check availability each time, then go through the feature interface
 * with the representative's meta. Writes fetch the current property object, set its string, and
 * send the same object back.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEFeaturePropertyRepresentative;
import com.bytedance.ies.effectcreator.swig.EEGetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEModelClassName;
import com.bytedance.ies.effectcreator.swig.EEModelClassNameResult;
import com.bytedance.ies.effectcreator.swig.EEPropertyString;
import com.bytedance.ies.effectcreator.swig.EEPropertyStringResult;
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEStatus;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

public final class StringFeatureProperty extends EffectParam2 {
    public static final int DEFAULT = 0;

    // Usable only if the feature id names a feature and the annotation id names a pulse UI annotation.
    public final boolean isAvailable() {
        // An invalid id skips that side's model query, and both sides are always evaluated before
        // they are combined.
        boolean isFeature = Boolean.valueOf(representative.getIdFeature().isValid());
        if (isFeature) {
            EEModelClassNameResult modelClassNameResult = editor.getModelInterface().getModelClassName(representative.getIdFeature());
            EEStatus status = modelClassNameResult.getStatus();
            // A null or non-OK status, or a null class-name value, makes the feature side false
            // rather than throwing.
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
                    // The annotation type compared against is Pulse. Any other type, string-like
                    // or not, makes the property unavailable.
                    isAnnotation = Boolean.valueOf(representative.getEAnnotationType() == UIAnnotationUIType.UIAnnotationUIType_Pulse);
                } else {
                    isAnnotation = Boolean.FALSE;
                }
            } else {
                isAnnotation = Boolean.FALSE;
            }
        }
        return isFeature && isAnnotation;
    }

    public final String getValue() {
        // An unavailable property reads as the empty string, which looks the same as a stored
        // empty value.
        return !isAvailable() ? "" : editor.getFeatureInterface().getPropertyAsString(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams()).getValue().getSValue();
    }

    public final void setValue(String str) {
        if (!isAvailable()) {
            return;
        }
        // The current property object is read first because the set call takes a whole property
        // object rather than a bare string.
        EEPropertyStringResult propertyAsString = editor.getFeatureInterface().getPropertyAsString(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        // A non-OK read status returns before anything is written.
        if (!propertyAsString.getStatus().isOK()) {
            return;
        }
        EEPropertyString value = propertyAsString.getValue();
        value.setSValue(str);
        editor.getFeatureInterface().setPropertyAsString(representative.getIdFeature(), value, new EESetPropertyParams());
    }

    public StringFeatureProperty(EEEffectEditor editor, EEFeaturePropertyRepresentative representative) {
        super(editor, representative);
    }
}
