/*
 * Wraps one boolean property of an effect feature for the UI, using the editor and representative
 * handed to EffectParam2. isAvailable asks the editor's model interface whether the
 * representative's feature id is a feature and its annotation id is a bool UI annotation. getValue
 * and setValue repeat that check on every call, and nothing is cached between calls. A write is
 * read-modify-write: the current property object is fetched with the representative's meta, its
 * flag is changed, and the object is sent back.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEFeaturePropertyRepresentative;
import com.bytedance.ies.effectcreator.swig.EEGetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEModelClassName;
import com.bytedance.ies.effectcreator.swig.EEModelClassNameResult;
import com.bytedance.ies.effectcreator.swig.EEPropertyBoolean;
import com.bytedance.ies.effectcreator.swig.EEPropertyBooleanResult;
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEStatus;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

public final class BoolFeatureProperty extends EffectParam2 {
    public static final int DEFAULT = 0;

    // Usable only if the feature id names a feature and the annotation id names a bool UI annotation.
    public final boolean isAvailable() {
        // An invalid id skips the model lookup and leaves this side false. Both sides are always
        // computed, so one call can make up to two model queries.
        boolean isFeature = Boolean.valueOf(representative.getIdFeature().isValid());
        if (isFeature) {
            EEModelClassNameResult modelClassNameResult = editor.getModelInterface().getModelClassName(representative.getIdFeature());
            EEStatus status = modelClassNameResult.getStatus();
            // A null or non-OK status counts as not a feature rather than raising an error. A null
            // class-name value gives a null type, which also fails the comparison.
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
                    // The id must point at a UI annotation, and the representative's own
                    // annotation type must also be Bool. An Int or Float annotation therefore
                    // makes this side false.
                    isAnnotation = Boolean.valueOf(representative.getEAnnotationType() == UIAnnotationUIType.UIAnnotationUIType_Bool);
                } else {
                    isAnnotation = Boolean.FALSE;
                }
            } else {
                isAnnotation = Boolean.FALSE;
            }
        }
        return isFeature && isAnnotation;
    }

    public final boolean getValue() {
        // An unavailable property reads as false, the same as a stored false, so callers need
        // isAvailable to tell the two apart.
        if (!isAvailable()) {
            return false;
        }
        return editor.getFeatureInterface().getPropertyAsBoolean(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams()).getValue().getBValue();
    }

    public final void setValue(boolean newValue) {
        if (!isAvailable()) {
            return;
        }
        // The whole current property is fetched so that only its boolean field changes and the
        // same object is written back.
        EEPropertyBooleanResult propertyAsBoolean = editor.getFeatureInterface().getPropertyAsBoolean(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        // A non-OK read status ends the call with nothing written.
        if (!propertyAsBoolean.getStatus().isOK()) {
            return;
        }
        EEPropertyBoolean value = propertyAsBoolean.getValue();
        value.setBValue(newValue);
        editor.getFeatureInterface().setPropertyAsBoolean(representative.getIdFeature(), value, new EESetPropertyParams());
    }

    public BoolFeatureProperty(EEEffectEditor editor, EEFeaturePropertyRepresentative representative) {
        super(editor, representative);
    }
}
